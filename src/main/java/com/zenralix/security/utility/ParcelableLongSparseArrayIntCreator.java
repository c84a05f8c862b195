/*
 * Reads a count, then that many long key and int value pairs, boxing each int back into an
 * Integer, the form ParcelableLongSparseArrayInt's writeToParcel unboxes.
 */
package com.zenralix.security.utility;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableLongSparseArrayIntCreator implements Parcelable.Creator {
    ParcelableLongSparseArrayIntCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        int size = source.readInt();
        ParcelableLongSparseArrayInt result = new ParcelableLongSparseArrayInt();
        for (int i = 0; i < size; i++) {
            // Key first, then value, in the order writeToParcel writes them.
            result.put(source.readLong(), Integer.valueOf(source.readInt()));
        }
        return result;
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableLongSparseArrayInt[size];
    }
}
