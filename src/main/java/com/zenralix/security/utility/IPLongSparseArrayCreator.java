package com.zenralix.security.utility;

import android.os.Parcel;
import android.os.Parcelable;

final class IPLongSparseArrayCreator implements Parcelable.Creator {
    IPLongSparseArrayCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        IPLongSparseArray result = new IPLongSparseArray();
        int size = source.readInt();
        for (int i = 0; i < size; i++) {
            result.put(source.readLong(), source.readParcelable(getClass().getClassLoader()));
        }
        return result;
    }

    @Override
    public final Object[] newArray(int size) {
        return new IPLongSparseArray[size];
    }
}
