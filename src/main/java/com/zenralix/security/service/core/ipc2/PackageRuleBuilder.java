/*
 * Collects rule fields from setters or from a tag-driven parse loop, then copies them into a new
 * PackageRule. Each setter and each parsed field sets the same presence bit, so a later value for
 * a field replaces the earlier one. Text fields start as empty strings.
 */
package com.zenralix.security.service.core.ipc2;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * Builder for PackageRule, under PrivacyManager's names: priority is the allow mask, state the deny
 * mask, permissions the prompt mask and flags the match flags. Bits 1 to 32 follow fields 1 to 6
 * and pass unchanged to the built message.
 */
public final class PackageRuleBuilder extends com.a.a.i {
    /**
     * Uses the same bit layout as PackageRule.bitField0_, which build copies unchanged.
     */
    private int bitField0_;
    private Object packageName = "";
    private Object signature = "";
    private int allowMask;
    private int denyMask;
    private int promptMask;
    private int matchFlags;

    PackageRuleBuilder() {
    }

    /**
     * Tags 10 and 18 are the two strings; 24, 32, 40 and 48 the varint fields 3 to 6.
     */
    private PackageRuleBuilder mergeFrom(com.a.a.d dVar) {
        // Runs until tag 0, or until dVar.b returns false for an unhandled tag; in both cases the
        // fields read so far are kept.
        while (true) {
            int tag = dVar.a();
            switch (tag) {
                case 0:
                    return this;
                // A tag is field number times 8 plus wire type: 10 is 1 × 8 + 2, field 1
                // length-delimited, and 24 is 3 × 8 + 0, field 3 varint.
                case 10:
                    this.bitField0_ |= 1;
                    this.packageName = dVar.e();
                    break;
                case 18:
                    this.bitField0_ |= 2;
                    this.signature = dVar.e();
                    break;
                case 24:
                    this.bitField0_ |= 4;
                    this.allowMask = dVar.c();
                    break;
                case 32:
                    this.bitField0_ |= 8;
                    this.denyMask = dVar.c();
                    break;
                case 40:
                    this.bitField0_ |= 16;
                    this.promptMask = dVar.c();
                    break;
                case 48:
                    this.bitField0_ |= 32;
                    this.matchFlags = dVar.c();
                    break;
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

    public final PackageRuleBuilder setPackageName(String value) {
        // Rejecting null keeps the field a String or a ByteString, the two cases PackageRule's
        // toText and toBytes handle.
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 1;
        this.packageName = value;
        return this;
    }

    public final PackageRuleBuilder setSignature(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 2;
        this.signature = value;
        return this;
    }

    public final PackageRuleBuilder setPriority(int value) {
        this.bitField0_ |= 4;
        this.allowMask = value;
        return this;
    }

    public final PackageRuleBuilder setState(int value) {
        this.bitField0_ |= 8;
        this.denyMask = value;
        return this;
    }

    public final PackageRuleBuilder setPermissions(int value) {
        this.bitField0_ |= 16;
        this.promptMask = value;
        return this;
    }

    public final PackageRuleBuilder setFlags(int value) {
        this.bitField0_ |= 32;
        this.matchFlags = value;
        return this;
    }

    @Override
    public final com.a.a.p b(com.a.a.d dVar, ExtensionRegistryLite gVar) {
        return mergeFrom(dVar);
    }

    @Override
    public final com.a.a.i c() {
        // The clone gets its own fields. The text objects are shared, but String and ByteString
        // are immutable, so neither builder can change the other's text.
        PackageRuleBuilder copy = new PackageRuleBuilder();
        copy.bitField0_ = this.bitField0_;
        copy.packageName = this.packageName;
        copy.signature = this.signature;
        copy.allowMask = this.allowMask;
        copy.denyMask = this.denyMask;
        copy.promptMask = this.promptMask;
        copy.matchFlags = this.matchFlags;
        return copy;
    }

    /**
     * No field is required, so this never throws.
     */
    public final PackageRule build() {
        // Every field is copied whether set or not. bitField0_ decides what the message writes, so
        // unset fields keep their defaults (empty text, zero masks) without being encoded.
        PackageRule result = new PackageRule('\0');
        result.packageName = this.packageName;
        result.signature = this.signature;
        result.allowMask = this.allowMask;
        result.denyMask = this.denyMask;
        result.promptMask = this.promptMask;
        result.matchFlags = this.matchFlags;
        // No remapping is needed because builder and message bits line up one to one.
        result.bitField0_ = this.bitField0_;
        return result;
    }
}
