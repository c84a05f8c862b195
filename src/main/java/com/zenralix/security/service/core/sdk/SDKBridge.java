/*
 * Adapts SDK-level calls to an IAppController and an EventController. It converts Boolean filters
 * into -1, 0 or 1, turns raw byte records into PermissionBits or ScanSession objects, and converts
 * sets back into arrays before saving. Controller failures yield fallback values such as -1, 0,
 * false, null or empty collections, so callers must check results. updatePermissionBit derives new
 * state: it adds a flag, may assign a level from AppInfo or a PackageRule, then saves through
 * savePermissionState.
 */
package com.zenralix.security.service.core.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zenralix.security.service.core.EventLog;
import com.zenralix.security.service.core.ipc2.PackageRule;
import com.zenralix.security.service.core.sdk.controllers.EventController;
import com.zenralix.security.service.core.sdk.controllers.IAppController;
import com.zenralix.security.service.core.sdk.model.PermissionBits;
import com.zenralix.security.service.core.sdk.model.ScanSession;
import com.zenralix.security.service.core.sdk.storage.AppInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Wraps the two controllers so that no exception reaches the caller. Each method catches
 * everything and returns a fallback instead.
 */
public final class SDKBridge
{
  private EventController eventController;
  private IAppController appController;

  public SDKBridge(IAppController appController, EventController eventController)
  {
    this.appController = appController;
    this.eventController = eventController;
  }

  /**
   * Copies the set into an int array in the set's iteration order, which a HashSet does not
   * define. A null element fails on unboxing, and a non-Integer element throws ClassCastException.
   */
  private static int[] toIntArray(HashSet paramHashSet)
  {
    int[] arrayOfInt = new int[paramHashSet.size()];
    Iterator localIterator = paramHashSet.iterator();
    int i = 0;
    while (localIterator.hasNext())
    {
      arrayOfInt[i] = (Integer)localIterator.next();
      i++;
    }
    return arrayOfInt;
  }

  /**
   * The same copy for String elements; a non-String element throws ClassCastException.
   */
  private static String[] toStringArray(HashSet paramHashSet)
  {
    String[] arrayOfString = new String[paramHashSet.size()];
    Iterator localIterator = paramHashSet.iterator();
    int i = 0;
    while (localIterator.hasNext())
    {
      arrayOfString[i] = (String)localIterator.next();
      i++;
    }
    return arrayOfString;
  }

  public final long appendEvent(EventLog paramEventLog)
  {
    // -1 is the value returned when logEvent throws.
    long l = -1L;
    try
    {
      l = this.eventController.logEvent(paramEventLog);
    }
    catch (Exception localException)
    {
    }
    return l;
  }

  public final boolean scanPackage(String paramString)
  {
    boolean bool;
    try
    {
      bool = this.appController.scanPackage(paramString);
    }
    catch (Exception localException)
    {
      bool = false;
    }
    return bool;
  }

  public final EventLog[] queryEventLogs(String paramString1, String paramString2)
  {
    EventLog[] arrayOfEventLog;
    try
    {
      arrayOfEventLog = this.eventController.queryEvents(paramString1, paramString2);
    }
    catch (Exception localException)
    {
      // An empty array instead of null lets callers iterate without a check.
      arrayOfEventLog = new EventLog[0];
    }
    return arrayOfEventLog;
  }

  public final HashMap queryPackagePermissions(Context paramContext, String[] paramArrayOfString, Integer paramInteger, Boolean paramBoolean, int[] paramArrayOfInt)
  {
    HashMap localHashMap1 = new HashMap();
    try
    {
      // a null filter is passed on as -1, otherwise as 1 or 0
      int m = paramBoolean != null ? (paramBoolean.booleanValue() ? 1 : 0) : -1;
      // The controller returns records keyed by package name, with raw bytes as values. If this
      // call throws, the outer catch leaves the map empty.
      for (Map.Entry localEntry : (Set<Map.Entry>)this.appController.getPermissionRecords(paramArrayOfString, m, paramArrayOfInt).entrySet())
      {
        try
        {
          // Each entry has its own try, so a package that cannot be resolved is skipped without
          // dropping the others.
          AppInfo localAppInfo = (AppInfo)AppInfo.getAll().get(localEntry.getKey());
          PackageInfo localPackageInfo;
          if (localAppInfo == null)
          {
            // With no AppInfo for the key, the package is looked up by its own name.
            // GET_UNINSTALLED_PACKAGES widens the lookup to uninstalled packages the system still
            // knows about.
            localPackageInfo = paramContext.getPackageManager().getPackageInfo((String)localEntry.getKey(), PackageManager.GET_UNINSTALLED_PACKAGES);
          }
          else
          {
            // With an AppInfo, its certificate field is passed as the package name to look up, and
            // applyToPackage then applies the stored info to the returned PackageInfo.
            localPackageInfo = paramContext.getPackageManager().getPackageInfo(localAppInfo.certificate, PackageManager.GET_UNINSTALLED_PACKAGES);
            AppInfo.applyToPackage(localPackageInfo, localAppInfo);
          }
          // A non-null uid filter keeps only matching packages. For example, with a filter of
          // 10050, a package whose uid is 10051 is skipped.
          if ((paramInteger != null) && (paramInteger.intValue() != localPackageInfo.applicationInfo.uid))
            continue;
          // Keys are PackageInfo objects, so results cannot be looked up by package name;
          // queryPermissionStates returns that form.
          localHashMap1.put(localPackageInfo, new PermissionBits((byte[])localEntry.getValue()));
        }
        catch (Exception localException2)
        {
        }
      }
    }
    catch (Exception localException1)
    {
    }
    return localHashMap1;
  }

