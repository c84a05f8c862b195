/*
 * List adapter for the auto-start screen. Each row shows an app's icon and label, a description
 * built from the AutoStartInfo stored as the app's tag, and an accept or reject icon taken from
 * that info's blocked field. Recycled rows keep an AutoStartRowHolder in their view tag, so
 * findViewById runs only when a row is first inflated.
 */
package com.zenralix.security.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenralix.security.iunios.R;
import com.zenralix.security.utility.PrivacyAppInfo;

import java.util.List;

//APP是否允许随系统启动的列表Adapter
public final class AutoStartAdapter extends BaseAdapter
{
    private Context context;

    /**
     * Every element must be a PrivacyAppInfo whose tag is an AutoStartInfo, because getView casts
     * both without a check.
     */
    private List items; // List<PrivacyAppInfo>

    public AutoStartAdapter(Context ctx, List list)
    {
        context = ctx;
        items = list;
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int index)
    {
        return items.get(index);
    }

    @Override
    public final long getItemId(int index)
    {
        // The position doubles as the id, so an id follows the position and not the app once the
        // list is re-sorted.
        return index;
    }

    @Override
    public final View getView(int index, View old, ViewGroup parent)
    {
        AutoStartRowHolder holder;
        // A null view means there is no recycled row, so widget_perm_list is inflated and its
        // child views are cached in a new holder. Otherwise the holder stored on the recycled view
        // is reused.
        if (old == null)
        {
            old = LayoutInflater.from(context).inflate(
                    R.layout.widget_perm_list, parent, false);
            holder = new AutoStartRowHolder();
            holder.icon = (ImageView) old.findViewById(R.id.pkg_icon);
            holder.name = (TextView) old.findViewById(R.id.pkg_name);
            holder.desc = (TextView) old.findViewById(R.id.pkg_desc);
            holder.action = (ImageView) old.findViewById(R.id.pkg_action);
            old.setTag(holder);
        }
        else
            holder = (AutoStartRowHolder) old.getTag();
        PrivacyAppInfo info = (PrivacyAppInfo) items.get(index);
        holder.icon.setImageDrawable(info.getIcon());
        holder.name.setText(info.getLabel());
        AutoStartInfo autoInfo = (AutoStartInfo) info.getTag();
        // Bit 1 of flags is set by the loader for apps with a boot-completed receiver. When it is
        // set, the text is the boot string, a space and the receiver string. When flags is 0, only
        // the receiver string is shown.
        if ((1 & autoInfo.flags) != 0)
            holder.desc.setText((new StringBuilder(String.valueOf(context
                    .getString(R.string.SysOpt_Boost_Boot)))).append(" ")
                    .append(
                    context.getString(R.string.SysOpt_Boost_Receiver))
                    .toString());
        else
            holder.desc.setText(context
                    .getString(R.string.SysOpt_Boost_Receiver));
        // A blocked app shows the reject icon, any other the accept icon.
        holder.action
                .setImageResource(autoInfo.blocked ? R.drawable.reject : R.drawable.accept);
        return old;
    }
}
