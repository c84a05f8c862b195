/*
 * Callback that receives the default entry of a preference that changed.
 */
package com.zenralix.security;

public interface PrefListener {
	void onPrefChanged(PrefEntry pref);
}
