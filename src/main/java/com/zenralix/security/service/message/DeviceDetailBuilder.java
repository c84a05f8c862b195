/*
 * Builder for DeviceDetail: value_ is set either by setValue or by parsing field 1, and each way
 * sets bit 1. Building copies the value and the bit into a new DeviceDetail, which writes the
 * value only when the bit is set.
 */
package com.zenralix.security.service.message;

import com.a.a.b;
import com.a.a.d;
import com.a.a.i;
import com.a.a.p;
import com.google.protobuf.ExtensionRegistryLite;

public final class DeviceDetailBuilder extends i {
	private int bitField0_;
	/**
	 * Starts non-null so build never copies a null; with bit 1 clear the value is not written.
	 */
	private Object value_ = "";

	DeviceDetailBuilder() {
	}

	// Tag 10 is field 1; other tags are skipped, and a false skip or tag 0 ends the parse.
	private DeviceDetailBuilder parseFields(d input) {
		while (true) {
			int tag = input.a();
			switch (tag) {
			case 0:
				return this;
			case 10:
				bitField0_ |= 1;
				// A repeated field 1 overwrites the earlier value; the last occurrence wins.
				value_ = input.e();
				break;
			default:
				// Unknown tags, such as 16 for field 2, are skipped through input.b; once it
				// returns false, everything read so far is kept.
				if (!input.b(tag))
					return this;
				break;
			}
		}
	}

	@Override
	public final b a(d input, ExtensionRegistryLite registry) {
		return parseFields(input);
	}

	@Override
	public final p b(d input, ExtensionRegistryLite registry) {
		return parseFields(input);
	}

	public final DeviceDetailBuilder setValue(String value) {
		// Null is rejected before the bit is set, so a set bit never pairs with a null value.
		if (value == null)
			throw new NullPointerException();
		bitField0_ |= 1;
		value_ = value;
		return this;
	}

	@Override
	public final i c() {
		// The copy shares the same value object; a String or ByteString is not duplicated.
		DeviceDetailBuilder copy = new DeviceDetailBuilder();
		copy.bitField0_ = bitField0_;
		copy.value_ = value_;
		return copy;
	}

	public final DeviceDetail build() {
		// Later setValue calls on this builder do not change a DeviceDetail already built.
		DeviceDetail result = new DeviceDetail('\0');
		result.bitField0_ = bitField0_;
		result.value_ = value_;
		return result;
	}
}
