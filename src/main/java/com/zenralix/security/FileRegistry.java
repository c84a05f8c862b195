/*
 * A static table of file entries keyed by file name, preloaded with one JSON entry.
 */
package com.zenralix.security;

import java.util.HashMap;

public final class FileRegistry {
	public static final HashMap files = new HashMap();
	static {
		files.put("bwlist.ini", new FileEntry(FileType.JSON, "bwlist.ini"));
	}
}
