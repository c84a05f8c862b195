/*
 * Collects a name, an ordered list of string values, two booleans and an int level from setters or
 * a tag-driven parse loop, and turns them into a Rule. The builder keeps a list-ownership bit at 2
 * that Rule lacks, so buildPartial and c() shift the presence bits between the two layouts. values
 * follows a copy-on-write scheme: buildPartial freezes and shares it, and the next add copies it.
 */
package com.zenralix.security.service.core.ipc2;

import com.a.a.b;
import com.a.a.d;
import com.a.a.i;
import com.a.a.p;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.UnmodifiableLazyStringList;

/**
 * Builder for Rule. Bits 1, 4, 8 and 16 mark name, flag, flag2 and level; bit 2 means values is a
 * list this builder created and may change.
 */
public final class RuleBuilder extends i {
    private int bitField0;
    private Object name = "";
    private LazyStringList values = LazyStringArrayList.EMPTY;
    private boolean flag;
    private boolean flag2;
    private int level;

    RuleBuilder() {
        super();
    }

    /**
     * Tags 10 and 18 are fields 1 and 2 length-delimited; 24, 32 and 40 are fields 3 to 5 varint.
     */
    private RuleBuilder mergeFrom(d input) {
        // Every handled tag continues the loop. Tag 0, and an unhandled tag rejected by input.b,
        // leave the switch through break and reach the break below, which ends the loop and keeps
        // the fields read so far.
        while(true) {
            int tag = input.a();
            switch(tag) {
                case 0: {
                    break;
                }

                case 10: {
                    this.bitField0 = this.bitField0 | 1;
                    this.name = input.e();
                    continue;
                }

                // Each tag 18 appends one value, so entries keep their wire order and duplicates
                // are kept.
                case 18: {
                    this.ensureValuesIsMutable();
                    this.values.add(input.e());
                    continue;
                }

                case 24: {
                    this.bitField0 = this.bitField0 | 4;
                    this.flag = input.d();
                    continue;
                }

                case 32: {
                    this.bitField0 = this.bitField0 | 8;
                    this.flag2 = input.d();
                    continue;
                }

                case 40: {
                    this.bitField0 = this.bitField0 | 16;
                    this.level = input.c();
                    continue;
                }

                default: {
                    if(input.b(tag)) {
                        continue;
                    }

                    break;
                }
            }

            break;
        }

        return this;
    }

    private void ensureValuesIsMutable() {
        // Copies into a new LazyStringArrayList when the list is shared or frozen, then marks it
        // owned so later adds go straight in.
        if((this.bitField0 & 2) != 2) {
            this.values = new LazyStringArrayList(this.values);
            this.bitField0 = this.bitField0 | 2;
        }
    }

    @Override
    public final b a(d input, ExtensionRegistryLite extensionRegistry) {
        return this.mergeFrom(input);
    }

    public final RuleBuilder setName(String value) {
        if(value == null) {
            throw new NullPointerException();
        }

        this.bitField0 = this.bitField0 | 1;
        this.name = value;
        return this;
    }

    /**
     * Appends one entry to values.
     */
    public final RuleBuilder setValues(String value) {
        if(value == null) {
            throw new NullPointerException();
        }

        this.ensureValuesIsMutable();
        this.values.add(value);
        return this;
    }

    // The int level (field 5).
    public final RuleBuilder setFlag(int value) {
        this.bitField0 = this.bitField0 | 16;
        this.level = value;
        return this;
    }

    public final RuleBuilder setFlag2(boolean value) {
        this.bitField0 = this.bitField0 | 8;
        this.flag2 = value;
        return this;
    }

    // The bool flag (field 3).
    public final RuleBuilder setEnabled(boolean value) {
        this.bitField0 = this.bitField0 | 4;
        this.flag = value;
        return this;
    }

    @Override
    public final p b(d input, ExtensionRegistryLite extensionRegistry) {
        return this.mergeFrom(input);
    }

    @Override
    public final i c() {
        RuleBuilder copy = new RuleBuilder();
        // Builds a partial Rule first, which also freezes values. The copy shares that frozen list
        // without bit 2, so its first add copies it.
        Rule source = this.buildPartial();
        // Maps message bits back: bit 1 stays, and bits 2, 4 and 8 shift left to 4, 8 and 16.
        // Example: message bits 9 (name, level) become 1 | 16 = 17.
        copy.bitField0 = (source.bitField0_ & 1) | ((source.bitField0_ & 14) << 1);
        copy.name = source.name;
        copy.values = source.values;
        copy.flag = source.flag;
        copy.flag2 = source.flag2;
        copy.level = source.level;
        return copy;
    }

    /**
     * Checks no required field. The values list is frozen and shared; a later add copies it first.
     */
    public final Rule buildPartial() {
        Rule result = new Rule('\0');
        // Reads the bits before the freeze below clears bit 2; the mapping at the end masks bit 2
        // out either way.
        int i = this.bitField0;
        result.name = this.name;
        if((i & 2) == 2) {
            this.values = new UnmodifiableLazyStringList(this.values);
            this.bitField0 &= -3;
        }

        result.values = this.values;
        result.flag = this.flag;
        result.flag2 = this.flag2;
        result.level = this.level;
        // Drops ownership bit 2 and shifts bits 4, 8 and 16 right to 2, 4 and 8. Example: builder
        // bits 19 (name, owned values, level) give 1 | (16 >> 1) = 9.
        result.bitField0_ = (i & 1) | ((i & 28) >> 1);
        return result;
    }
}
