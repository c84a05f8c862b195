/*
 * The six kinds of file a FileEntry can be tagged with.
 */
package com.zenralix.security;

public enum FileType {
	ELF, JAR,
	DATABASE, JSON, RAW, ANY
}
