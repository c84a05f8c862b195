/*
 * Holds one entry of three required fields, an int code, a text label and an int weight, with
 * presence bits 1, 2 and 4 in bitField0. IndexedEntryBuilder.buildPartial fills the
 * package-private fields directly, and the static block builds a shared default instance with no
 * bits set. b() totals the encoded size of the present fields once and caches it; a(e) calls b()
 * and then passes each present field to the output in field order 1 to 3. The label moves lazily
 * between String and ByteString: getLabelBytes caches the bytes for sizing and writing, and
 * getLabel caches the decoded String for readers.
 */
package com.zenralix.security.service.message;

import com.a.a.e;
import com.a.a.h;
import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import java.io.IOException;

public final class IndexedEntry extends h
{
    /**
     * Built through the byte constructor, which skips this(), and its bitField0 stays 0. So every
     * has* method and isInitialized return false for it, while the getters return the values set
     * in the static block.
     */
    private static final IndexedEntry defaultInstance;
    
    static 
    {
        defaultInstance = new IndexedEntry((byte) 0);
        IndexedEntry.defaultInstance.code = 0;
        IndexedEntry.defaultInstance.label = "";
        IndexedEntry.defaultInstance.weight = 0;
    }
    
    /**
     * Presence bits are 1 for code, 2 for label and 4 for weight, copied in by
     * IndexedEntryBuilder.buildPartial.
     */
    int bitField0;
    int code;
    // Holds either a String or its encoded bytes, converted lazily.
    Object label;
    /**
     * -1 means not yet checked, 0 means a required field is missing, and 1 means all three are
     * present.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Stays -1 until b() first runs; after that the cached total is returned without looking at
     * the fields again.
     */
    private int memoizedSerializedSize = -1;
    int weight;
    
    private IndexedEntry()
    {
        super((byte) 0);
    }
    
    // Used only for the shared default instance.
    private IndexedEntry(byte noInit)
    {
    }
    
    // Used by the builder.
    IndexedEntry(char fromBuilder)
    {
        this();
    }
    
    public static IndexedEntry getDefaultInstance()
    {
        return IndexedEntry.defaultInstance;
    }
    
    public static IndexedEntryBuilder newBuilder()
    {
        return new IndexedEntryBuilder();
    }
    
    /**
     * Encodes a String label as UTF-8 and stores the bytes back into label, so the size pass and
     * the write that follows both use one encoding.
     */
    private ByteString getLabelBytes()
    {
        Object obj = label;
        ByteString b;
        if (obj instanceof String) {
            b = ByteString.copyFromUtf8((String) obj);
            label = b;
        } else {
            b = (ByteString) obj;
        }
        return b;
    }
    
    /**
     * The first call decides and caches the result, and later calls only read
     * memoizedIsInitialized. Example: with bitField0 = 3 the weight check fails, 0 is stored, and
     * every later call returns false.
     */
    public final boolean isInitialized()
    {
        boolean result = true;
        byte cached = memoizedIsInitialized;
        if (cached != -1) {
            if (cached != 1) {
                result = false;
            }
        } else if (!hasCode()) {
            memoizedIsInitialized = 0;
            result = false;
        } else if (!hasLabel()) {
            memoizedIsInitialized = 0;
            result = false;
        } else if (!hasWeight()) {
            memoizedIsInitialized = 0;
            result = false;
        } else {
            memoizedIsInitialized = 1;
        }
        return result;
    }
    
    @Override
    public final void a(e output) throws IOException
    {
        // The size pass runs first, and its getLabelBytes call has already turned a String label
        // into bytes, so the label write below does not encode again.
        b();
        if ((bitField0 & 1) == 1) {
            output.a(1, code);
        }
        if ((bitField0 & 2) == 2) {
            output.a(2, getLabelBytes());
        }
        if ((bitField0 & 4) == 4) {
            output.a(3, weight);
        }
    }
    
    public final int getCode()
    {
        return code;
    }
    
    public final String getLabel()
    {
        Object obj = label;
        if (obj instanceof String) {
            return (String) obj;
        } else {
            ByteString ref = (ByteString) obj;
            String str = ref.toStringUtf8();
            // The decoded String replaces the stored ByteString only when Internal.isValidUtf8(ref) returns true.
            boolean valid = Internal.isValidUtf8(ref);
            if (valid) {
                label = str;
            }
            return str;
        }
    }
    
    /**
     * Adds e.c for code and weight and e.b for the label bytes, counting only fields whose bit is
     * set, then caches the sum. With bitField0 = 5, only code and weight are counted.
     */
    @Override
    public final int b()
    {
        int size = memoizedSerializedSize;
        if (size == -1) {
            size = 0;
            int bitField = bitField0;
            if ((bitField & 1) == 1) {
                int fieldNumber = 1;
                int value = code;
                int bytesFieldSize = e.c(fieldNumber, value);
                size += bytesFieldSize;
            }
            int bitField1 = bitField0;
            if ((bitField1 & 2) == 2) {
                int fieldNumber = 2;
                ByteString bytes = getLabelBytes();
                int bytesFieldSize = e.b(fieldNumber, bytes);
                size += bytesFieldSize;
            }
            int bitField2 = bitField0;
            if ((bitField2 & 4) == 4) {
                int fieldNumber = 3;
                int value = weight;
                int bytesFieldSize = e.c(fieldNumber, value);
                size += bytesFieldSize;
            }
            memoizedSerializedSize = size;
        }
        return size;
    }
    
    public final int getWeight()
    {
        return weight;
    }
    
    public final boolean hasCode()
    {
        int i = bitField0;
        return (i & 1) == 1;
    }
    
    public final boolean hasLabel()
    {
        int i = bitField0;
        return (i & 2) == 2;
    }
    
    public final boolean hasWeight()
    {
        int i = bitField0;
        return (i & 4) == 4;
    }
    
    public final IndexedEntryBuilder toBuilder()
    {
        IndexedEntryBuilder entryBuilder1 = IndexedEntry.newBuilder();
        entryBuilder1.mergeFromEntry(this);
        return entryBuilder1;
    }
}
