/*
 * Keeps a message whose presence bits live in bitField: 0x1 to 0x80 for the String-or-ByteString
 * fields in declaration order and 0x100 for size. Only EnvironmentRecordBuilder.build fills them,
 * and the shared default instance has none set. b sums one term per present field and caches the
 * total, turning each present string into a ByteString as it goes. a relies on that by calling b
 * before handing the fields on in number order. The getters go the other way and store decoded
 * Strings, and isInitialized demands every string bit but not the size bit, caching its answer.
 */
package com.zenralix.security.service.message;

import com.a.a.e;
import com.a.a.h;
import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;

import java.io.IOException;

/**
 * A heartbeat's environment record: eight string fields and one int, written as fields 6 to 14. Each field counts as
 * present only when its bit in bitField is set.
 */
public final class EnvironmentRecord extends h {
	/**
	 * Example: 0x1FF means all nine fields are present; 0xFF means every string but not size.
	 */
	int bitField;
	/**
	 * Each string field holds either a String or a ByteString. The getters and the ...Bytes methods swap
	 * the stored form and keep the converted one.
	 */
	Object name;
	Object versionName;
	Object hash;
	Object label;
	Object source;
	Object signature;
	Object path;
	Object packageName;
	int size;
	/**
	 * The byte-argument constructor leaves the object fields null, so the static block gives them
	 * empty strings. bitField stays 0, so each has method reports false for this instance.
	 */
	private static final EnvironmentRecord defaultInstance = new EnvironmentRecord((byte) 0);

	static {
		defaultInstance.name = "";
		defaultInstance.versionName = "";
		defaultInstance.hash = "";
		defaultInstance.label = "";
		defaultInstance.source = "";
		defaultInstance.signature = "";
		defaultInstance.path = "";
		defaultInstance.packageName = "";
		defaultInstance.size = 0;
	}

	private EnvironmentRecord() {
		super((byte) 0);
	}

	private EnvironmentRecord(byte noInit) {
	}

	// Used by the builder to create a new message.
	EnvironmentRecord(char marker) {
		this();
	}

	/**
	 * Converts a stored String to ByteString once and stores it back, so later size and write calls reuse
	 * the same ByteString.
	 */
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

	private ByteString sourceBytes() {
		Object localObject1 = source;
		if ((localObject1 instanceof String)) {
			Object localObject2 = ByteString.copyFromUtf8((String) localObject1);
			source = localObject2;
			return (ByteString) localObject2;
		} else {
			return (ByteString) localObject1;
		}
	}

	private ByteString signatureBytes() {
		Object localObject1 = signature;
		if ((localObject1 instanceof String)) {
			Object localObject2 = ByteString.copyFromUtf8((String) localObject1);
			signature = localObject2;
			return (ByteString) localObject2;
		} else {
			return (ByteString) localObject1;
		}
	}

	private ByteString pathBytes() {
		Object localObject1 = path;
		if ((localObject1 instanceof String)) {
			Object localObject2 = ByteString.copyFromUtf8((String) localObject1);
			path = localObject2;
			return (ByteString) localObject2;
		} else {
			return (ByteString) localObject1;
		}
	}

	private ByteString packageNameBytes() {
		Object localObject1 = packageName;
		if ((localObject1 instanceof String)) {
			Object localObject2 = ByteString.copyFromUtf8((String) localObject1);
			packageName = localObject2;
			return (ByteString) localObject2;
		} else {
			return (ByteString) localObject1;
		}
	}

	/**
	 * Passing the default instance gives an empty builder, because mergeFrom returns early for it.
	 */
	public static EnvironmentRecordBuilder newBuilderFrom(EnvironmentRecord prototype) {
		return new EnvironmentRecordBuilder().mergeFrom(prototype);
	}

	public static EnvironmentRecord getDefaultInstance() {
		return defaultInstance;
	}

	public static EnvironmentRecordBuilder newBuilder() {
		return new EnvironmentRecordBuilder();
	}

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

	private ByteString hashBytes() {
		Object localObject1 = hash;
		if ((localObject1 instanceof String)) {
			Object localObject2 = ByteString.copyFromUtf8((String) localObject1);
			hash = localObject2;
			return (ByteString) localObject2;
		} else {
			return (ByteString) localObject1;
		}
	}

	@Override
	public void a(e paramCodedOutputStream) throws IOException {
		// Computes and caches the size first. This also replaces every present String field with
		// its ByteString form, so the writes below reuse it.
		b();
		// Fields go in number order, 6 to 14, under the same masks that b tests; adding a field
		// means editing both methods, and the tag cases in EnvironmentRecordBuilder.readFrom too.
		if ((bitField & 0x1) == 1)
			paramCodedOutputStream.a(6, nameBytes());
		if ((bitField & 0x2) == 2)
			paramCodedOutputStream.a(7, versionNameBytes());
		if ((bitField & 0x4) == 4)
			paramCodedOutputStream.a(8, hashBytes());
		if ((bitField & 0x8) == 8)
			paramCodedOutputStream.a(9, labelBytes());
		// From here the masks are compared with decimal values: 0x10 is 16, 0x20 is 32, up to
		// 0x100, which is 256.
		if ((bitField & 0x10) == 16)
			paramCodedOutputStream.a(10, sourceBytes());
		if ((bitField & 0x20) == 32)
			paramCodedOutputStream.a(11, signatureBytes());
		if ((bitField & 0x40) == 64)
			paramCodedOutputStream.a(12, pathBytes());
		if ((bitField & 0x80) == 128)
			paramCodedOutputStream.a(13, packageNameBytes());
		if ((bitField & 0x100) == 256)
			paramCodedOutputStream.a(14, size);
	}

