/*
 * Reject-button handler of the prompt dialog: it sends result 1, the same value sent when the
 * countdown runs out, together with the remember checkbox state.
 */
package com.zenralix.security.ui;

import android.view.View;

//询问弹窗拒绝按钮的监听
final class PromptRejectListener implements View.OnClickListener
{
    final SecurityPromptHandler handler;

    PromptRejectListener(SecurityPromptHandler securitypromopthandler)
    {
        handler = securitypromopthandler;
    }

    // 点击拒绝后，返回拒绝
    public final void onClick(View v)
    {
        handler.sendResult(1, handler.rememberCheck.isChecked());
    }
}
