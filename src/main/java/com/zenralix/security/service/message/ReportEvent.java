/*
 * Event message with seven optional fields: strings name, label and tag as fields 1, 2 and 5,
 * integers code and level as 3 and 4, a Vendor as 6 and a long timestamp as 7. Each field's
 * presence is one bit of bitField0, from 1 for name up to 64 for timestamp. Only present fields
 * are sized and written. String fields switch lazily between String and ByteString form. Only name
 * is required for validity, and validity and size are each cached after the first computation.
 */
package com.zenralix.security.service.message;

import com.a.a.e;
import com.a.a.h;
import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import java.io.IOException;

@SuppressWarnings("unused")
public final class ReportEvent extends h {
	private byte memoizedIsInitialized = -1;

	/**
	 * Bits: 1 name, 2 label, 4 code, 8 level, 16 tag, 32 vendor, 64 timestamp.
	 */
	int bitField0;
	public final boolean hasName() {
			return (bitField0 & 0x00000001) == 0x00000001;
			}
			
	 Object name;
	// String fields hold either a String or its encoded bytes; each form is cached once computed
	public final java.lang.String getName() {
			Object ref = name;
			if (ref instanceof java.lang.String) {
					return (java.lang.String) ref;
				}  else {
					ByteString bs = 
							(ByteString) ref;
					String s = bs.toStringUtf8();
					// The decoded String replaces the stored bytes only when Internal.isValidUtf8 accepts them;
					// otherwise every call decodes again.
					if (Internal.isValidUtf8(bs)) {
							name = s;
						}
					return s;
				}
			}
	/**
	 * Encodes a String name to UTF-8 and stores the bytes in place of the String, so later getName
	 * calls decode again.
	 */
	private ByteString
			getNameBytes() {
			Object ref = name;
			if (ref instanceof String) {
					ByteString b = 
							ByteString.copyFromUtf8((java.lang.String) ref);
					name = b;
					return b;
				} else {
						return (ByteString) ref;
					}
					}
					
	public final boolean hasLabel() {
			return (bitField0 & 0x00000002) == 0x00000002;
			}
			
	 Object label;
	/**
	 * Same lazy String and ByteString handling as getName, applied to label.
	 */
	public final java.lang.String getLabel() {
			Object ref = label;
			if (ref instanceof java.lang.String) {
					return (java.lang.String) ref;
				}  else {
					ByteString bs = 
							(ByteString) ref;
					String s = bs.toStringUtf8();
					if (Internal.isValidUtf8(bs)) {
							label = s;
						}
					return s;
				}
			}
	private ByteString
			getLabelBytes() {
			Object ref = label;
			if (ref instanceof String) {
					ByteString b = 
							ByteString.copyFromUtf8((java.lang.String) ref);
					label = b;
					return b;
				} else {
						return (ByteString) ref;
					}
					}
					
	public final boolean hasCode() {
			return (bitField0 & 0x00000004) == 0x00000004;
			}
			
	 int code;
	public final int getCode() {
			return code;
			}
			
	public final boolean hasLevel() {
			return (bitField0 & 0x00000008) == 0x00000008;
			}
			
	 int level;
	public final int getLevel() {
			return level;
			}
			
	public final boolean hasTag() {
			return (bitField0 & 0x00000010) == 0x00000010;
			}
			
	 Object tag;
	/**
	 * Same lazy conversion as getName, applied to tag.
	 */
	public final java.lang.String getTag() {
			Object ref = tag;
			if (ref instanceof java.lang.String) {
					return (java.lang.String) ref;
				}  else {
					ByteString bs = 
							(ByteString) ref;
					String s = bs.toStringUtf8();
					if (Internal.isValidUtf8(bs)) {
							tag = s;
						}
					return s;
				}
			}
	private ByteString
			getTagBytes() {
			Object ref = tag;
			if (ref instanceof String) {
					ByteString b = 
							ByteString.copyFromUtf8((java.lang.String) ref);
					tag = b;
					return b;
				} else {
						return (ByteString) ref;
					}
					}
					
	public final boolean hasVendor() {
			return (bitField0 & 0x00000020) == 0x00000020;
			}
			
