/*
 * Gives callers one object through which they query and change installed packages, components,
 * permissions and preferred activities, each method handing its arguments unchanged to the
 * PackageManager taken from the Context at construction. No state is kept besides that manager, so
 * calls need no order and nothing is cached. The eight list queries wrapped in try blocks turn any
 * Throwable from the manager into a new empty ArrayList, while all other methods, including the
 * permission-group and instrumentation list queries, pass results and exceptions through
 * unchanged. equals, hashCode and toString are answered by the manager as well.
 */
package com.zenralix.security.utility;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.FeatureInfo;
import android.content.pm.InstrumentationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards every call to the context's manager. Several list queries return an
 * empty list instead of throwing.
 */
public final class PackageManagerWrapper
{
    /**
     * Set once in the constructor and never replaced; no method checks it for null.
     */
    private PackageManager delegate;

    /**
     * Asks the Context once; every later call goes to that same manager instance.
     */
    public PackageManagerWrapper(Context context)
    {
        delegate = context.getPackageManager();
    }

    public final void addPackageToPreferred(String s)
    {
        delegate.addPackageToPreferred(s);
    }

    /**
     * The boolean and any exception come straight from the manager; nothing here catches failures
     * for permission changes.
     */
    public final boolean addPermission(PermissionInfo permissioninfo)
    {
        return delegate.addPermission(permissioninfo);
    }

    /**
     * Same as addPermission but uses the manager's asynchronous variant; the return value is
     * forwarded unchanged.
     */
    public final boolean addPermissionAsync(PermissionInfo permissioninfo)
    {
        return delegate.addPermissionAsync(permissioninfo);
    }

    /**
     * The match int and the component arguments are forwarded in the order the manager takes them;
     * nothing is validated here.
     */
    public final void addPreferredActivity(IntentFilter intentfilter, int i, ComponentName acomponentname[], ComponentName componentname)
    {
        delegate.addPreferredActivity(intentfilter, i, acomponentname, componentname);
    }

    /**
     * Converts the whole array in one call and returns the manager's array without copying it in
     * this method.
     */
    public final String[] canonicalToCurrentPackageNames(String as[])
    {
        return delegate.canonicalToCurrentPackageNames(as);
    }

    /**
     * Returns the manager's int result, so callers compare it with
     * PackageManager.PERMISSION_GRANTED; the two strings are passed in the order received.
     */
    public final int checkPermission(String s, String s1)
    {
        return delegate.checkPermission(s, s1);
    }

    /**
     * Compares by uid and returns the manager's signature result code unchanged.
     */
    public final int checkSignatures(int i, int j)
    {
        return delegate.checkSignatures(i, j);
    }

    /**
     * Package-name form of the uid comparison above; unknown packages are answered by the manager,
     * not checked here.
     */
    public final int checkSignatures(String s, String s1)
    {
        return delegate.checkSignatures(s, s1);
    }

    public final void clearPackagePreferredActivities(String s)
    {
        delegate.clearPackagePreferredActivities(s);
    }

    public final String[] currentToCanonicalPackageNames(String as[])
    {
        return delegate.currentToCanonicalPackageNames(as);
    }

    /**
     * Answered by the manager's equals against obj, so this wrapper's own identity plays no part
     * in the result.
     */
    public final boolean equals(Object obj)
    {
        return delegate.equals(obj);
    }

    /**
     * Forwards the id, the code and the delay in the order received.
     */
    public final void extendVerificationTimeout(int i, int j, long l)
    {
        delegate.extendVerificationTimeout(i, j, l);
    }

    /**
     * NameNotFoundException is declared and rethrown as is, unlike the guarded list queries that
     * turn failures into empty lists.
     */
    public final Drawable getActivityIcon(ComponentName componentname)
        throws android.content.pm.PackageManager.NameNotFoundException
    {
        return delegate.getActivityIcon(componentname);
    }

