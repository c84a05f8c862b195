/*
 * A parcelable package filter with names, a uid, active and persistent switches and an int flag
 * array. writeToParcel writes packages, uid, active, persistent and flags in that order. Each null
 * boxed field becomes -1, and booleans become 1 or 0. The reader is PackageFilterExCreator.
 */
package com.zenralix.security.service.privacy;

import android.os.Parcel;
import android.os.Parcelable;

public class PackageFilterEx implements Parcelable {
    public static final Creator CREATOR;
    public Boolean active;
    public int[] flags;
    public String[] packages;
    public Boolean persistent;
    public Integer uid;
    static {
        CREATOR = new PackageFilterExCreator();
    }

    /**
     * A null array counts as a match and an empty array never matches. Only an element exactly
     * equal to 512 counts, not one that has that bit among others.
     */
    public final boolean matchesFlags() {
        if (this.flags == null) {
            return true;
        }
        int length = this.flags.length;
        for (int i = 0; i < length; i++) {
            if (this.flags[i] == 512) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // i starts at -1, so a null persistent writes -1; for example, persistent false writes 0.
        int i = -1;
        dest.writeStringArray(this.packages);
        if (this.uid == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(this.uid.intValue());
        }
        dest.writeInt(this.active == null ? -1 : this.active.booleanValue() ? 1 : 0);
        if (this.persistent != null) {
            i = this.persistent.booleanValue() ? 1 : 0;
        }
        dest.writeInt(i);
        dest.writeIntArray(this.flags);
    }
}