	@Override
	public int b() {
		// -1 means not yet computed. The total is set once and never reset, so the fields and
		// bitField must not change after the first call; build sets them before returning the
		// message.
		int i = memoizedSerializedSize;
		if (i == -1) {
			i = 0;
			if ((0x1 & bitField) == 1)
				i = 0 + e.b(6, nameBytes());
			if ((0x2 & bitField) == 2) {
				i += e.b(7, versionNameBytes());
			}
			if ((0x4 & bitField) == 4) {
				i += e.b(8, hashBytes());
			}
			if ((0x8 & bitField) == 8) {
				i += e.b(9, labelBytes());
			}
			if ((0x10 & bitField) == 16) {
				i += e.b(10, sourceBytes());
			}
			if ((0x20 & bitField) == 32) {
				i += e.b(11, signatureBytes());
			}
			if ((0x40 & bitField) == 64) {
				i += e.b(12, pathBytes());
			}
			if ((0x80 & bitField) == 128) {
				i += e.b(13, packageNameBytes());
			}
			if ((0x100 & bitField) == 256) {
				// size is the only int field; like count in AppRecord, it goes through e.c rather
				// than e.b.
				i += e.c(14, size);
			}
			memoizedSerializedSize = i;
		}
		return i;
	}

	public boolean hasName() {
		return (bitField & 0x1) == 1;
	}

	/**
	 * The decoded String is stored back only when Internal.isValidUtf8 returns true for the ByteString. Otherwise every call
	 * decodes again.
	 */
	public String getName() {
		Object localObject = name;
		if ((localObject instanceof String))
			return (String) localObject;
		ByteString localByteString = (ByteString) localObject;
		String str = localByteString.toStringUtf8();
		if (Internal.isValidUtf8(localByteString))
			name = str;
		return str;
	}

	public boolean hasVersionName() {
		return (bitField & 0x2) == 2;
	}

	/**
	 * Same pattern as getName. A valid decode replaces the ByteString, so a later versionNameBytes
	 * call has to encode the String again.
	 */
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

	public boolean hasHash() {
		return (bitField & 0x4) == 4;
	}

	public String getHash() {
		Object localObject = hash;
		if ((localObject instanceof String))
			return (String) localObject;
		ByteString localByteString = (ByteString) localObject;
		String str = localByteString.toStringUtf8();
		if (Internal.isValidUtf8(localByteString))
			hash = str;
		return str;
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

	public boolean hasSource() {
		return (bitField & 0x10) == 16;
	}

	public String getSource() {
		Object localObject = source;
		if ((localObject instanceof String))
			return (String) localObject;
		ByteString localByteString = (ByteString) localObject;
		String str = localByteString.toStringUtf8();
		if (Internal.isValidUtf8(localByteString))
			source = str;
		return str;
	}

	public boolean hasSignature() {
		return (bitField & 0x20) == 32;
	}

	public String getSignature() {
		Object localObject = signature;
		if ((localObject instanceof String))
			return (String) localObject;
		ByteString localByteString = (ByteString) localObject;
		String str = localByteString.toStringUtf8();
		if (Internal.isValidUtf8(localByteString))
			signature = str;
		return str;
	}

	public boolean hasPath() {
		return (bitField & 0x40) == 64;
	}

	public String getPath() {
		Object localObject = path;
		if ((localObject instanceof String))
			return (String) localObject;
		ByteString localByteString = (ByteString) localObject;
		String str = localByteString.toStringUtf8();
		if (Internal.isValidUtf8(localByteString))
			path = str;
		return str;
	}

	public boolean hasPackageName() {
		return (bitField & 0x80) == 128;
	}

	public String getPackageName() {
		Object localObject = packageName;
		if ((localObject instanceof String))
			return (String) localObject;
		ByteString localByteString = (ByteString) localObject;
		String str = localByteString.toStringUtf8();
		if (Internal.isValidUtf8(localByteString))
			packageName = str;
		return str;
	}

	public boolean hasSize() {
		return (bitField & 0x100) == 256;
	}

	/**
	 * Returns 0 when size is absent, since build only ever copies 0 or a set value; use hasSize to
	 * tell that apart from an explicit 0.
	 */
	public int getSize() {
		return size;
	}

	private byte memoizedIsInitialized = -1;

	private int memoizedSerializedSize = -1;

	public boolean isInitialized() {
		// Cached as -1 unchecked, 0 false, 1 true. The checks stop at the first missing string
		// bit: bitField 0xFF gives true without size, while 0x1FE fails at name.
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
		if (!hasHash()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasLabel()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasSource()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasSignature()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasPath()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasPackageName()) {
			memoizedIsInitialized = 0;
			return false;
		}
		memoizedIsInitialized = 1;
		return true;
	}
}
