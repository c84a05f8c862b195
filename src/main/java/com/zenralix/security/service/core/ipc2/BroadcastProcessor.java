package com.zenralix.security.service.core.ipc2;

import android.content.Intent;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The IBroadcastProcessor interface; BroadcastProcessorStub serves it and BroadcastProcessorProxy
 * calls it.
 */
public interface BroadcastProcessor extends IInterface {

    boolean[] matchBroadcast(Intent intent, int[] receiverUids, int[] channels) throws RemoteException;
}