  public final HashMap queryPermissionStates(String[] paramArrayOfString, Boolean paramBoolean, int[] paramArrayOfInt)
  {
    HashMap localHashMap = new HashMap();
    try
    {
      int j = paramBoolean != null ? (paramBoolean.booleanValue() ? 1 : 0) : -1;
      for (Map.Entry localEntry : (Set<Map.Entry>)this.appController.getPermissionRecords(paramArrayOfString, j, paramArrayOfInt).entrySet())
      {
        try
        {
          // Same records as queryPackagePermissions, but keyed by package name, with no
          // PackageManager lookup or uid filter. A record whose bytes PermissionBits rejects is
          // dropped.
          localHashMap.put((String)localEntry.getKey(), new PermissionBits((byte[])localEntry.getValue()));
        }
        catch (Exception localException2)
        {
        }
      }
    }
    catch (Exception localException1)
    {
    }
    return localHashMap;
  }

  public final List queryPackageNames(Boolean paramBoolean1, Boolean paramBoolean2)
  {
    // Starts at 1, so only the false and null cases need an assignment below.
    int j = 1;
    List localList;
    try
    {
      // Both Booleans are mapped the same way. For example, (true, null) calls queryPackageNames(1,
      // -1).
      int k = paramBoolean1 != null ? (paramBoolean1.booleanValue() ? 1 : 0) : -1;
      if (paramBoolean2 != null)
      {
        if (!paramBoolean2.booleanValue())
          j = 0;
      }
      else
      {
        j = -1;
      }
      localList = this.appController.queryPackageNames(k, j);
    }
    catch (Exception localException)
    {
      // Any failure yields an empty mutable list rather than null.
      localList = new ArrayList();
    }
    return localList;
  }

  public final void clearInstallTime(String paramString)
  {
    try
    {
      // Failures are swallowed, so the caller cannot tell whether the install time was cleared.
      this.appController.clearInstallTime(paramString);
      return;
    }
    catch (Exception localException)
    {
    }
  }

  public final boolean scanArchive(String paramString)
  {
    boolean bool;
    try
    {
      bool = this.appController.scanArchive(paramString);
    }
    catch (Exception localException)
    {
      bool = false;
    }
    return bool;
  }

  public final PermissionBits loadPermissionRecord(String paramString)
  {
    PermissionBits localPermissionBits1 = null;
    try
    {
      // null is returned if the controller throws or PermissionBits rejects the bytes, so callers
      // must check before use.
      localPermissionBits1 = new PermissionBits(this.appController.getPermissionRecord(paramString));
    }
    catch (Exception localException)
    {
    }
    return localPermissionBits1;
  }

  public final PermissionBits loadDefaultPermissionRecord(String paramString)
  {
    PermissionBits localPermissionBits1 = null;
    try
    {
      // Same as loadPermissionRecord, but reads the default record from the controller.
      localPermissionBits1 = new PermissionBits(this.appController.getDefaultPermissionRecord(paramString));
    }
    catch (Exception localException)
    {
    }
    return localPermissionBits1;
  }

  public final PermissionBits getPermissionBits(String paramString)
  {
    // Alias of loadPermissionRecord, with the same null fallback.
    return loadPermissionRecord(paramString);
  }

  public final ScanSession loadAdwareRecord(String paramString)
  {
    ScanSession localScanSession1 = null;
    try
    {
      // null on failure, as with loadPermissionRecord.
      localScanSession1 = new ScanSession(this.appController.getAdwareRecord(paramString));
    }
    catch (Exception localException)
    {
    }
    return localScanSession1;
  }

