package com.zenralix.security.service.privacy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

final class DefaultActionReceiver extends BroadcastReceiver {
    private final boolean hips;

    DefaultActionReceiver(boolean hips) {
        this.hips = hips;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Skips reloading broadcasts from this process, which already applied the change. A
        // missing pid counts as this process.
        if (intent.getIntExtra("pid", Process.myPid()) != Process.myPid()) {
            PrivacyConfig.restoreDefaultActions();
        }
        if (hips) {
            // Only in hips mode is the rebuilt policy pushed out, also for a change made in this
            // process (SDKHelperService runs here).
            HipsManager.dispatchPayload(PrivacyConfig.buildPolicyConfig().toByteArray());
        }
    }
}
