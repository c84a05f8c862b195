package com.zenralix.security.service.message;

/**
 * Holder for a package op (message 11). The flag is 256 for an install and 512 for a removal; add
 * tells whether it is set or cleared in the record's count.
 */
final class PackageFlagOp {

	String packageName;
	int flag;
	boolean add = true;

	PackageFlagOp(UpdateManager owner, String packageName, int flag) {
		this.packageName = packageName;
		this.flag = flag;
	}
}
