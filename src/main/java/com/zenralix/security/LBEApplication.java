/*
 * Sets up process-wide state when the Application is attached. It records the package, task and
 * service process names and which process is running, then initializes service managers and
 * preferences. Next it reads the installed version name and the channel and build from an asset,
 * and may send the last error report and install a crash handler. Finally it initializes privacy
 * settings, records the first-run time and any version change, and starts SecurityService. Other
 * code reads the results from the static fields.
 */
package com.zenralix.security;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.zenralix.security.config.PreferenceProvider;
import com.zenralix.security.service.SecurityService;
import com.zenralix.security.service.manager.ServiceManagers;
import com.zenralix.security.service.privacy.PrivacyConfig;
import com.zenralix.security.utility.CrashHandler;
import com.zenralix.security.utility.ErrorReporter;
import com.zenralix.security.utility.PackageManagerWrapper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import org.json.JSONObject;

public class LBEApplication extends Application {

	public static String buildType = "BETA";
	public static String channel = "A1";
	private static LBEApplication instance;
	private static String currentProcessName;
	private static String currentPackage;
	public static boolean firstRun = false;
	public static String packageName = "com.zenralix.security.iunios";
	public static String serviceProcessName;
	public static String taskProcessName;
	public static String versionName = "UNKNOWN";
	public static boolean versionChanged = false;

	public static LBEApplication getInstance() {
		return instance;
	}

	/**
	 * Gives a useful answer only after attachBaseContext has set both names; currentProcessName
	 * stays unset if the running-process list was null.
	 */
	public static boolean isServiceProcess() {
		return serviceProcessName.equals(currentProcessName);
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// instance
		instance = LBEApplication.this;
		// package name
		packageName = getPackageName();
		currentPackage = packageName;
		// task process name
		taskProcessName = packageName + ":task";
		// service process name
		serviceProcessName = packageName + ":service";
		// current process name
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> list = am.getRunningAppProcesses();
		if (list != null) {
			RunningAppProcessInfo running = null;
			for (RunningAppProcessInfo p : list) {
				// Matches this process's entry by pid; with no match, the package name is used as
				// the process name.
				if (p.pid == android.os.Process.myPid()) {
					running = p;
					break;
				}
			}
			if (running != null) {
				currentProcessName = running.processName;
			} else
				currentProcessName = packageName;
		}
		// end of current process name
		ServiceManagers.init();
		// Preferences reads through PreferenceProvider, so this must run before the first
		// Preferences call below.
		PreferenceProvider.init(this);
		// update version info
		try {
			PackageManagerWrapper pmw = new PackageManagerWrapper(this);
			PackageInfo pi = pmw.getPackageInfo(getPackageName(), 0);
			// Any failure here is swallowed, and versionName stays "UNKNOWN".
			if (pi != null && pi.versionName != null)
				versionName = pi.versionName;
		} catch (Exception e) {
		}

		try (InputStream is = getAssets().open("channel.ini")) {
			// Only the first line is read and parsed as a JSON object. If BUILD is missing,
			// channel is already updated while buildType keeps "BETA".
			String text = new BufferedReader(new InputStreamReader(is, "UTF-8")).readLine();
			JSONObject ini = new JSONObject(text);
			channel = ini.getString("CHANNEL");
			buildType = ini.getString("BUILD");
		} catch (Exception e) {
		}
		// send error report
		if (Preferences.getBoolean("send_error_report")) {
			ErrorReporter.sendLastErrorReport(this);
			// install exception handler
			Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(Thread
					.getDefaultUncaughtExceptionHandler()));
		}
		PrivacyConfig.init(this, isServiceProcess());

		// Stores the time of day in milliseconds since UTC midnight, e.g. 90,000,000 % 86,400,000
		// = 3,600,000. Zero counts as unset.
		if (Preferences.getLong(Preferences.FIRST_RUN_TIME) == 0)
			Preferences.setLong(Preferences.FIRST_RUN_TIME, System.currentTimeMillis() % 86400000);

		String appver = Preferences.getString(Preferences.APP_VER);
		// APP_VER defaults to null, so only a missing stored value marks the first run.
		if (appver == null)
			firstRun = true;

		// A null appver never equals versionName, so a first run also sets versionChanged.
		if (!versionName.equals(appver)) {
			versionChanged = true;
			Preferences.setString(Preferences.APP_VER, versionName);
		}
		startService(new Intent(this, SecurityService.class));
	}

}
