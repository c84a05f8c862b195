package com.zenralix.security.service.privacy;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields are read in the fixed order names, status, enabled, trusted, actions, and the writer must
 * use the same order.
 */
final class PackageFilterExCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        PackageFilterEx packageFilterEx = new PackageFilterEx();
        packageFilterEx.packageNames = parcel.createStringArray();
        packageFilterEx.status = Integer.valueOf(parcel.readInt());
        // -1 stands for "no value"
        if (packageFilterEx.status.intValue() == -1) {
            packageFilterEx.status = null;
        }
        // This is a three-state flag: 0 is false, 1 is true and any other value is null. Placing
        // default in the middle of the switch does not change that.
        switch (parcel.readInt()) {
            case 0:
                packageFilterEx.enabled = false;
                break;
            default:
                packageFilterEx.enabled = null;
                break;
            case 1:
                packageFilterEx.enabled = true;
                break;
        }
        switch (parcel.readInt()) {
            case 0:
                packageFilterEx.trusted = false;
                break;
            case 1:
                packageFilterEx.trusted = true;
                break;
            default:
                packageFilterEx.trusted = null;
                break;
        }
        packageFilterEx.actions = parcel.createIntArray();
        return packageFilterEx;
    }

    @Override
    public final Object[] newArray(int i) {
        return new PackageFilterEx[i];
    }
}
