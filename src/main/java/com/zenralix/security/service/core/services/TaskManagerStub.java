/*
 * Server-side dispatcher for the ITaskManager binder interface. onTransact checks the interface
 * token and unpacks arguments in the order TaskManagerProxy wrote them. It then calls the matching
 * abstract method that a subclass implements, and writes a no-exception header followed by any
 * result. Clients enter through asInterface, which gives them either a local ITaskManager or a
 * TaskManagerProxy around the binder.
 */
package com.zenralix.security.service.core.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zenralix.security.service.core.ipc2.BroadcastProcessor;
import com.zenralix.security.service.core.ipc2.BroadcastProcessorStub;
import com.zenralix.security.utility.ParcelableSparseArray;

import java.util.ArrayList;
import java.util.Map;

/**
 * Server side of the "ITaskManager" binder interface. Subclasses supply the ITaskManager
 * methods, and this class maps transaction codes onto them.
 */
public abstract class TaskManagerStub extends Binder implements ITaskManager
{
	/**
	 * Returns null for a null binder. If the binder has a local ITaskManager under this
	 * descriptor, it is used directly with no marshalling; otherwise calls go through a new
	 * TaskManagerProxy.
	 */
	public static ITaskManager asInterface(IBinder binder)
	{
		if (binder == null)
			return null;
		IInterface localInterface = binder.queryLocalInterface("com.zenralix.security.service.core.services.ITaskManager");
		if (localInterface != null && (localInterface instanceof ITaskManager))
			return (ITaskManager)localInterface;
		else
			return new TaskManagerProxy(binder);
	}

	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
		throws RemoteException
	{
		switch (code)
		{
		// Answers the standard descriptor query before any code-specific handling.
		case INTERFACE_TRANSACTION:
			reply.writeString("com.zenralix.security.service.core.services.ITaskManager");
			return true;
		}
		switch (code)
		{
		default:
			// Codes outside 1 to 10 fall back to Binder's own handling.
			return super.onTransact(code, data, reply, flags);

		case 1: // '\001'
			// Throws a SecurityException if the caller's token is not this descriptor, so the
			// method is never reached for a mismatched caller.
			data.enforceInterface("com.zenralix.security.service.core.services.ITaskManager");
			String packages[] = getPackages();
			// Must come before the payload, because the proxy calls readException before it reads
			// any result.
			reply.writeNoException();
			reply.writeStringArray(packages);
			return true;

		case 2: // '\002'
			data.enforceInterface("com.zenralix.security.service.core.services.ITaskManager");
			Map map = getRules();
			reply.writeNoException();
			reply.writeMap(map);
			return true;

		case 3: // '\003'
			data.enforceInterface("com.zenralix.security.service.core.services.ITaskManager");
			ParcelableSparseArray uidMap = getUidMap();
			reply.writeNoException();
			// A leading int says whether a value follows: 0 means null, 1 means a parcelled
			// ParcelableSparseArray. TaskManagerProxy.getUidMap reads the same layout.
			if (uidMap != null)
			{
				reply.writeInt(1);
				// Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the object as a
				// return value.
				uidMap.writeToParcel(reply, 1);
			} else
			{
				reply.writeInt(0);
			}
			return true;

		case 4: // '\004'
			data.enforceInterface("com.zenralix.security.service.core.services.ITaskManager");
			String processNames[] = getProcessNames();
			reply.writeNoException();
			reply.writeStringArray(processNames);
			return true;

		case 5: // '\005'
			data.enforceInterface("com.zenralix.security.service.core.services.ITaskManager");
			// An array written as null (length -1) arrives as null and is passed to setUids as is.
			int uids[] = data.createIntArray();
			setUids(uids);
			reply.writeNoException();
			return true;

		case 6: // '\006'
			data.enforceInterface("com.zenralix.security.service.core.services.ITaskManager");
			int pid = data.readInt();
			killProcess(pid);
			reply.writeNoException();
			return true;

		case 7: // '\007'
			data.enforceInterface("com.zenralix.security.service.core.services.ITaskManager");
			int uid = data.readInt();
			unlockUid(uid);
			reply.writeNoException();
			return true;

		case 8: // '\b'
			data.enforceInterface("com.zenralix.security.service.core.services.ITaskManager");
			// Elements are read with this class's loader so that app-defined Parcelable items can
			// be rebuilt.
			ArrayList processList = data.readArrayList(getClass().getClassLoader());
			setProcessList(processList);
			reply.writeNoException();
			return true;

		case 9: // '\t'
			data.enforceInterface("com.zenralix.security.service.core.services.ITaskManager");
			IBinder packagesProcessorBinder = data.readStrongBinder();
			// The raw binder is wrapped as a BroadcastProcessor before the call. The strings
			// follow the binder, matching the proxy's write order.
			BroadcastProcessor packagesProcessor = BroadcastProcessorStub.asInterface(packagesProcessorBinder);
			String packageNames[] = data.createStringArray();
			addRuleForPackages(packagesProcessor, packageNames);
			reply.writeNoException();
			return true;

		case 10: // '\n'
			data.enforceInterface("com.zenralix.security.service.core.services.ITaskManager");
			IBinder processorBinder = data.readStrongBinder();
			BroadcastProcessor processor = BroadcastProcessorStub.asInterface(processorBinder);
			addRule(processor);
			reply.writeNoException();
			return true;
		}
	}
}
