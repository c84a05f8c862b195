package com.zenralix.security.ui;

import android.content.DialogInterface;

// 对应选择操作的监听
final class SelectionListener implements DialogInterface.OnClickListener
{
    // 对应的应用操作
    final AppPermissionEditor editor;

    SelectionListener(AppPermissionEditor appPermissionEditor) {
        editor = appPermissionEditor;
    }

    // 记录选中项
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Stores the list choice. AutoStartChoiceListener treats 0 as do-not-block and any other
        // index as block.
        editor.selectedIndex = which;
    }
}
