/*
 * Broadcast receiver that reloads the event log list on any broadcast it receives, without reading
 * the intent.
 */
package com.zenralix.security.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// 日志列表
final class LogReceiver extends BroadcastReceiver
{


    // 对应界面
    final LogList list;

    LogReceiver(LogList logList) {
        super();
        list = logList;
    }

    // 当收到广播后，加载新的日志
    @Override
    public final void onReceive(Context context, Intent intent)
    {
        list.loadLogs();
    }
}
