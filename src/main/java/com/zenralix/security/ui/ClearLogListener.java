/*
 * Confirm handler that deletes event log rows through the SDK instance and then reloads the log
 * list. The where clause is built with every argument null, which is the same clause LogLoader
 * reads with, so the deleted rows are the ones the list shows.
 */
package com.zenralix.security.ui;

import android.content.DialogInterface;

import com.zenralix.security.service.core.EventLog;
import com.zenralix.security.service.privacy.HipsManager;

// 清除日志监听
final class ClearLogListener implements DialogInterface.OnClickListener
{
    // 对应界面
    final LogList list;

    ClearLogListener(LogList logList) {
        list = logList;
    }

    // 确认清除后删除所有日志记录
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // 删除所有记录
        HipsManager.fetchSdkInstance().deleteEvents(EventLog.buildWhereClause(null, null, null, null, null).toString());
        // 加载列表
        list.loadLogs();
    }
}
