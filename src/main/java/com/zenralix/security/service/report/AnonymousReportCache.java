/*
 * Buffers scan reports and heartbeats on disk, in two separate files, until a suitable network is
 * available, and keeps each file under 64K by dropping the oldest entries. Each add call rewrites
 * its file and then registers a connectivity receiver. NetworkReceiver reads, deletes and uploads
 * the files, and UploadCallback writes unsent entries back when an upload gets no valid reply. All
 * three classes lock this cache instance while touching the files, so a read, delete or rewrite
 * cannot interleave with another.
 */
package com.zenralix.security.service.report;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.zenralix.security.LBEApplication;
import com.zenralix.security.Preferences;
import com.zenralix.security.service.message.Heartbeat;
import com.zenralix.security.service.message.ReportBundle;
import com.zenralix.security.service.message.ReportBundleBuilder;
import com.zenralix.security.service.message.ScanReport;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public final class AnonymousReportCache
{
    /**
     * Created lazily, and only inside the service process.
     */
    private static AnonymousReportCache instance = null;

    Context context;
    ConnectivityManager connectivityManager;

    private BroadcastReceiver connectivityReceiver = new NetworkReceiver(this);

    File hbtFile;
    File infoFile;

    private boolean receiverRegistered;

    private AnonymousReportCache(Context context) {
        this.context = context;
        connectivityManager = (ConnectivityManager) this.context.getSystemService("connectivity");
        // Both buffer files live in a cache folder under the app's files directory; the result of
        // mkdir is not checked, so a failure shows up later as swallowed I/O errors in the add
        // methods.
        File file = new File(context.getFilesDir() + "/cache");
        if (!file.exists()) {
            file.mkdir();
        }
        infoFile = new File(file, "cache.inf");
        hbtFile = new File(file, "cache.hbt");
    }

    /**
     * Returns null in any other process, so callers must check the result. The method lock and the
     * inner block both use the class monitor, so the inner block adds no further exclusion.
     */
    public static synchronized AnonymousReportCache getInstance() {
        AnonymousReportCache anonymousReportCache = null;
        synchronized (AnonymousReportCache.class) {
            if (LBEApplication.isServiceProcess()) {
                if (instance == null) {
                    instance = new AnonymousReportCache(LBEApplication.getInstance());
                }
                anonymousReportCache = instance;
            }
        }
        return anonymousReportCache;
    }

    private synchronized void registerReceiver() {
        // The flag makes repeated add calls register only once. It is set before the call, and an
        // exception from registration is swallowed with the flag left true.
        if (!receiverRegistered) {
            receiverRegistered = true;
            try {
                context.registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Package-visible for NetworkReceiver, which calls it once nothing more is waiting for the
     * current network.
     */
    final synchronized void unregisterReceiver() {
        if (receiverRegistered) {
            receiverRegistered = false;
            try {
                context.unregisterReceiver(connectivityReceiver);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Does nothing when the anonymous report preference is off. The whole read-modify-write runs
     * under the instance lock, and any exception silently drops the new report.
     */
    public final void addInfo(ScanReport scanReport) {
        if (Preferences.getBoolean("enable_anonymous_report")) {
            synchronized (this) {
                ReportBundleBuilder builder;
                try {
                    if (infoFile.exists()) {
                        // 读入缓存文件

                        try (FileInputStream fileInputStream =
                                new FileInputStream(infoFile)) {
                            builder = (ReportBundleBuilder) ReportBundle.newBuilder().mergeFrom(fileInputStream);
                        }
                    } else {
                        builder = ReportBundle.newBuilder();
                    }

                    builder.addScanReport(scanReport);
                    ReportBundle bundle = builder.build();
                    // 当消息总长度超过64K的时候，删除最老旧数据
                    while (bundle.getSerializedSize() > 65536) {
                        ReportBundleBuilder trimmed = bundle.toBuilder();
                        // Stops when no scan reports remain, so a bundle that stays oversized
                        // cannot loop forever.
                        if (trimmed.getScanReportCount() == 0) {
                            break;
                        }
                        // 内置构造器删除最老旧的数据包

                        trimmed.removeOldestScanReport();
                        bundle = trimmed.build();
                    }

                    // Opening the stream truncates the file, and the trimmed bundle then replaces
                    // it completely.
                    FileOutputStream fileOutputStream =
                            new FileOutputStream(infoFile);
                    bundle.writeTo(fileOutputStream);
                    fileOutputStream.close();
                } catch (Exception ignored) {
                }
            }
            // Runs outside the lock and even when writing failed, so every enabled call leaves the
            // receiver registered.
            registerReceiver();
        }
    }

    /**
     * Works like addInfo, but for heartbeats: it uses the separate heartbeat file and trims the
     * oldest heartbeats instead.
     */
    public final void addHeartbeat(Heartbeat heartbeat) {
        if (Preferences.getBoolean("enable_anonymous_report")) {
            synchronized (this) {
                ReportBundleBuilder builder;
                try {
                    if (hbtFile.exists()) {
                        // 读入缓存文件

                        try (FileInputStream fileInputStream =
                                new FileInputStream(hbtFile)) {
                            builder = (ReportBundleBuilder) ReportBundle.newBuilder().mergeFrom(fileInputStream);
                        }
                    } else {
                        builder = ReportBundle.newBuilder();
                    }

                    builder.addHeartbeat(heartbeat);
                    ReportBundle bundle = builder.build();
                    // 当消息总长度超过64K的时候，删除最老旧数据
                    while (bundle.getSerializedSize() > 65536) {
                        ReportBundleBuilder trimmed = bundle.toBuilder();
                        if (trimmed.getHeartbeatCount() == 0) {
                            break;
                        }
                        // 内置构造器删除最老旧的数据包

                        trimmed.removeOldestHeartbeat();
                        bundle = trimmed.build();
                    }

                    FileOutputStream fileOutputStream =
                            new FileOutputStream(hbtFile);
                    bundle.writeTo(fileOutputStream);
                    fileOutputStream.close();
                } catch (Exception ignored) {
                }
            }
            registerReceiver();
        }
    }
}
