/*
 * Allow-button handler of the prompt dialog: it sends result 3 together with the state of the
 * remember checkbox.
 */
package com.zenralix.security.ui;

import android.view.View;

// 询问弹窗同意按钮的监听
final class PromptConfirmListener implements View.OnClickListener
{
    final SecurityPromptHandler handler;

    PromptConfirmListener(SecurityPromptHandler securitypromopthandler)
    {
        handler = securitypromopthandler;
    }

    // 点击同意按钮时，返回同意
    public final void onClick(View v)
    {
        handler.sendResult(3, handler.rememberCheck.isChecked());
    }
}
