// Stands in for the renamed protobuf-lite Internal: isValidUtf8.
package com.a.a;

import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;

public final class j {
    private j() {
    }

    public static boolean a(ByteString bytes) {
        return Internal.isValidUtf8(bytes);
    }
}
