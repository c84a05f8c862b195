package com.zenralix.security.service.core.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.RemoteException;

import com.zenralix.security.PrefEntry;
import com.zenralix.security.PrefListener;
import com.zenralix.security.Preferences;
import com.zenralix.security.service.core.ipc.IClient;
import com.zenralix.security.service.core.ipc.ClientStub;
import com.zenralix.security.service.core.sdk.controllers.AppRecordController;
import com.zenralix.security.service.core.sdk.controllers.EventLogController;
import com.zenralix.security.service.core.sdk.controllers.SecurityEventHandler;
import com.zenralix.security.service.core.sdk.storage.AppInfo;
import com.zenralix.security.service.manager.LocalBroadcastManager;
import com.zenralix.security.service.manager.ServiceRegistry;
import com.zenralix.security.service.message.UpdateManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Builds the SDK in the service process: the app record and event log controllers, the HIPS
 * decision handler over them, and the SDKBridge handed to the rest of the app. The records are
 * then brought in line with the installed packages, and kept so as packages come and go.
 */
public final class PackageScanManager implements PrefListener {
    private AppRecordController appRecordController;
    private EventLogController eventLogController;
    private SecurityEventHandler eventHandler;
    private SDKBridge bridge;
    private IClient client;

    public PackageScanManager(InitParam param) {
        String dataDir = param.context.getDir("sdk", Context.MODE_PRIVATE).getAbsolutePath();
        appRecordController = new AppRecordController(param.context, dataDir, param.policy, param.storageConfig, param.messageHandler);
        eventLogController = new EventLogController(param.context, param.provider);
        // eventHandler answers the hooks' decisions; it is what a hook host gets through
        // IClient.setController (connectClient).
        eventHandler = new SecurityEventHandler(param.context, param.messageHandler, appRecordController, eventLogController, param.config.toByteArray());
        bridge = new SDKBridge(appRecordController, eventLogController);
        // The info worker must hear the package_add of the scan below.
        UpdateManager.getInstance();
        syncPackages(param.context);
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        param.context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String pkg = intent.getData().getSchemeSpecificPart();
                if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
                    appRecordController.scanPackage(pkg);
                } else if (!intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                    appRecordController.removePackage(pkg);
                    LocalBroadcastManager.getInstance().sendBroadcast(new Intent("com.zenralix.security.intent.package_remove").putExtra("pkg_name", pkg));
                }
            }
        }, filter);
    }

    /**
     * Packages new since the last run are scanned, which records and announces them; packages no
     * longer installed are forgotten; the others get their permission records refreshed.
     * Pseudo-apps get a record once.
     */
    private void syncPackages(Context context) {
        HashSet installed = new HashSet();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            installed.add(info.packageName);
        }
        HashSet updated = new HashSet();
        Iterator iterator = appRecordController.queryPackageNames(-1, -1).iterator();
        while (iterator.hasNext()) {
            String pkg = (String) iterator.next();
            if (installed.remove(pkg)) {
                updated.add(pkg);
            } else {
                appRecordController.removePackage(pkg);
            }
        }
        appRecordController.syncRecords(new HashSet(), updated, new HashSet());
        iterator = installed.iterator();
        while (iterator.hasNext()) {
            appRecordController.scanPackage((String) iterator.next());
        }
        ArrayList pseudoApps = new ArrayList();
        iterator = AppInfo.getAll().values().iterator();
        while (iterator.hasNext()) {
            AppInfo appInfo = (AppInfo) iterator.next();
            if (appRecordController.getPermissionRecord(appInfo.packageName) == null) {
                pseudoApps.add(appInfo);
            }
        }
        appRecordController.insertPackageRecords(pseudoApps);
    }

    public final SDKBridge getBridge() {
        return bridge;
    }

    /**
     * Hands eventHandler to the hook host's IClient, published under "Client" where a rooted
     * device has the host, and starts it, active as the HIPS switch stands; the host then follows
     * the switch. Without the host nothing happens.
     */
    public final void connectClient() {
        client = ClientStub.asInterface(ServiceRegistry.getService("Client"));
        try {
            if (client != null) {
                client.setController(eventHandler);
                client.setActive(Preferences.getBoolean(Preferences.ENABLE_HIPS_SERVICE));
                client.start();
                Preferences.registerListener(this);
            }
        } catch (RemoteException e) {
        }
    }

    @Override
    public final void onPrefChanged(PrefEntry pref) {
        try {
            if (pref.hasKey(Preferences.ENABLE_HIPS_SERVICE)) {
                client.setActive(Preferences.getBoolean(Preferences.ENABLE_HIPS_SERVICE));
            }
        } catch (RemoteException e) {
        }
    }

    public final void setPayload(byte[] payload) {
        eventHandler.setPayload(payload);
    }
}
