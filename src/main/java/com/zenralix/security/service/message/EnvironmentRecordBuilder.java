/*
 * Gathers EnvironmentRecord values from setters, from mergeFrom(EnvironmentRecord) or from tagged
 * input read by readFrom, and each path sets the matching bit in bitField0. b resets every value
 * to its default and clears all nine bits. build hands the current values and bits to a new
 * message, and c builds and merges into a fresh builder to copy this one. The setters throw
 * NullPointerException on null before changing any state.
 */
package com.zenralix.security.service.message;

import com.a.a.b;
import com.a.a.d;
import com.a.a.i;
import com.a.a.p;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

/**
 * Builder for EnvironmentRecord. It uses the same fields and presence bits, and build copies them into a
 * new message.
 */
public final class EnvironmentRecordBuilder extends i {
	/**
	 * Bits 0x1 to 0x80 follow the string fields in declaration order and 0x100 marks size, the
	 * same layout as EnvironmentRecord.bitField.
	 */
	private int bitField0;
	private Object name = "";
	private Object versionName = "";
	private Object hash = "";
	private Object label = "";
	private Object source = "";
	private Object signature = "";
	private Object path = "";
	private Object packageName = "";
	private int size;

	EnvironmentRecordBuilder() {
	}

	// Tag 0 ends the input; unknown fields are skipped.
	private EnvironmentRecordBuilder readFrom(d input) {
		while (true) {
			int tag = input.a();
			switch (tag) {
			default:
				// A false result from input.b ends reading and returns the fields gathered so far.
				if (!input.b(tag))
					return this;
				break;
			case 0:
				return this;
			// Each tag is the field number written by EnvironmentRecord.a times 8 plus a wire type. For
			// example 50 = 6*8+2 for name, 106 = 13*8+2 for packageName and 112 = 14*8+0 for size.
			// Both sides must change together.
			case 50:
				// Reading only sets bits and never clears them, so values read earlier stay, and a
				// repeated tag overwrites its value.
				bitField0 = (0x1 | bitField0);
				name = input.e();
				break;
			case 58:
				bitField0 = (0x2 | bitField0);
				versionName = input.e();
				break;
			case 66:
				bitField0 = (0x4 | bitField0);
				hash = input.e();
				break;
			case 74:
				bitField0 = (0x8 | bitField0);
				label = input.e();
				break;
			case 82:
				bitField0 = (0x10 | bitField0);
				source = input.e();
				break;
			case 90:
				bitField0 = (0x20 | bitField0);
				signature = input.e();
				break;
			case 98:
				bitField0 = (0x40 | bitField0);
				path = input.e();
				break;
			case 106:
				bitField0 = (0x80 | bitField0);
				packageName = input.e();
				break;
			// Tag 112 has wire type 0, so size is read with input.c, while every string case uses
			// input.e.
			case 112:
				bitField0 = (0x100 | bitField0);
				size = input.c();
			}
		}
	}

	public EnvironmentRecordBuilder setSize(int paramInt) {
		bitField0 = (0x100 | bitField0);

		size = paramInt;
		return this;
	}

	@Override
	public b a(d paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) {
		return readFrom(paramCodedInputStream);
	}

	public EnvironmentRecordBuilder mergeFrom(EnvironmentRecord prototype) {
		// Identity comparison only; a different instance with no bits set passes every check below
		// and changes nothing either.
		if (prototype == EnvironmentRecord.getDefaultInstance())
			return this;
		if (prototype.hasName()) {
			// getName hands over the decoded String, so a stored ByteString that is not valid
			// UTF-8 reaches this builder in decoded form, not as its original bytes.
			setName(prototype.getName());
		}
		if (prototype.hasVersionName()) {
			setVersionName(prototype.getVersionName());
		}
		if (prototype.hasHash()) {
			setHash(prototype.getHash());
		}
		if (prototype.hasLabel()) {
			setLabel(prototype.getLabel());
		}
		if (prototype.hasSource()) {
			setSource(prototype.getSource());
		}
		if (prototype.hasSignature()) {
			setSignature(prototype.getSignature());
		}
		if (prototype.hasPath()) {
			setPath(prototype.getPath());
		}
		if (prototype.hasPackageName()) {
			setPackageName(prototype.getPackageName());
		}
		if (prototype.hasSize()) {
			setSize(prototype.getSize());
		}
		return this;
	}

