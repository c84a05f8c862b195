/*
 * Holds a message of three strings and one int, each marked present by its own bit in bitField and
 * filled only by AppRecordBuilder.build or left empty in the shared default instance. Size
 * computation in b and output in a visit the present fields in field-number order, 2 to 5, and b
 * caches its sum in memoizedSerializedSize so a can call it first without repeating the work. The
 * string fields move between String and ByteString: the ...Bytes methods store UTF-8 bytes for
 * output, and the getters store a decoded String back. isInitialized caches whether all four bits
 * are set.
 */
package com.zenralix.security.service.message;

import com.a.a.e;
import com.a.a.h;
import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;

import java.io.IOException;

public final class AppRecord extends h {
	/**
	 * Presence bits: 0x1 name, 0x2 versionName, 0x4 count, 0x8 label. It stays 0 in the default
	 * instance, so no field counts as present there.
	 */
	int bitField;
	Object name;
	Object versionName;
	int count;
	Object label;
	/**
	 * Made with the byte-argument constructor, which calls h's no-argument constructor instead of
	 * super((byte) 0) and leaves the object fields null; the static block below then gives them
	 * empty strings.
	 */
	private static final AppRecord defaultInstance = new AppRecord((byte) 0);

	static {
		defaultInstance.name = "";
		defaultInstance.versionName = "";
		defaultInstance.count = 0;
		defaultInstance.label = "";
	}

	private AppRecord() {
		super((byte) 0);
	}

	private AppRecord(byte noInit) {
	}

	// Used by the builder to create a new message.
	AppRecord(char marker) {
		this();
	}

	/**
	 * The new builder gets every field present in paramAppRecord, and each absent field keeps the
	 * builder's default.
	 */
	public static AppRecordBuilder newBuilderFrom(AppRecord paramAppRecord) {
		return new AppRecordBuilder().mergeFrom(paramAppRecord);
	}

	public static AppRecord getDefaultInstance() {
		return defaultInstance;
	}

	public static AppRecordBuilder newBuilder() {
		return new AppRecordBuilder();
	}

	/**
	 * Converts a stored String to ByteString once and keeps it for later size and write calls.
	 */
	private ByteString nameBytes() {
		Object localObject1 = name;
		if ((localObject1 instanceof String)) {
			Object localObject2 = ByteString.copyFromUtf8((String) localObject1);
			name = localObject2;
			return (ByteString) localObject2;
		} else {
			return (ByteString) localObject1;
		}
	}

	private ByteString versionNameBytes() {
		Object localObject1 = versionName;
		if ((localObject1 instanceof String)) {
			Object localObject2 = ByteString.copyFromUtf8((String) localObject1);
			versionName = localObject2;
			return (ByteString) localObject2;
		} else {
			return (ByteString) localObject1;
		}
	}

	private ByteString labelBytes() {
		Object localObject1 = label;
		if ((localObject1 instanceof String)) {
			Object localObject2 = ByteString.copyFromUtf8((String) localObject1);
			label = localObject2;
			return (ByteString) localObject2;
		} else {
			return (ByteString) localObject1;
		}
	}

	@Override
	public void a(e paramCodedOutputStream) throws IOException {
		// Computing the size first caches it and converts the present string fields to ByteString before
		// they are written.
		b();
		// Fields are passed in ascending number, 2 to 5, under the same masks that b tests, so the
		// cached size and the fields handed on here stay in step.
		if ((bitField & 0x1) == 1)
			paramCodedOutputStream.a(2, nameBytes());
		if ((bitField & 0x2) == 2)
			paramCodedOutputStream.a(3, versionNameBytes());
		if ((bitField & 0x4) == 4)
			paramCodedOutputStream.a(4, count);
		if ((bitField & 0x8) == 8)
			paramCodedOutputStream.a(5, labelBytes());
	}

	@Override
	public int b() {
		// -1 means not yet computed. Nothing resets the cache, so the fields must not change after
		// the first call; build sets them all before returning.
		int i = memoizedSerializedSize;
		if (i == -1) {
			i = 0;
			if ((0x1 & bitField) == 1)
				i = 0 + e.b(2, nameBytes());
			if ((0x2 & bitField) == 2) {
				i += e.b(3, versionNameBytes());
			}
			if ((0x4 & bitField) == 4) {
				i += e.c(4, count);
			}
			if ((0x8 & bitField) == 8) {
				i += e.b(5, labelBytes());
			}
			memoizedSerializedSize = i;
		}
		return i;
	}

	public boolean hasName() {
		return (bitField & 0x1) == 1;
	}

	public String getName() {
		Object localObject = name;
		if ((localObject instanceof String))
			return (String) localObject;
		// An invalid ByteString stays in place, so nameBytes later hands on the original bytes
		// rather than the lossy decoded String.
		ByteString localByteString = (ByteString) localObject;
		String str = localByteString.toStringUtf8();
		// The decoded String replaces the stored ByteString only when Internal.isValidUtf8 returns true.
		if (Internal.isValidUtf8(localByteString))
			name = str;
		return str;
	}

	public boolean hasVersionName() {
		return (bitField & 0x2) == 2;
	}

	public String getVersionName() {
		Object localObject = versionName;
		if ((localObject instanceof String))
			return (String) localObject;
		ByteString localByteString = (ByteString) localObject;
		String str = localByteString.toStringUtf8();
		if (Internal.isValidUtf8(localByteString))
			versionName = str;
		return str;
	}

	public boolean hasCount() {
		return (bitField & 0x4) == 4;
	}

	public int getCount() {
		return count;
	}

	public boolean hasLabel() {
		return (bitField & 0x8) == 8;
	}

	public String getLabel() {
		Object localObject = label;
		if ((localObject instanceof String))
			return (String) localObject;
		ByteString localByteString = (ByteString) localObject;
		String str = localByteString.toStringUtf8();
		if (Internal.isValidUtf8(localByteString))
			label = str;
		return str;
	}

	private byte memoizedIsInitialized = -1;

	private int memoizedSerializedSize = -1;

	/**
	 * All four fields are required here, including the int count. In EnvironmentRecord the int size is
	 * optional.
	 */
	public boolean isInitialized() {
		// Cached as -1 unchecked, 0 false, 1 true. After the first call, bits changed later are
		// not seen.
		byte b = memoizedIsInitialized;
		if (b != -1) {
			return b == 1;
		}
		if (!hasName()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasVersionName()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasCount()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasLabel()) {
			memoizedIsInitialized = 0;
			return false;
		}
		memoizedIsInitialized = 1;
		return true;
	}
}
