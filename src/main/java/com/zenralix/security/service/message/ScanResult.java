/*
 * Holds one scan result: three strings (name, description and label), a Verdict and an int count,
 * each with a presence bit in bitField0_ (1, 2, 4, 8 and 0x10) and passed to output under the
 * numbers 1 to 5. The strings move between String and ByteString on demand, the verdict is written
 * as its getNumber() value, and b() caches the summed total before a(e) passes the set fields
 * along. isInitialized() requires only the name and the verdict.
 */
package com.zenralix.security.service.message;

import com.a.a.e;
import com.a.a.h;
import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import java.io.IOException;

public final class ScanResult extends h {
	public static ScanResultBuilder newBuilder() {
		return ScanResultBuilder.access$000();
	}
	
	public static final ScanResult getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
	Object name_;
	Verdict verdict_;
	Object description_;
	int count_;
	Object label_;
	int bitField0_;
	private ScanResult() {
		super((byte) 0);
	}
	private ScanResult(byte defaultMarker) {
	}
	ScanResult(char builderMarker) {
		this();
	}
	/**
	 * Each ...Bytes helper replaces its String field with the ByteString form on first use. name_,
	 * description_ and label_ may therefore hold either type.
	 */
	private ByteString getNameBytes() {
		ByteString c1;
		Object obj = name_;
		if(obj instanceof String) {
			c1 = ByteString.copyFromUtf8((String)obj);
			name_ = c1;
		} else
		{
			c1 = (ByteString)obj;
		}
		return c1;
	}
	private ByteString getDescriptionBytes() {
		ByteString c1;
		Object obj = description_;
		if(obj instanceof String) {
			c1 = ByteString.copyFromUtf8((String)obj);
			description_ = c1;
		} else
		{
			c1 = (ByteString)obj;
		}
		return c1;
	}
	private ByteString getLabelBytes() {
		ByteString c1;
		Object obj = label_;
		if(obj instanceof String) {
			c1 = ByteString.copyFromUtf8((String)obj);
			label_ = c1;
		} else
		{
			c1 = (ByteString)obj;
		}
		return c1;
	}
	@Override
	public final void a(e output)
			throws IOException{
		b();
		if((bitField0_ & 1) == 1)
			output.a(1, getNameBytes());
		// The enum is passed as its number; for example, BLOCKFAIL goes out as 2.
		if((bitField0_ & 2) == 2)
			output.b(2, verdict_.getNumber());
		if((bitField0_ & 4) == 4)
			output.a(3, getDescriptionBytes());
		if((bitField0_ & 8) == 8)
			output.a(4, count_);
		if((bitField0_ & 0x10) == 16)
			output.a(5, getLabelBytes());
	}
	// -1 until the serialized size has been computed
	private int memoizedSize = -1;
	@Override
	public final int b() {
		int i = memoizedSize;
		if(i == -1) {
			i = 0;
			if((bitField0_ & 1) == 1)
				i += e.b(1, getNameBytes());
			// The verdict and the count are summed through e.d and e.c, and the strings through
			// e.b; any change to a(e) needs the matching term changed here.
			if((bitField0_ & 2) == 2)
				i += e.d(2, verdict_.getNumber());
			if((bitField0_ & 4) == 4)
				i += e.b(3, getDescriptionBytes());
			if((bitField0_ & 8) == 8)
				i += e.c(4, count_);
			if((bitField0_ & 0x10) == 16)
				i += e.b(5, getLabelBytes());
			memoizedSize = i;
		}
		return i;
	}
	public final boolean hasName() {
		return (bitField0_ & 1) == 1;
	}
	public final String getName() {
		Object obj = name_;
		if(obj instanceof String)
			return (String)obj;
		ByteString c1 = (ByteString)obj;
		String s = c1.toStringUtf8();
		if(Internal.isValidUtf8(c1))
			name_ = s;
		return s;
	}
	public final boolean hasVerdict() {
		return (bitField0_ & 2) == 2;
	}
	/**
	 * Returns verdict_ even when bit 2 is clear; the default instance holds ADWARE, number 0, so
	 * use hasVerdict() to tell an unset verdict from ADWARE.
	 */
	public final Verdict getVerdict() {
		return verdict_;
	}
	public final boolean hasDescription() {
		return (bitField0_ & 4) == 4;
	}
	public final String getDescription() {
		Object obj = description_;
		if(obj instanceof String)
			return (String)obj;
		ByteString c1 = (ByteString)obj;
		String s = c1.toStringUtf8();
		if(Internal.isValidUtf8(c1))
			description_ = s;
		return s;
	}
	public final boolean hasCount() {
		return (bitField0_ & 8) == 8;
	}
	/**
	 * Returns 0 when unset on the default instance; use hasCount() to tell that apart from a real
	 * zero.
	 */
	public final int getCount() {
		return count_;
	}
	public final boolean hasLabel() {
		return (bitField0_ & 0x10) == 16;
	}
	public final String getLabel() {
		Object obj = label_;
		if(obj instanceof String)
			return (String)obj;
		ByteString c1 = (ByteString)obj;
		String s = c1.toStringUtf8();
		if(Internal.isValidUtf8(c1))
			label_ = s;
		return s;
	}
	// -1 = not yet checked, 0 = not initialized, 1 = initialized
	private byte memoizedIsInitialized = -1;
	public final boolean isInitialized() {
		byte byte0 = memoizedIsInitialized;
		if(byte0 != -1)
			return byte0 == 1;
		// description, count and label may be absent; for example, bitField0_ == 3 (name and
		// verdict) is enough to cache 1.
		if(!hasName()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if(!hasVerdict()) {
			memoizedIsInitialized = 0;
			return false;
		}
		memoizedIsInitialized = 1;
		return true;
	}

	private static final ScanResult DEFAULT_INSTANCE;
	static  {
		DEFAULT_INSTANCE = new ScanResult((byte) 0);
		// With every bit clear, the default instance fails isInitialized() and passes nothing to
		// output in a(e).
		DEFAULT_INSTANCE.name_ = "";
		DEFAULT_INSTANCE.verdict_ = Verdict.ADWARE;
		DEFAULT_INSTANCE.description_ = "";
		DEFAULT_INSTANCE.count_ = 0;
		DEFAULT_INSTANCE.label_ = "";
	}
}
