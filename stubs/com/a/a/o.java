// Stands in for the renamed protobuf-lite MessageLite: writeTo(CodedOutputStream) and getSerializedSize.
// Kept, as protobuf-java's demands methods the message classes lack.
package com.a.a;

import java.io.IOException;

public interface o {
    void a(e output) throws IOException;

    int b();
}
