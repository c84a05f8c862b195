/*
 * Makes a SparseArray parcelable by handing the whole array to Parcel.writeSparseArray;
 * ParcelableSparseArrayCreator reads it back with readSparseArray.
 */
package com.zenralix.security.utility;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public class ParcelableSparseArray extends SparseArray implements Parcelable {
    public static final Creator CREATOR = new ParcelableSparseArrayCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSparseArray(this);
    }
}
