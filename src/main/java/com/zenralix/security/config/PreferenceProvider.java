package com.zenralix.security.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the app's shared preferences for this process; init runs from
 * LBEApplication.attachBaseContext before any Preferences call.
 */
public final class PreferenceProvider {
	private static SharedPreferences preferences;

	public static void init(Context context) {
		preferences = context.getSharedPreferences(context.getPackageName() + "_preferences",
				Context.MODE_MULTI_PROCESS);
	}

	public static SharedPreferences getInstance() {
		return preferences;
	}
}
