package com.zenralix.security.service.core.ipc2;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnmodifiableLazyStringList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for VerdictRules. In bitField0_, bit 1 marks a set verdict. Bits 2 and 4 mark that ids
 * and extras are private copies this builder may change.
 */
public final class VerdictRulesBuilder extends com.a.a.i {
    private int bitField0_;
    private Verdict verdict;
    private List ids;
    private LazyStringList extras;

    VerdictRulesBuilder() {
        this.verdict = Verdict.OVERLAYED;
        this.ids = Collections.emptyList();
        this.extras = LazyStringArrayList.EMPTY;
    }

    // Builds the parsed message and reports missing required fields as a parse error.
    static VerdictRules buildParsed(VerdictRulesBuilder builder) throws InvalidProtocolBufferException {
        VerdictRules result = builder.buildPartial();
        if (!result.isInitialized()) {
            throw new UninitializedMessageException(Collections.emptyList()).asInvalidProtocolBufferException();
        }
        return result;
    }

    static VerdictRulesBuilder create() {
        return new VerdictRulesBuilder();
    }

    /**
     * Tags: 8 is field 1 as a varint, 16 a single id, 18 a packed run of ids, 26 an extra. Tag 0
     * ends the input.
     */
    private VerdictRulesBuilder mergeFrom(com.a.a.d dVar) {
        while (true) {
            int tag = dVar.a();
            Verdict fromValue;
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // An unknown verdict number is skipped and leaves the previous verdict in
                    // place.
                    fromValue = Verdict.fromValue(dVar.f());
                    if (fromValue != null) {
                        this.bitField0_ |= 1;
                        this.verdict = fromValue;
                        break;
                    }
                    continue;
                // Unpacked and packed ids are both accepted and appended in arrival order.
                case 16:
                    ensureIdsIsMutable();
                    this.ids.add(Integer.valueOf(dVar.c()));
                    continue;
                case 18:
                    int limit = dVar.c(dVar.g());
                    while (dVar.h() > 0) {
                        int id = dVar.c();
                        ensureIdsIsMutable();
                        this.ids.add(Integer.valueOf(id));
                    }
                    dVar.d(limit);
                    continue;
                case 26:
                    ensureExtrasIsMutable();
                    this.extras.add(dVar.e());
                    continue;
                default:
                    // When dVar.b(tag) returns false, parsing stops and what was read so far is
                    // kept.
                    if (dVar.b(tag)) {
                        continue;
                    } else {
                        return this;
                    }
            }
        }
    }

    @Override
    public final com.a.a.b a(com.a.a.d dVar, ExtensionRegistryLite gVar) {
        return mergeFrom(dVar);
    }

    public final VerdictRulesBuilder mergeFrom(VerdictRules verdictRules) {
        // Merging the default instance is a no-op.
        if (verdictRules != VerdictRules.getDefaultInstance()) {
            if (verdictRules.hasVerdict()) {
                setVerdict(verdictRules.getVerdict());
            }
            if (!verdictRules.ids.isEmpty()) {
                // Shares the source list instead of copying it. Clearing bit 2 makes the next add
                // copy first, so the source message is never changed.
                if (this.ids.isEmpty()) {
                    this.ids = verdictRules.ids;
                    this.bitField0_ &= -3;
                } else {
                    ensureIdsIsMutable();
                    this.ids.addAll(verdictRules.ids);
                }
            }
            if (!verdictRules.extras.isEmpty()) {
                // Same sharing rule as ids, using bit 4.
                if (this.extras.isEmpty()) {
                    this.extras = verdictRules.extras;
                    this.bitField0_ &= -5;
                } else {
                    ensureExtrasIsMutable();
                    this.extras.addAll(verdictRules.extras);
                }
            }
        }
        return this;
    }

    public final VerdictRulesBuilder setVerdict(Verdict verdict) {
        // Absence is expressed by a clear bit 1, never by a null verdict.
        if (verdict == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 1;
        this.verdict = verdict;
        return this;
    }

    /**
     * Resets every field to its default and drops ownership of both lists.
     */
    @Override
    public final com.a.a.i b() {
        super.b();
        this.verdict = Verdict.OVERLAYED;
        this.bitField0_ &= -2;
        this.ids = Collections.emptyList();
        this.bitField0_ &= -3;
        this.extras = LazyStringArrayList.EMPTY;
        this.bitField0_ &= -5;
        return this;
    }

    @Override
    public final com.a.a.p b(com.a.a.d dVar, ExtensionRegistryLite gVar) {
        return mergeFrom(dVar);
    }

    @Override
    public final com.a.a.i c() {
        // Copies via buildPartial, so a builder without a verdict can still be cloned.
        return new VerdictRulesBuilder().mergeFrom(buildPartial());
    }

    /**
     * Throws UninitializedMessageException when no verdict was set. buildPartial skips that check.
     */
    public final VerdictRules build() {
        VerdictRules buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw new UninitializedMessageException(Collections.emptyList());
    }

    public final VerdictRules buildPartial() {
        int i = 1;
        VerdictRules verdictRules = new VerdictRules((char) 0);
        if ((this.bitField0_ & 1) != 1) {
            i = 0;
        }
        verdictRules.verdict = this.verdict;
        // Hands the list to the message and clears bit 2. A later change on this builder then
        // copies it instead of altering the built message.
        if ((this.bitField0_ & 2) == 2) {
            this.ids = Collections.unmodifiableList(this.ids);
            this.bitField0_ &= -3;
        }
        verdictRules.ids = this.ids;
        if ((this.bitField0_ & 4) == 4) {
            this.extras = new UnmodifiableLazyStringList(this.extras);
            this.bitField0_ &= -5;
        }
        verdictRules.extras = this.extras;
        // Only bit 1 carries over. The ownership bits mean nothing on a message.
        verdictRules.bitField0_ = i;
        return verdictRules;
    }

    /**
     * Copy-on-write: the first change after sharing or building copies the list.
     */
    private void ensureIdsIsMutable() {
        if ((this.bitField0_ & 2) != 2) {
            this.ids = new ArrayList(this.ids);
            this.bitField0_ |= 2;
        }
    }

    private void ensureExtrasIsMutable() {
        if ((this.bitField0_ & 4) != 4) {
            this.extras = new LazyStringArrayList(this.extras);
            this.bitField0_ |= 4;
        }
    }
}
