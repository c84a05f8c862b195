/*
 * Builds ScanResultList values with copy-on-write list handling: bit 1 of bitField0_ means items_
 * is this builder's own ArrayList, and each add goes through ensureItemsIsMutable() first. Lists
 * taken from a prototype or handed out by build() leave the bit clear, so the next add copies
 * instead of changing a list another object holds.
 */
package com.zenralix.security.service.message;

import com.a.a.b;
import com.a.a.d;
import com.a.a.i;
import com.a.a.p;
import com.google.protobuf.ExtensionRegistryLite;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ScanResultListBuilder extends i {
	private List<ScanResult> items_;
	private int bitField0_;
	ScanResultListBuilder() {
		items_ = Collections.emptyList();
	}
	private ScanResultListBuilder mergeFrom(d input, ExtensionRegistryLite registry)
			{
		do
		{
			int tag = input.a();
			switch(tag)
			{
			case 0: // '\0'
				// end of input
				return this;

			default:
				if(!input.b(tag))
					return this;
				break;

			case 10: // '\n'
				{
					// Each occurrence of 10 appends one more item built from a fresh
					// ScanResultBuilder, so repeats accumulate instead of overwriting.
					ScanResultBuilder itemBuilder = ScanResult.newBuilder();
					input.a(itemBuilder, registry);
					addItems(itemBuilder.build());
				}
				break;
			}
		} while(true);
	}
	static ScanResultListBuilder access$000() {
		return new ScanResultListBuilder();
	}
	private void ensureItemsIsMutable() {
		if((bitField0_ & 1) != 1) {
			items_ = new ArrayList(items_);
			bitField0_ |= 1;
		}
	}	
	@Override
	public final b a(d input, ExtensionRegistryLite registry)
			 {
		return mergeFrom(input, registry);
	}	
	public final ScanResultListBuilder mergeFrom(ScanResultList prototype) {
		if(prototype != ScanResultList.getDefaultInstance() && !prototype.items_.isEmpty()) {
			if(items_.isEmpty()) {
				// Shares the prototype's list without copying; clearing the bit makes a later
				// addItems copy it first, which leaves the prototype untouched.
				items_ = prototype.items_;
				bitField0_ &= 0xfffffffe;
			} else
			{
				ensureItemsIsMutable();
				items_.addAll(prototype.items_);
			}
		}
		return this;
	}
	public final ScanResultListBuilder addItems(ScanResult itemValue) {
		if(itemValue == null)
			throw new NullPointerException();
		ensureItemsIsMutable();
		items_.add(itemValue);
		return this;
	}
	@Override
	public final i b() {
		super.b();
		items_ = Collections.emptyList();
		bitField0_ &= 0xfffffffe;
		return this;
	}
	@Override
	public final p b(d input, ExtensionRegistryLite registry)
			{
		return mergeFrom(input, registry);
	}
	@Override
	public final i c() {
		return new ScanResultListBuilder().mergeFrom(build());
	}
	public final ScanResultList build()
			{
		ScanResultList scanResultList = new ScanResultList('\0');
		int i = bitField0_;
		if((bitField0_ & 1) == 1) {
			// The built message gets an unmodifiable view of this same list; clearing the bit (-2
			// is 0xfffffffe) makes a later add copy into a new ArrayList instead of changing what
			// the built list shows.
			items_ = Collections.unmodifiableList(items_);
			bitField0_ &= -2;
		}
		scanResultList.items_ = items_;
		return scanResultList;
	}
}
