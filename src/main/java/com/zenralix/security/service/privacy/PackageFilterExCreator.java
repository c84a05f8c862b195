/*
 * Rebuilds a PackageFilterEx from a parcel and maps sentinel ints back to null, so each optional
 * filter field can be left unset.
 */
package com.zenralix.security.service.privacy;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields are read in the fixed order packages, uid, active, persistent, flags, and the writer must
 * use the same order.
 */
final class PackageFilterExCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        PackageFilterEx packageFilterEx = new PackageFilterEx();
        packageFilterEx.packages = parcel.createStringArray();
        packageFilterEx.uid = Integer.valueOf(parcel.readInt());
        // -1 stands for "no value"
        if (packageFilterEx.uid.intValue() == -1) {
            packageFilterEx.uid = null;
        }
        // Tri-state decode: 0 gives false, 1 gives true, and any other value, such as -1, gives
        // null. The default label sits between the cases, but Java matches a switch by value, so
        // the order of the labels has no effect.
        switch (parcel.readInt()) {
            case 0:
                packageFilterEx.active = false;
                break;
            default:
                packageFilterEx.active = null;
                break;
            case 1:
                packageFilterEx.active = true;
                break;
        }
        // persistent uses the same mapping as active, so 0 gives false, 1 gives true and any other
        // value gives null.
        switch (parcel.readInt()) {
            case 0:
                packageFilterEx.persistent = false;
                break;
            case 1:
                packageFilterEx.persistent = true;
                break;
            default:
                packageFilterEx.persistent = null;
                break;
        }
        // flags is read last, and createIntArray returns null when the writer recorded a negative
        // length.
        packageFilterEx.flags = parcel.createIntArray();
        return packageFilterEx;
    }

    @Override
    public final Object[] newArray(int i) {
        return new PackageFilterEx[i];
    }
}
