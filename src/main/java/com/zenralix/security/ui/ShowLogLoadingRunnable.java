package com.zenralix.security.ui;

final class ShowLogLoadingRunnable implements Runnable {

    final LogLoader loader;

    ShowLogLoadingRunnable(LogLoader owner) {
        this.loader = owner;
    }

    @Override
    public final void run() {
        this.loader.list.loadingBar.setVisibility(0);
        this.loader.list.logList.setVisibility(8);
    }
}
