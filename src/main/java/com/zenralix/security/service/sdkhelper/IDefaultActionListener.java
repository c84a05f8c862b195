/*
 * Callback contract for pushing a permission's new default action to registered clients.
 */
package com.zenralix.security.service.sdkhelper;

import android.os.IInterface;
import android.os.RemoteException;

public interface IDefaultActionListener extends IInterface {
	void notifyAction(int permId, int action) throws RemoteException;
}
