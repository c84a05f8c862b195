/*
 * Holds the parsed reply: five nested messages and a label, each with a presence bit in bitField.
 * The static default instance has every field filled with its type's default, so getters never
 * return null even when the has-method is false. Sizes are computed once and cached, and writing
 * uses toBytes for the label, so it may be held as a String or a ByteString.
 */
package com.zenralix.security.service.message;

import com.a.a.e;
import com.a.a.h;
import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import java.io.IOException;

/**
 * The upload server's reply, built by EnvelopeMessageBuilder. Fields: header 1, body 2, footer 3, meta 4,
 * trailer 5 and label 6, with presence bits 0x01 to 0x20 in that order.
 */
public final class EnvelopeMessage extends h {
	/**
	 * Made with the byte-argument constructor; the static block below then fills every field,
	 * while bitField stays 0, so the default reports no field as present.
	 */
	private static final EnvelopeMessage DEFAULT_INSTANCE = new EnvelopeMessage((byte) 0);
	int bitField;
	Header header;
	Body body;
	ApkInfoMessage footer;
	Header meta;
	ItemListMessage trailer;
	Object label;
	private int memoizedSize = -1;

	static {
		DEFAULT_INSTANCE.header = Header.getDefaultInstance();
		DEFAULT_INSTANCE.body = Body.getDefaultInstance();
		DEFAULT_INSTANCE.footer = ApkInfoMessage.getDefaultInstance();
		DEFAULT_INSTANCE.meta = Header.getDefaultInstance();
		DEFAULT_INSTANCE.trailer = ItemListMessage.getDefaultInstance();
		DEFAULT_INSTANCE.label = "";
	}

	private EnvelopeMessage() {
		super((byte) 0);
	}

	private EnvelopeMessage(byte noInit) {
	}

	/**
	 * The char-argument constructor is what EnvelopeMessageBuilder.c uses to make a message it
	 * fills in.
	 */
	EnvelopeMessage(char builderMarker) {
		this();
	}

	public static EnvelopeMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static EnvelopeMessageBuilder newBuilder() {
		return EnvelopeMessageBuilder.create();
	}

	/**
	 * The has-methods test only the presence bit; a getter may still return a default value when
	 * its bit is clear.
	 */
	public final boolean hasHeader() {
		return (bitField & 0x01) == 0x01;
	}

	public final Header getHeader() {
		return header;
	}

	public final boolean hasBody() {
		return (bitField & 0x02) == 0x02;
	}

	public final Body getBody() {
		return body;
	}

	public final boolean hasFooter() {
		return (bitField & 0x04) == 0x04;
	}

	public final ApkInfoMessage getFooter() {
		return footer;
	}

	public final boolean hasMeta() {
		return (bitField & 0x08) == 0x08;
	}

	public final Header getMeta() {
		return meta;
	}

	public final boolean hasTrailer() {
		return (bitField & 0x10) == 0x10;
	}

	public final ItemListMessage getTrailer() {
		return trailer;
	}

	public final boolean hasLabel() {
		return (bitField & 0x20) == 0x20;
	}

	public final String getLabel() {
		// label holds either a String or the ByteString read by the builder.
		Object obj = label;
		if (obj instanceof String)
			return (String) obj;
		ByteString bytes = (ByteString) obj;
		String s = bytes.toStringUtf8();
		// The decoded String replaces the bytes only when they are valid UTF-8; otherwise the
		// original bytes stay, so they are written back unchanged and decoded again on each call.
		if (Internal.isValidUtf8(bytes))
			label = s;
		return s;
	}

	@Override
	public final void a(e output) throws IOException {
		// The size is computed before writing, so memoizedSize is filled by the time fields are
		// written.
		b();
		if ((bitField & 0x01) == 0x01)
			output.a(1, header);
		if ((bitField & 0x02) == 0x02)
			output.a(2, body);
		if ((bitField & 0x04) == 0x04)
			output.a(3, footer);
		if ((bitField & 0x08) == 0x08)
			output.a(4, meta);
		if ((bitField & 0x10) == 0x10)
			output.a(5, trailer);
		if ((bitField & 0x20) == 0x20)
			output.a(6, ClientInfo.toBytes(label));
	}

	@Override
	public final int b() {
		int size = memoizedSize;
		// For example, with only bit 0x20 set, the size is just the label's tagged length for
		// field 6, and the other five fields add nothing.
		if (size == -1) {
			size = 0;
			if ((bitField & 0x01) == 0x01)
				size += e.b(1, header);
			if ((bitField & 0x02) == 0x02)
				size += e.b(2, body);
			if ((bitField & 0x04) == 0x04)
				size += e.b(3, footer);
			if ((bitField & 0x08) == 0x08)
				size += e.b(4, meta);
			if ((bitField & 0x10) == 0x10)
				size += e.b(5, trailer);
			if ((bitField & 0x20) == 0x20)
				size += e.b(6, ClientInfo.toBytes(label));
			// The cached size is reused on every later call, so it assumes no field or bit changes
			// after the first call.
			memoizedSize = size;
		}
		return size;
	}
}
