/*
 * Key-value message whose key and value are string fields 1 and 2. Each is stored as either a
 * String or a ByteString and converted lazily on access. Bits 1 and 2 of bitField0 record which
 * fields were set, and only present fields are sized and written. An entry is valid only when both
 * are present, and validity and serialized size are computed once and cached.
 */
package com.zenralix.security.service.message;

import com.a.a.e;
import com.a.a.h;
import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import java.io.IOException;

public final class ReportEntry extends h{

	 /**
	  * Package-private constructor for ReportEntryBuilder.buildPartial, which sets the fields
	  * directly afterwards.
	  */
	 ReportEntry(char noInit) {
		this();
	}
	  /**
	   * Created before the static block further down, which then gives it empty-string key and
	   * value with no presence bits.
	   */
	  private static final ReportEntry defaultInstance = new ReportEntry((byte) 0);
	      int bitField0;
	 Object key;
	public final boolean hasKey() {
			return (bitField0 & 0x00000001) == 0x00000001;
			}
			
	
	public final String getKey() {
			Object ref = key;
			if (ref instanceof String) {
					return (String) ref;
				}  else {
					ByteString bs = 
							(ByteString) ref;
					String s = bs.toStringUtf8();
					// The decoded String replaces the bytes only when Internal.isValidUtf8 accepts them.
					if (Internal.isValidUtf8(bs)) {
							key = s;
						}
					return s;
				}
			}
			private ByteString
					getKeyBytes() {
					Object ref = key;
					if (ref instanceof String) {
							ByteString b = 
									ByteString.copyFromUtf8((String) ref);
							key = b;
							return b;
						} else {
								return (ByteString) ref;
							}
							}
							
	 Object value;
	public final boolean hasValue() {
			return (bitField0 & 0x00000002) == 0x00000002;
			}
			
	
	public final String getValue() {
			Object ref = value;
			if (ref instanceof String) {
					return (String) ref;
				}  else {
					ByteString bs = 
							(ByteString) ref;
					String s = bs.toStringUtf8();
					if (Internal.isValidUtf8(bs)) {
							value = s;
						}
					return s;
				}
			}
	private ByteString
			getValueBytes() {
			Object ref = value;
			if (ref instanceof String) {
					ByteString b = 
							ByteString.copyFromUtf8((String) ref);
					value = b;
					return b;
				} else {
						return (ByteString) ref;
					}
					}

			private ReportEntry() {
				super((byte) 0);
			}

			private ReportEntry(byte noInit) {}
			
			public static ReportEntry getDefaultInstance() {
					return ReportEntry.defaultInstance;
				}
				
			static {
					ReportEntry.defaultInstance.key = "";
					ReportEntry.defaultInstance.value = "";
				}
				
			
			/**
			 * Cache states: -1 unchecked, 0 invalid, 1 valid. Example: an entry built after only
			 * setKey has bitField0 1, fails hasValue and caches 0.
			 */
			public final boolean isInitialized() {
					byte isInitialized = memoizedIsInitialized;
					if (isInitialized != -1) {
							return isInitialized == 1;
						}
					if (!hasKey()) {
							memoizedIsInitialized = 0;
							return false;
						}
					if (!hasValue()) {
							memoizedIsInitialized = 0;
							return false;
						}
					memoizedIsInitialized = 1;
					return true;
				}
				private byte memoizedIsInitialized = -1;
				/**
				 * Filled by b() on its first call and never cleared.
				 */
				private int memoizedSerializedSize = -1;
			@Override
			public final void a(e output)
							throws IOException {
					// Called first so the size is cached before writing. The bytes accessors then
					// turn String fields into ByteString in place.
					b();
					if ((bitField0 & 0x00000001) == 0x00000001) {
							output.a(1, getKeyBytes());
						}
					if ((bitField0 & 0x00000002) == 0x00000002) {
							output.a(2, getValueBytes());
						}

				}
				
			@Override
			public final int b() {
					int size = memoizedSerializedSize;
					if (size != -1) return size;

					// Only present fields add to the size, so an entry with no field set sizes to
					// 0.
					size = 0;
					if ((bitField0 & 0x00000001) == 0x00000001) {
							size += e
									.b(1, getKeyBytes());
						}
					if ((bitField0 & 0x00000002) == 0x00000002) {
							size += e
									.b(2, getValueBytes());
						}
					memoizedSerializedSize = size;
					return size;
				}
				public static ReportEntryBuilder newBuilder() { return new ReportEntryBuilder(); }
}
