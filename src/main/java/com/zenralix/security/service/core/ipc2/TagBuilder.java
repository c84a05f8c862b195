/*
 * Accumulates name, count and enabled for a Tag, marking each with bit 1, 2 or 4 in bitField0,
 * whether the value comes from a setter or from mergeFrom. buildPartial copies the values and bits
 * into a new Tag without checks, and build adds the isInitialized check. b() clears everything,
 * and c() copies the builder by building it and setting each present field on a fresh one.
 */
package com.zenralix.security.service.core.ipc2;

import com.a.a.b;
import com.a.a.d;
import com.a.a.i;
import com.a.a.p;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;
import java.util.Collections;

public final class TagBuilder extends i {
    private int bitField0;
    /**
     * Declared as Object so it can hold a String from setName or whatever input.e() returns while
     * parsing; buildPartial passes it to Tag.name unchanged.
     */
    private Object name = "";
    private int count;
    private boolean enabled;
    
    TagBuilder() {
        super();
    }

    /**
     * Tag 10 is field 1 with wire type 2, and 16 and 24 are fields 2 and 3 with wire type 0.
     * Parsing stops on tag 0, or when input.b(tag) returns false for any other tag.
     */
    private TagBuilder mergeFrom(d input) {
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

                case 16: {
                    this.bitField0 = this.bitField0 | 2;
                    this.count = input.c();
                    continue;
                }

                case 24: {
                    this.bitField0 = this.bitField0 | 4;
                    this.enabled = input.d();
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

    @Override
    public final b a(d input, ExtensionRegistryLite extensionRegistry) {
        return this.mergeFrom(input);
    }

    public final TagBuilder setCount(int value) {
        this.bitField0 = this.bitField0 | 2;
        this.count = value;
        return this;
    }

    public final TagBuilder setName(String value) {
        // A null name is refused before the bit is set, so the builder is left unchanged.
        if(value == null) {
            throw new NullPointerException();
        }

        this.bitField0 = this.bitField0 | 1;
        this.name = value;
        return this;
    }

    public final TagBuilder setEnabled(boolean value) {
        this.bitField0 = this.bitField0 | 4;
        this.enabled = value;
        return this;
    }

    @Override
    public final i b() {
        // -2, -3 and -5 are ~1, ~2 and ~4; each clears the bit of the field reset just before it.
        super.b();
        this.name = "";
        this.bitField0 &= -2;
        this.count = 0;
        this.bitField0 &= -3;
        this.enabled = false;
        this.bitField0 &= -5;
        return this;
    }

    @Override
    public final p b(d input, ExtensionRegistryLite extensionRegistry) {
        return this.mergeFrom(input);
    }

    @Override
    public final i c() {
        TagBuilder tagBuilderVar = new TagBuilder();
        Tag source = this.buildPartial();
        if(source != Tag.getDefaultInstance()) {
            if(source.hasName()) {
                // getName turns a ByteString name into a String, so the copy holds the name as a
                // String.
                tagBuilderVar.setName(source.getName());
            }

            if(source.hasCount()) {
                tagBuilderVar.setCount(source.getCount());
            }

            if(source.hasEnabled()) {
                tagBuilderVar.setEnabled(source.getEnabled());
            }
        }

        return tagBuilderVar;
    }

    /**
     * Throws UninitializedMessageException unless name, count and enabled are all set.
     */
    public final Tag build() {
        Tag result = this.buildPartial();
        if(!result.isInitialized()) {
            throw new UninitializedMessageException(Collections.emptyList());
        }

        return result;
    }

    public final Tag buildPartial() {
        int bit = 0;
        // Each call makes a new Tag, so every built message has its own cache fields starting at
        // -1.
        Tag tagVar = new Tag('\0');
        int i = this.bitField0;
        // The bits are copied one for one. For example, bitField0 5 (name and enabled) gives the
        // Tag bits 5, and hasCount then returns false even though count is copied as well.
        if((i & 1) != 1) {
            bit = 0;
        }
        else {
            bit = 1;
        }

        tagVar.name = this.name;
        if((i & 2) == 2) {
            bit = bit | 2;
        }

        tagVar.count = this.count;
        if((i & 4) == 4) {
            bit = bit | 4;
        }

        tagVar.enabled = this.enabled;
        tagVar.bitField0_ = bit;
        return tagVar;
    }
    
}
