/*
 * Collects the seven string values of a Details message and marks which were set, using the same
 * bits as Details: 0x01 for name through 0x40 for note. parseFields fills the fields from an
 * input, b clears them, and build copies every value and the set bits into a new Details. c makes
 * a second builder with the same set fields by building a Details and reading each present value
 * back. Both overridden parse entry points, a and the two-argument b, call parseFields and ignore
 * the registry.
 */
package com.zenralix.security.service.message;

import com.google.protobuf.ExtensionRegistryLite;

public final class DetailsBuilder extends
        com.a.a.i {
    private int bitField;
    /**
     * Every value starts as an empty string, so build gives unset fields an empty string rather
     * than null.
     */
    private Object name = "";
    private Object owner = "";
    private Object url = "";
    private Object path = "";
    private Object version = "";
    private Object tag = "";
    private Object note = "";

    DetailsBuilder() {
    }

    // Reads tagged fields until the end of input or a tag that cannot be skipped.
    private DetailsBuilder parseFields(
            com.a.a.d input) {
        int wireType;
        do {
            wireType = input.a();
            // The value read selects the field: 0 ends parsing; 10 through 58, in steps of 8, map
            // to name through note and to bits 0x01 through 0x40; any other value goes to input.b,
            // and parsing ends when that returns false.
            switch (wireType) {
                case 0:
                    return this;
                case 10: {
                    // A field seen twice overwrites the earlier value, and its bit simply stays
                    // set.
                    bitField |= 0x00000001;
                    name = input.e();
                    break;
                }
                case 18: {
                    bitField |= 0x00000002;
                    owner = input.e();
                    break;
                }
                case 26: {
                    bitField |= 0x00000004;
                    url = input.e();
                    break;
                }
                case 34: {
                    bitField |= 0x00000008;
                    path = input.e();
                    break;
                }
                case 42: {
                    bitField |= 0x00000010;
                    version = input.e();
                    break;
                }
                case 50: {
                    bitField |= 0x00000020;
                    tag = input.e();
                    break;
                }
                case 58: {
                    bitField |= 0x00000040;
                    note = input.e();
                    break;
                }
                default: {
                    if (!input.b(wireType)) {
                        return this;
                    }
                    break;
                }
            }
        } while (true);
    }

    static DetailsBuilder create() {
        return new DetailsBuilder();
    }

    @Override
    public final com.a.a.b a(
            com.a.a.d input,
            ExtensionRegistryLite extensionRegistry) {
        return parseFields(input);
    }

    @Override
    public final com.a.a.i b() {
        // Every field goes back to an empty string and loses its bit, so the next build yields a
        // message on which each has method is false; this builder is returned for chaining.
        super.b();
        name = "";
        bitField = (bitField & ~0x00000001);
        owner = "";
        bitField = (bitField & ~0x00000002);
        url = "";
        bitField = (bitField & ~0x00000004);
        path = "";
        bitField = (bitField & ~0x00000008);
        version = "";
        bitField = (bitField & ~0x00000010);
        tag = "";
        bitField = (bitField & ~0x00000020);
        note = "";
        bitField = (bitField & ~0x00000040);
        return this;
    }

    @Override
    public final com.a.a.p b(
            com.a.a.d input,
            ExtensionRegistryLite extensionRegistry) {
        return parseFields(input);
    }

    // Copies this builder by building a message from it and merging that into a fresh builder.
    @Override
    public final com.a.a.i c() {
        DetailsBuilder mResult = new DetailsBuilder();
        Details md = build();
        if (md == Details.getDefaultInstance()) return mResult;

        // Only values whose bit is set in the built message are copied; other fields keep the
        // empty strings from the new builder, so mResult ends with the same bits as this builder.
        if (md.hasName()) {
            String value = md.getName();
            if (value == null) throw new NullPointerException();
            mResult.bitField |= 0x00000001;
            mResult.name = value;
        }
        if (md.hasOwner()) {
            String value = md.getOwner();
            if (value == null) throw new NullPointerException();
            mResult.bitField |= 0x00000002;
            mResult.owner = value;
        }
        if (md.hasUrl()) {
            String value = md.getUrl();
            if (value == null) throw new NullPointerException();
            mResult.bitField |= 0x00000004;
            mResult.url = value;
        }
        if (md.hasPath()) {
            String value = md.getPath();
            if (value == null) throw new NullPointerException();
            mResult.bitField |= 0x00000008;
            mResult.path = value;
        }
        if (md.hasVersion()) {
            String value = md.getVersion();
            if (value == null) throw new NullPointerException();
            mResult.bitField |= 0x00000010;
            mResult.version = value;
        }
        if (md.hasTag()) {
            String value = md.getTag();
            if (value == null) throw new NullPointerException();
            mResult.bitField |= 0x00000020;
            mResult.tag = value;
        }
        if (md.hasNote()) {
            String value = md.getNote();
            if (value == null) throw new NullPointerException();
            mResult.bitField |= 0x00000040;
            mResult.note = value;
        }
        return mResult;
    }

    public final Details build() {
        Details result = new Details('\0');
        // Each value is copied whether or not its bit is set, while to_bitField collects only the
        // set bits among 0x01 to 0x40; for example, bitField 0x03 gives a message with name and
        // owner present and the other five holding the builder's current values.
        int from_bitField = bitField;
        int to_bitField = 0;
        if (((from_bitField & 0x00000001) == 0x00000001)) {
            to_bitField |= 0x00000001;
        }
        result.name = name;
        if (((from_bitField & 0x00000002) == 0x00000002)) {
            to_bitField |= 0x00000002;
        }
        result.owner = owner;
        if (((from_bitField & 0x00000004) == 0x00000004)) {
            to_bitField |= 0x00000004;
        }
        result.url = url;
        if (((from_bitField & 0x00000008) == 0x00000008)) {
            to_bitField |= 0x00000008;
        }
        result.path = path;
        if (((from_bitField & 0x00000010) == 0x00000010)) {
            to_bitField |= 0x00000010;
        }
        result.version = version;
        if (((from_bitField & 0x00000020) == 0x00000020)) {
            to_bitField |= 0x00000020;
        }
        result.tag = tag;
        if (((from_bitField & 0x00000040) == 0x00000040)) {
            to_bitField |= 0x00000040;
        }
        result.note = note;
        result.bitField = to_bitField;
        // The builder keeps its state and the message holds the same value objects, so build can
        // be called again after further changes.
        return result;
    }
}
