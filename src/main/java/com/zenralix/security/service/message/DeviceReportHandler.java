/*
 * Runs on DeviceReportThread's looper and drives its heartbeat file. A count bumps a slot in the
 * in-memory batch and restarts a save timer. A save writes the batch to disk. A report pass hands
 * finished files to the upload cache and schedules the next daily pass. Message 1 replaces any
 * pending save, and message 4 clears pending passes before running, so a burst of triggers does
 * not pile them up.
 */
package com.zenralix.security.service.message;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class DeviceReportHandler extends Handler {

    int interval;
    final DeviceReportThread owner;

    DeviceReportHandler(DeviceReportThread thread) {
        super();
        interval = HabitTrackerService.timeoutMillis;
        owner = thread;
    }

    @Override
    public final void handleMessage(Message message) {
        long timeSpan;
        switch (message.what) {
        case 0: /* MSG_QUIT */
            try {
                Looper.myLooper().quit();
            }
            catch (Exception e) {
            }
            break;
        case 2: /* MSG_SCHED */
            interval = HabitTrackerService.timeoutMillis;
            if (owner.saveCache()) {
                sendMessage(obtainMessage(4, Boolean.valueOf(false)));
            } else {
                long curTime = System.currentTimeMillis();
                // The delay lands the pass where now plus firstRunTime is a whole number of days;
                // e.g. 20 hours into that day, the remainder leaves a 4 hour wait.
                timeSpan = (curTime + HabitTrackerService.firstRunTime) % 86400000L;
                sendMessageDelayed(obtainMessage(4, Boolean.valueOf(false)), 86400000L - timeSpan);
            }
            break;
        case 1:
            removeMessages(2); //MSG_SCHED
            sendEmptyMessageDelayed(2, interval);
            break;
        case 5:
            DeviceReportThread.ensureSlots(owner);
            owner.owner.batch.setCount(message.arg1, owner.owner.batch.getCount(message.arg1) + 1);
            if (hasMessages(2)) {
                if (interval > 60000) {
                    // Each count made while a save waits shortens that wait: in 20000 ms steps
                    // above 60000, then in 1000 ms steps, stopping once the interval is 10000 or
                    // less.
                    interval -= 20000;
                } else if (interval > 10000) {
                    interval -= 1000;
                }
            }
            sendEmptyMessage(1);
            break;
        case 3: /* MSG_CONN */
            sendMessage(obtainMessage(4, Boolean.valueOf(false)));
            break;
        case 4: /* MSG_REPT */
            boolean upload = (Boolean)message.obj;
            timeSpan = (System.currentTimeMillis() + HabitTrackerService.firstRunTime) % 86400000L;
            removeMessages(4);
            DeviceReportThread.uploadReports(owner, upload);
            sendMessageDelayed(obtainMessage(4, Boolean.valueOf(false)), 86400000L - timeSpan);
            break;
        default:
            break;
        }
    }
}
