/*
 * Carries an int code and an optional Bundle across processes as a Parcelable, written as the int
 * followed by the bundle.
 */
package com.zenralix.security.service.core.sdk;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A message from the SDK to its listeners: a code and its data.
 */
public class SDKMessage
  implements Parcelable
{
  public static final Parcelable.Creator CREATOR = new Parcelable.Creator()
  {
    public final Object createFromParcel(Parcel paramParcel)
    {
      // Reads in writeToParcel's order, code then bundle; the class loader lets bundle values of
      // this app's classes be rebuilt.
      return new SDKMessage(paramParcel.readInt(), paramParcel.readBundle(SDKMessage.class.getClassLoader()));
    }

    public final Object[] newArray(int paramInt)
    {
      return new SDKMessage[paramInt];
    }
  };

  public int what;
  public Bundle data;

  public SDKMessage(int paramInt, Bundle paramBundle)
  {
    this.what = paramInt;
    this.data = paramBundle;
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeInt(this.what);
    // A null bundle is allowed here, and readBundle then gives null back.
    paramParcel.writeBundle(this.data);
  }
}
