/*
 * Wraps an installed package as a File pointing at its APK and lazily caches its icon and label,
 * with fallbacks so both resolve even for broken packages. Static factories build PrivacyAppInfo
 * objects by uid or package name. They prefer the SDK storage record when one exists and pair the
 * PackageInfo with HipsManager permission bits. getAppInfoByUid turns a uid with no record and no
 * bits into NameNotFoundException.
 */
package com.zenralix.security.utility;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.graphics.drawable.Drawable;

import com.zenralix.security.LBEApplication;
import com.zenralix.security.service.core.sdk.model.PermissionBits;
import com.zenralix.security.service.privacy.HipsManager;

import java.io.File;
import java.lang.reflect.Field;

/**
 * The File path is the package's source directory, so getName returns the APK's file name.
 */
public class AppInfo extends File {
    private static Field installLocationField;
    private String cachedName = null;
    private int counter = 0;
    protected Drawable icon;
    protected CharSequence label;
    protected PackageInfo packageInfo;
    private boolean checked = false;
    private boolean statsLoaded = false;
    private PackageStats packageStats = null;
    protected com.zenralix.security.service.core.sdk.storage.AppInfo sdkInfo = null;
    private int sortWeight = -4;
    private Object tag;
    private boolean visible = true;

    static {
        // Any reflection failure is swallowed, leaving installLocationField null.
        try {
            Class pi = Class.forName("android.content.pm.PackageInfo");
            installLocationField = pi.getDeclaredField("installLocation");
            installLocationField.setAccessible(true);
        } catch (Exception e) {
        }
    }

    public final Object getTag() {
        return this.tag;
    }

    public final void setTag(Object tag) {
        this.tag = tag;
    }

    public final PackageInfo getPackageInfo() {
        return this.packageInfo;
    }

    public final String getPackageName() {
        return this.packageInfo.packageName;
    }

    public AppInfo(PackageInfo packageInfo) {
        super(packageInfo.applicationInfo.sourceDir);
        this.packageInfo = packageInfo;
    }

    /**
     * Loaded on first call and cached; synchronized so concurrent callers share one load.
     */
    public final synchronized Drawable getIcon() {
        if (this.icon == null) {
            this.icon = loadIcon(this.packageInfo);
        }
        return this.icon;
    }

    /**
     * Falls back to the platform default app icon when loading throws or returns null.
     */
    private static Drawable loadIcon(PackageInfo pi) {
        Drawable d = null;
        try {
            d = pi.applicationInfo.loadIcon(LBEApplication.getInstance().getPackageManager());
        } catch (Throwable e) {
        }
        if (d == null) {
            return LBEApplication.getInstance().getResources().getDrawable(android.R.drawable.sym_def_app_icon);
        }
        return d;
    }

    /**
     * Label chain: application label, then package name from loadLabel, then the APK file name
     * from getName.
     */
    public final synchronized CharSequence getLabel() {
        if (this.label == null) {
            this.label = loadLabel(this.packageInfo);
        }
        if (this.label == null) {
            this.label = getName();
        }
        return this.label;
    }

    private static CharSequence loadLabel(PackageInfo pi) {
        CharSequence label = null;
        try {
            label = pi.applicationInfo.loadLabel(LBEApplication.getInstance().getPackageManager());
        } catch (Exception e) {
        }
        // Fall back to the package name when no label could be loaded
        if (label == null && pi != null) {
            try {
                label = pi.packageName;
            } catch (Exception e2) {
            }
        }
        return label;
    }

    public static PrivacyAppInfo getAppInfoByUid(Context context, int uid) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        com.zenralix.security.service.core.sdk.storage.AppInfo sdkInfo = com.zenralix.security.service.core.sdk.storage.AppInfo.getByUid(uid);
        if (sdkInfo == null) {
            PackageInfo pi = null;
            // Keeps the first package for the uid unless a later one has a nonzero
            // sharedUserLabel; for packages a, b (nonzero), c (zero) the result is b.
            for (String pn : pm.getPackagesForUid(uid)) {
                PackageInfo current = pm.getPackageInfo(pn, PackageManager.GET_UNINSTALLED_PACKAGES);
                if (pi == null || current.sharedUserLabel != 0) {
                    pi = current;
                }
            }
            // Without an SDK record the app is accepted only if permission bits exist; otherwise
            // the exception names the chosen package.
            PermissionBits pr = HipsManager.fetchSdkInstance().getPermissionBits(pi.packageName);
            if (pr != null) {
                return new PrivacyAppInfo(pr, pi);
            }
            throw new PackageManager.NameNotFoundException(pi.packageName);
        }
        // With a record, the package is fetched by the record's certificate field, patched from
        // the record, and paired with bits for the record's packageName.
        PackageInfo pi = pm.getPackageInfo(sdkInfo.certificate, PackageManager.GET_UNINSTALLED_PACKAGES);
        com.zenralix.security.service.core.sdk.storage.AppInfo.applyToPackage(pi, sdkInfo);
        return new PrivacyAppInfo(HipsManager.fetchSdkInstance().getPermissionBits(sdkInfo.packageName), pi);
    }

    /**
     * Same two paths as getAppInfoByUid keyed by package name, but the bits are passed on even
     * when null.
     */
    public static PrivacyAppInfo getAppInfo(Context context, String pkg) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        com.zenralix.security.service.core.sdk.storage.AppInfo sdkInfo = com.zenralix.security.service.core.sdk.storage.AppInfo.getByPackage(pkg);
        PackageInfo pi;
        if (sdkInfo == null) {
            pi = pm.getPackageInfo(pkg, PackageManager.GET_UNINSTALLED_PACKAGES);
            return new PrivacyAppInfo(HipsManager.fetchSdkInstance().getPermissionBits(pkg), pi);
        }
        pi = pm.getPackageInfo(sdkInfo.certificate, PackageManager.GET_UNINSTALLED_PACKAGES);
        com.zenralix.security.service.core.sdk.storage.AppInfo.applyToPackage(pi, sdkInfo);
        return new PrivacyAppInfo(HipsManager.fetchSdkInstance().getPermissionBits(sdkInfo.packageName), pi);
    }

    @Override
    public String toString() {
        // For label Maps, package com.a.maps and APK base.apk this gives
        // "Maps.com.a.maps_base.apk.".
        return String.format("%s.%s_%s.", new Object[]{getLabel(), this.packageInfo.packageName, getName()});
    }
}
