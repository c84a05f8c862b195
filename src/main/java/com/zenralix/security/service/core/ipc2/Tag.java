/*
 * Holds one tag message with a name, an int count and a boolean enabled, whose presence bits in
 * bitField0_ are 1, 2 and 4. a(e) first calls b() to compute and cache the size, then hands each
 * present field to output as field 1, 2 or 3. isInitialized is true only when all three bits are
 * set, and that answer is cached.
 */
package com.zenralix.security.service.core.ipc2;

import com.a.a.e;
import com.a.a.h;
import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import java.io.IOException;

public final class Tag extends h {
    /**
     * Made with the byte constructor and given empty values in the static block; its bits stay 0,
     * so it reports no fields and is not initialized.
     */
    private static final Tag DEFAULT_INSTANCE = new Tag((byte) 0);
    int bitField0_;
    /**
     * Holds either a String or a ByteString. getName and getNameBytes each swap it to the form they
     * produce.
     */
    Object name;
    int count;
    boolean enabled;
    /**
     * -1 means not yet checked; the first isInitialized call replaces it with 1 or 0.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 until b() first runs; every later call reuses the stored size.
     */
    private int memoizedSerializedSize = -1;

    static {
        Tag.DEFAULT_INSTANCE.name = "";
        Tag.DEFAULT_INSTANCE.count = 0;
        Tag.DEFAULT_INSTANCE.enabled = false;
    }

    private Tag() {
        super((byte) 0);
    }

    private Tag(byte unused) {
    }

    /**
     * TagBuilder.buildPartial creates each Tag through this constructor; the char value is
     * ignored.
     */
    Tag(char unused) {
        this();
    }

    public static Tag getDefaultInstance() {
        return Tag.DEFAULT_INSTANCE;
    }

    public static TagBuilder newBuilder() {
        return new TagBuilder();
    }

    /**
     * Stores the ByteString form of a String name, so later writes and size calls reuse it.
     */
    private ByteString getNameBytes() {
        Object name = this.name;
        if(name instanceof String) {
            name = ByteString.copyFromUtf8(((String)name));
            this.name = name;
            return ((ByteString)name);
        }

        return ((ByteString)name);
    }

    @Override
    public final void a(e output) throws IOException {
        // Runs the size computation first, which also leaves name stored as a ByteString when bit
        // 1 is set.
        this.b();
        if((this.bitField0_ & 1) == 1) {
            output.a(1, this.getNameBytes());
        }

        if((this.bitField0_ & 2) == 2) {
            output.a(2, this.count);
        }

        if((this.bitField0_ & 4) == 4) {
            output.a(3, this.enabled);
        }
    }

    @Override
    public final int b() {
        int memoizedValue = this.memoizedSerializedSize;
        if(memoizedValue == -1) {
            // Starts from 0 and adds only the parts whose bit is set; for example, a Tag with only
            // count set caches e.c(2, count).
            memoizedValue = 0;
            if((this.bitField0_ & 1) == 1) {
                memoizedValue = 0 + e.b(1, this.getNameBytes());
            }

            if((this.bitField0_ & 2) == 2) {
                memoizedValue += e.c(2, this.count);
            }

            if((this.bitField0_ & 4) == 4) {
                memoizedValue += e.b(3);
            }

            this.memoizedSerializedSize = memoizedValue;
        }

        return memoizedValue;
    }

    public final boolean hasName() {
        return (this.bitField0_ & 1) == 1 ? true : false;
    }

    /**
     * Keeps the String form only when Internal.isValidUtf8 accepts the bytes. Otherwise the bytes stay stored and
     * every call converts them again.
     */
    public final String getName() {
        Object name = this.name;
        if((name instanceof String)) {
            return ((String)name);
        }

        ByteString nameStr = (ByteString)name;
        String name2 = nameStr.toStringUtf8();
        if(Internal.isValidUtf8(nameStr)) {
            this.name = name2;
        }

        return name2;
    }

    public final boolean hasCount() {
        return (this.bitField0_ & 2) == 2 ? true : false;
    }

    public final int getCount() {
        return this.count;
    }

    public final boolean hasEnabled() {
        return (this.bitField0_ & 4) == 4 ? true : false;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final boolean isInitialized() {
        boolean b = true;
        byte memoizedIsInitialized = this.memoizedIsInitialized;
        if(memoizedIsInitialized != -1) {
            if(memoizedIsInitialized != 1) {
                b = false;
            }

            return b;
        }

        // Checks name, count and enabled in that order; the first missing one caches 0, so later
        // calls return false without checking again.
        if(!this.hasName()) {
            this.memoizedIsInitialized = 0;
            return false;
        }

        if(!this.hasCount()) {
            this.memoizedIsInitialized = 0;
            return false;
        }

        if(!this.hasEnabled()) {
            this.memoizedIsInitialized = 0;
            return false;
        }

        this.memoizedIsInitialized = 1;
        return true;
    }
}
