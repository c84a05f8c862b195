package com.zenralix.security.utility;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public class IPSparseArray extends SparseArray implements Parcelable {
    public static final Creator CREATOR = new IPSparseArrayCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSparseArray(this);
    }
}
