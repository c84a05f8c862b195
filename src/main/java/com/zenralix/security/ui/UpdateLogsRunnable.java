/*
 * Copies freshly loaded log entries into the loader's list screen, then hides the loading bar and
 * shows the list; it touches views, so it must run on the UI thread.
 */
package com.zenralix.security.ui;

import android.view.View;

import java.util.List;

final class UpdateLogsRunnable implements Runnable {
    final LogLoader loader;
    private final List logs;

    UpdateLogsRunnable(LogLoader owner, List list) {
        this.loader = owner;
        this.logs = list;
    }

    @Override
    public final void run() {
        // Refilled in place rather than replaced, so holders of that list object see the new
        // entries.
        this.loader.list.logs.clear();
        this.loader.list.logs.addAll(this.logs);
        this.loader.list.logAdapter.notifyDataSetChanged();
        this.loader.list.loadingBar.setVisibility(View.GONE);
        this.loader.list.logList.setVisibility(View.VISIBLE);
    }
}
