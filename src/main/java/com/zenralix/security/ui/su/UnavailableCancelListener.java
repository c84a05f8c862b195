/*
 * Closes the su-unavailable dialog when its cancel button is clicked.
 */
package com.zenralix.security.ui.su;

import android.view.View;

final class UnavailableCancelListener implements View.OnClickListener {
    final SuEnableDialog dialog;

    UnavailableCancelListener(SuEnableDialog owner) {
        this.dialog = owner;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.finish();
    }
}
