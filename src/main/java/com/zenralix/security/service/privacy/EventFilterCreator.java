/*
 * Rebuilds an EventFilterEx from a parcel in the same order writeToParcel writes it: packages,
 * ids, start time, end time, limit. For each boxed field a stored -1 becomes null again, so a real
 * value of -1 comes back as null.
 */
package com.zenralix.security.service.privacy;

import android.os.Parcel;
import android.os.Parcelable;

final class EventFilterCreator implements Parcelable.Creator {
    EventFilterCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        EventFilterEx config = new EventFilterEx();
        config.packages = source.createStringArray();
        config.ids = source.createIntArray();
        config.startTime = Long.valueOf(source.readLong());
        if (config.startTime.longValue() == -1) {
            config.startTime = null;
        }
        config.endTime = Long.valueOf(source.readLong());
        if (config.endTime.longValue() == -1) {
            config.endTime = null;
        }
        config.limit = Integer.valueOf(source.readInt());
        if (config.limit.intValue() == -1) {
            config.limit = null;
        }
        return config;
    }

    @Override
    public final Object[] newArray(int size) {
        return new EventFilterEx[size];
    }
}
