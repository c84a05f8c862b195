/*
 * Flattens one package's adware record into a Parcelable so that many of them can be sent
 * together. Its seven fields line up, in order, with the parameters of
 * IAppController.saveAdwareRecord, so one batch entry carries the same values as one single call.
 */
package com.zenralix.security.service.core.sdk.controllers;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One package's adware record and its changes, as IAppController.saveAdwareRecords receives it.
 */
public class AdwareBatchInfo implements Parcelable
{
    public static final Creator CREATOR = new Creator()
    {
        public final Object createFromParcel(Parcel source)
        {
            // Fields are read in exactly the order writeToParcel writes them; changing one side
            // without the other misaligns every field after it.
            AdwareBatchInfo info = new AdwareBatchInfo();
            info.packageName = source.readString();
            info.data = source.createByteArray();
            // The boolean travels as an int, and any value other than 0 reads as true.
            info.notifyAll = source.readInt() != 0;
            // The create* readers give back null for an array written as null, so these fields may
            // be null.
            info.trackedIds = source.createIntArray();
            info.ignoredIds = source.createIntArray();
            info.allowedNames = source.createStringArray();
            info.deniedNames = source.createStringArray();
            return info;
        }

        public final Object[] newArray(int size)
        {
            return new AdwareBatchInfo[size];
        }
    };

    public String packageName;
    public byte[] data;
    public boolean notifyAll;
    public int[] trackedIds;
    public int[] ignoredIds;
    public String[] allowedNames;
    public String[] deniedNames;

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        // Keep this order matched to createFromParcel.
        dest.writeString(packageName);
        dest.writeByteArray(data);
        dest.writeInt(notifyAll ? 1 : 0);
        dest.writeIntArray(trackedIds);
        dest.writeIntArray(ignoredIds);
        dest.writeStringArray(allowedNames);
        dest.writeStringArray(deniedNames);
    }
}
