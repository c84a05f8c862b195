package com.zenralix.security.utility;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

final class IPSparseArrayCreator implements Parcelable.Creator {
    IPSparseArrayCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        SparseArray array = source.readSparseArray(getClass().getClassLoader());
        IPSparseArray result = new IPSparseArray();
        for (int i = 0; i < array.size(); i++) {
            result.put(array.keyAt(i), array.valueAt(i));
        }
        return result;
    }

    @Override
    public final Object[] newArray(int size) {
        return new IPSparseArray[size];
    }
}
