/*
 * Accepts any file name ending in .hbt, in any letter case, which is how
 * DeviceReportThread.uploadReports picks heartbeat files from the info directory.
 */
package com.zenralix.security.service.message;

import java.io.File;
import java.io.FilenameFilter;

final class HbtFileFilter implements FilenameFilter {

    final DeviceReportThread owner;

    HbtFileFilter(DeviceReportThread thread) {
        super();
        owner = thread;
    }

    @Override
    public final boolean accept(File dir, String filename) {
        filename = filename.toLowerCase();
        return filename.endsWith(".hbt");
    }
}
