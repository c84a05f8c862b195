/*
 * Message with three repeated fields: strings as field 1 and ReportEntry messages as fields 2 and
 * 3. ReportBatchBuilder.buildPartial fills instances through the package-private constructor and
 * fields, while the shared default instance has all three lists empty. Validity and serialized
 * size are each computed once and cached. Writing asks for the size first, so the size is cached
 * before any field goes out.
 */
package com.zenralix.security.service.message;

import com.a.a.e;
import com.a.a.h;
import com.a.a.o;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unused")
public final class ReportBatch extends h {
	/**
	 * Tri-state cache for isInitialized: -1 not yet checked, 0 invalid, 1 valid.
	 */
	private byte memoizedIsInitialized = -1;

	LazyStringList items;
	  public final String getItem(int index)
	      {
	      return this.items.get(index);
	    }
	  public final int getItemCount() {
	    return this.items.size();
	  }

	  List entries;
	
	List extras;
			
	private ReportBatch() {
		super((byte) 0);
	}
	/**
	 * Used only for the default instance, which leaves the lists null until the static block below
	 * fills them.
	 */
	private ReportBatch(byte noInit) {}
	 /**
	  * Package-private constructor for ReportBatchBuilder.buildPartial, which assigns the three
	  * lists right after construction.
	  */
	 ReportBatch(char noInit) {
		this();
	}
	public static ReportBatch getDefaultInstance() {
			return ReportBatch.defaultInstance;
		}
		
	
	  private static final ReportBatch defaultInstance = new ReportBatch((byte) 0);
		static {
			ReportBatch.defaultInstance.items = LazyStringArrayList.EMPTY;
			ReportBatch.defaultInstance.entries = Collections.emptyList();
			ReportBatch.defaultInstance.extras = Collections.emptyList();
			}
			
	
	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized == 1) return true;
		if (isInitialized == 0) return false;

		// An entry is valid only when it has both key and value. One incomplete entry in either
		// list fails the whole batch, and that result stays cached.
		for (int i = 0; i < entries.size(); i++) {
			if (!((ReportEntry) entries.get(i)).isInitialized()) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		for (int i = 0; i < extras.size(); i++) {
			if (!((ReportEntry) extras.get(i)).isInitialized()) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public final void a(e output)
					throws IOException {
		// Computing the size first fills memoizedSerializedSize before the fields are written in
		// the order 1, 2, 3.
		b();
		for (int i = 0; i < items.size();i++){
			output.a(1, items.getByteString(i));	
		}
		for (int i = 0; i < entries.size(); i++) {
			output.a(2, (o) entries.get(i));
		}
		for (int i = 0; i < extras.size(); i++) {
			output.a(3, (o) extras.get(i));
		}

	}
	/**
	 * Set only by b() and never reset, so the lists must not change after the first size request.
	 */
	private int memoizedSerializedSize = -1;
	@Override
    public final int b() {
		int size = memoizedSerializedSize;
		if (size != -1) return size;

		size = 0;
		int dataSize = 0;
		// Field 1's tag is 10, which is 1<<3 with wire type 2. It is below 128, which is why one
		// byte per item suffices. dataSize gathers only the values e.a returns for each item's
		// bytes.
		for (int i = 0; i < items.size();i++){
            dataSize += e.a(items.getByteString(i));  
		}
        size += dataSize;
        // one tag byte per item
        size += 1 * items.size();
		for (int i = 0; i < entries.size(); i++) {
			size += e
					.b(2, (o) entries.get(i));
		}
		for (int i = 0; i < extras.size(); i++) {
			size += e
					.b(3, (o) extras.get(i));
		}
		memoizedSerializedSize = size;
		return size;
	}
	
	/**
	 * The new builder starts from this batch's lists by reference and copies each one before its
	 * first change.
	 */
	public final ReportBatchBuilder toBuilder(){return ReportBatch.newBuilderFrom(this);}
	public static ReportBatchBuilder newBuilder() { return new ReportBatchBuilder(); }
	public static ReportBatchBuilder newBuilderFrom(ReportBatch prototype) {
			return newBuilder().mergeFrom(prototype);
		}
}
