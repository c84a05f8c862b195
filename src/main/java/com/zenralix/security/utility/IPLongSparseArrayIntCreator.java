package com.zenralix.security.utility;

import android.os.Parcel;
import android.os.Parcelable;

final class IPLongSparseArrayIntCreator implements Parcelable.Creator {
    IPLongSparseArrayIntCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        int size = source.readInt();
        IPLongSparseArrayInt result = new IPLongSparseArrayInt();
        for (int i = 0; i < size; i++) {
            result.put(source.readLong(), Integer.valueOf(source.readInt()));
        }
        return result;
    }

    @Override
    public final Object[] newArray(int size) {
        return new IPLongSparseArrayInt[size];
    }
}
