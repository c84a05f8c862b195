/*
 * Accepts any file name ending in .inf, in any letter case, so InfoSyncThread.uploadReports lists
 * only stored report files.
 */
package com.zenralix.security.service.message;

import java.io.File;
import java.io.FilenameFilter;

final class InfFileFilter implements FilenameFilter {

    final InfoSyncThread owner;

    InfFileFilter(InfoSyncThread infoSyncThread) {
        super();
        owner = infoSyncThread;
    }

    @Override
    public final boolean accept(File dir, String name) {
        name = name.toLowerCase();
        return name.endsWith(".inf");
    }
}
