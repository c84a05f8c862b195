/*
 * Adapts SharedPreferences change callbacks to a PrefListener, forwarding only keys listed in
 * Preferences.defaults.
 */
package com.zenralix.security;

import android.content.SharedPreferences;

final class PrefChangeRelay implements SharedPreferences.OnSharedPreferenceChangeListener {
	public PrefChangeRelay(PrefListener pref) {
		listener = pref;
	}

	@Override
	public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		PrefEntry entry = (PrefEntry) Preferences.defaults.get(key);
		// Changes to keys without a default entry are dropped.
		if (entry != null)
			listener.onPrefChanged(entry);
	}

	private PrefListener listener;
}
