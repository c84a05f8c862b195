/*
 * Process-wide entry point for the scan-report sync. Building it starts InfoSyncThread, registers
 * the package and connectivity receivers, and blocks until the worker has created the handler they
 * post to. getInstance returns the single instance in the service process and null elsewhere.
 */
package com.zenralix.security.service.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

import com.zenralix.security.LBEApplication;
import com.zenralix.security.Preferences;
import com.zenralix.security.service.manager.LocalBroadcastManager;

import java.util.concurrent.CountDownLatch;

public final class UpdateManager {

    private static UpdateManager instance = null;
    private BroadcastReceiver connectivityReceiver;
    static int PERIOD_DEFAULT = 600000;
    Context context;
    static long firstRunTime = 0L;
    Handler handler;
    CountDownLatch readyLatch;
    private BroadcastReceiver packageReceiver;
    Thread worker;

    /**
     * flushInfo reads these bits from rule flags: FLAG_ENABLED and FLAG_HIDDEN choose a new item's
     * count, and FLAG_NOTIFY is ORed into a detail's level.
     */
    static int FLAG_ENABLED  = 1;
    static int FLAG_HIDDEN   = 2;
    private static int FLAG_BLOCKED  = 4;
    static int FLAG_NOTIFY   = 8;

    private UpdateManager(Context context1) {
        connectivityReceiver = new ConnectivityReceiver(this);
        packageReceiver = new PackageEventReceiver(this);
        handler = null;
        worker = new InfoSyncThread(this);
        context = context1;
        // Shared with InfoSyncHandler, which adds it to the clock so that daily passes fall at a
        // fixed offset.
        firstRunTime = Preferences.getLong("firstruntime");
        readyLatch = new CountDownLatch(1);
        worker.start();
        LocalBroadcastManager.getInstance().registerReceiver(packageReceiver, "com.zenralix.security.intent.package_add");
        LocalBroadcastManager.getInstance().registerReceiver(packageReceiver, "com.zenralix.security.intent.package_remove");
        LocalBroadcastManager.getInstance().registerReceiver(packageReceiver, "com.zenralix.security.intent.package_permission");
        LocalBroadcastManager.getInstance().registerReceiver(packageReceiver, "com.zenralix.security.intent.test");
        context.registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        try {
            // Waits until InfoSyncThread.run counts down after setting handler; if the wait is
            // interrupted, the constructor returns anyway.
            readyLatch.await();
        }
        catch (Exception ex) {
        }
        readyLatch = null;
    }

    public static synchronized UpdateManager getInstance() {
        if (LBEApplication.isServiceProcess()) {
            if (instance == null)
                instance = new UpdateManager(LBEApplication.getInstance());
            return instance;
        } else {
            return null;
        }
    }
}
