/*
 * Collects ClientInfo fields from setters or from parsed input and copies them into a new
 * ClientInfo on build. Each field sets its presence bit when assigned, and ClientInfo writes only
 * fields whose bit is set, so an unassigned field is left out of the output however it was
 * initialised.
 */
package com.zenralix.security.service.message;

import com.a.a.b;
import com.a.a.d;
import com.a.a.i;
import com.a.a.p;
import com.google.protobuf.ExtensionRegistryLite;

/**
 * Builder for ClientInfo. Its presence bits match ClientInfo.bitField0_.
 */
public final class ClientInfoBuilder extends i {
	private int bitField0_;
	/**
	 * The string fields start non-null, so build never hands ClientInfo a null for them; an unset
	 * one is still skipped through its clear bit.
	 */
	private Object deviceId_ = "";
	private Object packageName_ = "";
	private int versionCode_;
	private Object channel_ = "";
	private Object language_ = "";
	private int requestType_;
	/**
	 * Starts null; it is only written when bit 0x40 is set, and the one setter that sets that bit
	 * rejects null.
	 */
	private DeviceDetail deviceDetail_;
	private int sdkVersion_;

	ClientInfoBuilder() {
	}

	// Tags are field << 3 | wire type: 10, 18, 34, 42 and 58 are length-delimited, 24, 48 and 64
	// varints. Unknown tags are skipped; tag 0 or a false skip ends the parse.
	private ClientInfoBuilder parseFields(d input, ExtensionRegistryLite registry) {
		while (true) {
			int tag = input.a();
			switch (tag) {
			case 0:
				return this;
			case 10:
				bitField0_ |= 0x1;
				// Whatever input.e() returns is stored as is; ClientInfo.toBytes takes either a
				// String or a ByteString when sizing and writing.
				deviceId_ = input.e();
				break;
			case 18:
				bitField0_ |= 0x2;
				packageName_ = input.e();
				break;
			case 24:
				bitField0_ |= 0x4;
				versionCode_ = input.c();
				break;
			case 34:
				bitField0_ |= 0x8;
				channel_ = input.e();
				break;
			case 42:
				bitField0_ |= 0x10;
				language_ = input.e();
				break;
			case 48:
				bitField0_ |= 0x20;
				requestType_ = input.c();
				break;
			case 58:
				// Tag 58 is field 7 (7 << 3 | 2). A fresh builder is used each time, so a second
				// field 7 in the input replaces the first instead of merging with it.
				DeviceDetailBuilder detailBuilder = DeviceDetail.newBuilder();
				input.a(detailBuilder, registry);
				// Going through setDeviceDetail sets bit 0x40 and rejects a null result.
				setDeviceDetail(detailBuilder.build());
				break;
			case 64:
				bitField0_ |= 0x80;
				sdkVersion_ = input.c();
				break;
			default:
				// For example, tag 72 (field 9, varint) is unknown here and passed to input.b to
				// be skipped.
				if (!input.b(tag))
					return this;
				break;
			}
		}
	}

	@Override
	public final b a(d input, ExtensionRegistryLite registry) {
		return parseFields(input, registry);
	}

	@Override
	public final p b(d input, ExtensionRegistryLite registry) {
		return parseFields(input, registry);
	}

	public final ClientInfoBuilder setDeviceId(String value) {
		// Rejecting null before the bit is set keeps a set bit from ever pairing with a null
		// value.
		if (value == null)
			throw new NullPointerException();
		bitField0_ |= 0x1;
		deviceId_ = value;
		return this;
	}

	public final ClientInfoBuilder setPackageName(String value) {
		if (value == null)
			throw new NullPointerException();
		bitField0_ |= 0x2;
		packageName_ = value;
		return this;
	}

	public final ClientInfoBuilder setVersionCode(int value) {
		// Int setters take any value; 0 is still marked present and written.
		bitField0_ |= 0x4;
		versionCode_ = value;
		return this;
	}

	public final ClientInfoBuilder setChannel(String value) {
		if (value == null)
			throw new NullPointerException();
		bitField0_ |= 0x8;
		channel_ = value;
		return this;
	}

	public final ClientInfoBuilder setLanguage(String value) {
		if (value == null)
			throw new NullPointerException();
		bitField0_ |= 0x10;
		language_ = value;
		return this;
	}

	public final ClientInfoBuilder setRequestType(int value) {
		bitField0_ |= 0x20;
		requestType_ = value;
		return this;
	}

	public final ClientInfoBuilder setDeviceDetail(DeviceDetail value) {
		if (value == null)
			throw new NullPointerException();
		bitField0_ |= 0x40;
		deviceDetail_ = value;
		return this;
	}

	public final ClientInfoBuilder setSdkVersion(int value) {
		bitField0_ |= 0x80;
		sdkVersion_ = value;
		return this;
	}

	@Override
	public final i c() {
		ClientInfoBuilder copy = new ClientInfoBuilder();
		// Field values are copied by reference, so the copy shares its String, ByteString and
		// DeviceDetail objects with this builder.
		copy.bitField0_ = bitField0_;
		copy.deviceId_ = deviceId_;
		copy.packageName_ = packageName_;
		copy.versionCode_ = versionCode_;
		copy.channel_ = channel_;
		copy.language_ = language_;
		copy.requestType_ = requestType_;
		copy.deviceDetail_ = deviceDetail_;
		copy.sdkVersion_ = sdkVersion_;
		return copy;
	}

	public final ClientInfo build() {
		// The values are copied into the result, so later setter calls on this builder do not
		// change a ClientInfo already built.
		ClientInfo result = new ClientInfo('\0');
		result.bitField0_ = bitField0_;
		result.deviceId_ = deviceId_;
		result.packageName_ = packageName_;
		result.versionCode_ = versionCode_;
		result.channel_ = channel_;
		result.language_ = language_;
		result.requestType_ = requestType_;
		result.deviceDetail_ = deviceDetail_;
		result.sdkVersion_ = sdkVersion_;
		return result;
	}
}
