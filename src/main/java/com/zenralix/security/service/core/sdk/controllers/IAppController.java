package com.zenralix.security.service.core.sdk.controllers;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

public abstract interface IAppController extends IInterface {
	public abstract byte[] getConfig() throws RemoteException;

	public abstract void clearPackage(String pkgName) throws RemoteException;

	public abstract boolean allowPackage(String pkgName)
			throws RemoteException;

	public abstract boolean scanPackage(String pkgName)
			throws RemoteException;

	public abstract List getRecentEvents(int fromEvent, int maxCount)
			throws RemoteException;

	public abstract boolean blockPackage(String pkgName)
			throws RemoteException;

	public abstract void reportAdwareBatch(AdwareBatchInfo[] array)
			throws RemoteException;

	public abstract void uploadEventBatch(long batchHandle, List l)
			throws RemoteException;

	public abstract boolean ignorePackage(String pkgName)
			throws RemoteException;

	public abstract Map getPackageStates(String[] packages)
			throws RemoteException;

	public abstract byte[] getPackageData(String pkgName)
			throws RemoteException;

	public abstract byte[] getPackageSignature(String pkgName)
			throws RemoteException;

	public abstract Map getPackageStatesWithFlags(String[] packages, int mask, int[] values)
			throws RemoteException;

	public abstract void recordDetailedCheck(
			String pkgName, byte[] data, boolean flag, int[] values,
			int[] codes, String[] name, String[] parts)
					throws RemoteException;

	public abstract void recordCheck(String pkgName, byte[] data,
			boolean flag, int check, int i1, int i2) throws RemoteException;

	public abstract byte[] getPackageCert(String pkgName)
			throws RemoteException;

	public abstract byte[] getPackageHash(String pkgName)
			throws RemoteException;

}
