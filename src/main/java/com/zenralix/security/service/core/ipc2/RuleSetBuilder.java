/*
 * Builds RuleSet by collecting repeated Rule and Tag messages into two lists with copy-on-write:
 * bit 1 of bitField0 marks rules, and bit 2 marks tags, as a private ArrayList the builder may
 * change. Lists start as shared empty ones, may be taken by reference from another RuleSet in
 * mergeFrom, and are wrapped unmodifiable and handed to the message in buildPartial, so every
 * append first goes through an ensure method that copies when the bit is clear.
 */
package com.zenralix.security.service.core.ipc2;

import com.a.a.b;
import com.a.a.d;
import com.a.a.i;
import com.a.a.p;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RuleSetBuilder extends i {
    private int bitField0;
    private List rules;
    private List tags;
    
    RuleSetBuilder() {
        super();
        this.rules = Collections.emptyList();
        this.tags = Collections.emptyList();
    }

    /**
     * Reads tags until 0 or until input.b(tag) returns false; tag 10 is field 1 and tag 18 is
     * field 2, both length-delimited (field << 3 | 2), each read into a fresh nested builder and
     * appended.
     */
    private RuleSetBuilder mergeFrom(d input, ExtensionRegistryLite extensionRegistry) {
        while(true) {
            int tag = input.a();
            switch(tag) {
                case 0: {
                    // This break only leaves the switch; the break after the switch ends the loop,
                    // while continue goes on reading.
                    break;
                }

                case 10: {
                    RuleBuilder ruleBuilderVar = Rule.newBuilder();
                    input.a(ruleBuilderVar, extensionRegistry);
                    Rule rule = ruleBuilderVar.buildPartial();
                    // Null results are rejected before the list is touched.
                    if(rule == null) {
                        throw new NullPointerException();
                    }

                    this.ensureRulesIsMutable();
                    this.rules.add(rule);
                    continue;
                }

                case 18: {
                    TagBuilder tagBuilderVar = Tag.newBuilder();
                    input.a(tagBuilderVar, extensionRegistry);
                    Tag tagValue = tagBuilderVar.buildPartial();
                    if(tagValue == null) {
                        throw new NullPointerException();
                    }

                    this.ensureTagsIsMutable();
                    this.tags.add(tagValue);
                    continue;
                }

                default: {
                    if(input.b(tag)) {
                        continue;
                    }

                    break;
                }
            }

            break;
        }

        return this;
    }

    private void ensureRulesIsMutable() {
        // Copies when the bit is clear, e.g. after buildPartial or after mergeFrom took another
        // message's list, so that shared list is not changed here.
        if((this.bitField0 & 1) != 1) {
            this.rules = new ArrayList(this.rules);
            this.bitField0 = this.bitField0 | 1;
        }
    }

    private void ensureTagsIsMutable() {
        if((this.bitField0 & 2) != 2) {
            this.tags = new ArrayList(this.tags);
            this.bitField0 = this.bitField0 | 2;
        }
    }

    @Override
    public final b a(d input, ExtensionRegistryLite extensionRegistry) {
        return this.mergeFrom(input, extensionRegistry);
    }

    public final RuleSetBuilder mergeFrom(RuleSet other) {
        if(other != RuleSet.getDefaultInstance()) {
            if(!other.rules.isEmpty()) {
                // With an empty own list the other message's list is reused by reference and the
                // bit cleared, so a later add copies it first; otherwise its entries go onto a
                // private copy.
                if(this.rules.isEmpty()) {
                    this.rules = other.rules;
                    this.bitField0 = this.bitField0 & -2;
                }
                else {
                    this.ensureRulesIsMutable();
                    this.rules.addAll(other.rules);
                }
            }

            if(!other.tags.isEmpty()) {
                if(this.tags.isEmpty()) {
                    this.tags = other.tags;
                    this.bitField0 = this.bitField0 & -3;
                }
                else {
                    this.ensureTagsIsMutable();
                    this.tags.addAll(other.tags);
                }
            }
        }

        return this;
    }

    /**
     * Throws UninitializedMessageException through build if the tag lacks a required field. By then the tags list may already
     * have been copied, but no element is added.
     */
    public final RuleSetBuilder addTags(TagBuilder tagBuilderVar) {
        this.ensureTagsIsMutable();
        this.tags.add(tagBuilderVar.build());
        return this;
    }

    /**
     * An incomplete Rule throws UninitializedMessageException and nothing is appended, though the list may already have been
     * copied.
     */
    public final RuleSetBuilder addRules(RuleBuilder ruleBuilderVar) {
        this.ensureRulesIsMutable();
        List rulesList = this.rules;
        Rule rule = ruleBuilderVar.buildPartial();
        if(!rule.isInitialized()) {
            throw new UninitializedMessageException(Collections.emptyList());
        }

        rulesList.add(rule);
        return this;
    }

    @Override
    public final i b() {
        // Resets both lists to shared empty ones and clears both bits, so the next add allocates.
        super.b();
        this.rules = Collections.emptyList();
        this.bitField0 &= -2;
        this.tags = Collections.emptyList();
        this.bitField0 &= -3;
        return this;
    }

    @Override
    public final p b(d input, ExtensionRegistryLite extensionRegistry) {
        return this.mergeFrom(input, extensionRegistry);
    }

    @Override
    public final i c() {
        // Cloning goes through buildPartial, so afterwards this builder and the copy share the
        // same unmodifiable lists until either one adds.
        RuleSetBuilder copy = new RuleSetBuilder();
        copy.mergeFrom(this.buildPartial());
        return copy;
    }

    public final RuleSet buildPartial() {
        RuleSet ruleSetVar = new RuleSet('\0');
        int bit = this.bitField0;
        // Freezing the list and clearing the bit lets the message keep this view while any later
        // add on the builder copies first: build, add a rule, build again leaves the first RuleSet
        // with its old entries.
        if((this.bitField0 & 1) == 1) {
            this.rules = Collections.unmodifiableList(this.rules);
            this.bitField0 &= -2;
        }

        ruleSetVar.rules = this.rules;
        if((this.bitField0 & 2) == 2) {
            this.tags = Collections.unmodifiableList(this.tags);
            this.bitField0 &= -3;
        }

        ruleSetVar.tags = this.tags;
        return ruleSetVar;
    }

}
