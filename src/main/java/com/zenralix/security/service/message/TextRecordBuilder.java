/*
 * Collects the four text fields of a TextRecord, using the same presence bits 1, 2, 4 and 8 that
 * the record uses. mergeFromStream stores each field from tagged input as a raw ByteString.
 * buildPartial copies the values and bits into a new record without checking the required first
 * field. c() clones the builder by building a record and reading its fields back, and b() resets
 * every field to an empty String and clears all bits.
 */
package com.zenralix.security.service.message;

import com.a.a.b;
import com.a.a.d;
import com.a.a.i;
import com.a.a.p;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

public final class TextRecordBuilder extends i
{
    private int bitField0;
    private Object firstText;
    private Object fourthText;
    private Object secondText;
    private Object thirdText;
    
    {
        firstText = "";
        secondText = "";
        thirdText = "";
        fourthText = "";
    }
    
    TextRecordBuilder() {
    }
    
    /**
     * Tags 10, 18, 26 and 34 are fields 1 to 4 as numbered in TextRecord.a, each the field number
     * times 8 plus 2, for example 26 = 3*8 + 2. When a tag repeats, its later value overwrites the
     * earlier one. The loop stops on tag 0 or when _input.b(tag) returns false for an unhandled
     * tag.
     */
    private TextRecordBuilder mergeFromStream(d _input) {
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
                case 10:
                {
                    bitField0 |= 1;
                    ByteString firstText = _input.e();
                    this.firstText = firstText;
                    continue;
                }
                case 18:
                {
                    bitField0 |= 2;
                    ByteString secondText = _input.e();
                    this.secondText = secondText;
                    continue;
                }
                case 26:
                {
                    bitField0 |= 4;
                    ByteString thirdText = _input.e();
                    this.thirdText = thirdText;
                    continue;
                }
                case 34:
                {
                    bitField0 |= 8;
                    ByteString fourthText = _input.e();
                    this.fourthText = fourthText;
                    continue;
                }
            }
            break;
        } while (true);
        return this;
    }
    
    /**
     * buildPartial never returns the default instance, so each set field is read back through the
     * record's getters. Those getters decode any ByteString, even one that fails the UTF-8 check,
     * so the copy holds only Strings while the built record is discarded.
     */
    @Override
    public final i c() {
        TextRecordBuilder recordBuilder1 = TextRecord.newBuilder();
        TextRecord record = buildPartial();
        if (record != TextRecord.getDefaultInstance()) {
            boolean hasFirst = record.hasFirst();
            if (hasFirst) {
                String value = record.getFirst();
                // The builder fields are written directly, with no setter, and the bit is set only
                // after the value has passed the null test.
                if (value != null) {
                    recordBuilder1.bitField0 |= 1;
                    recordBuilder1.firstText = value;
                } else {
                    throw new NullPointerException();
                }
            }
            if (record.hasSecond()) {
                String value = record.getSecond();
                if (value != null) {
                    recordBuilder1.bitField0 |= 2;
                    recordBuilder1.secondText = value;
                } else {
                    throw new NullPointerException();
                }
            }
            if (record.hasThird()) {
                String value = record.getThird();
                if (value != null) {
                    recordBuilder1.bitField0 |= 4;
                    recordBuilder1.thirdText = value;
                } else {
                    throw new NullPointerException();
                }
            }
            if (record.hasFourth()) {
                String value = record.getFourth();
                if (value != null) {
                    recordBuilder1.bitField0 |= 8;
                    recordBuilder1.fourthText = value;
                } else {
                    throw new NullPointerException();
                }
            }
        }
        return recordBuilder1;
    }
    
    @Override
    public final i b() {
        super.b();
        firstText = "";
        bitField0 &= -2;
        secondText = "";
        bitField0 &= -3;
        thirdText = "";
        bitField0 &= -5;
        fourthText = "";
        bitField0 &= -9;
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
     * Values are copied as stored, String or ByteString alike, whether or not their bit is set. Only the
     * bits decide presence.
     */
    public final TextRecord buildPartial() {
        TextRecord record = new TextRecord('\0');
        int from_bitField0 = bitField0;
        int to_bitField0 = 0;
        if ((from_bitField0 & 1) == 1) {
            to_bitField0 |= 1;
        }
        record.firstText = firstText;
        if ((from_bitField0 & 2) == 2) {
            to_bitField0 |= 2;
        }
        record.secondText = secondText;
        if ((from_bitField0 & 4) == 4) {
            to_bitField0 |= 4;
        }
        record.thirdText = thirdText;
        if ((from_bitField0 & 8) == 8) {
            to_bitField0 |= 8;
        }
        record.fourthText = fourthText;
        // Only bits 1, 2, 4 and 8 are carried over, one at a time. Example: with bitField0 = 6,
        // the record reports second and third as present and fails isInitialized.
        record.bitField0 = to_bitField0;
        return record;
    }
}
