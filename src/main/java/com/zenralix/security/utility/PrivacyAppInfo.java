/*
 * AppInfo that also carries the app's PermissionBits record, which callers may replace later and
 * which can be null.
 */
package com.zenralix.security.utility;

import android.content.pm.PackageInfo;

import com.zenralix.security.service.core.sdk.model.PermissionBits;

public final class PrivacyAppInfo extends AppInfo {
    protected PermissionBits privacyRecord;

    public PrivacyAppInfo(PermissionBits privacyRecord, PackageInfo packageInfo) {
        super(packageInfo);
        this.privacyRecord = privacyRecord;
    }

    public final void setPrivacyRecord(PermissionBits privacyRecord) {
        this.privacyRecord = privacyRecord;
    }

    public final PermissionBits getPrivacyRecord() {
        return this.privacyRecord;
    }
}
