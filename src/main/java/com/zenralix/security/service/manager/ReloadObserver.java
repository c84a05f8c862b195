/*
 * A content observer with no handler that makes its registry reload the service table on every
 * change notification, whichever callback form is used.
 */
package com.zenralix.security.service.manager;

import android.database.ContentObserver;
import android.net.Uri;

final class ReloadObserver extends ContentObserver {
    final ServiceRegistry owner;

    ReloadObserver(ServiceRegistry registry) {
        super(null);
        owner = registry;
    }

    @Override
    public final void onChange(boolean selfChange) {
        owner.reloadServices();
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        owner.reloadServices();
    }
}
