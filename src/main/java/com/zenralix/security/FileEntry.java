/*
 * Pairs a file type with a name, fixing the version at 2 and keeping its decimal string.
 */
package com.zenralix.security;

public final class FileEntry {
	public FileType type;
	public String name;
	public int version;
	public String versionString;
public FileEntry(FileType type,String name)
{
    this.type=type;
    this.name=name;
    version=2;
    versionString=Integer.toString(version);
}
}
