/*
 * Ends this whole process with exit status 0 as soon as the binder it is linked to dies.
 */
package com.zenralix.security.service.manager;

import android.os.IBinder;

final class BinderDeathExit implements IBinder.DeathRecipient {
    final RemoteBroadcastManager owner;

    BinderDeathExit(RemoteBroadcastManager manager) {
        owner = manager;
    }

    @Override
    public final void binderDied() {
        System.exit(0);
    }
}
