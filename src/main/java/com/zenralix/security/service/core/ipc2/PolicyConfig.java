/*
 * Groups four nested messages (RuleSet, ElapsedTime, SchedulePolicy, NetworkPolicy), two long
 * times and six booleans, each with a presence bit in bitField0_ from 1 for appInfo up to 2048 for
 * flagSix. a(eVar) emits only present fields, with field numbers 1 to 12 in declaration order; b()
 * sums the same set and caches it, and isInitialized checks only nested messages that are present.
 * Instances are read from bytes through parseFrom, and the default instance points each nested
 * field at that type's own default.
 */
package com.zenralix.security.service.core.ipc2;

import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

public final class PolicyConfig extends com.a.a.h {
    private static final PolicyConfig DEFAULT_INSTANCE;
    /**
     * Bit value 2^n marks field n+1 present: e.g. 17 means appInfo (1) and startTime (16) are set,
     * and each has method tests one bit.
     */
    int bitField0_;
    RuleSet appInfo;
    ElapsedTime limits;
    SchedulePolicy schedule;
    NetworkPolicy network;
    long startTime;
    long endTime;
    boolean flagOne;
    boolean flagTwo;
    boolean flagThree;
    boolean flagFour;
    boolean flagFive;
    boolean flagSix;
    /**
     * -1 not computed, 1 initialized, 0 not; once set it is never recomputed.
     */
    private byte memoizedIsInitialized = (byte) -1;
    /**
     * -1 until b() runs; every later call reuses the cached total.
     */
    private int memoizedSerializedSize = -1;

    static {
        DEFAULT_INSTANCE = new PolicyConfig((byte) 0);
        // The default instance's nested fields point at their own defaults, so its getters return
        // objects rather than null.
        DEFAULT_INSTANCE.appInfo = RuleSet.getDefaultInstance();
        DEFAULT_INSTANCE.limits = ElapsedTime.getDefaultInstance();
        DEFAULT_INSTANCE.schedule = SchedulePolicy.getDefaultInstance();
        DEFAULT_INSTANCE.network = NetworkPolicy.getDefaultInstance();
        DEFAULT_INSTANCE.startTime = 0;
        DEFAULT_INSTANCE.endTime = 0;
        DEFAULT_INSTANCE.flagOne = false;
        DEFAULT_INSTANCE.flagTwo = false;
        DEFAULT_INSTANCE.flagThree = false;
        DEFAULT_INSTANCE.flagFour = false;
        DEFAULT_INSTANCE.flagFive = false;
        DEFAULT_INSTANCE.flagSix = false;
    }

    private PolicyConfig() {
        super((byte) 0);
    }

    private PolicyConfig(byte b) {
    }

    PolicyConfig(char c) {
        this();
    }

    public static SettingsBuilder newBuilder() {
        return SettingsBuilder.create();
    }

