/*
 * Carries a map from name to parcelable through a content query. The cursor has a single _id
 * column and no rows. The map travels in its extras Bundle, one entry per key.
 */
package com.zenralix.security.service.manager;

import android.database.MatrixCursor;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

final class BundleCursor extends MatrixCursor {
    private Bundle extras;

    public BundleCursor(HashMap binders) {
        super(new String[]{"_id"});
        this.extras = new Bundle();
        for (Map.Entry entry : (Set<Map.Entry>) binders.entrySet()) {
            this.extras.putParcelable((String) entry.getKey(), (Parcelable) entry.getValue());
        }
    }

    @Override
    public final Bundle getExtras() {
        return this.extras;
    }
}
