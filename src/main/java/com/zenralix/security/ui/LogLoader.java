/*
 * Background loader for the event log screen. It reads all log entries newest first, groups them
 * under one header item per calendar day, and gives each entry an app label, a formatted time and
 * a description of its action level. Package lookups, labels and action descriptions are cached,
 * so repeated names and actions are resolved once. ShowLogLoadingRunnable runs first, and
 * UpdateLogsRunnable hands the finished list to the UI thread.
 */
package com.zenralix.security.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import com.zenralix.security.service.core.EventLog;
import com.zenralix.security.service.core.NotifyLevel;
import com.zenralix.security.service.core.Permission;
import com.zenralix.security.service.privacy.HipsManager;

import java.sql.Date;
import java.sql.Time;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// 加载日志信息
final class LogLoader extends Thread
{
    // 对应界面class
    final LogList list;

    LogLoader(LogList loglist) {
        super();
        list = loglist;
    }
    
    // 加载日志
    public final void run()
    {
        // 更改控件内容
        list.runOnUiThread(new ShowLogLoadingRunnable(this));
        EventLog logs[] = HipsManager.fetchSdkInstance().queryEventLogs(
                EventLog.buildWhereClause(null, null, null, null, null).toString(),
                "timestamp DESC");
        List items = new ArrayList();
        // This starts at time 0, so a header comes before the first entry unless that entry falls
        // on the same calendar day as time 0.
        Date lastDate = new Date(0L);
        java.text.DateFormat dateFmt = android.text.format.DateFormat.getDateFormat(list);
        java.text.DateFormat timeFmt = android.text.format.DateFormat.getTimeFormat(list);
        // Maps each action value to its description text, filled on the first use of each action.
        SparseArray descs = new SparseArray();
        // Maps each package name to its PackageInfo, or to null when the lookup failed, so each
        // name is looked up at most once per load.
        HashMap packageInfos = new HashMap();
        StatusItem section = null;
        for (int i = 0; i < logs.length; i++)
        {
            EventLog log = logs[i];
            PackageInfo pkg = null;
            // Package info is fetched only the first time a name is seen. A failed lookup stores
            // null so it is not retried.
            if (!packageInfos.containsKey(log.getPackageName()))
            {
                try
                {
                    pkg = list.getPackageManager().getPackageInfo(log.getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES);
                }
                catch (Exception e)
                {
                }
                packageInfos.put(log.getPackageName(), pkg);
            }
            else
            {
                // A repeated name needs no PackageInfo, because its label was put into
                // list.packageNames on its first appearance, so the branch below uses that cached
                // value.
                pkg = null;
            }
            Date currDate = new Date(log.getTimestamp());
            // 日期变化时插入日期分组项
            if (currDate.getYear() != lastDate.getYear()
                    || currDate.getMonth() != lastDate.getMonth()
                    || currDate.getDate() != lastDate.getDate())
            {
                // The header is created with the current items size, its own position. The entries
                // below take the header's headerIndex.
                section = new StatusItem(0, items.size());
                // For example, two entries on one day and one on the previous day give header,
                // entry, entry, header, entry. The first three items have headerIndex 0 and the
                // last two have headerIndex 3.
                section.titleText = dateFmt.format(currDate);
                items.add(section);
                lastDate = currDate;
            }
            Time time = new Time(log.getTimestamp());
            Object desc = descs.get(log.getAction());
            if (desc == null)
            {
                // If the action is not a known level, the description falls back to the default level of the
                // event type's permission.
                if (NotifyLevel.fromLevel(log.getAction()) == null)
                    desc = NotifyLevel.fromLevel(
                            Permission.getAll().getPermission(log.getEventType()).getDefaultLevel()).getDescription(
                            list);
                else
                    desc = NotifyLevel.fromLevel(log.getAction()).getDescription(list);
                // The text is cached under the action value even when it came from the event
                // type's default level.
                descs.put(log.getAction(), desc);
            }
            StatusItem item = new StatusItem(1, section.headerIndex);
            if (list.packageNames.containsKey(log.getPackageName()))
                item.titleText = (CharSequence) list.packageNames.get(log.getPackageName());
            else
            {
                try
                {
                    // When the lookup failed, pkg is null, so this line throws and the catch falls
                    // back to the raw package name.
                    item.titleText = pkg.applicationInfo.loadLabel(list.getPackageManager());
                }
                catch (Exception e)
                {
                    item.titleText = log.getPackageName();
                }
                // The label goes into the activity's map, which keeps labels across loads.
                list.packageNames.put(log.getPackageName(), item.titleText.toString());
            }
            item.summaryText = timeFmt.format(time);
            item.detailText = (CharSequence) desc;
            item.hintText = log.getTitle();
            items.add(item);
        }
        list.runOnUiThread(new UpdateLogsRunnable(this, items));
    }
}