  public final void updatePermissionBit(String paramString, PermissionBits paramPermissionBits, int paramInt)
  {
    // A flag that is already set ends the call with nothing saved, so repeating a call writes
    // nothing.
    if (paramPermissionBits.hasFlag(paramInt))
      return;
    paramPermissionBits.addFlag(paramInt);
    // Levels are set only when the app is not trusted.
    if (!paramPermissionBits.isTrusted())
    {
      // A cached AppInfo takes precedence; the stored PackageRule is consulted only when none
      // exists.
      AppInfo localAppInfo = AppInfo.getByPackage(paramString);
      if (localAppInfo == null)
      {
        PackageRule localPackageRule = null;
        try
        {
          // If fetching or parsing the rule throws, the rule stays null and the flag is saved
          // without a level.
          localPackageRule = PackageRule.fromBytes(this.appController.getPackageRule(paramString));
        }
        catch (Exception localException)
        {
        }
        if (localPackageRule != null)
        {
          // Checked in the order 3, 1, 2, so the first mask containing the flag wins. For example,
          // flag 4 with a level-3 mask of 0 and a level-1 mask of 4 gets level 1, even if the
          // level-2 mask also contains 4.
          if ((localPackageRule.getLevel3Flags() & paramInt) != 0)
            paramPermissionBits.setLevel(paramInt, 3);
          else if ((localPackageRule.getLevel1Flags() & paramInt) != 0)
            paramPermissionBits.setLevel(paramInt, 1);
          else if ((localPackageRule.getLevel2Flags() & paramInt) != 0)
            paramPermissionBits.setLevel(paramInt, 2);
        }
      }
      else if ((localAppInfo.flags & paramInt) != 0)
      {
        // From AppInfo, a flag present in flags gives level 3; otherwise a flag present in state
        // gives level 1. If it is in neither, no level is set.
        paramPermissionBits.setLevel(paramInt, 3);
      }
      else if ((localAppInfo.state & paramInt) != 0)
      {
        paramPermissionBits.setLevel(paramInt, 1);
      }
    }
    // The save runs for trusted apps as well, and its boolean result is discarded.
    savePermissionState(paramString, paramPermissionBits);
  }

  public final boolean saveAdwareRecord(String paramString, ScanSession paramScanSession)
  {
    // These conversions run before the try, so an exception from them reaches the caller.
    int[] arrayOfInt1 = toIntArray(paramScanSession.getAddedPackages());
    int[] arrayOfInt2 = toIntArray(paramScanSession.getUpdatedPackages());
    String[] arrayOfString1 = toStringArray(paramScanSession.getRemovedPackages());
    String[] arrayOfString2 = toStringArray(paramScanSession.getFailedPackages());
    boolean bool1 = false;
    try
    {
      // Passes the current record bytes, the changed flag and the four converted arrays, in that
      // order.
      this.appController.saveAdwareRecord(paramString, paramScanSession.getCurrent().toByteArray(), paramScanSession.isChanged(), arrayOfInt1, arrayOfInt2, arrayOfString1, arrayOfString2);
      // reset runs only after the controller call returns, so a failed save leaves the session as
      // this method found it.
      paramScanSession.reset();
      bool1 = true;
    }
    catch (Exception localException)
    {
    }
    return bool1;
  }

  public final boolean savePermissionState(String paramString, PermissionBits paramPermissionBits)
  {
    boolean bool1 = false;
    try
    {
      // Sends the serialized bits with the dirty flag and the explicit, default and changed flag
      // sets. The order must match the controller's parameters.
      this.appController.savePermissionRecord(paramString, paramPermissionBits.serialize(), paramPermissionBits.isDirty(), paramPermissionBits.getExplicitFlags(), paramPermissionBits.getDefaultFlags(), paramPermissionBits.getChangedFlags());
      // As with saveAdwareRecord, the bits are reset only after the controller accepted them.
      paramPermissionBits.reset();
      bool1 = true;
    }
    catch (Exception localException)
    {
    }
    return bool1;
  }

  public final boolean save(String paramString, PermissionBits paramPermissionBits)
  {
    // Alias of savePermissionState.
    return savePermissionState(paramString, paramPermissionBits);
  }

  public final int deleteEvents(String paramString)
  {
    int i = 0;
    try
    {
      // Returns the controller's count, or 0 when it throws.
      i = this.eventController.deleteEvents(paramString);
    }
    catch (Exception localException)
    {
    }
    return i;
  }
}
