/*
 * Wraps the shared preferences from PreferenceProvider with typed getters and setters keyed by the
 * string constants. Each getter looks the key up in the defaults table, converts the entry's value
 * to the needed type through its string form, and passes that as the fallback. Listeners are
 * wrapped in PrefChangeRelay objects, kept in a map and registered with the provider.
 * LBEApplication calls PreferenceProvider.init before its first call here.
 */
package com.zenralix.security;

import android.content.SharedPreferences;

import com.zenralix.security.config.PreferenceProvider;

import java.util.HashMap;

public final class Preferences {
	public static final String AUTOSTART_BLOCK_VERSION = "autostart_block_version";
	public static final String AUTOSTART_UPGRADED = "autostart_upgraded";
	public static final String BWLIST_TIMESTAMP = "bwlist_timestamp";

	public static final String DEFAULT_ACTIONS = "default_actions";
	public static final String APP_VER = "app_ver";
	public static final String ENABLE_ANONYMOUS_REPORT = "enable_anonymous_report";
	public static final String ENABLE_HIPS_SERVICE = "enable_hips_service";
	public static final String ENABLE_SU_SERVICE = "enable_su_service";
	public static final String LAST_ERROR_REPORT = "last_error_report";
	public static final String LASTRUN_TIME = "lastruntime";
	public static final String FIRST_RUN_TIME = "firstruntime";
	public static final String FORGE_LOCATION = "forge_location";
	public static final String FORGE_IMEI = "forge_imei";
	public static final String FORGE_SEND_SMS = "forge_sendreport";
	public static final String NOTIFY_SECURITY_EVENT = "notify_security_event";
	public static final String RECORD_TELEPHONY_EVENT = "record_telephony_event";
	public static final String SEND_ERROR_REPORT = "send_error_report";
	public static final String SEND_WITH_WIFI_ONLY = "send_with_wifi_only";
	public static final String USE_RIL_FILTER = "use_ril_filter";
	/**
	 * Maps each key to its PrefEntry. A key missing here reads as false, 0 or null from every
	 * getter, even when a value is stored, and its changes never reach listeners.
	 */
	static final HashMap defaults = new HashMap();
	/**
	 * Holds a strong reference to each relay, since SharedPreferences keeps change listeners only
	 * weakly. It also lets unregisterListener find the same relay object.
	 */
	private static HashMap listeners;

	static {
		// Entries built with the byte argument are marked non-persistent.
		defaults.put(Preferences.APP_VER, new PrefEntry(Preferences.APP_VER, null, (byte) 0));
		defaults.put(Preferences.FIRST_RUN_TIME, new PrefEntry(Preferences.FIRST_RUN_TIME, Long.valueOf(0), (byte) 0));
		defaults.put(Preferences.LASTRUN_TIME, new PrefEntry(Preferences.LASTRUN_TIME, Long.valueOf(0), (byte) 0));
		defaults.put(Preferences.SEND_ERROR_REPORT, new PrefEntry(Preferences.SEND_ERROR_REPORT, Boolean.valueOf(true)));
		defaults.put(Preferences.LAST_ERROR_REPORT, new PrefEntry(Preferences.LAST_ERROR_REPORT, null));
		defaults
				.put(Preferences.SEND_WITH_WIFI_ONLY, new PrefEntry(Preferences.SEND_WITH_WIFI_ONLY, Boolean.valueOf(true)));
		defaults.put(Preferences.ENABLE_ANONYMOUS_REPORT, new PrefEntry(Preferences.ENABLE_ANONYMOUS_REPORT,
				Boolean.valueOf(true)));
		defaults.put(Preferences.FORGE_SEND_SMS, new PrefEntry(Preferences.FORGE_SEND_SMS, Boolean.valueOf(false)));
		defaults.put(Preferences.FORGE_IMEI, new PrefEntry(Preferences.FORGE_IMEI, Boolean.valueOf(true)));
		// Stored and read as an int; getInt turns this default into "0" and then 0.
		defaults.put(Preferences.FORGE_LOCATION, new PrefEntry(Preferences.FORGE_LOCATION, Integer.valueOf(0)));
		// These defaults are strings, so getString returns "0" when nothing is stored.
		defaults.put(Preferences.NOTIFY_SECURITY_EVENT, new PrefEntry(Preferences.NOTIFY_SECURITY_EVENT, "0"));
		defaults.put(Preferences.RECORD_TELEPHONY_EVENT, new PrefEntry(Preferences.RECORD_TELEPHONY_EVENT, "0"));
		defaults.put(Preferences.ENABLE_HIPS_SERVICE, new PrefEntry(Preferences.ENABLE_HIPS_SERVICE, Boolean.valueOf(true)));
		defaults.put(Preferences.DEFAULT_ACTIONS, new PrefEntry(Preferences.DEFAULT_ACTIONS, null));
		defaults.put(Preferences.BWLIST_TIMESTAMP, new PrefEntry(Preferences.BWLIST_TIMESTAMP, Long.valueOf(0)));
		defaults.put(Preferences.AUTOSTART_BLOCK_VERSION, new PrefEntry(Preferences.AUTOSTART_BLOCK_VERSION, Integer
				.valueOf(0), (byte) 0));
		defaults.put(Preferences.AUTOSTART_UPGRADED, new PrefEntry(Preferences.AUTOSTART_UPGRADED, Boolean.valueOf(false)));
		defaults.put(Preferences.USE_RIL_FILTER, new PrefEntry(Preferences.USE_RIL_FILTER, Boolean.valueOf(false)));
		defaults.put(Preferences.ENABLE_SU_SERVICE, new PrefEntry(Preferences.ENABLE_SU_SERVICE, Boolean.valueOf(false)));
		listeners = new HashMap();
	}

