// Stands in for the root-operation and permission-detail cache services that a rooted device's
// system server hosts for this app (HipsManager.fetchProcessService / fetchCacheService). It works on
// what this device's PackageManager and ActivityManager offer, keeping the flag words it sets itself,
// since the PackageManager hands out copies of ApplicationInfo.
package com.zenralix.security.service.core.services;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.RemoteException;

import java.util.HashMap;

public final class RootServiceHost implements IRootOperation, ICacheService
{
	private Context context;
	private HashMap flags = new HashMap();
	private HashMap details = new HashMap();

	public RootServiceHost(Context context)
	{
		this.context = context;
	}

	/**
	 * The flag word starts from the installed package's ApplicationInfo.flags; an unknown package
	 * fails with a RemoteException.
	 */
	public synchronized void setPackageFlags(int uid, String pkg, int mask, int value)
		throws RemoteException
	{
		Integer current = (Integer) flags.get(pkg);
		if (current == null)
		{
			try
			{
				current = Integer.valueOf(context.getPackageManager().getApplicationInfo(pkg, 0).flags);
			} catch (PackageManager.NameNotFoundException e)
			{
				throw new RemoteException(pkg);
			}
		}
		flags.put(pkg, Integer.valueOf((current.intValue() & ~mask) | (value & mask)));
	}

	/** The flag word kept for pkg, or null; the host's package manager shows it. */
	public synchronized Integer flagsOf(String pkg)
	{
		return (Integer) flags.get(pkg);
	}

	public void stopPackage(String pkg)
		throws RemoteException
	{
		((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).killBackgroundProcesses(pkg);
	}

	public synchronized void setPermissionDetail(String pkg, int permId, String detail, boolean flag)
		throws RemoteException
	{
		details.put(pkg + ":" + permId, detail);
	}
}
