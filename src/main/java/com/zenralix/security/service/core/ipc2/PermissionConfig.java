/*
 * Holds a configuration made of a version, a timestamp and two ordered lists of PackageRule. The
 * scalars carry presence bits, while the lists are written entry by entry with no bit, so an empty
 * list writes nothing. a() first fills the size cache through b(), then writes fields 1 to 4 in
 * order.
 */
package com.zenralix.security.service.core.ipc2;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * The stored signature file: version (field 1, bit 1), timestamp (field 2, bit 2), the package
 * rules (field 3) and the extra rules (field 4), both repeated PackageRule.
 */
public final class PermissionConfig extends com.a.a.h {
    /**
     * Only bits 1 and 2 are used; the builder masks its own value with 3 before storing it here.
     */
    int bitField0_;
    long version;
    long timestamp;
    List rules;
    List extraRules;
    private int memoizedSerializedSize = -1;

    private PermissionConfig() {
        super((byte) 0);
    }

    PermissionConfig(char c) {
        this();
    }

    /**
     * build() makes no required-field check, so a stream lacking fields still yields a message.
     */
    public static PermissionConfig parseFrom(InputStream input) throws IOException {
        return ((PermissionConfigBuilder) newBuilder().mergeFrom(input)).build();
    }

    public static PermissionConfigBuilder newBuilder() {
        return new PermissionConfigBuilder();
    }

    public static PermissionConfigBuilder newBuilder(PermissionConfig other) {
        return new PermissionConfigBuilder().mergeFrom(other);
    }

    @Override
    public final void a(com.a.a.e eVar) throws IOException {
        b();
        if ((this.bitField0_ & 1) == 1) {
            eVar.a(1, this.version);
        }
        if ((this.bitField0_ & 2) == 2) {
            eVar.a(2, this.timestamp);
        }
        // Each rule becomes its own field 3 entry in list order, and the builder's parse loop
        // appends entries in arrival order, so the order survives a round trip.
        for (int i = 0; i < this.rules.size(); i++) {
            eVar.a(3, (com.a.a.o) this.rules.get(i));
        }
        for (int i = 0; i < this.extraRules.size(); i++) {
            eVar.a(4, (com.a.a.o) this.extraRules.get(i));
        }
    }

    @Override
    public final int b() {
        // Cached after the first call; -1 means not yet computed.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 1) == 1) {
            size += com.a.a.e.b(1, this.version);
        }
        if ((this.bitField0_ & 2) == 2) {
            size += com.a.a.e.b(2, this.timestamp);
        }
        for (int i = 0; i < this.rules.size(); i++) {
            size += com.a.a.e.b(3, (com.a.a.o) this.rules.get(i));
        }
        for (int i = 0; i < this.extraRules.size(); i++) {
            size += com.a.a.e.b(4, (com.a.a.o) this.extraRules.get(i));
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Returns 0 when no timestamp was set, since neither class assigns another default.
     */
    public final long getTimestamp() {
        return this.timestamp;
    }

    public final int getRuleCount() {
        return this.rules.size();
    }

    /**
     * Throws IndexOutOfBoundsException outside 0 to getRuleCount() - 1.
     */
    public final PackageRule getRule(int index) {
        return (PackageRule) this.rules.get(index);
    }

    public final int getExtraRuleCount() {
        return this.extraRules.size();
    }

    public final PackageRule getExtraRule(int index) {
        return (PackageRule) this.extraRules.get(index);
    }
}
