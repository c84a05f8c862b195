/*
 * Confirm handler for a permission's level choice. It writes the level of the selected NotifyLevel
 * option into the app's privacy record for that permission id, then saves the record.
 */
package com.zenralix.security.ui;

import android.content.DialogInterface;

import com.zenralix.security.service.core.NotifyLevel;
import com.zenralix.security.service.core.Permission;

//对应更改后的监听
final class PermissionChoiceListener implements DialogInterface.OnClickListener
{
    // 对应应用详细界面
    final AppPermissionEditor editor;

    // 对应规则
    private final Permission policy;
    // 对应选项
    private final NotifyLevel options[];

    PermissionChoiceListener(AppPermissionEditor appPermissionEditor, Permission permission, NotifyLevel levels[])
    {
        editor = appPermissionEditor;
        policy = permission;
        options = levels;
    }

    // 点击确认后，保存选中的级别
    public final void onClick(DialogInterface dialog, int which)
    {
        // The index comes from editor.selectedIndex, which EditorChoiceListener sets on each tap,
        // not from which. It must be a valid index into options.
        editor.appInfo.getPrivacyRecord().setLevel(policy.getId(), options[editor.selectedIndex].getLevel());
        editor.permissionStore.save(editor.appInfo.getPackageName(), editor.appInfo.getPrivacyRecord());
    }
}
