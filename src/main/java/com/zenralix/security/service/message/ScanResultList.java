/*
 * Holds a list of ScanResult items, each passed to output under number 1. b() caches the total
 * summed over the items, and isInitialized() caches whether every item reports initialized, so an
 * empty list counts as initialized.
 */
package com.zenralix.security.service.message;

import com.a.a.e;
import com.a.a.h;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class ScanResultList extends h {
	public static ScanResultListBuilder newBuilder(ScanResultList prototype) {
		return ScanResultListBuilder.access$000().mergeFrom(prototype);
	}
	
	public static final ScanResultList getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
	public static ScanResultListBuilder newBuilder() {
		return ScanResultListBuilder.access$000();
	}
	List<ScanResult> items_;
	private ScanResultList() {
		super((byte) 0);
	}
	private ScanResultList(byte defaultMarker) {
	}
	ScanResultList(char builderMarker) {
		this();
	}
	@Override
	public final void a(e output)
			throws IOException{
		// b() runs first, so the cached total exists before any item reaches output.
		b();
		for(int i = 0; i < items_.size(); i++)
			output.a(1, items_.get(i));
	
	}
	// -1 until the serialized size has been computed
	private int memoizedSize = -1;
	@Override
	public final int b() {
		int i = memoizedSize;
		if(i == -1) {
			i = 0;
			for(int j = 0; j < items_.size(); j++)
				i += e.b(1, items_.get(j));
	
			memoizedSize = i;
		}
		return i;
	}
	// -1 = not yet checked, 0 = not initialized, 1 = initialized
	private byte memoizedIsInitialized = -1;
	public final boolean isInitialized() {
		byte byte0 = memoizedIsInitialized;
		if(byte0 != -1)
			return byte0 == 1;
		for(int i = 0; i < items_.size(); i++)
			if(!items_.get(i).isInitialized()) {
				memoizedIsInitialized = 0;
				return false;
			}
	
		memoizedIsInitialized = 1;
		return true;
	}
	/**
	 * Gives a fresh builder that shares this list until the builder first adds an item, at which
	 * point the list is copied.
	 */
	public final ScanResultListBuilder toBuilder() {
		return ScanResultListBuilder.access$000().mergeFrom(this);
	}
	private static final ScanResultList DEFAULT_INSTANCE;
	static  {
		DEFAULT_INSTANCE = new ScanResultList((byte) 0);
		// The default instance holds a shared empty list, and ScanResultListBuilder.mergeFrom
		// skips it by identity.
		DEFAULT_INSTANCE.items_ = Collections.emptyList();
	}
}