    /**
     * Parsing goes through a fresh SettingsBuilder, and parse failures surface as InvalidProtocolBufferException.
     */
    public static PolicyConfig parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return SettingsBuilder.buildParsed((SettingsBuilder) SettingsBuilder.create().a(bArr));
    }

    public static PolicyConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns false on the default instance; hasFlagSix tells an explicit false from an unset one.
     */
    public final boolean getFlagSix() {
        return this.flagSix;
    }

    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b != (byte) -1) {
            if (b == (byte) 1) {
                return true;
            }
            return false;
        } else if (!hasAppInfo() || this.appInfo.isInitialized()) {
            if (!hasLimits() || this.limits.isInitialized()) {
                if (!hasSchedule() || this.schedule.isInitialized()) {
                    if (!hasNetwork() || this.network.isInitialized()) {
                        this.memoizedIsInitialized = (byte) 1;
                        return true;
                    }
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
    }

    @Override
    public final void a(com.a.a.e eVar) throws IOException {
        // b() runs first, so memoizedSerializedSize is filled before any field is written.
        b();
        if ((this.bitField0_ & 1) == 1) {
            eVar.a(1, this.appInfo);
        }
        if ((this.bitField0_ & 2) == 2) {
            eVar.a(2, this.limits);
        }
        if ((this.bitField0_ & 4) == 4) {
            eVar.a(3, this.schedule);
        }
        if ((this.bitField0_ & 8) == 8) {
            eVar.a(4, this.network);
        }
        // startTime and endTime go out as fields 5 and 6 only when their bits are set, so an
        // explicit 0 is still written while an unset one is not.
        if ((this.bitField0_ & 16) == 16) {
            eVar.a(5, this.startTime);
        }
        if ((this.bitField0_ & 32) == 32) {
            eVar.a(6, this.endTime);
        }
        // The six flags take field numbers 7 through 12 and bits 64 through 2048, each bit double
        // the one before.
        if ((this.bitField0_ & 64) == 64) {
            eVar.a(7, this.flagOne);
        }
        if ((this.bitField0_ & 128) == 128) {
            eVar.a(8, this.flagTwo);
        }
        if ((this.bitField0_ & 256) == 256) {
            eVar.a(9, this.flagThree);
        }
        if ((this.bitField0_ & 512) == 512) {
            eVar.a(10, this.flagFour);
        }
        if ((this.bitField0_ & 1024) == 1024) {
            eVar.a(11, this.flagFive);
        }
        if ((this.bitField0_ & 2048) == 2048) {
            eVar.a(12, this.flagSix);
        }
    }

    @Override
    public final int b() {
        int i = this.memoizedSerializedSize;
        // Computed once; later calls return the cached total even if fields changed since.
        if (i == -1) {
            i = 0;
            if ((this.bitField0_ & 1) == 1) {
                // i is 0 here, so assigning equals adding for the first field.
                i = 0 + com.a.a.e.b(1, this.appInfo);
            }
            if ((this.bitField0_ & 2) == 2) {
                i += com.a.a.e.b(2, this.limits);
            }
            if ((this.bitField0_ & 4) == 4) {
                i += com.a.a.e.b(3, this.schedule);
            }
            if ((this.bitField0_ & 8) == 8) {
                i += com.a.a.e.b(4, this.network);
            }
            if ((this.bitField0_ & 16) == 16) {
                i += com.a.a.e.b(5, this.startTime);
            }
            if ((this.bitField0_ & 32) == 32) {
                i += com.a.a.e.b(6, this.endTime);
            }
            // Boolean fields pass only their field number, so their share of the total does not
            // depend on the flag's value.
            if ((this.bitField0_ & 64) == 64) {
                i += com.a.a.e.b(7);
            }
            if ((this.bitField0_ & 128) == 128) {
                i += com.a.a.e.b(8);
            }
            if ((this.bitField0_ & 256) == 256) {
                i += com.a.a.e.b(9);
            }
            if ((this.bitField0_ & 512) == 512) {
                i += com.a.a.e.b(10);
            }
            if ((this.bitField0_ & 1024) == 1024) {
                i += com.a.a.e.b(11);
            }
            if ((this.bitField0_ & 2048) == 2048) {
                i += com.a.a.e.b(12);
            }
            this.memoizedSerializedSize = i;
        }
        return i;
    }

    /**
     * Getters return the stored field whatever the bit says, so callers use the has method to tell
     * an unset field from its default.
     */
    public final boolean hasAppInfo() {
        return (this.bitField0_ & 1) == 1;
    }

    public final RuleSet getAppInfo() {
        return this.appInfo;
    }

    public final boolean hasLimits() {
        return (this.bitField0_ & 2) == 2;
    }

    public final ElapsedTime getLimits() {
        return this.limits;
    }

    public final boolean hasSchedule() {
        return (this.bitField0_ & 4) == 4;
    }

    public final SchedulePolicy getSchedule() {
        return this.schedule;
    }

    public final boolean hasNetwork() {
        return (this.bitField0_ & 8) == 8;
    }

    public final NetworkPolicy getNetwork() {
        return this.network;
    }

    public final boolean hasStartTime() {
        return (this.bitField0_ & 16) == 16;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final boolean hasEndTime() {
        return (this.bitField0_ & 32) == 32;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final boolean hasFlagOne() {
        return (this.bitField0_ & 64) == 64;
    }

    public final boolean getFlagOne() {
        return this.flagOne;
    }

    public final boolean hasFlagTwo() {
        return (this.bitField0_ & 128) == 128;
    }

    public final boolean getFlagTwo() {
        return this.flagTwo;
    }

    public final boolean hasFlagThree() {
        return (this.bitField0_ & 256) == 256;
    }

    public final boolean getFlagThree() {
        return this.flagThree;
    }

    public final boolean hasFlagFour() {
        return (this.bitField0_ & 512) == 512;
    }

    public final boolean getFlagFour() {
        return this.flagFour;
    }

    public final boolean hasFlagFive() {
        return (this.bitField0_ & 1024) == 1024;
    }

    public final boolean getFlagFive() {
        return this.flagFive;
    }

    public final boolean hasFlagSix() {
        return (this.bitField0_ & 2048) == 2048;
    }
}
