/*
 * Adapts privacy-data service calls onto an SDKBridge. Package queries become PermissionBits
 * lookups, which fillPackage packs into PackageEx records. Event calls become where clauses over
 * EventLog rows. The static pair toPrivacyAction and fromPrivacyAction translate between SDK
 * action numbers and privacy levels, and the receiver and helper service reuse them. The
 * single-package lookups return null when no record exists or the bridge throws, and the three
 * policy setters do nothing for packages without stored state.
 */
package com.zenralix.security.service.sdkhelper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Binder;

import com.zenralix.security.bean.EventLogEx;
import com.zenralix.security.bean.PackageEx;
import com.zenralix.security.service.core.EventLog;
import com.zenralix.security.service.core.Permission;
import com.zenralix.security.service.core.sdk.SDKBridge;
import com.zenralix.security.service.core.sdk.model.PermissionBits;
import com.zenralix.security.service.privacy.EventFilterEx;
import com.zenralix.security.service.privacy.HipsManager;
import com.zenralix.security.service.privacy.PrivacyDataServiceStub;
import com.zenralix.security.service.privacy.PackageFilterEx;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PrivacyServiceImpl extends PrivacyDataServiceStub {
	private Context context;
	private SDKBridge sdkService;

	public PrivacyServiceImpl(Context context) {
		this.context = context;
		// The bridge is fetched once here and shared by every method.
		sdkService = HipsManager.fetchSdkInstance();
	}

	// Maps SDK actions 2, 1, 0 to privacy levels 3, 2, 1; anything else becomes 0.
	public static int toPrivacyAction(int action) {
		// Starts at 2 so that action 1 needs no branch; for example, 7 fails both tests and the
		// nested check gives 0.
		int i = 2;
		if (action == 2) {
			i = 3;
		} else if (action != 1) {
			i = action == 0 ? 1 : 0;
		}
		return i;
	}

	/**
	 * A null ps makes fillPackage throw, and the two callers catch that and return null.
	 */
	private static PackageEx buildPackage(String packageName, PermissionBits ps) {
		PackageEx pe = new PackageEx();
		pe.setPackageName(packageName);
		fillPackage(pe, ps);
		return pe;
	}

	private static void fillPackage(PackageEx pe, PermissionBits ps) {
		// Keeps the mask's low 32 bits as a non-negative long.
		pe.setCacheSize(ps.getPermissionMask() & 0xFFFFFFFFL);
		pe.setSystem(ps.isTrusted());
		long installed = 0, updated = 0, used = 0;
		// Collect each set permission bit into the mask of its level (3, 2 or 1).
		for (int i = 0; i < 32; i++) {
			// For i = 31 the int flag is negative, while 1L << i keeps bit 31 positive in the long
			// masks.
			int flag = 1 << i;
			if (ps.hasFlag(flag)) {
				int level = ps.getLevel(flag);
				if (level == 3) {
					// Bits whose level is not 1, 2 or 3 go into none of the masks.
					installed |= 1L << i;
				} else if (level == 2) {
					updated |= 1L << i;
				} else if (level == 1) {
					used |= 1L << i;
				}
				// The setters run after every set bit, so they end up holding the full masks, and
				// they are never called when no bit is set. For example, bit 0 at level 3 and bit
				// 4 at level 1 give install time 1 and data size 16.
				pe.setInstallTime(installed);
				pe.setUpdateTime(updated);
				pe.setDataSize(used);
			}
		}
	}

	// Inverse of toPrivacyAction; unknown levels become -1.
	public static int fromPrivacyAction(int action) {
		// For example, 3 gives 2 and 0 gives -1, and a -1 from a missing intent extra stays -1.
		return action == 3 ? 2 : action == 2 ? 1 : action == 1 ? 0 : -1;
	}

	private Set filterPackageNames(PackageFilterEx filter) {
		Set allPackages = new HashSet();
		// Candidates come from all names the bridge knows, filtered only by filter.persistent.
		allPackages.addAll(sdkService.queryPackageNames(filter.persistent, null));
		// Without an explicit list, every known name is returned, plus "shell" when matchesFlags
		// is true.
		if (filter.packages == null) {
			if (filter.matchesFlags()) {
				allPackages.add("shell");
			}
			return allPackages;
		}
		Set packages = new HashSet();
		// An explicit list is intersected with the known names: unknown names are dropped and
		// duplicates collapse in the set.
		for (String pkgName : filter.packages) {
			if (allPackages.contains(pkgName)) {
				packages.add(pkgName);
			}
		}
		return packages;
	}

	@Override
	public final PackageEx getPackage(String packageName) {
		PackageEx pe = null;
		try {
			// The package is scanned before its state is read. Any exception, including the one
			// fillPackage throws for a missing record, leaves pe null.
			sdkService.scanPackage(packageName);
			pe = buildPackage(packageName, (PermissionBits) sdkService
					.queryPermissionStates(new String[] { packageName }, null,
							null).get(packageName));
		} catch (Exception e) {
		}
		return pe;
	}

	@Override
	public final List getAllPackages() {
		// Always a new empty list.
		return new ArrayList();
	}

	@Override
	public final List queryEvents(EventFilterEx filter, String order_by, boolean asc) {
		String s;
		List evs = new ArrayList();
		try {
			// DESC is appended only when a column is given and asc is false; for example,
			// "timestamp" becomes "timestamp DESC", while a null order stays null.
			if (asc || order_by == null) {
				s = order_by;
			} else {
				s = order_by + " DESC";
			}
			Integer num = null;
			if (filter.limit != null) {
				// The limit value goes through toPrivacyAction before reaching the where clause;
				// for example, 2 becomes 3.
				num = Integer.valueOf(toPrivacyAction(filter.limit.intValue()));
			}
			for (EventLog ev : sdkService.queryEventLogs(EventLog
					.buildWhereClause(filter.packages, filter.ids,
							filter.startTime, filter.endTime, num).toString(),
					s)) {
				EventLogEx ee = new EventLogEx();
				ee.setPriority((int) ev.getRowId());
				ee.setTag(ev.getPackageName());
				ee.setLevel(ev.getEventType());
				ee.setTimestamp(ev.getTimestamp());
				ee.setExtra(ev.getTitle());
				ee.setDetail(ev.getContent());
				int action = ev.getAction();
				// An action of 0 falls back to the permission's default level, or to 3 when the
				// event type matches no permission. That 3 is then reported as count 2.
				if (action == 0) {
					Permission perm = Permission.getAll().getPermission(
							ev.getEventType());
					action = perm != null ? perm.getDefaultLevel() : 3;
				}
				ee.setCount(fromPrivacyAction(action));
				evs.add(ee);
			}
			return evs;
		} catch (Exception e) {
			// A failure partway through returns the events built so far instead of throwing.
			return evs;
		}
	}

	@Override
	public final List queryPackages(PackageFilterEx filter) {
		Set pkgs = filterPackageNames(filter);
		List result = new ArrayList();
		// Each map key is a PackageInfo and each value its PermissionBits, and one PackageEx is
		// built per entry.
		for (Map.Entry entry : (Set<Map.Entry>) sdkService.queryPackagePermissions(context,
				(String[]) pkgs.toArray(new String[0]), filter.uid,
				filter.active, filter.flags).entrySet()) {
			PackageEx pe = new PackageEx();
			pe.setPackageName(((PackageInfo) entry.getKey()).packageName);
			fillPackage(pe, (PermissionBits) entry.getValue());
			result.add(pe);
		}
		return result;
	}

	@Override
	public final void insertEvent(EventLogEx ev) {
		Binder.clearCallingIdentity();
		// The count carries an SDK action. Values outside 0 to 2 become 0 and then take the
		// permission's default level, or 3 if there is none, as queryEvents does.
		int action = toPrivacyAction(ev.getCount());
		if (action == 0) {
			Permission perm = Permission.getAll().getPermission(ev.getLevel());
			action = perm != null ? perm.getDefaultLevel() : 3;
		}
		sdkService.appendEvent(new EventLog(ev.getTag(), ev.getLevel(), ev
				.getTimestamp(), ev.getExtra(), ev.getDetail(), action,
				null));
	}

	@Override
	public final void deleteEvents(EventFilterEx filter) {
		Integer num = null;
		if (filter.limit != null) {
			num = Integer.valueOf(toPrivacyAction(filter.limit.intValue()));
		}
		// Builds the where clause exactly as queryEvents and countEvents do, including the limit
		// conversion.
		sdkService.deleteEvents(EventLog.buildWhereClause(filter.packages,
				filter.ids, filter.startTime, filter.endTime, num).toString());
	}

	@Override
	public final void setPolicy(String packageName, int permId) {
		PermissionBits ab = (PermissionBits) sdkService.queryPermissionStates(
				new String[] { packageName }, null, null).get(packageName);
		// The flag is added to the whole record, and the record is saved back.
		if (ab != null) {
			ab.addFlag(permId);
			sdkService.savePermissionState(packageName, ab);
		}
	}

	@Override
	public final void setPolicyWithFlags(String packageName, int permId, int action) {
		PermissionBits ab = (PermissionBits) sdkService.queryPermissionStates(
				new String[] { packageName }, null, null).get(packageName);
		if (ab != null) {
			// The action is stored as a privacy level; for example, SDK action 0 is stored as
			// level 1.
			ab.setLevel(permId, toPrivacyAction(action));
			sdkService.savePermissionState(packageName, ab);
		}
	}

	@Override
	public final void setEnabled(String packageName, boolean enabled) {
		PermissionBits ab = (PermissionBits) sdkService.queryPermissionStates(
				new String[] { packageName }, null, null).get(packageName);
		if (ab != null) {
			// Trusted is the same value that fillPackage reports through setSystem.
			ab.setTrusted(enabled);
			sdkService.savePermissionState(packageName, ab);
		}
	}

	@Override
	public final String[] getPackageNames(boolean withEvents, boolean active, int flags) {
		Boolean persistent = null;
		Boolean enabled = null;
		// Bit 1 of flags makes withEvents a filter and bit 2 makes active one. An unset bit passes
		// null for that criterion; for example, flags 2 gives (null, active).
		if ((flags & 1) != 0) {
			persistent = Boolean.valueOf(withEvents);
		}
		if ((flags & 2) != 0) {
			enabled = Boolean.valueOf(active);
		}
		return (String[]) sdkService.queryPackageNames(persistent, enabled).toArray(
				new String[0]);
	}

	@Override
	public final int countEvents(EventFilterEx filter) {
		Integer num = null;
		if (filter.limit != null) {
			num = Integer.valueOf(toPrivacyAction(filter.limit.intValue()));
		}
		// Counts by fetching every matching row, unordered, and taking the array length.
		return sdkService.queryEventLogs(EventLog.buildWhereClause(
				filter.packages, filter.ids, filter.startTime, filter.endTime,
				num).toString(), null).length;
	}

	@Override
	public final int countPackages(PackageFilterEx filter) {
		Set pkgs = filterPackageNames(filter);
		// Mirrors queryPackages but returns the entry count instead of building records.
		return sdkService.queryPackagePermissions(context,
				(String[]) pkgs.toArray(new String[0]), filter.uid,
				filter.active, filter.flags).size();
	}

	@Override
	public final PackageEx findPackage(String packagePath) {
		PackageEx pe = null;
		try {
			// The archive is parsed for its name first. If it cannot be parsed, the null result is
			// dereferenced, the exception is caught, and null is returned.
			String pkgName = context.getPackageManager().getPackageArchiveInfo(
					packagePath, 0).packageName;
			sdkService.scanArchive(packagePath);
			pe = buildPackage(pkgName, (PermissionBits) sdkService
					.queryPermissionStates(new String[] { pkgName }, null,
							null).get(pkgName));
		} catch (Exception e) {
		}
		return pe;
	}

	@Override
	public final PackageEx lookupPackage(String packageName) {
		PackageEx pe;
		try {
			// Reads the default record rather than the stored state, and any failure returns null.
			PermissionBits ps = sdkService.loadDefaultPermissionRecord(packageName);
			pe = new PackageEx();
			pe.setPackageName(packageName);
			fillPackage(pe, ps);
		} catch (Exception e) {
			pe = null;
		}
		return pe;
	}

	@Override
	public final void removePackage(String packageName) {
		sdkService.clearInstallTime(packageName);
	}

	@Override
	public final PackageEx loadPackage(String packageName) {
		PackageEx pe = null;
		// Unlike getPackage, this does no scan and catches no exceptions; a missing record returns
		// null.
		PermissionBits ps = (PermissionBits) sdkService.queryPermissionStates(
				new String[] { packageName }, null, null).get(packageName);
		if (ps != null) {
			pe = new PackageEx();
			pe.setPackageName(packageName);
			fillPackage(pe, ps);
		}
		return pe;
	}
}
