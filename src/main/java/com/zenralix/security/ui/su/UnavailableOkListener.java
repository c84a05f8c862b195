/*
 * Closes the su-unavailable dialog when its OK button is clicked.
 */
package com.zenralix.security.ui.su;

import android.view.View;

final class UnavailableOkListener implements View.OnClickListener {
    final SuEnableDialog dialog;

    UnavailableOkListener(SuEnableDialog owner) {
        this.dialog = owner;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.finish();
    }
}
