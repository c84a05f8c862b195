/*
 * UI-thread step that replaces the auto-start list with the loader's apps, sorts them by label,
 * refreshes the adapter and shows the count in the title. For example, twelve apps give the title
 * string followed by (12).
 */
package com.zenralix.security.ui;

import android.view.View;

import com.zenralix.security.iunios.R;
import com.zenralix.security.utility.AppInfoLabelComparator;
import com.zenralix.security.utility.DeviceInfo;

import java.util.Collections;
import java.util.HashMap;

//刷新列表，展示可以设置的app
final class UpdateListRunnable implements Runnable
{
    // 加载获取广播接收的所有组件
    final AutoStartLoader thread;

    private final HashMap apps;

    UpdateListRunnable(AutoStartLoader autoStartLoader, HashMap hashmap)
    {
        thread = autoStartLoader;
        apps = hashmap;
    }

    // UI线程刷新
    public final void run()
    {
        thread.list.items.clear();
        // These are the apps the loader kept, one per uid. The list is changed here on the UI
        // thread, where the adapter also reads it.
        thread.list.items.addAll(apps.values());
        // 按照app名称排序
        Collections.sort(thread.list.items, new AppInfoLabelComparator());
        thread.list.adapter.notifyDataSetChanged();
        // 界面标题显示可设置的app数量
        thread.list.actionBar.setTitle(DeviceInfo.makeLabelSpan(thread.list,
                        thread.list.getString(R.string.Dashboard_Perm_AutoStart),
                        String.format("(%d)", new Object[] { Integer.valueOf(thread.list.items.size()) }))
                        );
        // 隐藏进度条，显示app列表
        thread.list.progressBar.setVisibility(View.GONE);
        // The list is shown only after its data and title are set, and the spinner is hidden just
        // before.
        thread.list.listView.setVisibility(View.VISIBLE);
    }
}
