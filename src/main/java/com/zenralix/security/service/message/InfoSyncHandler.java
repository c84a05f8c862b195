/*
 * Serializes all changes to the scan report on InfoSyncThread's looper. Messages 10 to 20 queue an
 * op into one of the thread's pending lists. A debounced flush (message 2) merges them into
 * today's .inf file. Message 3 runs an upload pass, then schedules the next one a day ahead,
 * aligned by firstRunTime. Every list is filled and drained on this handler's thread, so none of
 * them needs locking.
 */
package com.zenralix.security.service.message;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class InfoSyncHandler extends Handler {

    int interval;
    final InfoSyncThread owner;

    InfoSyncHandler(InfoSyncThread thread) {
        super();
        interval = UpdateManager.PERIOD_DEFAULT;
        owner = thread;
    }

    /**
     * Restarts the flush timer after each queued op. When a flush was already pending, the wait
     * first shrinks: with the default 600000 ms, the 28th op in a burst waits 60000 ms, and later
     * ones fall by 1000 ms toward 10000.
     */
    private void rescheduleIfNeeded() {
        if (hasMessages(2)) {
            if (interval > 60000)
                interval = interval - 20000;
            else
            if (interval > 10000)
                interval = interval - 1000;
        }
        sendEmptyMessage(1);
    }

    @Override
    public final void handleMessage(Message message) {
        long intervalMillis;
        switch (message.what) {
            case 0:
                Looper.myLooper().quit();
                break;

            case 2:
                interval = UpdateManager.PERIOD_DEFAULT;
                // A true result (the record carries another day's stamp, or the write failed)
                // uploads right away; otherwise the pass waits for the next day boundary, offset
                // by firstRunTime.
                if (owner.flushInfo()) {
                    sendMessage(obtainMessage(3, Boolean.valueOf(false)));
                }
                else {
                    long curTime = System.currentTimeMillis();
                    intervalMillis = (curTime + UpdateManager.firstRunTime) % 86400000L;
                    sendMessageDelayed(obtainMessage(3, Boolean.valueOf(false)), 86400000L - intervalMillis);
                }
                break;

            case 10:
                owner.packageFlagOps.add((PermissionRecord) message.obj);
                rescheduleIfNeeded();
                break;
            case 11:
                owner.packageAddOps.add((PackageFlagOp)message.obj);
                rescheduleIfNeeded();
                break;
            case 13:
                owner.packageNames.add((String)message.obj);
                rescheduleIfNeeded();
                break;
            case 12:
                owner.ruleOps.add((RuleEntry)message.obj);
                rescheduleIfNeeded();
                break;
            case 19:
                owner.ruleRemoveOps.add((RuleEntry)message.obj);
                rescheduleIfNeeded();
                break;
            case 17:
                owner.signatureRemoveOps.add((ExtraEntry)message.obj);
                rescheduleIfNeeded();
                break;
            case 16:
                owner.names.add((String)message.obj);
                rescheduleIfNeeded();
                break;
            case 18:
                owner.signatureOps.add((ExtraEntry)message.obj);
                rescheduleIfNeeded();
                break;
            case 20:
                owner.detectionOps.add((DetectionRecord)message.obj);
                rescheduleIfNeeded();
                break;
            case 3:
                boolean upload = (Boolean)message.obj;
                intervalMillis = (System.currentTimeMillis() + UpdateManager.firstRunTime) % 86400000L;
                // Drops any other pending pass, so only the one scheduled below remains.
                removeMessages(3);
                InfoSyncThread.uploadReports(owner, upload);
                sendMessageDelayed(obtainMessage(3, Boolean.valueOf(false)), 86400000L - intervalMillis);
                break;

            case 1:
                removeMessages(2);
                sendEmptyMessageDelayed(2, interval);
                break;
        }
    }
}
