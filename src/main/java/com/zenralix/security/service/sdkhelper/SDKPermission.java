/*
 * Carries one permission's eight int fields across a binder; writeToParcel writes them in
 * declaration order, and SDKPermissionCreator must read them back in that same order.
 */
package com.zenralix.security.service.sdkhelper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One permission as ISDKHelperService.getPermissions reports it; SDKPermissionCreator reads it
 * back.
 */
public class SDKPermission implements Parcelable {
	public static final Creator CREATOR = new SDKPermissionCreator();
	public int id;
	public int defaultAction;
	public int flags;
	public int labelRes;
	public int descriptionRes;
	public int handlerType;
	public int levelType;
	public int group;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeInt(defaultAction);
		// this.flags is the field; the bare name would be the writeToParcel parameter.
		dest.writeInt(this.flags);
		dest.writeInt(labelRes);
		dest.writeInt(descriptionRes);
		dest.writeInt(handlerType);
		dest.writeInt(levelType);
		dest.writeInt(group);
	}
}
