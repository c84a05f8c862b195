// Stands in for the renamed protobuf-lite Internal: isValidUtf8.
package com.a.a;

import com.google.protobuf.Internal;

public final class j {
    private j() {
    }

    public static boolean a(c bytes) {
        return Internal.isValidUtf8(bytes.bytes);
    }
}
