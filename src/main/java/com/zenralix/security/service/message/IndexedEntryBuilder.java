/*
 * Collects code, label and weight for an IndexedEntry, using the same presence bits 1, 2 and 4
 * that the entry uses. Values come in through the setters, through mergeFromEntry, which copies
 * the set fields of an existing entry, or through mergeFromStream, which reads tagged input from a
 * d. buildPartial copies the values and bits into a new entry without checking that all three are
 * present. b() resets to defaults, and c() returns a new builder loaded from buildPartial().
 */
package com.zenralix.security.service.message;

import com.a.a.b;
import com.a.a.d;
import com.a.a.i;
import com.a.a.p;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

public final class IndexedEntryBuilder extends i
{
    private int bitField0;
    private int code;
    private Object label;
    private int weight;
    
    {
        label = "";
    }
    
    IndexedEntryBuilder() {
    }
    
    /**
     * Tags 8, 18 and 24 are fields 1, 2 and 3 as numbered in IndexedEntry.a; each tag is the field
     * number times 8 plus the wire type, so 18 = 2*8 + 2. When a tag repeats, its later value
     * overwrites the earlier one, and the label stays a ByteString until someone reads it.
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
                    bitField0 |= 1;
                    int code = _input.c();
                    this.code = code;
                    continue;
                }
                case 18:
                {
                    bitField0 |= 2;
                    ByteString label = _input.e();
                    this.label = label;
                    continue;
                }
                case 24:
                {
                    bitField0 |= 4;
                    int weight = _input.c();
                    this.weight = weight;
                    continue;
                }
            }
            // Only tag 0, or a false result from _input.b(tag), reaches this break. Every handled
            // case continues the loop.
            break;
        } while (true);
        return this;
    }
    
    @Override
    public final i c() {
        // buildPartial always returns a new entry and never the default instance, so
        // mergeFromEntry copies every field whose bit is set.
        return new IndexedEntryBuilder().mergeFromEntry(buildPartial());
    }
    
    @Override
    public final i b() {
        super.b();
        code = 0;
        // -2, -3 and -5 are ~1, ~2 and ~4, so each mask clears only the presence bit of the field
        // reset just before it.
        bitField0 &= -2;
        label = "";
        bitField0 &= -3;
        weight = 0;
        bitField0 &= -5;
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
     * Each value is copied whether or not its bit is set, and only bits 1, 2 and 4 reach the
     * entry. The label goes over as stored, String or ByteString, so the entry's own getters
     * handle any decoding.
     */
    public final IndexedEntry buildPartial() {
        IndexedEntry entry = new IndexedEntry('\0');
        int from_bitField0 = bitField0;
        int to_bitField0 = 0;
        if ((from_bitField0 & 1) == 1) {
            to_bitField0 |= 1;
        }
        entry.code = code;
        if ((from_bitField0 & 2) == 2) {
            to_bitField0 |= 2;
        }
        entry.label = label;
        if ((from_bitField0 & 4) == 4) {
            to_bitField0 |= 4;
        }
        entry.weight = weight;
        entry.bitField0 = to_bitField0;
        return entry;
    }
    
    public final IndexedEntryBuilder mergeFromEntry(IndexedEntry entry) {
        // The default instance has no bits set, so skipping it changes no field.
        if (entry != IndexedEntry.getDefaultInstance()) {
            boolean hasCode = entry.hasCode();
            if (hasCode) {
                int code = entry.getCode();
                setCode(code);
            }
            if (entry.hasLabel()) {
                // The entry's getLabel always returns a String, so this copy never stores a
                // ByteString in the builder.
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
    
    public final IndexedEntryBuilder setCode(int value) {
        bitField0 |= 1;
        int code = value;
        this.code = code;
        return this;
    }
    
    /**
     * A null value throws before the bit or the label changes, so a failed call leaves the builder
     * as it was.
     */
    public final IndexedEntryBuilder setLabel(String value) {
        if (value != null) {
            bitField0 |= 2;
            label = value;
            return this;
        } else {
            throw new NullPointerException();
        }
    }
    
    public final IndexedEntryBuilder setWeight(int value) {
        bitField0 |= 4;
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
