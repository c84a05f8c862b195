/*
 * List adapter for the apps of one permission. Each row shows the app's icon and label, a count
 * text filled from the PermissionCounts stored as the app's tag, and an icon chosen by the app's
 * level for this permission. Recycled rows keep a PermissionRowHolder in their view tag, so child
 * views are looked up only when a row is inflated.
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
import com.zenralix.security.service.core.Permission;
import com.zenralix.security.utility.PrivacyAppInfo;

import java.util.List;

// 权限应用列表适配器
public final class PermissionListAdapter extends BaseAdapter
{
    private Context context;
    /**
     * Every element must be a PrivacyAppInfo whose tag is a PermissionCounts, because getView
     * casts both without a check.
     */
    private List items; // List<PrivacyAppInfo>
    private Permission policy;

    public PermissionListAdapter(Context ctx, Permission p, List list)
    {
        context = ctx;
        policy = p;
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
        // The position is used as the id.
        return index;
    }

    @Override
    public final View getView(int index, View old, ViewGroup parent)
    {
        PermissionRowHolder holder;
        if (old == null)
        {
            old = LayoutInflater.from(context).inflate(
                    R.layout.widget_perm_list, parent, false);
            holder = new PermissionRowHolder();
            holder.icon = (ImageView) old.findViewById(R.id.pkg_icon);
            holder.name = (TextView) old.findViewById(R.id.pkg_name);
            holder.desc = (TextView) old.findViewById(R.id.pkg_desc);
            holder.action = (ImageView) old.findViewById(R.id.pkg_action);
            old.setTag(holder);
        }
        else
            holder = (PermissionRowHolder) old.getTag();
        PrivacyAppInfo item = (PrivacyAppInfo) items.get(index);
        PermissionCounts counts = (PermissionCounts) item.getTag();
        holder.icon.setImageDrawable(item.getIcon());
        holder.name.setText(item.getLabel());
        // Privacy_Perm_Count receives allowed and then prompt as its format arguments, for example
        // 4 and 2.
        holder.desc.setText(context.getString(R.string.Privacy_Perm_Count,
                new Object[] { Integer.valueOf(counts.allowed),
                        Integer.valueOf(counts.prompt) }));
        int stat = item.getPrivacyRecord().getLevel(policy.getId());
        // Level 3 shows the accept icon, 2 the prompt icon and 1 the reject icon.
        if (stat == 3)
            holder.action.setImageResource(R.drawable.accept);
        else if (stat == 2)
            holder.action.setImageResource(R.drawable.prompt);
        else if (stat == 1)
            holder.action.setImageResource(R.drawable.reject);
        return old;
    }
}