    public final Drawable getActivityIcon(Intent intent)
        throws android.content.pm.PackageManager.NameNotFoundException
    {
        return delegate.getActivityIcon(intent);
    }

    public final ActivityInfo getActivityInfo(ComponentName componentname, int i)
        throws android.content.pm.PackageManager.NameNotFoundException
    {
        return delegate.getActivityInfo(componentname, i);
    }

    public final Drawable getActivityLogo(ComponentName componentname)
        throws android.content.pm.PackageManager.NameNotFoundException
    {
        return delegate.getActivityLogo(componentname);
    }

    public final Drawable getActivityLogo(Intent intent)
        throws android.content.pm.PackageManager.NameNotFoundException
    {
        return delegate.getActivityLogo(intent);
    }

    /**
     * Returns a List but is not guarded, so a failure propagates instead of becoming an empty
     * list.
     */
    public final List getAllPermissionGroups(int i)
    {
        return delegate.getAllPermissionGroups(i);
    }

    public final int getApplicationEnabledSetting(String s)
    {
        return delegate.getApplicationEnabledSetting(s);
    }

    /**
     * The ApplicationInfo form declares no checked exception, unlike the package-name form below.
     */
    public final Drawable getApplicationIcon(ApplicationInfo applicationinfo)
    {
        return delegate.getApplicationIcon(applicationinfo);
    }

    public final Drawable getApplicationIcon(String s)
        throws android.content.pm.PackageManager.NameNotFoundException
    {
        return delegate.getApplicationIcon(s);
    }

    public final ApplicationInfo getApplicationInfo(String s, int i)
        throws android.content.pm.PackageManager.NameNotFoundException
    {
        return delegate.getApplicationInfo(s, i);
    }

    public final CharSequence getApplicationLabel(ApplicationInfo applicationinfo)
    {
        return delegate.getApplicationLabel(applicationinfo);
    }

    public final Drawable getApplicationLogo(ApplicationInfo applicationinfo)
    {
        return delegate.getApplicationLogo(applicationinfo);
    }

    public final Drawable getApplicationLogo(String s)
        throws android.content.pm.PackageManager.NameNotFoundException
    {
        return delegate.getApplicationLogo(s);
    }

    public final int getComponentEnabledSetting(ComponentName componentname)
    {
        return delegate.getComponentEnabledSetting(componentname);
    }

    public final Drawable getDefaultActivityIcon()
    {
        return delegate.getDefaultActivityIcon();
    }

    public final Drawable getDrawable(String s, int i, ApplicationInfo applicationinfo)
    {
        return delegate.getDrawable(s, i, applicationinfo);
    }

    /**
     * Catches Throwable, Errors included, so a failing query looks exactly like an empty result;
     * each failure returns a new mutable ArrayList.
     */
    public final List getInstalledApplications(int i)
    {
        List list;
        try
        {
            list = delegate.getInstalledApplications(i);
        }
        catch(Throwable throwable)
        {
            list = new ArrayList();
        }
        return list;
    }

    /**
     * Same guard as getInstalledApplications; callers cannot tell a failed package query from one
     * with no packages.
     */
    public final List getInstalledPackages(int i)
    {
        List list;
        try
        {
            list = delegate.getInstalledPackages(i);
        }
        catch(Throwable throwable)
        {
            list = new ArrayList();
        }
        return list;
    }

    /**
     * Unguarded: the manager's result and exceptions pass through.
     */
    public final String getInstallerPackageName(String s)
    {
        return delegate.getInstallerPackageName(s);
    }

    public final InstrumentationInfo getInstrumentationInfo(ComponentName componentname, int i)
        throws android.content.pm.PackageManager.NameNotFoundException
    {
        return delegate.getInstrumentationInfo(componentname, i);
    }

    public final Intent getLaunchIntentForPackage(String s)
    {
        return delegate.getLaunchIntentForPackage(s);
    }

    public final String getNameForUid(int i)
    {
        return delegate.getNameForUid(i);
    }

