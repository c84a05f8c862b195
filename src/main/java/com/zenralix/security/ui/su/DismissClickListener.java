/*
 * Closes the su dialog on click; no preference or state is touched.
 */
package com.zenralix.security.ui.su;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final SuEnableDialog dialog;

    DismissClickListener(SuEnableDialog owner) {
        this.dialog = owner;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.finish();
    }
}
