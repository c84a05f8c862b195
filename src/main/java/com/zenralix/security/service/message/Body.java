package com.zenralix.security.service.message;

import com.a.a.e;
import com.a.a.h;

/**
 * Message with no fields; the envelope carries it, and parsing skips whatever it holds.
 */
public final class Body extends h {
	private static final Body DEFAULT_INSTANCE = new Body((byte) 0);

	private Body() {
		super((byte) 0);
	}

	private Body(byte noInit) {
	}

	Body(char builderMarker) {
		this();
	}

	public static Body getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static BodyBuilder newBuilder() {
		return new BodyBuilder();
	}

	public static BodyBuilder newBuilderFrom(Body prototype) {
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
