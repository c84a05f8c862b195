/*
 * Holds a preference key, its default value and a persistence flag. The three-argument constructor
 * marks the entry non-persistent whatever byte it is given.
 */
package com.zenralix.security;

public final class PrefEntry {
	private String key;
	Object value;
	private boolean persistent;

	public PrefEntry(String key, Object value) {
		persistent = true;
		this.key = key;
		this.value = value;
	}

	public PrefEntry(String key, Object value, byte flag) {
		persistent = true;
		this.key = key;
		this.value = value;
		persistent = false;
	}

	public final String getKey() {
		return key;
	}

	public final boolean hasKey(String key1) {
		return key.equals(key1);
	}

}
