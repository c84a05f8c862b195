package com.zenralix.security.service.message;

/**
 * Holder for a permission op (message 10): the allow, deny and prompt masks of one package and its
 * permission snapshot.
 */
final class PermissionRecord {

	String packageName;
	long allowBits;
	long denyBits;
	long promptBits;
	long snapshot;

	PermissionRecord(UpdateManager owner, String packageName, long allowBits, long denyBits, long promptBits, long snapshot) {
		this.packageName = packageName;
		this.allowBits = allowBits;
		this.denyBits = denyBits;
		this.promptBits = promptBits;
		this.snapshot = snapshot;
	}
}
