package com.zenralix.security.service.message;

/**
 * Holder for a signature op (messages 17 and 18).
 */
final class ExtraEntry {

	public String key;
	public String value;
}
