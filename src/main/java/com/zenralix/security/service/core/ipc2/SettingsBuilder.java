/*
 * Accumulates the fields of a PolicyConfig message and produces it. Each of the twelve fields has
 * a bit in bitField0, from 1 for ruleSet up to 2048 for starred. Parsing in mergeFrom and the
 * setters set the bit along with the value, b() clears them all, and buildPartial copies values
 * and bits into a new PolicyConfig. build and buildParsed then reject a result whose isInitialized
 * is false, with UninitializedMessageException or its InvalidProtocolBufferException form. c()
 * copies the builder by building it and replaying each present field into a fresh builder.
 */
package com.zenralix.security.service.core.ipc2;

import com.a.a.b;
import com.a.a.d;
import com.a.a.i;
import com.a.a.p;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;
import java.util.Collections;

public final class SettingsBuilder extends i {
    /**
     * Presence bits: 1 ruleSet, 2 tagSet, 4 policy, 8 schedule, 16 startTime, 32 endTime, 64
     * muted, 128 hidden, 256 locked, 512 pinned, 1024 archived, 2048 starred.
     */
    private int bitField0;
    /**
     * Message fields start at their types' default instances, so an unset one is handed to the
     * PolicyConfig as that default rather than as null.
     */
    private RuleSet ruleSet = RuleSet.getDefaultInstance();
    private ElapsedTime tagSet = ElapsedTime.getDefaultInstance();
    private SchedulePolicy policy = SchedulePolicy.getDefaultInstance();
    private NetworkPolicy schedule = NetworkPolicy.getDefaultInstance();
    /**
     * startTime and endTime are read with input.b() while parsing, and are set by setStartTime and
     * setEndTime or by the long setters setFlagOne and setFlagTwo.
     */
    private long startTime;
    private long endTime;
    private boolean muted;
    private boolean hidden;
    private boolean locked;
    private boolean pinned;
    private boolean archived;
    private boolean starred;

    SettingsBuilder() {
    }

    // Builds the message; missing required fields are reported as a parse error.
    static PolicyConfig buildParsed(SettingsBuilder builder) throws InvalidProtocolBufferException {
        PolicyConfig result = builder.buildPartial();
        if(!result.isInitialized()) {
            // The empty list names no missing fields; only the converted exception is thrown, so
            // the caller sees an InvalidProtocolBufferException.
            throw new UninitializedMessageException(Collections.emptyList()).asInvalidProtocolBufferException();
        }

        return result;
    }

