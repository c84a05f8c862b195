package com.zenralix.security.service.message;

import com.a.a.b;
import com.a.a.d;
import com.a.a.i;
import com.a.a.p;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

/**
 * Builder for TextRecord. Its bitField0 uses the same bit per field as the record, so buildPartial
 * copies the bits one to one.
 */
public final class TextRecordBuilder extends i
{
    private int bitField0;
    private Object firstText;
    private Object fourthText;
    private Object secondText;
    private Object thirdText;
    
    {
        // Unset fields start as "" rather than null, so buildPartial never hands a null text to a
        // record.
        firstText = "";
        secondText = "";
        thirdText = "";
        fourthText = "";
    }
    
    TextRecordBuilder() {
    }
    
    /**
     * Each tag is the field number shifted left by 3 plus wire type 2: 10 = 1<<3|2 for field 1,
     * then 18, 26 and 34 for fields 2 to 4. A repeated tag overwrites the earlier value.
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
                    // Unknown tags go to _input.b, and the loop continues only while it returns
                    // true.
                    if (!_input.b(tag)) {
                        break;
                    }
                    continue;
                }
                case 10:
                {
                    int bibField0 = bitField0;
                    bitField0 = bibField0 |= 1;
                    ByteString firstText = _input.e();
                    this.firstText = firstText;
                    continue;
                }
                case 18:
                {
                    int bibField1 = bitField0;
                    bitField0 = bibField1 |= 2;
                    ByteString secondText = _input.e();
                    this.secondText = secondText;
                    continue;
                }
                case 26:
                {
                    int bibField2 = bitField0;
                    bitField0 = bibField2 |= 4;
                    ByteString thirdText = _input.e();
                    this.thirdText = thirdText;
                    continue;
                }
                case 34:
                {
                    int bibField3 = bitField0;
                    bitField0 = bibField3 |= 8;
                    ByteString fourthText = _input.e();
                    this.fourthText = fourthText;
                    continue;
                }
            }
            // Reached only from tag 0 or a false _input.b(tag); every handled tag continues the
            // loop.
            break;
        } while (true);
        return this;
    }
    
    @Override
    public final i c() {
        // Clones by building a partial record and copying its present fields into a fresh builder.
        // The default instance is skipped by identity, since it has nothing set.
        TextRecordBuilder recordBuilder1 = TextRecord.newBuilder();
        TextRecord record = buildPartial();
        if (record != TextRecord.getDefaultInstance()) {
            boolean hasFirst = record.hasFirst();
            if (hasFirst) {
                String value = record.getFirst();
                // A null text throws NullPointerException rather than being stored.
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
        // Each field goes back to "" and its bit is cleared; -2, -3, -5 and -9 are ~1, ~2, ~4 and
        // ~8.
        super.b();
        firstText = "";
        int bibField0 = bitField0;
        int challengeMask = -2;
        bibField0 &= challengeMask;
        bitField0 = bibField0;
        secondText = "";
        int bibField1 = bitField0;
        challengeMask = -3;
        bibField1 &= challengeMask;
        bitField0 = bibField1;
        thirdText = "";
        int bibField2 = bitField0;
        challengeMask = -5;
        bibField2 &= challengeMask;
        bitField0 = bibField2;
        fourthText = "";
        int bibField3 = bitField0;
        challengeMask = -9;
        bibField3 &= challengeMask;
        bitField0 = bibField3;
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
        int bibField0 = 0;
        int bibField1 = from_bitField0 & 1;
        if (bibField1 == 1) {
            int bibField2 = 1;
            bibField0 = bibField2;
        }
        Object firstText = this.firstText;
        record.firstText = firstText;
        int bibField3 = from_bitField0 & 2;
        if (bibField3 == 2) {
            int bibField4 = 2;
            bibField0 |= bibField4;
        }
        Object secondText = this.secondText;
        record.secondText = secondText;
        int bibField5 = from_bitField0 & 4;
        if (bibField5 == 4) {
            int bibField6 = 4;
            bibField0 |= bibField6;
        }
        Object thirdText = this.thirdText;
        record.thirdText = thirdText;
        int bibField7 = from_bitField0 & 8;
        if (bibField7 == 8) {
            int bibField8 = 8;
            bibField0 |= bibField8;
        }
        Object fourthText = this.fourthText;
        record.fourthText = fourthText;
        record.bitField0 = bibField0;
        return record;
    }
}
