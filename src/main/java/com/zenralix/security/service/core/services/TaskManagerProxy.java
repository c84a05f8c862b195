/*
 * Client-side ITaskManager that turns each method call into a synchronous binder transaction on
 * the remote binder. Every method obtains a data and a reply Parcel, writes the interface token
 * and any arguments, and calls transact with its code and flags 0. It then lets
 * reply.readException rethrow any exception the service reported, reads the result and recycles
 * both parcels in finally. The codes are 1 getPackages, 2 getRules, 3 getUidMap, 4
 * getProcessNames, 5 setUids, 6 killProcess, 7 unlockUid, 8 setProcessList, 9 addRuleForPackages
 * and 10 addRule. They must stay equal to the cases in TaskManagerStub.onTransact.
 */
package com.zenralix.security.service.core.services;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.zenralix.security.service.core.ipc2.BroadcastProcessor;
import com.zenralix.security.utility.ParcelableSparseArray;

import java.util.List;
import java.util.Map;

final class TaskManagerProxy
	implements ITaskManager
{

	/**
	 * Every call transacts on this binder; TaskManagerStub.asInterface builds a proxy only for a
	 * non-null binder.
	 */
	TaskManagerProxy(IBinder binder)
	{
		remote = binder;
	}

	public final void killProcess(int pid)
		throws RemoteException
	{
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try
		{
			// The stub's enforceInterface rejects the call with a SecurityException if this
			// descriptor differs from its own.
			data.writeInterfaceToken("com.zenralix.security.service.core.services.ITaskManager");
			data.writeInt(pid);
			remote.transact(6, data, reply, 0);
			// Rethrows the exception the service wrote in place of writeNoException, so results
			// are read only after a successful call.
			reply.readException();
		}
		finally
		{
			// Recycling in finally returns both parcels to the pool even when transact or
			// readException throws.
			reply.recycle();
			data.recycle();
		}
	}

	public final void addRule(BroadcastProcessor broadcastProcessor)
		throws RemoteException
	{
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try
		{
			data.writeInterfaceToken("com.zenralix.security.service.core.services.ITaskManager");
			// A null processor is sent as a null binder.
			data.writeStrongBinder(broadcastProcessor != null ? broadcastProcessor.asBinder() : null);
			remote.transact(10, data, reply, 0);
			reply.readException();
		}
		finally
		{
			reply.recycle();
			data.recycle();
		}
		return;
	}

	public final void addRuleForPackages(BroadcastProcessor broadcastProcessor, String[] strings)
		throws RemoteException
	{
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try
		{
			data.writeInterfaceToken("com.zenralix.security.service.core.services.ITaskManager");
			data.writeStrongBinder(broadcastProcessor != null ? broadcastProcessor.asBinder() : null);
			// The array is written after the binder, which is the order TaskManagerStub reads them
			// in. A null array is written as length -1 and read back as null.
			data.writeStringArray(strings);
			remote.transact(9, data, reply, 0);
			reply.readException();
		}
		finally
		{
			reply.recycle();
			data.recycle();
		}
	}

	public final void setProcessList(List list)
		throws RemoteException
	{
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try
		{
			data.writeInterfaceToken("com.zenralix.security.service.core.services.ITaskManager");
			// Each element must be a type that Parcel.writeValue can write, otherwise writeList
			// throws.
			data.writeList(list);
			remote.transact(8, data, reply, 0);
			reply.readException();
		}
		finally
		{
			reply.recycle();
			data.recycle();
		}
	}

	public final void setUids(int[] uids)
		throws RemoteException
	{
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try
		{
			data.writeInterfaceToken("com.zenralix.security.service.core.services.ITaskManager");
			data.writeIntArray(uids);
			remote.transact(5, data, reply, 0);
			reply.readException();
		}
		finally
		{
			reply.recycle();
			data.recycle();
		}
	}

	public final String[] getPackages()
		throws RemoteException
	{
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try
		{
			data.writeInterfaceToken("com.zenralix.security.service.core.services.ITaskManager");
			remote.transact(1, data, reply, 0);
			reply.readException();
			String packages[] = reply.createStringArray();
			return packages;
		}
		finally
		{
			reply.recycle();
			data.recycle();
		}
	}

	public final IBinder asBinder()
	{
		return remote;
	}

	public final Map getRules()
		throws RemoteException
	{
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try
		{
			data.writeInterfaceToken("com.zenralix.security.service.core.services.ITaskManager");
			remote.transact(2, data, reply, 0);
			reply.readException();
			// This class's loader lets app-defined Parcelable values in the map be recreated.
			Map map = reply.readHashMap(getClass().getClassLoader());
			return map;
		}
		finally
		{
			reply.recycle();
			data.recycle();
		}
	}

	public final void unlockUid(int uid)
		throws RemoteException
	{
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try
		{
			data.writeInterfaceToken("com.zenralix.security.service.core.services.ITaskManager");
			data.writeInt(uid);
			remote.transact(7, data, reply, 0);
			reply.readException();
		}
		finally
		{
			reply.recycle();
			data.recycle();
		}
	}

	public final ParcelableSparseArray getUidMap()
		throws RemoteException
	{
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try
		{
			data.writeInterfaceToken("com.zenralix.security.service.core.services.ITaskManager");
			remote.transact(3, data, reply, 0);
			reply.readException();
			// A 0 presence flag means the service returned null. Otherwise the parcelled
			// ParcelableSparseArray follows in the reply.
			ParcelableSparseArray result = ((reply.readInt() == 0) ? null : ((ParcelableSparseArray) ParcelableSparseArray.CREATOR.createFromParcel(reply)));
		
			return result;
		}
		finally
		{
			reply.recycle();
			data.recycle();
		}
	}

	public final String[] getProcessNames()
		throws RemoteException
	{
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try
		{
			data.writeInterfaceToken("com.zenralix.security.service.core.services.ITaskManager");
			remote.transact(4, data, reply, 0);
			reply.readException();
			String processNames[] = reply.createStringArray();
			return processNames;
		}
		finally
		{
			reply.recycle();
			data.recycle();
		}
	}

	private IBinder remote;
}
