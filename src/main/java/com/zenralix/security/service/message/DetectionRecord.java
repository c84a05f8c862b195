/*
 * Holds one detection result that flushInfo appends to the report's options list.
 */
package com.zenralix.security.service.message;

final class DetectionRecord {

	public int level;
	public String detail;
	public String packageName;
	public String source;
	public int verdict;

	DetectionRecord() {
	}
}
