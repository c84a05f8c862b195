/*
 * Timer tick for the prompt dialog's countdown bar.
 */
package com.zenralix.security.ui;

// 询问倒计时task
final class CountdownRunnable implements Runnable
{
    // 询问类界面
    final SecurityPromptHandler handler;

    CountdownRunnable(SecurityPromptHandler securitypromopthandler)
    {
        handler = securitypromopthandler;
    }

    /**
     * Each tick advances the bar by one step. For example, with max 100 and progress 49, count is
     * 50, progress becomes 50, and because 50 is a multiple of 10 the label shows 5.
     */
    public final void run()
    {
        // 剩余计数
        int count = handler.countdownBar.getMax() - handler.countdownBar.getProgress() - 1;
        // 更新进度条
        handler.countdownBar.setProgress(handler.countdownBar.getMax() - count);
        // 每10次(1秒)更新倒数显示
        if (count % 10 == 0)
            handler.updateRejectLabel(count / 10);
        // 如果剩余时间为0，拒绝请求
        if (count <= 0)
        {
            // At zero the request is answered with 1, the value the reject button sends, and no
            // further tick is posted.
            handler.sendResult(1, handler.rememberCheck.isChecked());
        }
        else
        {
            // 继续定时器直至时间结束
            handler.handler.removeCallbacks(this);
            // The removeCallbacks call keeps at most one tick pending. At 100 ms per tick, the
            // label changes every ten ticks.
            handler.handler.postDelayed(this, 100);
        }
    }
}
