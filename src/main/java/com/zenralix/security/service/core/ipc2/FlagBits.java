/*
 * Fills a FlagSnapshot field by field, either from input through the dVar loop or from another
 * snapshot, and notes in bitField0_ which fields were set. build then copies the values and the
 * bits into a new snapshot. The overridden a and b methods both hand their input to that loop, and
 * c copies the builder through build.
 */
package com.zenralix.security.service.core.ipc2;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * Builder for FlagSnapshot. Bits 1, 2, 4 and 8 mark trusted, permissionMask, permissionStates and
 * userConfigured, and pass unchanged to the built message.
 */
public final class FlagBits extends com.a.a.i {
    /**
     * A set bit means the field was assigned, even to false or 0, and build carries that bit so
     * the snapshot reports the field as present.
     */
    private int bitField0_;
    private boolean trusted;
    private int permissionMask;
    private long permissionStates;
    private boolean userConfigured;

    FlagBits() {
    }

    /**
     * Tags 8, 16, 24 and 32 are fields 1 to 4 as varints; tag 0 ends the input.
     */
    private FlagBits mergeFrom(com.a.a.d dVar) {
        while (true) {
            int tag = dVar.a();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.bitField0_ |= 1;
                    this.trusted = dVar.d();
                    break;
                case 16:
                    this.bitField0_ |= 2;
                    this.permissionMask = dVar.c();
                    break;
                // Example: tag 24 is 3 << 3 | 0, which is field 3 as a varint, so it sets
                // permissionStates and raises bit 4.
                case 24:
                    this.bitField0_ |= 4;
                    this.permissionStates = dVar.b();
                    break;
                case 32:
                    this.bitField0_ |= 8;
                    this.userConfigured = dVar.d();
                    break;
                // For other tags the loop continues only while dVar.b(tag) returns true. On false
                // the builder returns with the fields read so far.
                default:
                    if (dVar.b(tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    @Override
    public final com.a.a.b a(com.a.a.d dVar, ExtensionRegistryLite gVar) {
        return mergeFrom(dVar);
    }

    /**
     * Takes over only the fields present on the snapshot.
     */
    public final FlagBits mergeFrom(FlagSnapshot snapshot) {
        // Example: snapshot bits 5 (1 | 4) copy trusted and permissionStates. The other two fields
        // and their bits stay unchanged.
        int bits = snapshot.bitField0_;
        if ((bits & 1) == 1) {
            setTrusted(snapshot.trusted);
        }
        if ((bits & 2) == 2) {
            setPermissionMask(snapshot.permissionMask);
        }
        if ((bits & 4) == 4) {
            setPermissionStates(snapshot.permissionStates);
        }
        if ((bits & 8) == 8) {
            setUserConfigured(snapshot.userConfigured);
        }
        return this;
    }

    public final boolean hasTrusted() {
        return (this.bitField0_ & 1) == 1;
    }

    public final FlagBits setTrusted(boolean value) {
        // This class only ever ORs bits in, so once a bit is set it stays set.
        this.bitField0_ |= 1;
        this.trusted = value;
        return this;
    }

    public final boolean hasPermissionMask() {
        return (this.bitField0_ & 2) == 2;
    }

    public final int getPermissionMask() {
        return this.permissionMask;
    }

    public final FlagBits setPermissionMask(int value) {
        this.bitField0_ |= 2;
        this.permissionMask = value;
        return this;
    }

    public final boolean hasPermissionStates() {
        return (this.bitField0_ & 4) == 4;
    }

    public final long getPermissionStates() {
        return this.permissionStates;
    }

    public final FlagBits setPermissionStates(long value) {
        this.bitField0_ |= 4;
        this.permissionStates = value;
        return this;
    }

    /**
     * userConfigured has no has-method, so false here means either unset or set to false.
     */
    public final boolean isUserConfigured() {
        return this.userConfigured;
    }

    public final FlagBits setUserConfigured(boolean value) {
        this.bitField0_ |= 8;
        this.userConfigured = value;
        return this;
    }

    @Override
    public final com.a.a.p b(com.a.a.d dVar, ExtensionRegistryLite gVar) {
        return mergeFrom(dVar);
    }

    @Override
    public final com.a.a.i c() {
        // Copies the builder: build captures the fields and bits, and the fresh builder takes over
        // exactly the present ones.
        return new FlagBits().mergeFrom(build());
    }

    /**
     * No field is required, so this never throws.
     */
    public final FlagSnapshot build() {
        // The char argument only picks the package-private constructor.
        FlagSnapshot result = new FlagSnapshot('\0');
        result.trusted = this.trusted;
        result.permissionMask = this.permissionMask;
        result.permissionStates = this.permissionStates;
        result.userConfigured = this.userConfigured;
        result.bitField0_ = this.bitField0_;
        return result;
    }
}
