/*
 * Single-choice handler that stores the tapped index in editor.selectedIndex, where
 * PermissionChoiceListener later reads it to pick the level to save.
 */
package com.zenralix.security.ui;

import android.content.DialogInterface;

// 对应应用详细editor的监听
final class EditorChoiceListener implements DialogInterface.OnClickListener
{
    // 对应的应用详细界面
    final AppPermissionEditor editor;

    EditorChoiceListener(AppPermissionEditor appeditor)
    {
        editor = appeditor;
    }

    // 记录选中项
    public final void onClick(DialogInterface dialog, int which)
    {
        editor.selectedIndex = which;
    }
}
