/*
 * Holds one package's flag record plus the presence bits that FlagBits fills. a(eVar) passes each
 * present field with its field number to eVar, in field order 1 to 4. b() totals values from
 * com.a.a.e's static methods for the present fields and caches the sum.
 */
package com.zenralix.security.service.core.ipc2;

import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

/**
 * A package's permission record: trusted (field 1, bit 1), permissionMask (field 2, bit 2),
 * permissionStates (field 3, bit 4; two level bits per permission) and userConfigured (field 4,
 * bit 8). No field is required.
 */
public final class FlagSnapshot extends com.a.a.h {
    int bitField0_;
    boolean trusted;
    int permissionMask;
    long permissionStates;
    boolean userConfigured;
    /**
     * -1 means not yet computed. Any other value, including 0 for a record with no bits set, is
     * returned as is.
     */
    private int memoizedSerializedSize = -1;

    private FlagSnapshot() {
        super((byte) 0);
    }

    FlagSnapshot(char c) {
        this();
    }

    public static FlagSnapshot parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        // Starts from a fresh builder, so any field not set during parsing stays false or 0 with
        // its bit clear.
        return ((FlagBits) newBuilder().a(bArr)).build();
    }

    public static FlagBits newBuilder() {
        return new FlagBits();
    }

    @Override
    public final void a(com.a.a.e eVar) throws IOException {
        // Called for its caching side effect; its return value is unused here.
        b();
        if ((this.bitField0_ & 1) == 1) {
            eVar.a(1, this.trusted);
        }
        if ((this.bitField0_ & 2) == 2) {
            eVar.a(2, this.permissionMask);
        }
        if ((this.bitField0_ & 4) == 4) {
            eVar.a(3, this.permissionStates);
        }
        if ((this.bitField0_ & 8) == 8) {
            eVar.a(4, this.userConfigured);
        }
    }

    @Override
    public final int b() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        i = 0;
        // Example: bits 3 (1 | 2) add terms for fields 1 and 2 only.
        if ((this.bitField0_ & 1) == 1) {
            i += com.a.a.e.b(1);
        }
        if ((this.bitField0_ & 2) == 2) {
            i += com.a.a.e.c(2, this.permissionMask);
        }
        if ((this.bitField0_ & 4) == 4) {
            i += com.a.a.e.b(3, this.permissionStates);
        }
        if ((this.bitField0_ & 8) == 8) {
            i += com.a.a.e.b(4);
        }
        this.memoizedSerializedSize = i;
        return i;
    }

    public final boolean isTrusted() {
        return this.trusted;
    }

    public final int getPermissionMask() {
        return this.permissionMask;
    }
}
