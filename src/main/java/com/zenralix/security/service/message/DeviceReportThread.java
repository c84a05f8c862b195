package com.zenralix.security.service.message;

import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.zenralix.security.LBEApplication;
import com.zenralix.security.service.report.AnonymousReportCache;
import com.zenralix.security.utility.DeviceInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Locale;

/**
 * Worker thread that keeps one heartbeat batch per day in memory and stores it as a ".hbt" file in
 * the info directory. The file is named after the batch's day number.
 */
final class DeviceReportThread extends Thread {

    final HabitTrackerService owner;
    private String deviceId = null;

    DeviceReportThread(HabitTrackerService service) {
        super();
        owner = service;
    }

    /**
     * Loads today's heartbeat file into owner.batch if it exists. Any read or parse error is
     * swallowed, and an empty default batch is used instead, so batch is never null after this
     * returns.
     */
    final void loadCache() {
        try {
            long timestamp = System.currentTimeMillis() / 86400000L;
            // Files are named by days since the epoch, padded to eight digits. For example, day
            // 19000 gives "00019000.hbt", so names sort and prefix-match by day.
            String path = String.format("%s/%08d%s", DeviceInfo.getInfoDirectory(owner.context), timestamp, ".hbt");
            File file = new File(path);
            if (file.exists()) {
                try (FileInputStream stream = new FileInputStream(file)) {
                    owner.batch = (HeartbeatBuilder) Heartbeat.newBuilder().mergeFrom(stream);
                }
                owner.batch.build();
                HabitTrackerService.preload();
            }
        }
        catch (Exception exc) {
        }
        if (owner.batch == null) {
            owner.batch = Heartbeat.newBuilder();
        }
    }

    // pads the counter list up to 105 slots
    static void ensureSlots(DeviceReportThread thread) {
        // uploadReports sets batch to null, so the batch is reloaded lazily on the next count.
        if (thread.owner.batch == null) {
            thread.loadCache();
        }
        // Only grows the list. A list already holding 105 or more slots is left as it is.
        for (int i = thread.owner.batch.getItemCount(); i < 105; i++) {
            thread.owner.batch.addSlot(0);
        }
    }

    /**
     * Hands finished heartbeat files to the report cache and deletes each one once it is queued.
     * Today's file is kept unless upload is true. A file that fails to parse is dropped; any other
     * exception ends the whole pass silently.
     */
    static void uploadReports(DeviceReportThread thread, boolean upload) {
        try {
            long curTime = System.currentTimeMillis() / 86400000L;
            String currentDay = String.format("%08d", curTime);
            boolean everyDay = LBEApplication.firstRun || LBEApplication.versionChanged;
            if (thread.owner.batch == null) {
                thread.loadCache();
            }
            // A batch without a day, or from an earlier day, is written out first so the file loop
            // below can pick it up; so is today's on a first run or update, when the loop sends
            // today's file too (a forced pass comes right after a save).
            if (!thread.owner.batch.hasTimestamp() || thread.owner.batch.getTimestamp() != curTime || everyDay) {
                thread.saveCache();
            }
            // No stored file starts with eight zeros, so this prefix makes the skip below match
            // nothing.
            if (everyDay) {
                //第一次运行或应用更新,上报所有历史报告
                currentDay = "00000000";
            }
            File dir = new File(DeviceInfo.getInfoDirectory(thread.owner.context));
            if (dir.exists() && dir.isDirectory()) {
                File[] files = dir.listFiles(new HbtFileFilter(thread));
                for (File infoFile : files) {
                    // Today's file is still being appended to, so it is only sent on a forced
                    // upload.
                    if (infoFile.getName().startsWith(currentDay) && !upload) {
                        continue;
                    }
                    FileInputStream fis = new FileInputStream(infoFile);
                    try {
                        HeartbeatBuilder heartbeat = (HeartbeatBuilder) Heartbeat.newBuilder().mergeFrom(fis);
                        AnonymousReportCache.getInstance().addHeartbeat(heartbeat.build());
                    }
                    catch (Exception exc) {
                    }
                    fis.close();
                    infoFile.delete();
                }
            }
            // Once today's file is sent, the next use (a count, a save or a pass) reloads the batch
            // or starts a fresh one; otherwise the batch, with counts not yet saved, is kept.
            if (upload || everyDay) {
                thread.owner.batch = null;
            }
        }
        catch (Exception exc) {
        }
    }

