/*
 * Declares the event-log calls made across processes: log one EventLog and get a long, delete by a
 * string and get an int, and query events by two strings.
 */
package com.zenralix.security.service.core.sdk.controllers;

import android.os.IInterface;
import android.os.RemoteException;

import com.zenralix.security.service.core.EventLog;

public abstract interface EventController extends IInterface
{
    public abstract int deleteEvents(String paramString)
        throws RemoteException;

    public abstract long logEvent(EventLog paramEventLog)
        throws RemoteException;

    public abstract EventLog[] queryEvents(String paramString1, String paramString2)
        throws RemoteException;
}
