package com.zenralix.security.ui;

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
        this.loader.host.logItems.clear();
        this.loader.host.logItems.addAll(this.logs);
        this.loader.host.adapter.notifyDataSetChanged();
        this.loader.host.loadingView.setVisibility(8);
        this.loader.host.logListView.setVisibility(0);
    }
}
