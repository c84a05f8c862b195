/*
 * Binder callback contract through which a remote side delivers one SDKMessage at a time to a
 * listener.
 */
package com.zenralix.security.service.privacy;

import android.os.IInterface;
import android.os.RemoteException;

import com.zenralix.security.service.core.sdk.SDKMessage;

public interface HipsStatusListener extends IInterface {
    void onMessage(SDKMessage message) throws RemoteException;
}
