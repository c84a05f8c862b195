/*
 * Turns on the su service by writing enable_su_service as true to Preferences, then closes the
 * dialog.
 */
package com.zenralix.security.ui.su;

import android.view.View;

import com.zenralix.security.Preferences;

final class EnableSuClickListener implements View.OnClickListener {
    final SuEnableDialog dialog;

    EnableSuClickListener(SuEnableDialog owner) {
        this.dialog = owner;
    }

    @Override
    public final void onClick(View view) {
        Preferences.setBoolean("enable_su_service", true);
        this.dialog.finish();
    }
}
