/*
 * Declares the binder interface for per-package records: permission records, adware records,
 * package rules and a config blob, most of them passed as opaque byte arrays or maps of them.
 * Besides reads by one package name or by an array of names, it can scan an installed package or
 * an APK path, remove a package, list package names by two int filters, and save records one
 * package at a time or in AdwareBatchInfo batches. Every method declares RemoteException.
 */
package com.zenralix.security.service.core.sdk.controllers;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

public abstract interface IAppController extends IInterface {
	public abstract byte[] getConfig() throws RemoteException;

	public abstract void markModified(String pkgName) throws RemoteException;

	public abstract boolean clearInstallTime(String pkgName)
			throws RemoteException;

	public abstract boolean scanPackage(String pkgName)
			throws RemoteException;

	public abstract List queryPackageNames(int installFilter, int modifyFilter)
			throws RemoteException;

	public abstract boolean removePackage(String pkgName)
			throws RemoteException;

	/**
	 * Batch form of saveAdwareRecord; each AdwareBatchInfo holds the same seven values one call
	 * takes.
	 */
	public abstract void saveAdwareRecords(AdwareBatchInfo[] array)
			throws RemoteException;

	public abstract void setExtraRules(long version, List rules)
			throws RemoteException;

	public abstract boolean scanArchive(String apkPath)
			throws RemoteException;

	public abstract Map getAdwareRecords(String[] packages)
			throws RemoteException;

	public abstract byte[] getPackageRule(String pkgName)
			throws RemoteException;

	public abstract byte[] getDefaultPermissionRecord(String pkgName)
			throws RemoteException;

	public abstract Map getPermissionRecords(String[] packages, int mode, int[] flags)
			throws RemoteException;

	/**
	 * The arguments are in the same order as the fields of AdwareBatchInfo.
	 */
	public abstract void saveAdwareRecord(
			String pkgName, byte[] data, boolean flag, int[] values,
			int[] codes, String[] name, String[] parts)
					throws RemoteException;

	public abstract void savePermissionRecord(String pkgName, byte[] data,
			boolean notifyAll, int addedBits, int removedBits, int changedBits) throws RemoteException;

	public abstract byte[] getAdwareRecord(String pkgName)
			throws RemoteException;

	public abstract byte[] getPermissionRecord(String pkgName)
			throws RemoteException;

}
