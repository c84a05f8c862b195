/*
 * Reads back what ParcelableLongSparseArray writes: a count, then that many long key and
 * Parcelable value pairs, each put into a new map.
 */
package com.zenralix.security.utility;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableLongSparseArrayCreator implements Parcelable.Creator {
    ParcelableLongSparseArrayCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        ParcelableLongSparseArray result = new ParcelableLongSparseArray();
        int size = source.readInt();
        for (int i = 0; i < size; i++) {
            // The key is read before the value, matching the write order; reading them the other
            // way round would misparse every entry after it.
            result.put(source.readLong(), source.readParcelable(getClass().getClassLoader()));
        }
        return result;
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableLongSparseArray[size];
    }
}
