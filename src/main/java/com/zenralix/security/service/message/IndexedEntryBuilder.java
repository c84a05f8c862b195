package com.zenralix.security.service.message;

import com.a.a.b;
import com.a.a.d;
import com.a.a.i;
import com.a.a.p;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

/**
 * Builder for IndexedEntry. Its bits match the entry: 1 is code, 2 is label and 4 is weight.
 */
public final class IndexedEntryBuilder extends i
{
    private int bitField0;
    private int code;
    private Object label;
    private int weight;
    
    {
        // label starts as "" so an unset label is never null.
        label = "";
    }
    
    IndexedEntryBuilder() {
    }
    
    /**
     * 8 = 1<<3|0 and 24 = 3<<3|0 are the varint fields code and weight, and 18 = 2<<3|2 is label.
     * Reading stops on tag 0 or when _input.b(tag) returns false, and repeated tags overwrite.
     */
    private IndexedEntryBuilder mergeFromStream(d _input) {
        int tag;
        do {
            tag = _input.a();
            switch (tag) {
                case 0:
                    break;
                default:
                {
                    if (!_input.b(tag)) {
                        break;
                    }
                    continue;
                }
                case 8:
                {
                    int bibField0 = bitField0;
                    bitField0 = bibField0 |= 1;
                    int code = _input.c();
                    this.code = code;
                    continue;
                }
                case 18:
                {
                    int bibField1 = bitField0;
                    bitField0 = bibField1 |= 2;
                    ByteString label = _input.e();
                    this.label = label;
                    continue;
                }
                case 24:
                {
                    int bibField2 = bitField0;
                    bitField0 = bibField2 |= 4;
                    int weight = _input.c();
                    this.weight = weight;
                    continue;
                }
            }
            break;
        } while (true);
        return this;
    }
    
    @Override
    public final i c() {
        // Clones by building a partial entry and merging its present fields into a new builder.
        return new IndexedEntryBuilder().mergeFromEntry(buildPartial());
    }
    
    @Override
    public final i b() {
        // Clears all three bits with -2, -3 and -5 (~1, ~2 and ~4), and resets code and weight to
        // 0 and label to "".
        super.b();
        code = 0;
        int bibField0 = bitField0;
        int challengeMask = -2;
        bibField0 &= challengeMask;
        bitField0 = bibField0;
        label = "";
        int bibField1 = bitField0;
        challengeMask = -3;
        bibField1 &= challengeMask;
        bitField0 = bibField1;
        weight = 0;
        int bibField2 = bitField0;
        challengeMask = -5;
        bibField2 &= challengeMask;
        bitField0 = bibField2;
        return this;
    }
    
    @Override
    public final b a(d input, ExtensionRegistryLite extensionRegistry) {
        return mergeFromStream(input);
    }
    
    @Override
    public final p b(d input, ExtensionRegistryLite extensionRegistry) {
        return mergeFromStream(input);
    }
    
    /**
     * Values are copied whether or not their bit is set, and bits copy one to one.
     */
    public final IndexedEntry buildPartial() {
        IndexedEntry entry = new IndexedEntry('\0');
        int from_bitField0 = bitField0;
        int bibField0 = 0;
        int bibField1 = from_bitField0 & 1;
        if (bibField1 == 1) {
            int bibField2 = 1;
            bibField0 = bibField2;
        }
        int code = this.code;
        entry.code = code;
        int bibField3 = from_bitField0 & 2;
        if (bibField3 == 2) {
            int bibField4 = 2;
            bibField0 |= bibField4;
        }
        Object label = this.label;
        entry.label = label;
        int bibField5 = from_bitField0 & 4;
        if (bibField5 == 4) {
            int bibField6 = 4;
            bibField0 |= bibField6;
        }
        int weight = this.weight;
        entry.weight = weight;
        entry.bitField0 = bibField0;
        return entry;
    }
    
    /**
     * Copies only present fields, so fields set here but absent in entry keep their values. The
     * default instance is skipped by identity.
     */
    public final IndexedEntryBuilder mergeFromEntry(IndexedEntry entry) {
        if (entry != IndexedEntry.getDefaultInstance()) {
            boolean hasCode = entry.hasCode();
            if (hasCode) {
                int code = entry.getCode();
                setCode(code);
            }
            if (entry.hasLabel()) {
                String label = entry.getLabel();
                setLabel(label);
            }
            if (entry.hasWeight()) {
                int weight = entry.getWeight();
                setWeight(weight);
            }
        }
        return this;
    }
    
    /**
     * Any int is accepted. 0 still sets bit 1, so the field counts as present.
     */
    public final IndexedEntryBuilder setCode(int value) {
        int bibField0 = bitField0;
        bitField0 = bibField0 |= 1;
        int code = value;
        this.code = code;
        return this;
    }
    
    public final IndexedEntryBuilder setLabel(String value) {
        if (value != null) {
            int bibField0 = bitField0;
            bitField0 = bibField0 |= 2;
            label = value;
            return this;
        } else {
            throw new NullPointerException();
        }
    }
    
    public final IndexedEntryBuilder setWeight(int value) {
        int bibField0 = bitField0;
        bitField0 = bibField0 |= 4;
        int weight = value;
        this.weight = weight;
        return this;
    }
    
    public final boolean hasLabel() {
        return (bitField0 & 2) == 2;
    }
    
    /**
     * Always replaces a stored ByteString with its decoded String, without the Internal.isValidUtf8 check that
     * IndexedEntry.getLabel makes.
     */
    public final String getLabel() {
        Object obj = label;
        String str;
        if (!(obj instanceof String)) {
            str = ((ByteString) obj).toStringUtf8();
            label = str;
        } else {
            str = (String) obj;
        }
        return str;
    }
}
