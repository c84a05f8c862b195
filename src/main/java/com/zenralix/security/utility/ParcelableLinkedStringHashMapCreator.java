/*
 * Rebuilds a ParcelableLinkedStringHashMap by reading the count and then that many string key and
 * Parcelable value pairs, in the order writeToParcel wrote them.
 */
package com.zenralix.security.utility;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableLinkedStringHashMapCreator implements Parcelable.Creator {
    ParcelableLinkedStringHashMapCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        ParcelableLinkedStringHashMap result = new ParcelableLinkedStringHashMap();
        int size = source.readInt();
        for (int i = 0; i < size; i++) {
            // Putting pairs in the order they are read restores the insertion order; values are
            // loaded with this class's class loader.
            result.put(source.readString(), source.readParcelable(getClass().getClassLoader()));
        }
        return result;
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableLinkedStringHashMap[size];
    }
}
