/*
 * Holds one multipart section's field name, file name and bytes, written out by HttpUploader.
 */
package com.zenralix.security.utility;

final class FormPart {
	final HttpUploader uploader;
	String name;
	String fileName;
	byte[] data;

	public FormPart(HttpUploader httpuploader, String name, String fileName,
			byte[] data) {
		this.uploader = httpuploader;
		this.name = name;
		this.fileName = fileName;
		this.data = data;
	}

}
