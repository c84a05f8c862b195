/*
 * Makes a LongSparseMap parcelable: writes its size, then for each index from 0 the long key and
 * the value cast to Parcelable, which ParcelableLongSparseArrayCreator reads back in the same
 * order.
 */
package com.zenralix.security.utility;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableLongSparseArray extends LongSparseMap implements Parcelable {
    public static final Creator CREATOR = new ParcelableLongSparseArrayCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(size());
        for (int i = 0; i < size(); i++) {
            dest.writeLong(keyAt(i));
            dest.writeParcelable((Parcelable) valueAt(i), flags);
        }
    }
}
