/*
 * Holds one rule message: a name, a repeated list of string values, two booleans and an int level.
 * Each single field has a presence bit in bitField0_ (1 name, 2 flag, 4 flag2, 8 level). a(e)
 * calls b() to compute and cache the size, then hands each present field to output with its field
 * number 1 to 5. values is written once per entry as field 2, whatever the bits say. isInitialized
 * requires all four bits, so values may be empty but the other fields must be set.
 */
package com.zenralix.security.service.core.ipc2;

import com.a.a.e;
import com.a.a.h;
import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import java.io.IOException;

public final class Rule  extends h {
    /**
     * Shared empty instance made with the byte constructor; its bitField0_ stays 0, so every has
     * method returns false on it and so does isInitialized.
     */
    private static final Rule DEFAULT_INSTANCE = new Rule((byte) 0);
    /**
     * values has no bit here; its entries are written whenever the list is non-empty.
     */
    int bitField0_;
    /**
     * Either a String or a ByteString: getNameBytes swaps a String for its ByteString, and getName
     * swaps back only when the bytes are valid UTF-8.
     */
    Object name;
    LazyStringList values;
    boolean flag;
    boolean flag2;
    int level;
    /**
     * -1 means not yet checked; isInitialized stores 1 or 0 here and returns that on every later
     * call.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 until b() first runs; the stored size is then returned unchanged by every later call.
     */
    private int memoizedSerializedSize = -1;

    static {
        Rule.DEFAULT_INSTANCE.name = "";
        Rule.DEFAULT_INSTANCE.values = LazyStringArrayList.EMPTY;
        Rule.DEFAULT_INSTANCE.flag = false;
        Rule.DEFAULT_INSTANCE.flag2 = false;
        Rule.DEFAULT_INSTANCE.level = 0;
    }

    private Rule() {
        super((byte) 0);
    }

    private Rule(byte unused) {
    }

    /**
     * Package-visible constructor; the char argument is ignored and only picks this overload,
     * which runs the private no-argument constructor.
     */
    Rule(char unused) {
        this();
    }

    public static Rule getDefaultInstance() {
        return Rule.DEFAULT_INSTANCE;
    }

    public static RuleBuilder newBuilder() {
        return new RuleBuilder();
    }

    /**
     * Stores the ByteString form of a String name, so later size and write calls reuse it.
     */
    private ByteString getNameBytes() {
        Object name = this.name;
        if((name instanceof String)) {
            name = ByteString.copyFromUtf8(((String)name));
            this.name = name;
            return ((ByteString)name);
        }

        return ((ByteString)name);
    }

    @Override
    public final void a(e output) throws IOException {
        // Fills the size cache before anything is written; when bit 1 is set this also leaves name
        // in ByteString form.
        this.b();
        if((this.bitField0_ & 1) == 1) {
            output.a(1, this.getNameBytes());
        }

        int i;
        // Each entry goes out as its own field 2 in list order; an empty list writes nothing.
        for(i = 0; i < this.values.size(); ++i) {
            output.a(2, this.values.getByteString(i));
        }

        if((this.bitField0_ & 2) == 2) {
            output.a(3, this.flag);
        }

        if((this.bitField0_ & 4) == 4) {
            output.a(4, this.flag2);
        }

        if((this.bitField0_ & 8) == 8) {
            output.a(5, this.level);
        }
    }

    @Override
    public final int b() {
        int memoizedSize = this.memoizedSerializedSize;
        if(memoizedSize == -1) {
            if((this.bitField0_ & 1) != 1) {
                memoizedSize = 0;
            }
            else {
                memoizedSize = 0 + e.b(1, this.getNameBytes());
            }

            // Sums the size reported by e.a for each entry; an empty list adds 0 here and 0 below.
            int valuesSize = 0;
            int i = 0;
            while(i < this.values.size()) {
                valuesSize += e.a(this.values.getByteString(i));
                ++i;
            }

            memoizedSize += valuesSize;
            // Adds 1 per entry on top of the summed entry sizes; with three values this adds 3.
            memoizedSize += this.values.size() * 1;
            if((this.bitField0_ & 2) == 2) {
                memoizedSize += e.b(3);
            }

            if((this.bitField0_ & 4) == 4) {
                boolean flag2 = this.flag2;
                memoizedSize += e.b(4);
            }

            if((this.bitField0_ & 8) == 8) {
                memoizedSize += e.c(5, this.level);
            }

            this.memoizedSerializedSize = memoizedSize;
            return memoizedSize;
        }

        return memoizedSize;
    }

    public final boolean hasName() {
        return (this.bitField0_ & 1) == 1 ? true : false;
    }

    public final String getName() {
        Object name = this.name;
        if((name instanceof String)) {
            return ((String)name);
        }

        ByteString nameStr = (ByteString)name;
        String name2 = nameStr.toStringUtf8();
        // As in Tag, the decoded String replaces the stored form only when Internal.isValidUtf8 accepts the bytes.
        if(Internal.isValidUtf8(nameStr)) {
            this.name = name2;
        }

        return name2;
    }

    public final boolean hasFlag() {
        return (this.bitField0_ & 2) == 2 ? true : false;
    }

    public final boolean getFlag() {
        return this.flag;
    }

    public final boolean hasFlag2() {
        return (this.bitField0_ & 4) == 4 ? true : false;
    }

    public final boolean getFlag2() {
        return this.flag2;
    }

    public final boolean hasLevel() {
        return (this.bitField0_ & 8) == 8 ? true : false;
    }

    public final int getLevel() {
        return this.level;
    }

    public final boolean isInitialized() {
        boolean b = true;
        byte memoizedIsInitialized = this.memoizedIsInitialized;
        if(memoizedIsInitialized != -1) {
            if(memoizedIsInitialized != 1) {
                b = false;
            }

            return b;
        }

        // Fields are checked in the order name, flag, flag2, level, and the first missing one
        // stores 0. The default instance fails at the first check because its bits are 0.
        if(!this.hasName()) {
            this.memoizedIsInitialized = 0;
            return false;
        }

        if(!this.hasFlag()) {
            this.memoizedIsInitialized = 0;
            return false;
        }

        if(!this.hasFlag2()) {
            this.memoizedIsInitialized = 0;
            return false;
        }

        if(!this.hasLevel()) {
            this.memoizedIsInitialized = 0;
            return false;
        }

        this.memoizedIsInitialized = 1;
        return true;
    }

}
