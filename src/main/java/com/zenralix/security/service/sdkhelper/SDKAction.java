package com.zenralix.security.service.sdkhelper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One default action as ISDKHelperService.getActions reports it; SDKActionCreator reads it back.
 */
public class SDKAction implements Parcelable {
	public static final Creator CREATOR = new SDKActionCreator();
	public int action;
	public int labelRes;
	public int descriptionRes;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(action);
		dest.writeInt(labelRes);
		dest.writeInt(descriptionRes);
	}
}
