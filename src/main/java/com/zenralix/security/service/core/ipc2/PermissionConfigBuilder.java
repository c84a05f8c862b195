/*
 * Gathers a version, a timestamp and two PackageRule lists from setters, from another
 * PermissionConfig or from a parse loop, then hands them to a new PermissionConfig. Lists start as
 * the shared empty list and are copied into an ArrayList on the first add. build freezes them and
 * clears the ownership bits, so the built message and this builder share one list until the
 * builder changes it.
 */
package com.zenralix.security.service.core.ipc2;

import com.google.protobuf.ExtensionRegistryLite;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for PermissionConfig. Bits 1 and 2 mark version and timestamp; bits 4 and 8 mean rules
 * and extraRules are lists this builder created and may change, as in RuleSetBuilder.
 */
public final class PermissionConfigBuilder extends com.a.a.i {
    private int bitField0_;
    private long version;
    private long timestamp;
    private List rules = Collections.emptyList();
    private List extraRules = Collections.emptyList();

    PermissionConfigBuilder() {
    }

    /**
     * Tags 8 and 16 are the two varints; each tag 26 or 34 appends one PackageRule.
     */
    private PermissionConfigBuilder mergeFrom(com.a.a.d dVar, ExtensionRegistryLite gVar) {
        while (true) {
            int tag = dVar.a();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.bitField0_ |= 1;
                    this.version = dVar.b();
                    break;
                case 16:
                    this.bitField0_ |= 2;
                    this.timestamp = dVar.b();
                    break;
                case 26: {
                    // A fresh builder for each entry keeps one rule's fields from carrying over
                    // into the next.
                    PackageRuleBuilder builder = PackageRule.newBuilder();
                    dVar.a(builder, gVar);
                    // Goes through addPackageRule, which copies the list on first use, while the
                    // extra-rules branch calls ensureExtraRulesIsMutable itself; both then append.
                    addPackageRule(builder.build());
                    break;
                }
                case 34: {
                    PackageRuleBuilder builder = PackageRule.newBuilder();
                    dVar.a(builder, gVar);
                    ensureExtraRulesIsMutable();
                    this.extraRules.add(builder.build());
                    break;
                }
                default:
                    // An unhandled tag that dVar.b rejects ends the parse, and entries read
                    // earlier are kept.
                    if (dVar.b(tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    private void ensureRulesIsMutable() {
        // For example, after build() clears bit 4, the next add copies the frozen list into a new
        // ArrayList and sets bit 4 again, leaving the built message's list as it was.
        if ((this.bitField0_ & 4) != 4) {
            this.rules = new ArrayList(this.rules);
            this.bitField0_ |= 4;
        }
    }

    private void ensureExtraRulesIsMutable() {
        if ((this.bitField0_ & 8) != 8) {
            this.extraRules = new ArrayList(this.extraRules);
            this.bitField0_ |= 8;
        }
    }

    @Override
    public final com.a.a.b a(com.a.a.d dVar, ExtensionRegistryLite gVar) {
        return mergeFrom(dVar, gVar);
    }

    public final PermissionConfigBuilder mergeFrom(PermissionConfig other) {
        // Scalars are copied only when set in other. Lists are appended after this builder's own
        // entries and share the PackageRule objects.
        if ((other.bitField0_ & 1) == 1) {
            setVersion(other.version);
        }
        if ((other.bitField0_ & 2) == 2) {
            setTimestamp(other.timestamp);
        }
        if (!other.rules.isEmpty()) {
            ensureRulesIsMutable();
            this.rules.addAll(other.rules);
        }
        if (!other.extraRules.isEmpty()) {
            ensureExtraRulesIsMutable();
            this.extraRules.addAll(other.extraRules);
        }
        return this;
    }

    public final PermissionConfigBuilder setVersion(long value) {
        this.bitField0_ |= 1;
        this.version = value;
        return this;
    }

    public final PermissionConfigBuilder setTimestamp(long value) {
        this.bitField0_ |= 2;
        this.timestamp = value;
        return this;
    }

    public final PermissionConfigBuilder clearPackageRules() {
        this.rules = Collections.emptyList();
        // -5 is ~4, so only the rules ownership bit is cleared; the next add starts a new
        // ArrayList from the empty list.
        this.bitField0_ &= -5;
        return this;
    }

    public final PermissionConfigBuilder addPackageRule(PackageRule rule) {
        if (rule == null) {
            throw new NullPointerException();
        }
        ensureRulesIsMutable();
        this.rules.add(rule);
        return this;
    }

    public final PermissionConfigBuilder clearExtraRules() {
        this.extraRules = Collections.emptyList();
        this.bitField0_ &= -9;
        return this;
    }

    public final PermissionConfigBuilder addAllExtraRules(List values) {
        // Appends every element of values in order, after making extraRules a list this builder
        // owns.
        ensureExtraRulesIsMutable();
        this.extraRules.addAll(values);
        return this;
    }

    @Override
    public final com.a.a.p b(com.a.a.d dVar, ExtensionRegistryLite gVar) {
        return mergeFrom(dVar, gVar);
    }

    @Override
    public final com.a.a.i c() {
        // Clones through build(), which freezes this builder's lists as a side effect. The clone
        // copies them into fresh ArrayLists while merging, so later adds on either builder stay
        // apart.
        return new PermissionConfigBuilder().mergeFrom(build());
    }

    /**
     * The lists are frozen and shared with the result; a later add copies them first.
     */
    public final PermissionConfig build() {
        PermissionConfig result = new PermissionConfig('\0');
        if ((this.bitField0_ & 4) == 4) {
            this.rules = Collections.unmodifiableList(this.rules);
            this.bitField0_ &= -5;
        }
        if ((this.bitField0_ & 8) == 8) {
            this.extraRules = Collections.unmodifiableList(this.extraRules);
            this.bitField0_ &= -9;
        }
        result.version = this.version;
        result.timestamp = this.timestamp;
        result.rules = this.rules;
        result.extraRules = this.extraRules;
        // Only presence bits 1 and 2 reach the message, which has no use for the ownership bits.
        result.bitField0_ = this.bitField0_ & 3;
        return result;
    }
}
