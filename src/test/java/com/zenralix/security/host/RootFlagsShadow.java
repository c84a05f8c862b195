package com.zenralix.security.host;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;

import com.zenralix.security.service.core.services.RootServiceHost;
import com.zenralix.security.service.privacy.HipsManager;

import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

/**
 * Host side: as a rooted device's package manager holds the flag word that the root operation sets,
 * this one shows in each PackageInfo's ApplicationInfo.flags the word RootServiceHost keeps.
 */
@Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
public class RootFlagsShadow extends ShadowApplicationPackageManager {

    @Implementation
    @Override
    protected PackageInfo getPackageInfo(String packageName, int flags) throws NameNotFoundException {
        return withKeptFlags(Collections.singletonList(super.getPackageInfo(packageName, flags))).get(0);
    }

    @Implementation
    @Override
    public List<PackageInfo> getInstalledPackages(int flags) {
        return withKeptFlags(super.getInstalledPackages(flags));
    }

    private static List<PackageInfo> withKeptFlags(List<PackageInfo> infos) {
        RootServiceHost host;
        try {
            host = (RootServiceHost) HipsManager.fetchProcessService();
        } catch (NullPointerException e) {
            return infos; // before the SDK is built there is no root host
        }
        for (PackageInfo info : infos) {
            Integer kept = host.flagsOf(info.packageName);
            if (kept != null) {
                info.applicationInfo.flags = kept;
            }
        }
        return infos;
    }
}
