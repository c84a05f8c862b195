/*
 * A parcelable holding package names, ids, a start time, an end time and a limit, where a null
 * boxed field means that value is unset. The static CREATOR, an EventFilterCreator, reads the
 * fields back in the order writeToParcel writes them.
 */
package com.zenralix.security.service.privacy;

import android.os.Parcel;
import android.os.Parcelable;

public class EventFilterEx implements Parcelable {
    public static final Creator CREATOR;
    public Long endTime;
    public int[] ids;
    public Integer limit;
    public String[] packages;
    public Long startTime;
    static {
        CREATOR = new EventFilterCreator();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeStringArray(packages);
        dest.writeIntArray(ids);
        // For example, a null startTime is written as -1 and read back as null. A null array is
        // written so that the matching create call returns null.
        if (startTime == null) {
            dest.writeLong(-1);
        } else {
            dest.writeLong(startTime.longValue());
        }
        if (endTime == null) {
            dest.writeLong(-1);
        } else {
            dest.writeLong(endTime.longValue());
        }
        if (limit == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(limit.intValue());
        }
    }
}
