// Stands in for the renamed protobuf-lite ByteString (copyFromUtf8 / toStringUtf8) over protobuf-java's.
package com.a.a;

import com.google.protobuf.ByteString;

public final class c {
    final ByteString bytes;

    c(ByteString bytes) {
        this.bytes = bytes;
    }

    public static c a(String text) {
        return new c(ByteString.copyFromUtf8(text));
    }

    public String b() {
        return bytes.toStringUtf8();
    }
}
