/*
 * Broadcast receiver that restarts the auto-start list's loading on any broadcast it gets, without
 * reading the intent.
 */
package com.zenralix.security.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// 随系统启动列表的广播接收器
final class AutoStartReceiver extends BroadcastReceiver
{
    // APP随系统启动
    final AutoStartAppList list;

    AutoStartReceiver(AutoStartAppList autoStartAppList) {
        super();
        list = autoStartAppList;
    }

    // 收到广播后，重新加载界面
    @Override
    public final void onReceive(Context context, Intent intent) {
        list.startLoading();
    }
}
