/*
 * Holds two string values, packageName_ and appName_, whose presence is tracked by bits 1 and 2 of
 * bitField0_; AppInfoBuilder.build() assigns these package-private fields directly. Each value is
 * kept as either a String or a ByteString and is converted on demand in either direction, with the
 * converted form cached back into the field. a(e) first calls b(), which sums e.b over the set
 * fields and caches the total, then passes each set field with its number, 1 or 2, to output.
 * isInitialized() is true only when both bits are set.
 */
package com.zenralix.security.service.message;

import com.a.a.e;
import com.a.a.h;
import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import java.io.IOException;

public final class AppInfo extends h {
	/**
	 * Starts from an empty builder and copies in whichever of the prototype's two fields have
	 * their bits set.
	 */
	public static AppInfoBuilder newBuilder(AppInfo prototype) {
		return AppInfoBuilder.access$000().mergeFrom(prototype);
	}
	
	public static final AppInfo getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
	public static AppInfoBuilder newBuilder() {
		return AppInfoBuilder.access$000();
	}
	Object packageName_;
	Object appName_;
	int bitField0_;
	private AppInfo() {
		super((byte) 0);
	}
	private AppInfo(byte defaultMarker) {
	}
	AppInfo(char builderMarker) {
		this();
	}
	/**
	 * Replaces the String with its ByteString form on the first call, so size and write reuse the converted
	 * bytes.
	 */
	private ByteString getPackageNameBytes() {
		ByteString c1;
		Object obj = packageName_;
		if(obj instanceof String) {
			c1 = ByteString.copyFromUtf8((String)obj);
			packageName_ = c1;
		} else
		{
			c1 = (ByteString)obj;
		}
		return c1;
	}
	private ByteString getAppNameBytes() {
		ByteString c1;
		Object obj = appName_;
		if(obj instanceof String) {
			c1 = ByteString.copyFromUtf8((String)obj);
			appName_ = c1;
		} else
		{
			c1 = (ByteString)obj;
		}
		return c1;
	}
	@Override
	public final void a(e output)
			throws IOException{
		// b() runs first, so the cached total and the ByteString forms of the set fields both
		// exist before output receives anything.
		b();
		if((bitField0_ & 1) == 1)
			output.a(1, getPackageNameBytes());
		if((bitField0_ & 2) == 2)
			output.a(2, getAppNameBytes());
	}
	// -1 until the serialized size has been computed
	private int memoizedSize = -1;
	@Override
	public final int b() {
		int i = memoizedSize;
		// memoizedSize is never reset in this class, so the fields must be settled before the
		// first call.
		if(i == -1) {
			i = 0;
			if((bitField0_ & 1) == 1)
				i += e.b(1, getPackageNameBytes());
			if((bitField0_ & 2) == 2)
				i += e.b(2, getAppNameBytes());
			memoizedSize = i;
		}
		return i;
	}
	public final boolean hasPackageName() {
		return (bitField0_ & 1) == 1;
	}
	/**
	 * Converts stored bytes on each call. The String is cached back only when Internal.isValidUtf8(c1) is true.
	 */
	public final String getPackageName() {
		Object obj = packageName_;
		if(obj instanceof String)
			return (String)obj;
		ByteString c1 = (ByteString)obj;
		String s = c1.toStringUtf8();
		if(Internal.isValidUtf8(c1))
			packageName_ = s;
		return s;
	}
	public final boolean hasAppName() {
		return (bitField0_ & 2) == 2;
	}
	public final String getAppName() {
		Object obj = appName_;
		if(obj instanceof String)
			return (String)obj;
		ByteString c1 = (ByteString)obj;
		String s = c1.toStringUtf8();
		if(Internal.isValidUtf8(c1))
			appName_ = s;
		return s;
	}
	// -1 = not yet checked, 0 = not initialized, 1 = initialized
	private byte memoizedIsInitialized = -1;
	public final boolean isInitialized() {
		byte byte0 = memoizedIsInitialized;
		if(byte0 != -1)
			return byte0 == 1;
		// For example, bitField0_ == 1 passes this check, fails at hasAppName() and caches 0.
		if(!hasPackageName()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if(!hasAppName()) {
			memoizedIsInitialized = 0;
			return false;
		}
		memoizedIsInitialized = 1;
		return true;
	}
	private static final AppInfo DEFAULT_INSTANCE;
	static  {
		DEFAULT_INSTANCE = new AppInfo((byte) 0);
		// The default instance holds empty strings and leaves bitField0_ at 0, so both has-methods
		// and isInitialized() return false on it.
		DEFAULT_INSTANCE.packageName_ = "";
		DEFAULT_INSTANCE.appName_ = "";
	}
}
