/*
 * Receives an upload's cancelled flag and reply bytes, null on failure.
 */
package com.zenralix.security.utility;

public interface ResponseCallback {
	public void onResponse(boolean cancelled, byte[] data);
}