    /**
     * Reads an archive path rather than an installed package and declares no checked exception.
     */
    public final PackageInfo getPackageArchiveInfo(String s, int i)
    {
        return delegate.getPackageArchiveInfo(s, i);
    }

    /**
     * Like the other name lookups, an unknown package surfaces as NameNotFoundException from the
     * manager.
     */
    public final int[] getPackageGids(String s)
        throws android.content.pm.PackageManager.NameNotFoundException
    {
        return delegate.getPackageGids(s);
    }

    public final PackageInfo getPackageInfo(String s, int i)
        throws android.content.pm.PackageManager.NameNotFoundException
    {
        return delegate.getPackageInfo(s, i);
    }

    public final String[] getPackagesForUid(int i)
    {
        return delegate.getPackagesForUid(i);
    }

    public final PermissionGroupInfo getPermissionGroupInfo(String s, int i)
        throws android.content.pm.PackageManager.NameNotFoundException
    {
        return delegate.getPermissionGroupInfo(s, i);
    }

    public final PermissionInfo getPermissionInfo(String s, int i)
        throws android.content.pm.PackageManager.NameNotFoundException
    {
        return delegate.getPermissionInfo(s, i);
    }

    /**
     * Fills the two caller-supplied lists and returns the manager's count; the caller creates and
     * owns those lists.
     */
    public final int getPreferredActivities(List list, List list1, String s)
    {
        return delegate.getPreferredActivities(list, list1, s);
    }

    /**
     * Guarded like the other list queries; any failure yields an empty ArrayList.
     */
    public final List getPreferredPackages(int i)
    {
        List list;
        try
        {
            list = delegate.getPreferredPackages(i);
        }
        catch(Throwable throwable)
        {
            list = new ArrayList();
        }
        return list;
    }

    public final ProviderInfo getProviderInfo(ComponentName componentname, int i)
        throws android.content.pm.PackageManager.NameNotFoundException
    {
        return delegate.getProviderInfo(componentname, i);
    }

    public final ActivityInfo getReceiverInfo(ComponentName componentname, int i)
        throws android.content.pm.PackageManager.NameNotFoundException
    {
        return delegate.getReceiverInfo(componentname, i);
    }

    public final Resources getResourcesForActivity(ComponentName componentname)
        throws android.content.pm.PackageManager.NameNotFoundException
    {
        return delegate.getResourcesForActivity(componentname);
    }

    public final Resources getResourcesForApplication(ApplicationInfo applicationinfo)
        throws android.content.pm.PackageManager.NameNotFoundException
    {
        return delegate.getResourcesForApplication(applicationinfo);
    }

    public final Resources getResourcesForApplication(String s)
        throws android.content.pm.PackageManager.NameNotFoundException
    {
        return delegate.getResourcesForApplication(s);
    }

    public final ServiceInfo getServiceInfo(ComponentName componentname, int i)
        throws android.content.pm.PackageManager.NameNotFoundException
    {
        return delegate.getServiceInfo(componentname, i);
    }

    public final FeatureInfo[] getSystemAvailableFeatures()
    {
        return delegate.getSystemAvailableFeatures();
    }

    public final String[] getSystemSharedLibraryNames()
    {
        return delegate.getSystemSharedLibraryNames();
    }

    public final CharSequence getText(String s, int i, ApplicationInfo applicationinfo)
    {
        return delegate.getText(s, i, applicationinfo);
    }

    public final XmlResourceParser getXml(String s, int i, ApplicationInfo applicationinfo)
    {
        return delegate.getXml(s, i, applicationinfo);
    }

    public final boolean hasSystemFeature(String s)
    {
        return delegate.hasSystemFeature(s);
    }

    /**
     * Consistent with equals: both come from the manager, so wrappers of one manager hash alike.
     */
    public final int hashCode()
    {
        return delegate.hashCode();
    }

    public final boolean isSafeMode()
    {
        return delegate.isSafeMode();
    }

