/*
 * Turns each connectivity broadcast, for which UpdateManager registers it, into an upload pass on
 * the sync worker that keeps today's file. The message is sent only once the handler exists and
 * the worker thread is alive.
 */
package com.zenralix.security.service.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ConnectivityReceiver extends BroadcastReceiver {

    final UpdateManager owner;

    ConnectivityReceiver(UpdateManager manager) {
        super();
        owner = manager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (owner.handler != null && owner.worker != null && owner.worker.isAlive())
            owner.handler.obtainMessage(3, Boolean.valueOf(false)).sendToTarget();
    }
}
