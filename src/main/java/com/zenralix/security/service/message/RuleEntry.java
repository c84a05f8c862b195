/*
 * Carries one per-package rule that flushInfo upserts as a detail or an indexed entry.
 */
package com.zenralix.security.service.message;

final class RuleEntry {

	public String extra;
	public int flags;
	public String packageName;
	public String signature;

	RuleEntry() {
	}
}
