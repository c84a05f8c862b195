/*
 * Answers root-access requests from su clients through openFile. The caller puts its pid and uid
 * in the first two path segments. The provider replies with a read-only descriptor to one of three
 * small private files, created with the text "accept", "reject" or "prompt". The choice comes from
 * the enable_su_service preference, from the package's stored level for permission 512 in the
 * SDKBridge fetched in onCreate, or from the uid range when no package record matches. For a
 * prompt, the prompt file is returned at once and SuPromptTask, on its own thread, later answers
 * over a local socket and logs through logEvent. The remaining ContentProvider operations return
 * null or zero.
 */
package com.zenralix.security.service.su;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.Process;

import com.zenralix.security.Preferences;
import com.zenralix.security.iunios.R;
import com.zenralix.security.service.core.EventLog;
import com.zenralix.security.service.core.sdk.SDKBridge;
import com.zenralix.security.service.core.sdk.PendingPermissionRequest;
import com.zenralix.security.service.core.sdk.model.PermissionBits;
import com.zenralix.security.service.privacy.HipsManager;
import com.zenralix.security.ui.su.SuEnableDialog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class SuContentProvider extends ContentProvider {

	private SDKBridge permissionStore;

	/**
	 * Overwrites any earlier contents rather than appending, because the second FileWriter
	 * argument is false.
	 */
	private static void writeFile(File file, String data) throws IOException {
		FileWriter writer = new FileWriter(file, false);
		writer.write(data);
		writer.close();
	}

	/**
	 * Records one event for permission 512 with the request's title, message and result code. It
	 * is called from openFile for immediate decisions and from SuPromptTask after the wait, so the
	 * result code must already be set on the request.
	 */
	void logEvent(String app, PendingPermissionRequest request) {

		EventLog log = new EventLog(app, 512, System.currentTimeMillis(),
				request.getTitle(), request.getMessage(),
				request.getResultCode(), null);
		permissionStore.appendEvent(log);
	}

	/**
	 * Returns true as soon as any package sharing the uid has FLAG_SYSTEM. A null package list
	 * gives false, as does a failed lookup for every name. Exceptions are caught per package, so
	 * one failed lookup does not stop the check of the rest.
	 */
	private boolean isSystemUid(int uid) {
		PackageManager pm = getContext().getPackageManager();
		String[] packages = pm.getPackagesForUid(uid);
		if (packages == null)
			return false;
		for (String name : packages) {
			try {
				PackageInfo pkg = pm.getPackageInfo(name,
						PackageManager.GET_SIGNATURES);
				if ((pkg.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
					return true;
				}
			} catch (Exception e) {
			}
		}
		return false;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public boolean onCreate() {
		// permissionStore is read by openFile and logEvent, and onCreate runs before either of
		// them.
		permissionStore = HipsManager.fetchSdkInstance();
		return true;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) {

		// Only URIs with this authority are served; any other gets null.
		if (!"com.zenralix.security.iunios.su".equals(uri.getAuthority()))
			return null;

		List<String> segs = uri.getPathSegments();
		if (segs == null)
			return null;
		// A single segment is a command ("validate" or "disabled") rather than a request; any
		// other single name falls through to the null at the end.
		if (segs.size() == 1) {
			try {
				if (segs.get(0).equals("validate")) {
					// The file is deleted and rewritten on each call, so the reader always gets
					// exactly the fixed string below.
					File file = getContext().getFileStreamPath("validate");
					if (file.exists())
						file.delete();
					writeFile(
							file,
							"6586EB93F3692D0F40D82E790D90490F8997A0A12803B96EA9C593218D2B528951F587544557C55C18F554CE922BFB7634D5C3FB9418FAA73E0C4971445B6FFB674E026EF85512E032F13801D496C2CF05E9B92DDFC1C1E71B604B2A5DF934DFB5CBC669DE6E151855E6A3F75F3919FB2C3FBF381A88849797E9725DBB7E2BF0");
					return ParcelFileDescriptor.open(file,
							ParcelFileDescriptor.MODE_READ_ONLY);
				} else if(segs.get(0).equals("disabled")) {
					// NEW_TASK is required because the activity is started from the provider's
					// context, not from an activity.
					Intent intent = new Intent(getContext(), SuEnableDialog.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
					intent.putExtra("extra_su_disabled", true);
					getContext().startActivity(intent);
				}
			} catch (Exception e) {
				return null;
			}
		} else if (segs.size() >= 2) {
			int pid;
			int uid;
			try {
				// For a path such as /1234/10056/x, pid is 1234 and uid is 10056; a non-numeric or
				// negative value gives null.
				pid = Integer.parseInt(segs.get(0));
				uid = Integer.parseInt(segs.get(1));
				if (pid < 0 || uid < 0)
					return null;
			} catch (Exception e) {
				return null;
			}
			try {
				// The whole path, not a single segment, becomes the socket name that SuPromptTask
				// connects to.
				String local_socket_path = uri.getPath();
				File acceptFile = getContext().getFileStreamPath("accept");
				File rejectFile = getContext().getFileStreamPath("reject");
				File promptFile = getContext().getFileStreamPath("prompt");
				// The answer files are created once and then reused; only their text matters to
				// the reader of the descriptor.
				if (!acceptFile.exists())
					writeFile(acceptFile, "accept");
				if (!rejectFile.exists())
					writeFile(rejectFile, "reject");
				if (!promptFile.exists())
					writeFile(promptFile, "prompt");

				// When the service is switched off, system-flagged uids are accepted without
				// asking. Other uids get the enable dialog with their uid, and the request is
				// rejected.
				boolean enabled = Preferences.getBoolean("enable_su_service");
				if (!enabled) {
					if (isSystemUid(uid))
						return ParcelFileDescriptor.open(acceptFile,
								ParcelFileDescriptor.MODE_READ_ONLY);

					Intent intent = new Intent(getContext(), SuEnableDialog.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
					intent.putExtra("extra_pkg_uid", uid);
					getContext().startActivity(intent);
					return ParcelFileDescriptor.open(rejectFile,
							ParcelFileDescriptor.MODE_READ_ONLY);
				}
				// Only the first key the returned map iterates is used, so one package record
				// decides for the whole uid.
				HashMap<PackageInfo, PermissionBits> map = permissionStore
						.queryPackagePermissions(getContext(), null, uid, null,
								null);
				if (map.size() > 0) {
					PackageInfo info = map.keySet().iterator().next();
					PermissionBits bits = map.get(info);

					// The first time a package asks, flag 512 is added to its bits and the updated
					// bits are persisted.
					if (!bits.hasFlag(512)) {
						bits.addFlag(512);
						permissionStore.savePermissionState(info.packageName, bits);
					}
					int level = bits.getLevel(512);

					// The request carries the package, permission 512 and a title for the prompt
					// UI and the event log; its message is left empty.
					PendingPermissionRequest request = new PendingPermissionRequest();
					request.setPackageName(info.packageName);
					request.setPermissionId(512);
					request.setTitle(getContext().getString(
							R.string.HIPS_Perm_ROOT_Title));
					request.setMessage("");

					// 2: ask the user, 1: reject, otherwise accept
					if (level == 2) {
						// The new thread takes over the request. The caller receives "prompt"
						// right away and gets the final answer later on the local socket named by
						// the path.
						new Thread(new SuPromptTask(this, pid,
								uid, local_socket_path, info.packageName,
								request)).start();
						return ParcelFileDescriptor.open(promptFile,
								ParcelFileDescriptor.MODE_READ_ONLY);
					} else if (level == 1) {
						// The level itself is logged as the result code, so a rejection is logged
						// as 1.
						request.setResultCode(level);
						logEvent(info.packageName, request);
						return ParcelFileDescriptor.open(rejectFile,
								ParcelFileDescriptor.MODE_READ_ONLY);
					} else {
						request.setResultCode(level);
						logEvent(info.packageName, request);
						return ParcelFileDescriptor.open(acceptFile,
								ParcelFileDescriptor.MODE_READ_ONLY);
					}
				} else {
					// With no package record, a uid below FIRST_APPLICATION_UID (10000), such as
					// 1000, is accepted, while an app uid such as 10056 is rejected.
					if (uid < Process.FIRST_APPLICATION_UID)
						return ParcelFileDescriptor.open(acceptFile,
								ParcelFileDescriptor.MODE_READ_ONLY);
					else
						return ParcelFileDescriptor.open(rejectFile,
								ParcelFileDescriptor.MODE_READ_ONLY);
				}
			} catch (IOException e) {
			}
		}
		// Reached for an unknown single command, for "disabled", for an empty segment list and
		// when writing or opening a file throws IOException.
		return null;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return 0;
	}
}
