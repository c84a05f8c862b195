/*
 * Runnable that counts the permission states the store returns for one permission id and formats
 * that count into the permission's description. It then posts the text to the UI thread through
 * HipsCountUpdater.
 */
package com.zenralix.security.ui;

import android.widget.TextView;

import com.zenralix.security.service.core.Permission;

//获取/展示规则个数任务
final class HipsCountTask implements Runnable
{
    final PermissionListHIPS activity;

    private Permission policy;

    // 显示count的TextView
    TextView label;

    public HipsCountTask(PermissionListHIPS permissionlisthips, Permission permission,
            TextView textView)
    {
        super();
        activity = permissionlisthips;
        policy = permission;
        label = textView;
    }

    /**
     * The size of the query result is the only format argument passed to getDescription. The label
     * itself is written only by HipsCountUpdater.
     */
    public final void run()
    {   
        // 获取该规则下的个数并格式化文本
        final String text = policy.getDescription(activity, new Object[] { Integer.valueOf(
                        activity.permissionStore.queryPermissionStates(null, Boolean.valueOf(false), new int[] { policy.getId() }).size())
        });
        // 在UI线程更新界面内容
        activity.runOnUiThread(new HipsCountUpdater(this, text));
    }
}
