/*
 * Closes the su dialog without changing any setting.
 */
package com.zenralix.security.ui.su;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final SuEnableDialog dialog;

    CancelClickListener(SuEnableDialog owner) {
        this.dialog = owner;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.finish();
    }
}
