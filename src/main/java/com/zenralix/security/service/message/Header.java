package com.zenralix.security.service.message;

import com.a.a.e;
import com.a.a.h;

/**
 * Message with no fields; the envelope carries it, and parsing skips whatever it holds.
 */
public final class Header extends h {
	private static final Header DEFAULT_INSTANCE = new Header((byte) 0);

	private Header() {
		super((byte) 0);
	}

	private Header(byte noInit) {
	}

	Header(char builderMarker) {
		this();
	}

	public static Header getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static HeaderBuilder newBuilder() {
		return new HeaderBuilder();
	}

	public static HeaderBuilder newBuilderFrom(Header prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	@Override
	public final void a(e output) {
	}

	@Override
	public final int b() {
		return 0;
	}
}