	 Vendor vendor;
	/**
	 * An unset vendor reads as XIAOMI, the builder and default-instance value, so only hasVendor
	 * tells it apart from a stored XIAOMI.
	 */
	public final Vendor getVendor() {return vendor;}
	public final boolean hasTimestamp() {
			return (bitField0 & 0x00000040) == 0x00000040;
			}
			
	 /**
	  * Reads 0 when unset, and hasTimestamp distinguishes that from a stored 0.
	  */
	 long timestamp;
	public final long getTimestamp() {
			return timestamp;
			}
			
	private ReportEvent() {
		super((byte) 0);
	}
	private ReportEvent(byte noInit) {}
	 /**
	  * Package-private constructor for ReportEventBuilder.buildPartial, which assigns every field
	  * and bitField0 afterwards.
	  */
	 ReportEvent(char noInit) {
		this();
	}
	public static ReportEvent getDefaultInstance() {
			return ReportEvent.defaultInstance;
		}
		
	
	  /**
	   * Built before the static block, which then gives every field its default while leaving all
	   * presence bits clear.
	   */
	  private static final ReportEvent defaultInstance = new ReportEvent((byte) 0);
		static {
				ReportEvent.defaultInstance.name = "";
				ReportEvent.defaultInstance.label = "";
				ReportEvent.defaultInstance.code = 0;
				ReportEvent.defaultInstance.level = 0;
				ReportEvent.defaultInstance.tag = "";
				ReportEvent.defaultInstance.vendor = Vendor.XIAOMI;
				ReportEvent.defaultInstance.timestamp = 0L;
			}
			
	
	public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1) {
					return isInitialized == 1;
				}
			// Only name is required. An event with every field except name is invalid and caches
			// 0.
			if (!hasName()) {
					memoizedIsInitialized = 0;
					return false;
				}
			memoizedIsInitialized = 1;
			return true;
		}
		private int memoizedSerializedSize = -1;
	@Override
	public final void a(e output)
					throws IOException {
			// The size is computed first so its cache is filled. Fields are then written in
			// ascending number order, 1 to 7.
			b();
			if ((bitField0 & 0x00000001) == 0x00000001) {
					output.a(1, getNameBytes());
				}
			if ((bitField0 & 0x00000002) == 0x00000002) {
					output.a(2, getLabelBytes());
				}
			if ((bitField0 & 0x00000004) == 0x00000004) {
					output.a(3, code);
				}
			if ((bitField0 & 0x00000008) == 0x00000008) {
					output.a(4, level);
				}
			if ((bitField0 & 0x00000010) == 0x00000010) {
					output.a(5, getTagBytes());
				}
			if ((bitField0 & 0x00000020) == 0x00000020) {
					// The vendor goes out as its number, 0 for XIAOMI or 1 for LBE.
					output.b(6, vendor.getNumber());
				}
			if ((bitField0 & 0x00000040) == 0x00000040) {
					output.a(7, timestamp);
				}

		}
		
	@Override
	public final int b() {
			// Returns the cached total after the first call. Nothing resets it, so the fields must
			// stay fixed once sized.
			int size = memoizedSerializedSize;
			if (size != -1) return size;

			size = 0;
			if ((bitField0 & 0x00000001) == 0x00000001) {
					size += e
							.b(1, getNameBytes());
				}
			if ((bitField0 & 0x00000002) == 0x00000002) {
					size += e
							.b(2, getLabelBytes());
				}
			if ((bitField0 & 0x00000004) == 0x00000004) {
					size += e
							.c(3, code);
				}
			if ((bitField0 & 0x00000008) == 0x00000008) {
					size += e
							.c(4, level);
				}
			if ((bitField0 & 0x00000010) == 0x00000010) {
					size += e
							.b(5, getTagBytes());
				}
			if ((bitField0 & 0x00000020) == 0x00000020) {
					size += e
							.d(6, vendor.getNumber());
				}
			if ((bitField0 & 0x00000040) == 0x00000040) {
					size += e
							.b(7, timestamp);
				}
			memoizedSerializedSize = size;
			return size;
		}
		public static ReportEventBuilder newBuilder() { return new ReportEventBuilder(); }
}
