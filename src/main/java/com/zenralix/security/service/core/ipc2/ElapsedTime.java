/*
 * Holds one optional long, with bit 0 of bitField0_ recording whether it was set;
 * ElapsedTimeBuilder fills new instances through the char constructor, and PolicyConfig holds one
 * as its limits field. a(eVar) emits the value as field 1 only when that bit is set, and b() sums
 * the same field and caches the total in memoizedSerializedSize.
 */
package com.zenralix.security.service.core.ipc2;

import java.io.IOException;

public final class ElapsedTime extends com.a.a.h {
    private static final ElapsedTime DEFAULT_INSTANCE;
    int bitField0_;
    long value;
    /**
     * -1 means not yet computed; 1 and 0 cache the true or false result of isInitialized.
     */
    private byte memoizedIsInitialized = (byte) -1;
    /**
     * -1 until b() first runs and never reset afterwards, so fields must be final before the first
     * size request.
     */
    private int memoizedSerializedSize = -1;

    static {
        DEFAULT_INSTANCE = new ElapsedTime((byte) 0);
        DEFAULT_INSTANCE.value = 0;
    }

    private ElapsedTime() {
        super((byte) 0);
    }

    private ElapsedTime(byte b) {
    }

    ElapsedTime(char c) {
        this();
    }

    public static ElapsedTimeBuilder newBuilderFrom(ElapsedTime elapsedTime) {
        return ElapsedTimeBuilder.create().mergeFrom(elapsedTime);
    }

    public static ElapsedTime getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ElapsedTimeBuilder newBuilder() {
        return ElapsedTimeBuilder.create();
    }

    @Override
    public final void a(com.a.a.e eVar) throws IOException {
        b();
        if ((this.bitField0_ & 1) == 1) {
            eVar.a(1, this.value);
        }
    }

    @Override
    public final int b() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        i = 0;
        if ((this.bitField0_ & 1) == 1) {
            i = 0 + com.a.a.e.b(1, this.value);
        }
        this.memoizedSerializedSize = i;
        return i;
    }

    public final boolean hasValue() {
        return (this.bitField0_ & 1) == 1;
    }

    public final long getValue() {
        return this.value;
    }

    /**
     * True only when value was set: e.g. a builder built without a value gives bitField0_ 0, so
     * this returns false and caches 0.
     */
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b != (byte) -1) {
            if (b == (byte) 1) {
                return true;
            }
            return false;
        } else if (hasValue()) {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        } else {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
    }
}
