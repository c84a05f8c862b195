package com.zenralix.security.service.core.sdk.loader;

/**
 * Told when a package's stored records change.
 */
public interface MonitorSink {
    void onPackageChanged(String pkg);
}