	public EnvironmentRecordBuilder setName(String value) {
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
		// Each mask clears one bit: 0xFFFFFFFE is ~0x1, and 0xFFFFFEFF is ~0x100, the size bit.
		bitField0 = (0xFFFFFFFE & bitField0);
		versionName = "";
		bitField0 = (0xFFFFFFFD & bitField0);
		hash = "";
		bitField0 = (0xFFFFFFFB & bitField0);
		label = "";
		bitField0 = (0xFFFFFFF7 & bitField0);
		source = "";
		bitField0 = (0xFFFFFFEF & bitField0);
		signature = "";
		bitField0 = (0xFFFFFFDF & bitField0);
		path = "";
		bitField0 = (0xFFFFFFBF & bitField0);
		packageName = "";
		bitField0 = (0xFFFFFF7F & bitField0);
		size = 0;
		bitField0 = (0xFFFFFEFF & bitField0);
		return this;
	}

	@Override
	public p b(d paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) {
		return readFrom(paramCodedInputStream);
	}

	public EnvironmentRecordBuilder setVersionName(String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		bitField0 = (0x2 | bitField0);
		versionName = value;
		return this;
	}

	@Override
	public i c() {
		// The copy goes through build, so it gets the current values and exactly the bits set
		// here.
		return new EnvironmentRecordBuilder().mergeFrom(build());
	}

	public EnvironmentRecordBuilder setHash(String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		bitField0 = (0x4 | bitField0);
		hash = value;
		return this;
	}

	public EnvironmentRecord build() {
		EnvironmentRecord result = new EnvironmentRecord('\0');
		int from_bitField0_ = bitField0;
		int to_bitField = 0;

		// Each value is copied whatever its bit says. An unset field carries its default, "" or 0,
		// because only the setters, readFrom and b assign these fields.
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
		result.hash = hash;
		if ((from_bitField0_ & 8) == 8) {
			to_bitField |= 8;
		}
		result.label = label;
		if ((from_bitField0_ & 16) == 16) {
			to_bitField |= 16;
		}
		result.source = source;
		if ((from_bitField0_ & 32) == 32) {
			to_bitField |= 32;
		}
		result.signature = signature;
		if ((from_bitField0_ & 64) == 64) {
			to_bitField |= 64;
		}
		result.path = path;
		if ((from_bitField0_ & 128) == 128) {
			to_bitField |= 128;
		}
		result.packageName = packageName;
		if ((from_bitField0_ & 256) == 256) {
			to_bitField |= 256;
		}
		result.size = size;
		result.bitField = to_bitField;

		return result;
	}

	public EnvironmentRecordBuilder setLabel(String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		bitField0 = (0x8 | bitField0);
		label = value;
		return this;
	}

	/**
	 * Unlike the EnvironmentRecord getters, this always stores the decoded String back.
	 */
	public String getVersionName() {
		// After the store-back, a later build passes this String to the message instead of the
		// ByteString read from input.
		Object localObject = versionName;
		if (!(localObject instanceof String)) {
			ByteString localByteString = (ByteString) localObject;
			String str = localByteString.toStringUtf8();
			versionName = str;
			return str;
		}
		return (String) localObject;
	}

	public EnvironmentRecordBuilder setSource(String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		bitField0 = (0x10 | bitField0);
		source = value;
		return this;
	}

	public EnvironmentRecordBuilder setSignature(String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		bitField0 = (0x20 | bitField0);
		signature = value;
		return this;
	}

	public EnvironmentRecordBuilder setPath(String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		bitField0 = (0x40 | bitField0);
		path = value;
		return this;
	}

	public EnvironmentRecordBuilder setPackageName(String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		bitField0 = (0x80 | bitField0);
		packageName = value;
		return this;
	}
}
