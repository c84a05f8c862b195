/*
 * Single-string message nested inside ClientInfo. Its size is computed once and cached, and
 * writing calls the size method first so the cache is filled before the field goes out.
 */
package com.zenralix.security.service.message;

import com.a.a.e;
import com.a.a.h;
import java.io.IOException;

/**
 * Message with one string, value (field 1, bit 0x1). It is written inside ClientInfo.
 */
public final class DeviceDetail extends h {
	int bitField0_;
	Object value_;
	/**
	 * -1 marks the size as not computed yet; any other value is the cached size.
	 */
	private int memoizedSize = -1;

	DeviceDetail(char builderMarker) {
		super((byte) 0);
	}

	public static DeviceDetailBuilder newBuilder() {
		return new DeviceDetailBuilder();
	}

	@Override
	public final void a(e output) throws IOException {
		// Runs the size computation before writing, so memoizedSize is filled even if nothing else
		// asked for it.
		b();
		if ((bitField0_ & 1) == 1)
			output.a(1, ClientInfo.toBytes(value_));
	}

	@Override
	public final int b() {
		int size = memoizedSize;
		// The fields are assigned by DeviceDetailBuilder.build before the message is returned, so
		// the size computed on the first call holds for every later one.
		if (size == -1) {
			size = 0;
			if ((bitField0_ & 1) == 1)
				size += e.b(1, ClientInfo.toBytes(value_));
			memoizedSize = size;
		}
		return size;
	}
}
