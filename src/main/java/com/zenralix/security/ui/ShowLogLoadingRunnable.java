/*
 * Makes the loader's progress bar visible and hides its log list, so the bar takes the list's
 * place while the loader works.
 */
package com.zenralix.security.ui;

import android.view.View;

final class ShowLogLoadingRunnable implements Runnable {

    final LogLoader loader;

    ShowLogLoadingRunnable(LogLoader owner) {
        this.loader = owner;
    }

    @Override
    public final void run() {
        this.loader.list.loadingBar.setVisibility(View.VISIBLE);
        this.loader.list.logList.setVisibility(View.GONE);
    }
}
