/*
 * Writes the size, then each index's long key and its value unboxed to an int; a value that is not
 * an Integer throws ClassCastException and a null one NullPointerException.
 */
package com.zenralix.security.utility;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Long keys to Integer values, written the way ParcelableLongSparseArrayIntCreator reads them.
 */
public class ParcelableLongSparseArrayInt extends LongSparseMap implements Parcelable {
    public static final Creator CREATOR = new ParcelableLongSparseArrayIntCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(size());
        for (int i = 0; i < size(); i++) {
            dest.writeLong(keyAt(i));
            dest.writeInt(((Integer) valueAt(i)).intValue());
        }
    }
}