	/**
	 * Each call builds a new relay, so registering the same listener again replaces its map entry.
	 */
	public static void registerListener(PrefListener pref) {
		PrefChangeRelay relay = new PrefChangeRelay(pref);
		synchronized (listeners) {
			listeners.put(pref, relay);
		}
		PreferenceProvider.getInstance().registerOnSharedPreferenceChangeListener(relay);
	}

	/**
	 * commit writes synchronously and returns a success flag, which the setters ignore.
	 */
	public static void setLong(String key, long i) {
		PreferenceProvider.getInstance().edit().putLong(key, i).commit();
	}

	public static void setString(String key, String val) {
		PreferenceProvider.getInstance().edit().putString(key, val).commit();
	}

	public static void setBoolean(String key, boolean val) {
		PreferenceProvider.getInstance().edit().putBoolean(key, val).commit();
	}

	/**
	 * The fallback is parseBoolean of the default's string form: Boolean.TRUE gives "true" and
	 * then true, while null or any other text gives false. A stored value of another type makes
	 * the SharedPreferences typed getter throw ClassCastException.
	 */
	public static boolean getBoolean(String key) {
		PrefEntry entry = (PrefEntry) defaults.get(key);
		if (entry != null) {
			boolean defVal = false;
			if (entry.value == null)
				defVal = false;
			else
				defVal = Boolean.parseBoolean(entry.value.toString());
			return PreferenceProvider.getInstance().getBoolean(key, defVal);
		} else
			return false;
	}

	/**
	 * For example, FORGE_LOCATION's Integer 0 becomes "0" and then 0. A non-numeric default would
	 * make parseInt throw NumberFormatException.
	 */
	public static int getInt(String key) {
		PrefEntry entry = (PrefEntry) defaults.get(key);
		if (entry != null) {
			int defVal = 0;
			if (entry.value == null)
				defVal = 0;
			else
				defVal = Integer.parseInt(entry.value.toString());
			return PreferenceProvider.getInstance().getInt(key, defVal);
		} else
			return 0;
	}

	public static void unregisterListener(PrefListener pref) {
		synchronized (listeners) {
			// A listener that was never registered removes as null, and that null is passed to the
			// provider.
			SharedPreferences.OnSharedPreferenceChangeListener relay = (SharedPreferences.OnSharedPreferenceChangeListener) listeners
					.remove(pref);
			PreferenceProvider.getInstance().unregisterOnSharedPreferenceChangeListener(relay);
		}
	}

	public static String getString(String key) {
		PrefEntry entry = (PrefEntry) defaults.get(key);
		if (entry != null) {
			String defVal = null;
			// APP_VER has a null default, so this returns null until a version is stored, which
			// LBEApplication uses to detect a first run.
			if (entry.value == null)
				defVal = null;
			else
				defVal = entry.value.toString();
			return PreferenceProvider.getInstance().getString(key, defVal);
		} else
			return null;
	}

	public static long getLong(String key) {
		PrefEntry entry = (PrefEntry) defaults.get(key);
		// For example, FIRST_RUN_TIME's Long 0 becomes "0" and then 0L, the value LBEApplication
		// treats as unset.
		if (entry != null) {
			long defVal = 0;
			if (entry.value == null)
				defVal = 0;
			else
				defVal = Long.parseLong(entry.value.toString());
			return PreferenceProvider.getInstance().getLong(key, defVal);
		} else
			return 0;
	}

	public static void removeKey(String key) {
		// After removal, the getters fall back to the defaults table again.
		PreferenceProvider.getInstance().edit().remove(key).commit();
	}
}