    /**
     * Appends a device record and an environment record to the batch, then writes the whole batch
     * to the file for the batch's own day, not today's. Returns true when the batch belonged to an
     * earlier day and was cleared, or when any step threw. Returns false when today's batch was
     * kept.
     */
    final boolean saveCache() {
        boolean saved = true;
        try {
            TelephonyManager telephonyManager = (TelephonyManager)owner.context.getSystemService("phone");
            long daysOfEpoch = System.currentTimeMillis() / 86400000L;
            if(owner.batch == null) {
                loadCache();
            }
            if(!owner.batch.hasTimestamp()) {
                owner.batch.setTimestamp(daysOfEpoch);
            }
            String strFileName = String.format("%s/%08d%s", DeviceInfo.getInfoDirectory(owner.context), owner.batch.getTimestamp(), ".hbt");
            // The device id is looked up once per thread and reused for every save.
            if(deviceId == null) {
                deviceId = DeviceInfo.getDeviceId(owner.context);
            }
            //机器唯一表示
            AppRecordBuilder deviceRecord = AppRecord.newBuilder();
            deviceRecord.setName(deviceId);
            //包名
            deviceRecord.setVersionName(owner.context.getPackageName());
            // 升级版本
            deviceRecord.setCount(DeviceInfo.parseVersionCode(LBEApplication.versionName));
            // 渠道号
            deviceRecord.setLabel(LBEApplication.channel);

            // Every save appends another record, so a batch saved several times holds several
            // copies.
            owner.batch.addAppRecord(deviceRecord.build());
            EnvironmentRecordBuilder environment = EnvironmentRecord.newBuilder();
            //USIM 国家代码
            environment.setName(telephonyManager.getSimCountryIso());
            //网络国家代码
            environment.setHash(telephonyManager.getNetworkCountryIso());
            //系统语言
            environment.setVersionName(Locale.getDefault().getLanguage());
            // Label gets the same language string as versionName.
            environment.setLabel(environment.getVersionName());
            //网络类型
            environment.setSource(DeviceInfo.getNetworkTypeName(owner.context, telephonyManager));
            //手机制式&型号
            environment.setSignature(Build.MANUFACTURER + "," + Build.MODEL);
            //系统类型标识
            environment.setPath(Build.ID);
            //网络运营商名称
            environment.setPackageName(telephonyManager.getNetworkOperatorName());
            //手机API版本
            environment.setSize(Build.VERSION.SDK_INT);

            owner.batch.addEnvironmentRecord(environment.build());

            File infoFile = new File(strFileName);
            try (FileOutputStream stream = new FileOutputStream(infoFile)) {
                owner.batch.buildPartial().writeTo(stream);
            }
            owner.batch.build();
            HabitTrackerService.preload();
            // A batch from a past day is complete once written. Clearing it makes the next count
            // start a new day.
            if (owner.batch.getTimestamp() != daysOfEpoch) {
                owner.batch.clear();
                saved = true;
            } else {
                saved = false;
            }
        }
        catch (Exception exc) {
        }
        return saved;
    }

    @Override
    public final void run() {
        // The cache must be loaded before the handler exists, because messages touch
        // owner.batch right away.
        loadCache();
        Looper.prepare();
        owner.handler = new DeviceReportHandler(this);
        // Releases whoever waits on readyLatch. From here on owner.handler is set.
        owner.readyLatch.countDown();
        Looper.loop();
    }
}
