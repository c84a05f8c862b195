package com.zenralix.security.service.core.sdk.storage;

import android.content.pm.PackageInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Registry of pseudo-apps that have no APK of their own, such as the shell. Each is shown through
 * the PackageInfo of its certificate package. flags is the mask of permissions allowed (all bits,
 * Integer.MAX_VALUE, means trusted) and state the mask denied.
 */
public final class AppInfo {
    private static final HashMap apps = new HashMap();

    public final String packageName;
    public final String label;
    public final String certificate;
    public final int uid;
    public int iconRes = android.R.drawable.sym_def_app_icon;
    public int flags;
    public int state;

    public AppInfo(String packageName, String label, String certificate, int uid) {
        this.packageName = packageName;
        this.label = label;
        this.certificate = certificate;
        this.uid = uid;
    }

    public static void register(AppInfo appInfo) {
        apps.put(appInfo.packageName, appInfo);
    }

    public static Map getAll() {
        return apps;
    }

    public static AppInfo getByPackage(String packageName) {
        return (AppInfo) apps.get(packageName);
    }

    public static AppInfo getByUid(int uid) {
        Iterator iterator = apps.values().iterator();
        while (iterator.hasNext()) {
            AppInfo appInfo = (AppInfo) iterator.next();
            if (appInfo.uid == uid) {
                return appInfo;
            }
        }
        return null;
    }

    /**
     * Overlays the pseudo-app's name, label, icon and uid on the certificate package's info. The
     * application's own package name stays, so its resources (and the icon) still resolve.
     */
    public static void applyToPackage(PackageInfo packageInfo, AppInfo appInfo) {
        packageInfo.packageName = appInfo.packageName;
        packageInfo.applicationInfo.nonLocalizedLabel = appInfo.label;
        packageInfo.applicationInfo.icon = appInfo.iconRes;
        packageInfo.applicationInfo.uid = appInfo.uid;
    }
}
