/*
 * Message with a required Verdict (field 1), a repeated int list written packed (field 2) and
 * repeated strings (field 3). b() computes the total and, as a side effect, packedIdsSize, which
 * a(eVar) then writes as the packed length, so b() must run before writing. isInitialized needs
 * only the verdict; toBuilder and parseFrom go through VerdictRulesBuilder.
 */
package com.zenralix.security.service.core.ipc2;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class VerdictRules extends com.a.a.h {
    private static final VerdictRules DEFAULT_INSTANCE;
    int bitField0_;
    Verdict verdict;
    List ids;
    LazyStringList extras;
    /**
     * Byte length of the packed ids, written after tag 18; -1 until b() runs.
     */
    private int packedIdsSize = -1;
    private byte memoizedIsInitialized = (byte) -1;
    private int memoizedSerializedSize = -1;

    static {
        DEFAULT_INSTANCE = new VerdictRules((byte) 0);
        // The default verdict is OVERLAYED, whose number is 0.
        DEFAULT_INSTANCE.verdict = Verdict.OVERLAYED;
        DEFAULT_INSTANCE.ids = Collections.emptyList();
        DEFAULT_INSTANCE.extras = LazyStringArrayList.EMPTY;
    }

    private VerdictRules() {
        super((byte) 0);
    }

    private VerdictRules(byte b) {
    }

    VerdictRules(char c) {
        this();
    }

    /**
     * Throws InvalidProtocolBufferException when the parsed bytes carry no valid verdict.
     */
    public static VerdictRules parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return VerdictRulesBuilder.buildParsed((VerdictRulesBuilder) VerdictRulesBuilder.create().a(bArr));
    }

    public static VerdictRules getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VerdictRulesBuilder newBuilder() {
        return VerdictRulesBuilder.create();
    }

    @Override
    public final void a(com.a.a.e eVar) throws IOException {
        b();
        if ((this.bitField0_ & 1) == 1) {
            // The enum's number is written, not its ordinal, so WHITELISTED goes out as -1.
            eVar.b(1, this.verdict.getValue());
        }
        if (this.ids.size() > 0) {
            // 18 is field 2 with wire type 2; tag and length appear once, then each id follows
            // with no tag of its own, and an empty list writes nothing.
            eVar.d(18);
            eVar.d(this.packedIdsSize);
        }
        for (int i = 0; i < this.ids.size(); i++) {
            eVar.a(((Integer) this.ids.get(i)).intValue());
        }
        for (int i2 = 0; i2 < this.extras.size(); i2++) {
            eVar.a(3, this.extras.getByteString(i2));
        }
    }

    @Override
    public final int b() {
        int size;
        int size2 = this.memoizedSerializedSize;
        if (size2 != -1) {
            return size2;
        }
        size2 = (this.bitField0_ & 1) == 1 ? 0 + com.a.a.e.d(1, this.verdict.getValue()) : 0;
        size = 0;
        for (int i = 0; i < this.ids.size(); i++) {
            size += com.a.a.e.c(((Integer) this.ids.get(i)).intValue());
        }
        int size3 = size2 + size;
        // Only when ids exist, adds 1 for the single tag byte 18 plus the space of the length
        // prefix; empty ids add nothing and leave packedIdsSize at 0.
        if (!this.ids.isEmpty()) {
            size3 = (size3 + 1) + com.a.a.e.c(size);
        }
        this.packedIdsSize = size;
        size = size3;
        int i2 = 0;
        for (int i3 = 0; i3 < this.extras.size(); i3++) {
            i2 += com.a.a.e.a(this.extras.getByteString(i3));
        }
        // Each extra adds its own size plus one tag byte, e.g. two extras add 2 on top of their
        // contents.
        size3 = ((size + i2) + (this.extras.size() * 1)) + 0;
        this.memoizedSerializedSize = size3;
        return size3;
    }

    public final boolean hasVerdict() {
        return (this.bitField0_ & 1) == 1;
    }

    public final Verdict getVerdict() {
        return this.verdict;
    }

    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b != (byte) -1) {
            if (b == (byte) 1) {
                return true;
            }
            return false;
        } else if (hasVerdict()) {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        } else {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
    }

    public final VerdictRulesBuilder toBuilder() {
        return VerdictRulesBuilder.create().mergeFrom(this);
    }
}
