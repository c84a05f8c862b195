/*
 * UI-thread step of HipsCountTask that writes the formatted count text into the task's label.
 */
package com.zenralix.security.ui;

//通知更新规则个数任务
final class HipsCountUpdater implements Runnable
{
    // 获取个数的class
    final HipsCountTask parent;

    private final String text;

    HipsCountUpdater(HipsCountTask task, String str)
    {
        parent = task;
        text = str;
    }

    public final void run()
    {
        parent.label.setText(text);
    }
}
