/*
 * Holds one scan report: a name and a timestamp, the single sub-messages summary_, classification_
 * and details_, and five lists of entries. bitField0_ marks which singular fields are present,
 * using bits 1, 2, 4, 8 and 0x10; the lists carry no bit. a(e) calls b() first, then passes fields
 * to output in rising number order from 1 to 11, and b() walks the same fields under the same
 * conditions to build and cache its total. isInitialized() requires the name and the timestamp,
 * checks every list entry and every present sub-message, and caches the outcome.
 */
package com.zenralix.security.service.message;

import com.a.a.e;
import com.a.a.h;
import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class ScanReport extends h {
	public static final ScanReport getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
	public static ScanReportBuilder newBuilder() {
		return new ScanReportBuilder();
	}
	Object name_;
	long timestamp_;
	List<ScanRecord> signatureHits_;
	List<ScanDetail> behaviorHits_;
	List<IndexedEntry> permissionHits_;
	ReportBatch summary_;
	ScanResultList classification_;
	List<ReportEvent> scriptHits_;
	AppInfo details_;
	List<TextRecord> clues_;
	int bitField0_;
	private ScanReport() {
		super((byte) 0);
	}
	private ScanReport(byte defaultMarker) {
	}
	ScanReport(char builderMarker) {
		this();
	}
	/**
	 * Converts a String name once and stores the result back in name_, so later size and write
	 * calls reuse it. name_ therefore holds either a String or a ByteString.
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
	@Override
	public final void a(e output)
			throws IOException{
		b();
		if((bitField0_ & 1) == 1)
			output.a(1, getNameBytes());
		if((bitField0_ & 2) == 2)
			output.a(2, timestamp_);
		// Each list element is passed separately under the same number, so three signatureHits_
		// entries give three calls with 4, and an empty list adds nothing.
		for(int i = 0; i < signatureHits_.size(); i++)
			output.a(4, signatureHits_.get(i));
	
		for(int j = 0; j < behaviorHits_.size(); j++)
			output.a(5, behaviorHits_.get(j));
	
		for(int k = 0; k < permissionHits_.size(); k++)
			output.a(6, permissionHits_.get(k));
	
		// summary_ is passed only when bit 4 is set, even though the default instance holds a
		// default ReportBatch in this field.
		if((bitField0_ & 4) == 4)
			output.a(7, summary_);
		if((bitField0_ & 8) == 8)
			output.a(8, classification_);
		for(int l = 0; l < scriptHits_.size(); l++)
			output.a(9, scriptHits_.get(l));
	
		// 0x10 is 16, the fifth presence bit, which belongs to details_.
		if((bitField0_ & 0x10) == 16)
			output.a(10, details_);
		for(int i1 = 0; i1 < clues_.size(); i1++)
			output.a(11, clues_.get(i1));
	
	}
	// -1 until the serialized size has been computed
	private int memoizedSize = -1;
	@Override
	public final int b() {
		int i = memoizedSize;
		if(i == -1) {
			// Keep this sum in step with a(e): every field written there must be counted here
			// under the same condition and number.
			i = 0;
			if((bitField0_ & 1) == 1)
				i += e.b(1, getNameBytes());
			if((bitField0_ & 2) == 2)
				i += e.b(2, timestamp_);
			for(int j = 0; j < signatureHits_.size(); j++)
				i += e.b(4, signatureHits_.get(j));
	
			for(int k = 0; k < behaviorHits_.size(); k++)
				i += e.b(5, behaviorHits_.get(k));
	
			for(int l = 0; l < permissionHits_.size(); l++)
				i += e.b(6, permissionHits_.get(l));
	
			if((bitField0_ & 4) == 4)
				i += e.b(7, summary_);
			if((bitField0_ & 8) == 8)
				i += e.b(8, classification_);
			for(int i1 = 0; i1 < scriptHits_.size(); i1++)
				i += e.b(9, scriptHits_.get(i1));
	
			if((bitField0_ & 0x10) == 16)
				i += e.b(10, details_);
			for(int j1 = 0; j1 < clues_.size(); j1++)
				i += e.b(11, clues_.get(j1));
	
			memoizedSize = i;
		}
		return i;
	}
	public final boolean hasName() {
		return (bitField0_ & 1) == 1;
	}
	/**
	 * Converts stored bytes on every call. The String is cached back into name_ only when Internal.isValidUtf8(c1)
	 * is true.
	 */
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
	public final boolean hasTimestamp() {
		return (bitField0_ & 2) == 2;
	}
	/**
	 * Returns timestamp_ whether or not bit 2 is set; the default instance holds 0L, so use
	 * hasTimestamp() to tell an unset value from zero.
	 */
	public final long getTimestamp() {
		return timestamp_;
	}
	public final boolean hasSummary() {
		return (bitField0_ & 4) == 4;
	}
	/**
	 * Like the other sub-message getters, this returns the field regardless of its presence bit.
	 */
	public final ReportBatch getSummary() {
		return summary_;
	}
	public final boolean hasClassification() {
		return (bitField0_ & 8) == 8;
	}
	public final ScanResultList getClassification() {
		return classification_;
	}
	public final boolean hasDetails() {
		return (bitField0_ & 0x10) == 16;
	}
	public final AppInfo getDetails() {
		return details_;
	}
	// -1 = not yet checked, 0 = not initialized, 1 = initialized
	private byte memoizedIsInitialized = -1;
	public final boolean isInitialized() {
		byte byte0 = memoizedIsInitialized;
		if(byte0 != -1)
			return byte0 == 1;
		// Checks run in field order and stop at the first failure, caching 0, so the lists after a
		// failing entry are not visited.
		if(!hasName()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if(!hasTimestamp()) {
			memoizedIsInitialized = 0;
			return false;
		}
		// An empty list passes, while one uninitialized entry at any index fails the whole report.
		for(int i = 0; i < signatureHits_.size(); i++)
			if(!signatureHits_.get(i).isInitialized()) {
				memoizedIsInitialized = 0;
				return false;
			}
	
		for(int j = 0; j < behaviorHits_.size(); j++)
			if(!behaviorHits_.get(j).isInitialized()) {
				memoizedIsInitialized = 0;
				return false;
			}
	
		for(int k = 0; k < permissionHits_.size(); k++)
			if(!permissionHits_.get(k).isInitialized()) {
				memoizedIsInitialized = 0;
				return false;
			}
	
		// A sub-message is checked only when its bit is set, so an absent summary_ never fails
		// this test; each nested isInitialized() caches its own answer.
		if(hasSummary() && !summary_.isInitialized()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if(hasClassification() && !classification_.isInitialized()) {
			memoizedIsInitialized = 0;
			return false;
		}
		for(int l = 0; l < scriptHits_.size(); l++)
			if(!scriptHits_.get(l).isInitialized()) {
				memoizedIsInitialized = 0;
				return false;
			}
	
		if(hasDetails() && !details_.isInitialized()) {
			memoizedIsInitialized = 0;
			return false;
		}
		for(int i1 = 0; i1 < clues_.size(); i1++)
			if(!clues_.get(i1).isInitialized()) {
				memoizedIsInitialized = 0;
				return false;
			}
	
		memoizedIsInitialized = 1;
		return true;
	}
	private static final ScanReport DEFAULT_INSTANCE;
	static  {
		// The default instance holds shared empty lists and each sub-message type's default
		// instance, with every presence bit clear, so isInitialized() on it returns false at
		// hasName().
		DEFAULT_INSTANCE = new ScanReport((byte) 0);
		DEFAULT_INSTANCE.name_ = "";
		DEFAULT_INSTANCE.timestamp_ = 0L;
		DEFAULT_INSTANCE.signatureHits_ = Collections.emptyList();
		DEFAULT_INSTANCE.behaviorHits_ = Collections.emptyList();
		DEFAULT_INSTANCE.permissionHits_ = Collections.emptyList();
		DEFAULT_INSTANCE.summary_ = ReportBatch.getDefaultInstance();
		DEFAULT_INSTANCE.classification_ = ScanResultList.getDefaultInstance();
		DEFAULT_INSTANCE.scriptHits_ = Collections.emptyList();
		DEFAULT_INSTANCE.details_ = AppInfo.getDefaultInstance();
		DEFAULT_INSTANCE.clues_ = Collections.emptyList();
	}
}
