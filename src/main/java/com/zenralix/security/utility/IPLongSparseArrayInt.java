package com.zenralix.security.utility;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Long keys to Integer values, written the way IPLongSparseArrayIntCreator reads them.
 */
public class IPLongSparseArrayInt extends LongSparseMap implements Parcelable {
    public static final Creator CREATOR = new IPLongSparseArrayIntCreator();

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
