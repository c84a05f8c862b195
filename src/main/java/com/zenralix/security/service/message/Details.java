/*
 * Holds seven optional string values (name, owner, url, path, version, tag and note) and records
 * which are present in bitField, from bit 0x01 for name up to 0x40 for note. The String getters
 * decode a stored ByteString and keep the decoded String when the bytes are valid UTF-8. The
 * private byte getters do the reverse: they convert a String to a ByteString and keep that, so
 * each field switches form depending on which getter ran last. Writing through a first runs b,
 * which adds up the encoded size of every present field and caches it, and then passes each
 * present field's bytes to the output with the numbers 1 to 7. Instances come from
 * DetailsBuilder.build or from the shared default instance.
 */
package com.zenralix.security.service.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import java.io.IOException;

public final class Details extends
        com.a.a.h {
    private Details() {
        super((byte) 0);
    }

    private Details(byte noInit) {
    }

    /**
     * Used by DetailsBuilder.build; the char argument only selects this overload and is ignored,
     * and the call chains to the no-argument constructor.
     */
    Details(char unused) {
        this();
    }

    private static final Details defaultInstance;

    /**
     * Returns the same shared instance on every call; its fields are empty strings and it has no
     * bits set.
     */
    public static Details getDefaultInstance() {
        return defaultInstance;
    }

    static {
        // The default instance is made with the byte constructor, and every field is set to an
        // empty string while bitField stays 0, so on it each has method returns false and each
        // getter returns an empty string.
        defaultInstance = new Details((byte) 0);
        defaultInstance.name = "";
        defaultInstance.owner = "";
        defaultInstance.url = "";
        defaultInstance.path = "";
        defaultInstance.version = "";
        defaultInstance.tag = "";
        defaultInstance.note = "";
    }

    /**
     * Each string field holds either a String or a ByteString. The getters below switch a field
     * between the two forms on demand.
     */
    int bitField;
    /**
     * The value is stored apart from its bit, so getName can return a value, such as the builder's
     * empty string, while hasName is false.
     */
    Object name;

    public final boolean hasName() {
        return ((bitField & 0x00000001) == 0x00000001);
    }

    /**
     * The field is expected to hold a String or a ByteString: a null field reaches toStringUtf8
     * and throws NullPointerException, and any other type fails the cast.
     */
    public final String getName() {
        Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            // The decoded string replaces the stored form only when Internal.isValidUtf8(bs) returns true.
            // Otherwise the field keeps its ByteString form and every call decodes it again.
            if (Internal.isValidUtf8(bs)) {
                name = s;
            }
            return s;
        }
    }

    /**
     * Used only for sizing and writing; after it runs the field holds the UTF-8 ByteString, and
     * the next getName call decodes it back to a String, so alternating calls convert the value
     * each time.
     */
    private ByteString getNameBytes() {
        Object ref = name;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            name = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * owner, url, path, version, tag and note repeat the same getter pair as name, using bits
     * 0x02, 0x04, 0x08, 0x10, 0x20 and 0x40 in that order.
     */
    Object owner;

    public final boolean hasOwner() {
        return ((bitField & 0x00000002) == 0x00000002);
    }

    public final String getOwner() {
        Object ref = owner;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                owner = s;
            }
            return s;
        }
    }

    private ByteString getOwnerBytes() {
        Object ref = owner;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            owner = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    Object url;

    public final boolean hasUrl() {
        return ((bitField & 0x00000004) == 0x00000004);
    }

    public final String getUrl() {
        Object ref = url;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                url = s;
            }
            return s;
        }
    }

    private ByteString getUrlBytes() {
        Object ref = url;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            url = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    Object path;

    public final boolean hasPath() {
        return ((bitField & 0x00000008) == 0x00000008);
    }

    public final String getPath() {
        Object ref = path;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                path = s;
            }
            return s;
        }
    }

    private ByteString getPathBytes() {
        Object ref = path;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            path = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    Object version;

    public final boolean hasVersion() {
        return ((bitField & 0x00000010) == 0x00000010);
    }

    public final String getVersion() {
        Object ref = version;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                version = s;
            }
            return s;
        }
    }

    private ByteString getVersionBytes() {
        Object ref = version;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            version = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    Object tag;

    public final boolean hasTag() {
        return ((bitField & 0x00000020) == 0x00000020);
    }

    public final String getTag() {
        Object ref = tag;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                tag = s;
            }
            return s;
        }
    }

    private ByteString getTagBytes() {
        Object ref = tag;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            tag = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * note is the last field; its bit, 0x40, is the highest one used, and it is written with the
     * number 7.
     */
    Object note;

    public final boolean hasNote() {
        return ((bitField & 0x00000040) == 0x00000040);
    }

    public final String getNote() {
        Object ref = note;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                note = s;
            }
            return s;
        }
    }

    private ByteString getNoteBytes() {
        Object ref = note;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            note = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public final void a(com.a.a.e output)
            throws IOException {
        // Computing the size first also switches every present field to its ByteString form before
        // writing.
        b();
        // Fields go out in a fixed order, from bit 0x01 to 0x40 with numbers 1 to 7; an absent
        // field writes nothing, so a message with bitField 0 writes no fields.
        if (((bitField & 0x00000001) == 0x00000001)) {
            output.a(1, getNameBytes());
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            output.a(2, getOwnerBytes());
        }
        if (((bitField & 0x00000004) == 0x00000004)) {
            output.a(3, getUrlBytes());
        }
        if (((bitField & 0x00000008) == 0x00000008)) {
            output.a(4, getPathBytes());
        }
        if (((bitField & 0x00000010) == 0x00000010)) {
            output.a(5, getVersionBytes());
        }
        if (((bitField & 0x00000020) == 0x00000020)) {
            output.a(6, getTagBytes());
        }
        if (((bitField & 0x00000040) == 0x00000040)) {
            output.a(7, getNoteBytes());
        }
    }

    /**
     * -1 means the size is not yet computed; the first call to b replaces it with the real size,
     * which is 0 when no bit is set.
     */
    private int memoizedSize = -1;

    // Serialized size, computed once and cached.
    @Override
    public final int b() {
        int size = memoizedSize;
        // Once cached, the size is returned without reading the fields again, so it reflects the
        // fields as they were at the first call.
        if (size != -1) return size;

        size = 0;
        // Example: with bitField 0x05 only name and url pass these checks, so size is the sum of
        // com.a.a.e.b(1, name bytes) and com.a.a.e.b(3, url bytes).
        if (((bitField & 0x00000001) == 0x00000001)) {
            size += com.a.a.e
                    .b(1, getNameBytes());
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            size += com.a.a.e
                    .b(2, getOwnerBytes());
        }
        if (((bitField & 0x00000004) == 0x00000004)) {
            size += com.a.a.e
                    .b(3, getUrlBytes());
        }
        if (((bitField & 0x00000008) == 0x00000008)) {
            size += com.a.a.e
                    .b(4, getPathBytes());
        }
        if (((bitField & 0x00000010) == 0x00000010)) {
            size += com.a.a.e
                    .b(5, getVersionBytes());
        }
        if (((bitField & 0x00000020) == 0x00000020)) {
            size += com.a.a.e
                    .b(6, getTagBytes());
        }
        if (((bitField & 0x00000040) == 0x00000040)) {
            size += com.a.a.e
                    .b(7, getNoteBytes());
        }
        memoizedSize = size;
        return size;
    }

    /**
     * Each call returns a new builder whose fields are empty strings with no bits set.
     */
    public static DetailsBuilder newBuilder() {
        return DetailsBuilder.create();
    }

}
