/*
 * Collects the nested values of an EnvelopeMessage (header, body, footer, meta and trailer) plus a
 * label, and marks which are set in bitField with 0x01 through 0x20 in that order. parseFields
 * reads each nested value by making a builder for its type. When that value's bit is already set,
 * it first gives the builder the current value through mergeFrom; it then lets the input fill the
 * builder and stores what it builds. b resets every value to its type's default instance or an
 * empty string, and c fills an EnvelopeMessage from the current state and copies its present
 * values into a new builder. Both overridden parse entry points call parseFields and pass the
 * registry through.
 */
package com.zenralix.security.service.message;

import com.google.protobuf.ExtensionRegistryLite;

public final class EnvelopeMessageBuilder extends
        com.a.a.i {
    private int bitField;
    private Header header;
    private Body body;
    private ApkInfoMessage footer;
    /**
     * meta has the same Header type as header but its own bit, 0x08, and its own case in
     * parseFields.
     */
    private Header meta;
    private ItemListMessage trailer;
    private Object label;

    /**
     * Each nested value starts as its type's shared default instance and label as an empty string,
     * so none of them is null before anything is set.
     */
    EnvelopeMessageBuilder() {
        header = Header.getDefaultInstance();
        body = Body.getDefaultInstance();
        footer = ApkInfoMessage.getDefaultInstance();
        meta = Header.getDefaultInstance();
        trailer = ItemListMessage.getDefaultInstance();
        label = "";
    }

    static EnvelopeMessageBuilder create() {
        return new EnvelopeMessageBuilder();
    }

    // Reads tagged fields until the end of input or a tag that cannot be skipped.
    private EnvelopeMessageBuilder parseFields(
            com.a.a.d input,
            ExtensionRegistryLite extensionRegistry)  {
        int wireType;
        do {
            wireType = input.a();
            // 0 ends parsing; 10 through 50, in steps of 8, select header, body, footer, meta,
            // trailer and label; any other value goes to input.b, and parsing ends when that
            // returns false.
            switch (wireType) {
                case 0:
                    return this;
                case 10: {
                    HeaderBuilder subBuilder = Header.newBuilder();
                    // Example: the first header seen starts from an empty builder, while a second
                    // one first receives the stored header through mergeFrom and then the new
                    // input, so the two are combined rather than replaced.
                    if (((bitField & 0x00000001) == 0x00000001)) {
                        subBuilder.mergeFrom(header);
                    }
                    input.a(subBuilder, extensionRegistry);
                    Header built = subBuilder.build();
                    if (built == null) {
                        throw new NullPointerException();
                    }
                    header = built;
                    // The bit is set only after the built header is stored, so an exception from
                    // the input or from build leaves the earlier header and bit unchanged.
                    bitField |= 0x00000001;
                    break;
                }
                case 18: {
                    BodyBuilder subBuilder = Body.newBuilder();
                    if (((bitField & 0x00000002) == 0x00000002)) {
                        subBuilder.mergeFrom(body);
                    }
                    input.a(subBuilder, extensionRegistry);
                    Body built = subBuilder.build();
                    if (built == null) {
                        throw new NullPointerException();
                    }
                    body = built;
                    bitField |= 0x00000002;
                    break;
                }
                case 26: {
                    ApkInfoMessageBuilder subBuilder = ApkInfoMessage.newBuilder();
                    if (((bitField & 0x00000004) == 0x00000004)) {
                        subBuilder.mergeFrom(footer);
                    }
                    input.a(subBuilder, extensionRegistry);
                    ApkInfoMessage built = subBuilder.build();
                    if (built == null) {
                        throw new NullPointerException();
                    }
                    footer = built;
                    bitField |= 0x00000004;
                    break;
                }
                case 34: {
                    HeaderBuilder subBuilder = Header.newBuilder();
                    // Same steps as header but kept under bit 0x08, so a meta value merges only
                    // with an earlier meta.
                    if (((bitField & 0x00000008) == 0x00000008)) {
                        subBuilder.mergeFrom(meta);
                    }
                    input.a(subBuilder, extensionRegistry);
                    Header built = subBuilder.build();
                    if (built == null) {
                        throw new NullPointerException();
                    }
                    meta = built;
                    bitField |= 0x00000008;
                    break;
                }
                case 42: {
                    ItemListMessageBuilder subBuilder = ItemListMessage.newBuilder();
                    if (((bitField & 0x00000010) == 0x00000010)) {
                        subBuilder.mergeFrom(trailer);
                    }
                    input.a(subBuilder, extensionRegistry);
                    ItemListMessage built = subBuilder.build();
                    if (built == null) {
                        throw new NullPointerException();
                    }
                    trailer = built;
                    bitField |= 0x00000010;
                    break;
                }
                case 50: {
                    // label is a plain value, so a second occurrence replaces the first instead of
                    // merging.
                    bitField |= 0x00000020;
                    label = input.e();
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

    @Override
    public final com.a.a.b a(
            com.a.a.d input,
            ExtensionRegistryLite extensionRegistry) {
        return parseFields(input, extensionRegistry);
    }

    @Override
    public final com.a.a.i b() {
        // Each nested value goes back to its type's default instance and label to an empty string,
        // as the constructor sets them, and every bit from 0x01 to 0x20 is cleared.
        super.b();
        header = Header.getDefaultInstance();
        bitField = (bitField & ~0x00000001);
        body = Body.getDefaultInstance();
        bitField = (bitField & ~0x00000002);
        footer = ApkInfoMessage.getDefaultInstance();
        bitField = (bitField & ~0x00000004);
        meta = Header.getDefaultInstance();
        bitField = (bitField & ~0x00000008);
        trailer = ItemListMessage.getDefaultInstance();
        bitField = (bitField & ~0x00000010);
        label = "";
        bitField = (bitField & ~0x00000020);
        return this;
    }

    // Copies this builder by building a message from it and merging that into a fresh builder.
    @Override
    public final com.a.a.i c() {
        EnvelopeMessageBuilder copy = new EnvelopeMessageBuilder();
        // The message is filled directly here: every value reference is copied as is, and
        // to_bitField gathers only the bits that are set, so for bitField 0x21 it marks header and
        // label as present.
        EnvelopeMessage result = new EnvelopeMessage('\0');
        int from_bitField = bitField;
        int to_bitField = 0;
        if (((from_bitField & 0x00000001) == 0x00000001)) {
            to_bitField |= 0x00000001;
        }
        result.header = header;
        if (((from_bitField & 0x00000002) == 0x00000002)) {
            to_bitField |= 0x00000002;
        }
        result.body = body;
        if (((from_bitField & 0x00000004) == 0x00000004)) {
            to_bitField |= 0x00000004;
        }
        result.footer = footer;
        if (((from_bitField & 0x00000008) == 0x00000008)) {
            to_bitField |= 0x00000008;
        }
        result.meta = meta;
        if (((from_bitField & 0x00000010) == 0x00000010)) {
            to_bitField |= 0x00000010;
        }
        result.trailer = trailer;
        if (((from_bitField & 0x00000020) == 0x00000020)) {
            to_bitField |= 0x00000020;
        }
        result.label = label;
        result.bitField = to_bitField;

        if (result != EnvelopeMessage.getDefaultInstance()) {
            // Only values whose bit is set in result are carried into copy; the rest keep the
            // defaults from copy's constructor, so copy ends with the same bits as this builder.
            if (result.hasHeader()) {
                Header value = result.getHeader();
                if ((copy.bitField & 0x00000001) == 0x00000001 && copy.header != Header.getDefaultInstance()) {
                    copy.header = Header.newBuilderFrom(
                            copy.header).mergeFrom(value).build();
                } else {
                    copy.header = value;
                }
                copy.bitField |= 0x00000001;
            }
            if (result.hasBody()) {
                Body value = result.getBody();
                if ((copy.bitField & 0x00000002) == 0x00000002 && copy.body != Body.getDefaultInstance()) {
                    copy.body = Body.newBuilderFrom(
                            copy.body).mergeFrom(value).build();
                } else {
                    copy.body = value;
                }
                copy.bitField |= 0x00000002;
            }
            if (result.hasFooter()) {
                ApkInfoMessage value = result.getFooter();
                if ((copy.bitField & 0x00000004) == 0x00000004 && copy.footer != ApkInfoMessage.getDefaultInstance()) {
                    copy.footer = ApkInfoMessage.newBuilderFrom(
                            copy.footer).mergeFrom(value).build();
                } else {
                    copy.footer = value;
                }
                copy.bitField |= 0x00000004;
            }
            if (result.hasMeta()) {
                Header value = result.getMeta();
                if ((copy.bitField & 0x00000008) == 0x00000008 && copy.meta != Header.getDefaultInstance()) {
                    copy.meta = Header.newBuilderFrom(
                            copy.meta).mergeFrom(value).build();
                } else {
                    copy.meta = value;
                }
                copy.bitField |= 0x00000008;
            }
            if (result.hasTrailer()) {
                ItemListMessage value = result.getTrailer();
                if ((copy.bitField & 0x00000010) == 0x00000010 && copy.trailer != ItemListMessage.getDefaultInstance()) {
                    copy.trailer = ItemListMessage.newBuilderFrom(
                            copy.trailer).mergeFrom(value).build();
                } else {
                    copy.trailer = value;
                }
                copy.bitField |= 0x00000010;
            }
            if (result.hasLabel()) {
                // label is assigned as is rather than merged, and a null value stops the copy with
                // NullPointerException.
                String value = result.getLabel();
                if (value == null) throw new NullPointerException();
                copy.bitField |= 0x00000020;
                copy.label = value;
            }
        }
        return copy;
    }

    @Override
    public final com.a.a.p b(
            com.a.a.d input,
            ExtensionRegistryLite extensionRegistry) {
        // Same path as a: the input and registry go straight to parseFields.
        return parseFields(input, extensionRegistry);
    }
}
