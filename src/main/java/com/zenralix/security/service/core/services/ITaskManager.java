/*
 * Binder interface through which package, rule, uid and process data are read and process-control
 * requests such as killProcess and unlockUid are sent. Any call may throw RemoteException when the
 * transaction fails.
 */
package com.zenralix.security.service.core.services;

import android.os.IInterface;
import android.os.RemoteException;

import com.zenralix.security.service.core.ipc2.BroadcastProcessor;
import com.zenralix.security.utility.ParcelableSparseArray;

import java.util.List;
import java.util.Map;

/**
 * The "ITaskManager" interface; TaskManagerStub serves it and TaskManagerProxy calls it.
 */
public interface ITaskManager extends IInterface
{

	public String[] getPackages()
		throws RemoteException;

	/**
	 * Map and List here are raw types, so the interface does not fix their element types; both
	 * ends must agree on them.
	 */
	public Map getRules()
		throws RemoteException;

	public ParcelableSparseArray getUidMap()
		throws RemoteException;

	public String[] getProcessNames()
		throws RemoteException;

	public void setUids(int[] uids)
		throws RemoteException;

	/**
	 * Takes a process id, while setUids and unlockUid take uids.
	 */
	public void killProcess(int pid)
		throws RemoteException;

	public void unlockUid(int uid)
		throws RemoteException;

	public void setProcessList(List list)
		throws RemoteException;

	public void addRuleForPackages(BroadcastProcessor broadcastProcessor, String[] strings)
		throws RemoteException;

	public void addRule(BroadcastProcessor broadcastProcessor)
		throws RemoteException;
}
