/*
 * A broadcast receiver whose onReceive does nothing, so each delivered broadcast is accepted and
 * ignored.
 */
package com.zenralix.security.service.optimizer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