    /**
     * Reads tags until input.a() returns 0, or until input.b(tag) returns false for a tag not
     * listed. The case values follow the protobuf tag layout, field number << 3 | wire type: 10 is
     * field 1 with wire type 2, 40 is field 5 with wire type 0, and so on up to 96 for field 12.
     * Each case sets its field's bit and continues the loop.
     */
    private SettingsBuilder mergeFrom(d input, ExtensionRegistryLite extensionRegistry) {
        while(true) {
            int tag = input.a();
            switch(tag) {
                case 0: {
                    // This break leaves only the switch; the break after the switch then ends the
                    // loop, which is where tag 0 and a refused unknown tag both end up.
                    break;
                }

                case 10: {
                    RuleSetBuilder ruleSetBuilder = RuleSet.newBuilder();
                    // When field 1 was already seen, the new builder starts from the stored
                    // RuleSet before input.a adds the data just read; the same pattern holds for
                    // fields 2 to 4.
                    if((this.bitField0 & 1) == 1) {
                        ruleSetBuilder.mergeFrom(this.ruleSet);
                    }

                    input.a(ruleSetBuilder, extensionRegistry);
                    RuleSet ruleSetValue = ruleSetBuilder.buildPartial();
                    // A null result aborts parsing with NullPointerException before the field or
                    // its bit changes.
                    if(ruleSetValue == null) throw new NullPointerException();
                    this.ruleSet = ruleSetValue;
                    this.bitField0 = this.bitField0 | 1;
                    continue;
                }

                case 18: {
                    ElapsedTimeBuilder elapsedBuilder = ElapsedTime.newBuilder();
                    if((this.bitField0 & 2) == 2) {
                        elapsedBuilder.mergeFrom(this.tagSet);
                    }

                    input.a(elapsedBuilder, extensionRegistry);
                    // Unlike the other three message fields, the ElapsedTime value is finished
                    // with build rather than buildPartial.
                    ElapsedTime tagSetValue = elapsedBuilder.build();
                    if(tagSetValue == null) throw new NullPointerException();
                    this.tagSet = tagSetValue;
                    this.bitField0 = this.bitField0 | 2;
                    continue;
                }

                case 26: {
                    SchedulePolicyBuilder policyBuilder = SchedulePolicy.newBuilder();
                    if((this.bitField0 & 4) == 4) {
                        policyBuilder.mergeFrom(this.policy);
                    }

                    input.a(policyBuilder, extensionRegistry);
                    SchedulePolicy policyValue = policyBuilder.buildPartial();
                    if(policyValue == null) throw new NullPointerException();
                    this.policy = policyValue;
                    this.bitField0 = this.bitField0 | 4;
                    continue;
                }

                case 34:{
                    NetworkPolicyBuilder networkBuilder = NetworkPolicy.newBuilder();
                    if((this.bitField0 & 8) == 8) {
                        networkBuilder.mergeFrom(this.schedule);
                    }

                    input.a(networkBuilder, extensionRegistry);
                    NetworkPolicy schedulePolicyValue = networkBuilder.buildPartial();
                    if(schedulePolicyValue == null) throw new NullPointerException();
                    this.schedule = schedulePolicyValue;
                    this.bitField0 = this.bitField0 | 8;
                    continue;
                }

                case 40: {
                    // The bit is set before the read, so if input.b() throws, bit 16 stays set
                    // while startTime keeps its earlier value; the other scalar cases use the same
                    // order.
                    this.bitField0 = this.bitField0 | 16;
                    this.startTime = input.b();
                    continue;
                }

                case 48: {
                    this.bitField0 = this.bitField0 | 32;
                    this.endTime = input.b();
                    continue;
                }

                case 56: {
                    this.bitField0 = this.bitField0 | 64;
                    this.muted = input.d();
                    continue;
                }

                case 64: {
                    this.bitField0 = this.bitField0 | 128;
                    this.hidden = input.d();
                    continue;
                }

                case 72: {
                    this.bitField0 = this.bitField0 | 256;
                    this.locked = input.d();
                    continue;
                }

                case 80: {
                    this.bitField0 = this.bitField0 | 512;
                    this.pinned = input.d();
                    continue;
                }

                case 88: {
                    this.bitField0 = this.bitField0 | 1024;
                    this.archived = input.d();
                    continue;
                }

                case 96: {
                    this.bitField0 = this.bitField0 | 2048;
                    this.starred = input.d();
                    continue;
                }

                default: {
                    // input.b(tag) decides for every other tag: true keeps reading, false ends
                    // parsing just as tag 0 does.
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

    static SettingsBuilder create() {
        return new SettingsBuilder();
    }

    PolicyConfig buildPartial() {
        // Copies every value whether set or not, and copies the bits one for one. For example,
        // bitField0 65 (ruleSet and muted) gives the PolicyConfig bitField0_ 65, while its other
        // fields hold this builder's defaults.
        int bit = 0;
        // The PolicyConfig's bits are assigned only at the end, after every field has been copied.
        PolicyConfig policyConfigVar = new PolicyConfig('\0');
        int i = this.bitField0;
        if((i & 1) != 1) {
            bit = 0;
        }
        else {
            bit = 1;
        }

        policyConfigVar.appInfo = this.ruleSet;
        if((i & 2) == 2) {
            bit = bit | 2;
        }

        policyConfigVar.limits = this.tagSet;
        if((i & 4) == 4) {
            bit = bit | 4;
        }

        policyConfigVar.schedule = this.policy;
        if((i & 8) == 8) {
            bit = bit | 8;
        }

        policyConfigVar.network = this.schedule;
        if((i & 16) == 16) {
            bit = bit | 16;
        }

        policyConfigVar.startTime = this.startTime;
        if((i & 32) == 32) {
            bit = bit | 32;
        }

        policyConfigVar.endTime = this.endTime;
        if((i & 64) == 64) {
            bit = bit | 64;
        }

        policyConfigVar.flagOne = this.muted;
        if((i & 128) == 128) {
            bit = bit | 128;
        }

        policyConfigVar.flagTwo = this.hidden;
        if((i & 256) == 256) {
            bit = bit | 256;
        }

        policyConfigVar.flagThree = this.locked;
        if((i & 512) == 512) {
            bit = bit | 512;
        }

        policyConfigVar.flagFour = this.pinned;
        if((i & 1024) == 1024) {
            bit = bit | 1024;
        }

        policyConfigVar.flagFive = this.archived;
        if((i & 2048) == 2048) {
            bit = bit | 2048;
        }

        policyConfigVar.flagSix = this.starred;
        policyConfigVar.bitField0_ = bit;
        return policyConfigVar;
    }

    @Override
    public final b a(d input, ExtensionRegistryLite extensionRegistry) {
        // Both parsing entry points, a and b(d, ...), parse into this builder and return it.
        return this.mergeFrom(input, extensionRegistry);
    }

    /**
     * Also reached through setFlagOne; bit 16 is set even when the value is 0, so a zero start
     * time still counts as present.
     */
    public final SettingsBuilder setStartTime(long value) {
        this.bitField0 = this.bitField0 | 16;
        this.startTime = value;
        return this;
    }

    /**
     * Throws UninitializedMessageException when the rule set reports itself not initialized; in that case this builder is left
     * unchanged.
     */
    public final SettingsBuilder setRuleSet(RuleSetBuilder builder) {
        RuleSet ruleSetValue = builder.buildPartial();
        if(!ruleSetValue.isInitialized()) throw new UninitializedMessageException(Collections.emptyList());
        this.ruleSet = ruleSetValue;
        this.bitField0 = this.bitField0 | 1;
        return this;
    }

    public final SettingsBuilder setMuted(boolean value) {
        this.bitField0 = this.bitField0 | 64;
        this.muted = value;
        return this;
    }

    @Override
    public final i b() {
        // Resets each field and clears its bit: -2 is ~1, -3 is ~2, and so on up to -2049, which
        // is ~2048, so all twelve bits end at 0.
        super.b();
        this.ruleSet = RuleSet.getDefaultInstance();
        this.bitField0 &= -2;
        this.tagSet = ElapsedTime.getDefaultInstance();
        this.bitField0 &= -3;
        this.policy = SchedulePolicy.getDefaultInstance();
        this.bitField0 &= -5;
        this.schedule = NetworkPolicy.getDefaultInstance();
        this.bitField0 &= -9;
        this.startTime = 0;
        this.bitField0 &= -17;
        this.endTime = 0;
        this.bitField0 &= -33;
        this.muted = false;
        this.bitField0 &= -65;
        this.hidden = false;
        this.bitField0 &= -129;
        this.locked = false;
        this.bitField0 &= -257;
        this.pinned = false;
        this.bitField0 &= -513;
        this.archived = false;
        this.bitField0 &= -1025;
        this.starred = false;
        this.bitField0 &= -2049;
        return this;
    }

    @Override
    public final p b(d input, ExtensionRegistryLite extensionRegistry) {
        return this.mergeFrom(input, extensionRegistry);
    }

    public final SettingsBuilder setEndTime(long value) {
        this.bitField0 = this.bitField0 | 32;
        this.endTime = value;
        return this;
    }

    // PrivacyConfig's names: flagOne is the level bits in startTime (field 5), flagTwo the status
    // bits in endTime (field 6), flagSix is starred (field 12).
    public final SettingsBuilder setFlagOne(long value) {
        return this.setStartTime(value);
    }

    public final SettingsBuilder setFlagTwo(long value) {
        return this.setEndTime(value);
    }

    public final SettingsBuilder setFlagSix(boolean value) {
        this.bitField0 = this.bitField0 | 2048;
        this.starred = value;
        return this;
    }

    @Override
    public final i c() {
        boolean value;
        // Returns a copy: a new builder receives each field of this builder's partial build whose
        // has method reports it, through setters or direct assignment.
        SettingsBuilder settingsBuilderVar = new SettingsBuilder();
        PolicyConfig policyConfigVar = this.buildPartial();
        if(policyConfigVar != PolicyConfig.getDefaultInstance()) {
            if(policyConfigVar.hasAppInfo()) {
                RuleSet appInfo = policyConfigVar.getAppInfo();
                // Takes the value as is when the target has no field 1 yet or still holds the
                // default instance; otherwise it merges the value into the target's RuleSet.
                if((settingsBuilderVar.bitField0 & 1) != 1 || settingsBuilderVar.ruleSet == RuleSet.getDefaultInstance()) {
                    settingsBuilderVar.ruleSet = appInfo;
                }
                else {
                    settingsBuilderVar.ruleSet = RuleSet.newBuilder(settingsBuilderVar.ruleSet).mergeFrom(appInfo).buildPartial();
                }

                settingsBuilderVar.bitField0 = settingsBuilderVar.bitField0 | 1;
            }

            if(policyConfigVar.hasLimits()) {
                ElapsedTime limits = policyConfigVar.getLimits();
                if((settingsBuilderVar.bitField0 & 2) != 2 || settingsBuilderVar.tagSet == ElapsedTime.getDefaultInstance()) {
                    settingsBuilderVar.tagSet = limits;
                }
                else {
                    settingsBuilderVar.tagSet = ElapsedTime.newBuilderFrom(settingsBuilderVar.tagSet).mergeFrom(limits).build();
                }

                settingsBuilderVar.bitField0 = settingsBuilderVar.bitField0 | 2;
            }

            if(policyConfigVar.hasSchedule()) {
                SchedulePolicy scheduleValue = policyConfigVar.getSchedule();
                if((settingsBuilderVar.bitField0 & 4) != 4 || settingsBuilderVar.policy == SchedulePolicy.getDefaultInstance()) {
                    settingsBuilderVar.policy = scheduleValue;
                }
                else {
                    settingsBuilderVar.policy = SchedulePolicy.newBuilder(settingsBuilderVar.policy).mergeFrom(scheduleValue).buildPartial();
                }

                settingsBuilderVar.bitField0 = settingsBuilderVar.bitField0 | 4;
            }

            if(policyConfigVar.hasNetwork()) {
                NetworkPolicy network = policyConfigVar.getNetwork();
                if((settingsBuilderVar.bitField0 & 8) != 8 || settingsBuilderVar.schedule == NetworkPolicy.getDefaultInstance()) {
                    settingsBuilderVar.schedule = network;
                }
                else {
                    settingsBuilderVar.schedule = NetworkPolicy.newBuilder(settingsBuilderVar.schedule).mergeFrom(network).buildPartial();
                }

                settingsBuilderVar.bitField0 = settingsBuilderVar.bitField0 | 8;
            }

            // The scalar fields go through the same setters a caller would use, so each one also
            // sets its bit in the copy.
            if(policyConfigVar.hasStartTime()) {
                settingsBuilderVar.setStartTime(policyConfigVar.getStartTime());
            }

            if(policyConfigVar.hasEndTime()) {
                settingsBuilderVar.setEndTime(policyConfigVar.getEndTime());
            }

            if(policyConfigVar.hasFlagOne()) {
                // PolicyConfig's flagOne goes back into muted, the same field buildPartial filled
                // flagOne from.
                settingsBuilderVar.setMuted(policyConfigVar.getFlagOne());
            }

            // Has the same effect as a setter for bit 128. hidden, locked, pinned and archived
            // have no setter here and are assigned directly.
            if(policyConfigVar.hasFlagTwo()) {
                value = policyConfigVar.getFlagTwo();
                settingsBuilderVar.bitField0 = settingsBuilderVar.bitField0 | 128;
                settingsBuilderVar.hidden = value;
            }

            if(policyConfigVar.hasFlagThree()) {
                value = policyConfigVar.getFlagThree();
                settingsBuilderVar.bitField0 = settingsBuilderVar.bitField0 | 256;
                settingsBuilderVar.locked = value;
            }

            if(policyConfigVar.hasFlagFour()) {
                value = policyConfigVar.getFlagFour();
                settingsBuilderVar.bitField0 = settingsBuilderVar.bitField0 | 512;
                settingsBuilderVar.pinned = value;
            }

            if(policyConfigVar.hasFlagFive()) {
                value = policyConfigVar.getFlagFive();
                settingsBuilderVar.bitField0 = settingsBuilderVar.bitField0 | 1024;
                settingsBuilderVar.archived = value;
            }

            if(policyConfigVar.hasFlagSix()) {
                value = policyConfigVar.getFlagSix();
                settingsBuilderVar.bitField0 |= 2048;
                settingsBuilderVar.starred = value;
            }
        }

        return settingsBuilderVar;
    }

    /**
     * Throws UninitializedMessageException when the built message reports itself not initialized.
     */
    public final PolicyConfig build() {
        // Works like buildParsed, but throws the unconverted UninitializedMessageException.
        PolicyConfig result = this.buildPartial();
        if(!result.isInitialized()) {
            throw new UninitializedMessageException(Collections.emptyList());
        }

        return result;
    }
}