    /**
     * The intent and flags pass through; on any Throwable the caller gets an empty list rather
     * than an exception.
     */
    public final List queryBroadcastReceivers(Intent intent, int i)
    {
        List list;
        try
        {
            list = delegate.queryBroadcastReceivers(intent, i);
        }
        catch(Throwable throwable)
        {
            list = new ArrayList();
        }
        return list;
    }

    /**
     * Guarded the same way; the string and both ints go to the manager in the order received.
     */
    public final List queryContentProviders(String s, int i, int j)
    {
        List list;
        try
        {
            list = delegate.queryContentProviders(s, i, j);
        }
        catch(Throwable throwable)
        {
            list = new ArrayList();
        }
        return list;
    }

    /**
     * One of the list queries left unguarded, so failures reach the caller.
     */
    public final List queryInstrumentation(String s, int i)
    {
        return delegate.queryInstrumentation(s, i);
    }

    /**
     * A failed activity query returns an empty list, which callers will read as no matching
     * activities.
     */
    public final List queryIntentActivities(Intent intent, int i)
    {
        List list;
        try
        {
            list = delegate.queryIntentActivities(intent, i);
        }
        catch(Throwable throwable)
        {
            list = new ArrayList();
        }
        return list;
    }

    /**
     * Guarded; the specifics array and the main intent pass through unchanged.
     */
    public final List queryIntentActivityOptions(ComponentName componentname, Intent aintent[], Intent intent, int i)
    {
        List list;
        try
        {
            list = delegate.queryIntentActivityOptions(componentname, aintent, intent, i);
        }
        catch(Throwable throwable)
        {
            list = new ArrayList();
        }
        return list;
    }

    /**
     * Guarded like queryIntentActivities, so a failed service lookup yields an empty list.
     */
    public final List queryIntentServices(Intent intent, int i)
    {
        List list;
        try
        {
            list = delegate.queryIntentServices(intent, i);
        }
        catch(Throwable throwable)
        {
            list = new ArrayList();
        }
        return list;
    }

    /**
     * Declares NameNotFoundException and passes it through, with no empty-list fallback.
     */
    public final List queryPermissionsByGroup(String s, int i)
        throws android.content.pm.PackageManager.NameNotFoundException
    {
        return delegate.queryPermissionsByGroup(s, i);
    }

    public final void removePackageFromPreferred(String s)
    {
        delegate.removePackageFromPreferred(s);
    }

    public final void removePermission(String s)
    {
        delegate.removePermission(s);
    }

    /**
     * Not guarded; whatever the manager returns, including no match, reaches the caller unchanged.
     */
    public final ResolveInfo resolveActivity(Intent intent, int i)
    {
        return delegate.resolveActivity(intent, i);
    }

    public final ProviderInfo resolveContentProvider(String s, int i)
    {
        return delegate.resolveContentProvider(s, i);
    }

    public final ResolveInfo resolveService(Intent intent, int i)
    {
        return delegate.resolveService(intent, i);
    }

    /**
     * The two ints go to the manager in order, the new state first, then the flags.
     */
    public final void setApplicationEnabledSetting(String s, int i, int j)
    {
        delegate.setApplicationEnabledSetting(s, i, j);
    }

    /**
     * Same argument order as setApplicationEnabledSetting, for a single component.
     */
    public final void setComponentEnabledSetting(ComponentName componentname, int i, int j)
    {
        delegate.setComponentEnabledSetting(componentname, i, j);
    }

    public final void setInstallerPackageName(String s, String s1)
    {
        delegate.setInstallerPackageName(s, s1);
    }

    /**
     * Text comes from the manager, so it describes the manager, not this wrapper.
     */
    public final String toString()
    {
        return delegate.toString();
    }

    /**
     * Forwards the id and the verification code in that order.
     */
    public final void verifyPendingInstall(int i, int j)
    {
        delegate.verifyPendingInstall(i, j);
    }
}
