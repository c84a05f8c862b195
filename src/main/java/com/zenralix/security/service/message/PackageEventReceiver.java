/*
 * Translates the app's local package broadcasts into queued ops on the sync worker's handler.
 * Installs and removals become flag ops (message 11), a permission change becomes a
 * PermissionRecord (message 10), and the test action forces a flush and a full upload. The work is
 * handed to the worker thread rather than done in onReceive.
 */
package com.zenralix.security.service.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenralix.security.service.core.Permission;
import com.zenralix.security.service.core.sdk.model.PermissionBits;
import com.zenralix.security.service.privacy.HipsManager;

final class PackageEventReceiver extends BroadcastReceiver {

    final UpdateManager owner;

    PackageEventReceiver(UpdateManager updateManager) {
        super();
        owner = updateManager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String event = intent.getAction();
        if("com.zenralix.security.intent.package_add".equals(event)) {
            String s1 = intent.getStringExtra("pkg_name");
            owner.handler.obtainMessage(11, new PackageFlagOp(owner, s1, 256)).sendToTarget();
        }
        else if("com.zenralix.security.intent.package_remove".equals(event)) {
            String s2 = intent.getStringExtra("pkg_name");
            owner.handler.obtainMessage(11, new PackageFlagOp(owner, s2, 512)).sendToTarget();
        }
        else if("com.zenralix.security.intent.package_permission".equals(event)) {
            String packageName = intent.getStringExtra("pkg_name");
            PermissionBits bits = HipsManager.fetchSdkInstance().getPermissionBits(packageName);
            // A package with no permission bits sends nothing.
            if(bits != null) {
                long u = bits.getPermissionMask();
                long allowFlags = 0L;
                long denyFlags = 0L;
                long promptFlags = 0L;
                // Each permission's level value is ORed into the mask for its state: 3 is allow, 2
                // is prompt, 1 is deny; other states add to no mask.
                for(Permission permission : Permission.getAll().getPermissions()) {
                    int level = bits.getLevelFor(permission);
                    if(level == 3)
                        allowFlags |= (long) permission.getLevel();
                    else if(level == 2)
                        promptFlags |= (long) permission.getLevel();
                    else if(level == 1)
                        denyFlags |= (long) permission.getLevel();
                }
                PermissionRecord record = new PermissionRecord(owner, packageName, allowFlags, denyFlags, promptFlags, u);
                owner.handler.obtainMessage(10, record).sendToTarget();
            }
        }
        else if("com.zenralix.security.intent.test".equals(intent.getAction())) {
            // Both messages use the same delay and are queued in order, so the flush (2) runs
            // before the upload pass (3). That pass includes today's file because upload is true.
            owner.handler.sendMessageDelayed(owner.handler.obtainMessage(2), 1000L);
            owner.handler.sendMessageDelayed(owner.handler.obtainMessage(3, Boolean.valueOf(true)), 1000L);
        }

    }

}
