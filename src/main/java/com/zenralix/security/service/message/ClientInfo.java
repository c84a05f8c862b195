package com.zenralix.security.service.message;

import com.a.a.e;
import com.a.a.h;
import com.google.protobuf.ByteString;
import java.io.IOException;

/**
 * The client's identity sent as the "uuid" part of an upload. Fields 1 to 8 in the order the
 * builder sets them: deviceId, packageName, versionCode, channel, language, requestType,
 * deviceDetail, sdkVersion. Presence bits are 0x1 to 0x80 in the same order.
 */
public final class ClientInfo extends h {
	int bitField0_;
	Object deviceId_;
	Object packageName_;
	int versionCode_;
	Object channel_;
	Object language_;
	int requestType_;
	DeviceDetail deviceDetail_;
	int sdkVersion_;
	private int memoizedSize = -1;

	ClientInfo(char builderMarker) {
		super((byte) 0);
	}

	public static ClientInfoBuilder newBuilder() {
		return new ClientInfoBuilder();
	}

	// A string field holds a String or its ByteString form; the ByteString form is what is sized and written.
	static ByteString toBytes(Object value) {
		if (value instanceof String)
			return ByteString.copyFromUtf8((String) value);
		return (ByteString) value;
	}

	@Override
	public final void a(e output) throws IOException {
		b();
		if ((bitField0_ & 0x1) == 0x1)
			output.a(1, toBytes(deviceId_));
		if ((bitField0_ & 0x2) == 0x2)
			output.a(2, toBytes(packageName_));
		if ((bitField0_ & 0x4) == 0x4)
			output.a(3, versionCode_);
		if ((bitField0_ & 0x8) == 0x8)
			output.a(4, toBytes(channel_));
		if ((bitField0_ & 0x10) == 0x10)
			output.a(5, toBytes(language_));
		if ((bitField0_ & 0x20) == 0x20)
			output.a(6, requestType_);
		if ((bitField0_ & 0x40) == 0x40)
			output.a(7, deviceDetail_);
		if ((bitField0_ & 0x80) == 0x80)
			output.a(8, sdkVersion_);
	}

	@Override
	public final int b() {
		int size = memoizedSize;
		if (size == -1) {
			size = 0;
			if ((bitField0_ & 0x1) == 0x1)
				size += e.b(1, toBytes(deviceId_));
			if ((bitField0_ & 0x2) == 0x2)
				size += e.b(2, toBytes(packageName_));
			if ((bitField0_ & 0x4) == 0x4)
				size += e.c(3, versionCode_);
			if ((bitField0_ & 0x8) == 0x8)
				size += e.b(4, toBytes(channel_));
			if ((bitField0_ & 0x10) == 0x10)
				size += e.b(5, toBytes(language_));
			if ((bitField0_ & 0x20) == 0x20)
				size += e.c(6, requestType_);
			if ((bitField0_ & 0x40) == 0x40)
				size += e.b(7, deviceDetail_);
			if ((bitField0_ & 0x80) == 0x80)
				size += e.c(8, sdkVersion_);
			memoizedSize = size;
		}
		return size;
	}
}
