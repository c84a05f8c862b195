/*
 * Collects AppRecord values from setters, from mergeFrom(AppRecord) or from tagged input in
 * readFrom, and each path sets the field's bit in bitField0. build passes the values and the four
 * bits to a new AppRecord. c builds and merges the result into a fresh builder to copy this one. b
 * puts every field back to its default and clears its bit.
 */
package com.zenralix.security.service.message;

import com.a.a.b;
import com.a.a.d;
import com.a.a.i;
import com.a.a.p;
import com.google.protobuf.ExtensionRegistryLite;

public final class AppRecordBuilder extends i {
	private int bitField0;
	private Object name = "";
	private Object versionName = "";
	private int count;
	private Object label = "";

	AppRecordBuilder() {
	}

	// Tag 0 ends the input; unknown fields are skipped.
	private AppRecordBuilder readFrom(d input) {
		while (true) {
			int tag = input.a();
			switch (tag) {
			default:
				if (!input.b(tag))
					return this;
				break;
			case 0:
				return this;
			// Tag 18 is 2*8+2, field 2 with a length-delimited wire type, matching the number
			// AppRecord.a uses for name; 32 is 4*8+0 for count. Cases only OR in a bit, so earlier
			// fields stay present and a repeated tag overwrites the value.
			case 18:
				bitField0 = (0x1 | bitField0);
				name = input.e();
				break;
			case 26:
				bitField0 = (0x2 | bitField0);
				versionName = input.e();
				break;
			case 32:
				bitField0 = (0x4 | bitField0);
				count = input.c();
				break;
			case 42:
				bitField0 = (0x8 | bitField0);
				label = input.e();
			}
		}
	}

	@Override
	public b a(d paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) {
		return readFrom(paramCodedInputStream);
	}

	public AppRecordBuilder setCount(int paramInt) {
		bitField0 = (0x4 | bitField0);

		count = paramInt;
		return this;
	}

	public AppRecordBuilder mergeFrom(AppRecord paramAppRecord) {
		// Identity check only; the default instance has no bits set, so skipping it changes
		// nothing. Present strings arrive as decoded Strings from the getters.
		if (paramAppRecord == AppRecord.getDefaultInstance())
			return this;
		if (paramAppRecord.hasName()) {
			setName(paramAppRecord.getName());
		}
		if (paramAppRecord.hasVersionName()) {
			setVersionName(paramAppRecord.getVersionName());
		}
		if (paramAppRecord.hasCount()) {
			setCount(paramAppRecord.getCount());
		}
		if (paramAppRecord.hasLabel()) {
			setLabel(paramAppRecord.getLabel());
		}
		return this;
	}

	public AppRecordBuilder setName(String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		bitField0 = (0x1 | bitField0);
		name = value;
		return this;
	}

	@Override
	public i b() {
		super.b();
		name = "";
		// Each mask is the complement of one presence bit, for example 0xFFFFFFFE is ~0x1 and
		// 0xFFFFFFF7 is ~0x8.
		bitField0 = (0xFFFFFFFE & bitField0);
		versionName = "";
		bitField0 = (0xFFFFFFFD & bitField0);
		count = 0;
		bitField0 = (0xFFFFFFFB & bitField0);
		label = "";
		bitField0 = (0xFFFFFFF7 & bitField0);
		return this;
	}

	@Override
	public p b(d paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) {
		return readFrom(paramCodedInputStream);
	}

	public AppRecordBuilder setVersionName(String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		bitField0 = (0x2 | bitField0);
		versionName = value;
		return this;
	}

	@Override
	public i c() {
		return new AppRecordBuilder().mergeFrom(build());
	}

	public AppRecordBuilder setLabel(String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		bitField0 = (0x8 | bitField0);
		label = value;
		return this;
	}

	public AppRecord build() {
		AppRecord result = new AppRecord('\0');
		int from_bitField0_ = bitField0;
		int to_bitField = 0;

		// Values are copied whether or not their bit is set, and only the bits decide presence.
		// Later setter calls replace the builder's references without touching the built message.
		if ((from_bitField0_ & 1) == 1) {
			to_bitField |= 1;
		}
		result.name = name;
		if ((from_bitField0_ & 2) == 2) {
			to_bitField |= 2;
		}
		result.versionName = versionName;
		if ((from_bitField0_ & 4) == 4) {
			to_bitField |= 4;
		}
		result.count = count;
		if ((from_bitField0_ & 8) == 8) {
			to_bitField |= 8;
		}
		result.label = label;
		result.bitField = to_bitField;

		return result;
	}
}
