/*
 * Cancel handler that treats dismissing the dialog like the deny button: it clears the trusted
 * flag on the app's privacy record and saves the record under the package name.
 */
package com.zenralix.security.ui;

import android.content.DialogInterface;

// 对话框取消监听
final class DenyCancelListener implements DialogInterface.OnCancelListener
{
    // 应用详细界面的class
    final AppPermissionEditor editor;

    DenyCancelListener(AppPermissionEditor appPermissionEditor) {
        editor = appPermissionEditor;
    }

    // 取消后清除标记并保存应用记录
    @Override
    public void onCancel(DialogInterface dialog) {
        editor.appInfo.getPrivacyRecord().setTrusted(false);
        editor.permissionStore.save(editor.appInfo.getPackageName(), editor.appInfo.getPrivacyRecord());
    }
}
