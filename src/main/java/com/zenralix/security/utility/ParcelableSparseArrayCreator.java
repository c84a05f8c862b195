/*
 * Reads a plain SparseArray from the parcel with this class's class loader, then copies each key
 * and value into a new ParcelableSparseArray, because readSparseArray returns a SparseArray rather
 * than this subclass.
 */
package com.zenralix.security.utility;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

final class ParcelableSparseArrayCreator implements Parcelable.Creator {
    ParcelableSparseArrayCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        SparseArray array = source.readSparseArray(getClass().getClassLoader());
        ParcelableSparseArray result = new ParcelableSparseArray();
        for (int i = 0; i < array.size(); i++) {
            result.put(array.keyAt(i), array.valueAt(i));
        }
        return result;
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableSparseArray[size];
    }
}
