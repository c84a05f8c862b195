/*
 * Writes the map to a parcel as a count followed by one key and value pair per entry, in the map's
 * iteration order, which LinkedHashMap keeps as insertion order.
 */
package com.zenralix.security.utility;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * String keys to Parcelable values in insertion order, written the way
 * ParcelableLinkedStringHashMapCreator reads them.
 */
public class ParcelableLinkedStringHashMap extends LinkedHashMap implements Parcelable {
    public static final Creator CREATOR = new ParcelableLinkedStringHashMapCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The count comes first so the creator knows how many pairs to read; each key must be a
        // String and each value a Parcelable, or the casts throw ClassCastException.
        dest.writeInt(size());
        for (Iterator iterator = entrySet().iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();
            dest.writeString((String) entry.getKey());
            dest.writeParcelable((Parcelable) entry.getValue(), flags);
        }
    }
}
