/*
 * Holds one rule entry: two text fields and four int masks, each guarded by a presence bit in
 * bitField0_. The builder fills every field, then a() writes only fields whose bit is set, in
 * field order 1 to 6, after b() has filled the size cache. Text fields stay as String or
 * ByteString and are converted on each read or write through toText and toBytes.
 */
package com.zenralix.security.service.core.ipc2;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

/**
 * A package rule of PermissionConfig: packageName (field 1, bit 1), signature (field 2, bit 2),
 * allowMask (field 3, bit 4), denyMask (field 4, bit 8), promptMask (field 5, bit 16) and
 * matchFlags (field 6, bit 32: bit 0 name, bit 1 signature, sign bit inverts). No field is
 * required.
 */
public final class PackageRule extends com.a.a.h {
    /**
     * Field n uses bit 1 << (n - 1), so promptMask, field 5, is bit 16. A cleared bit means the
     * field is neither written nor counted in the size.
     */
    int bitField0_;
    // Each holds either a String or a ByteString, as in Tag.
    Object packageName;
    Object signature;
    int allowMask;
    int denyMask;
    int promptMask;
    int matchFlags;
    /**
     * -1 means not yet computed; b() stores its sum here on the first call and returns it
     * unchanged afterwards.
     */
    private int memoizedSerializedSize = -1;

    private PackageRule() {
        super((byte) 0);
    }

    PackageRule(char c) {
        this();
    }

    public static PackageRule fromBytes(byte[] bArr) throws InvalidProtocolBufferException {
        // build() makes no required-field check, so a message missing fields still comes back from
        // here.
        return ((PackageRuleBuilder) newBuilder().a(bArr)).build();
    }

    public static PackageRuleBuilder newBuilder() {
        return new PackageRuleBuilder();
    }

    private static ByteString toBytes(Object value) {
        // A String is encoded as UTF-8 on every call; a ByteString passes through as it is.
        return value instanceof String ? ByteString.copyFromUtf8((String) value) : (ByteString) value;
    }

    private static String toText(Object value) {
        // A ByteString is decoded on every call and the String is not stored back, so repeated
        // reads repeat the decode.
        return value instanceof String ? (String) value : ((ByteString) value).toStringUtf8();
    }

    @Override
    public final void a(com.a.a.e eVar) throws IOException {
        // Fills the size cache before any field is written.
        b();
        if ((this.bitField0_ & 1) == 1) {
            eVar.a(1, toBytes(this.packageName));
        }
        if ((this.bitField0_ & 2) == 2) {
            eVar.a(2, toBytes(this.signature));
        }
        // Int fields go out only when their bit is set, so a mask explicitly set to 0 is written
        // while an unset one is left out.
        if ((this.bitField0_ & 4) == 4) {
            eVar.a(3, this.allowMask);
        }
        if ((this.bitField0_ & 8) == 8) {
            eVar.a(4, this.denyMask);
        }
        if ((this.bitField0_ & 16) == 16) {
            eVar.a(5, this.promptMask);
        }
        if ((this.bitField0_ & 32) == 32) {
            eVar.a(6, this.matchFlags);
        }
    }

    @Override
    public final int b() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // Sums the terms of every set field; for example, bits 1 and 4 (value 5) add only the
        // packageName and allowMask terms.
        i = 0;
        if ((this.bitField0_ & 1) == 1) {
            i += com.a.a.e.b(1, toBytes(this.packageName));
        }
        if ((this.bitField0_ & 2) == 2) {
            i += com.a.a.e.b(2, toBytes(this.signature));
        }
        if ((this.bitField0_ & 4) == 4) {
            i += com.a.a.e.c(3, this.allowMask);
        }
        if ((this.bitField0_ & 8) == 8) {
            i += com.a.a.e.c(4, this.denyMask);
        }
        if ((this.bitField0_ & 16) == 16) {
            i += com.a.a.e.c(5, this.promptMask);
        }
        if ((this.bitField0_ & 32) == 32) {
            i += com.a.a.e.c(6, this.matchFlags);
        }
        this.memoizedSerializedSize = i;
        return i;
    }

    public final String getPackageName() {
        return toText(this.packageName);
    }

    public final String getSignature() {
        return toText(this.signature);
    }

    /**
     * Integer.MAX_VALUE marks a trusted package that is allowed everything.
     */
    public final int getAllowMask() {
        return this.allowMask;
    }

    public final int getDenyMask() {
        return this.denyMask;
    }

    public final int getPromptMask() {
        return this.promptMask;
    }

    public final int getMatchFlags() {
        return this.matchFlags;
    }

    // SDKBridge's names: level 3 allow, level 1 deny, level 2 prompt.
    public final int getLevel3Flags() {
        return this.allowMask;
    }

    public final int getLevel1Flags() {
        return this.denyMask;
    }

    public final int getLevel2Flags() {
        return this.promptMask;
    }
}
