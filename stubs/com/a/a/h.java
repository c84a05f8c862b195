// Stands in for the renamed protobuf-lite GeneratedMessageLite (with AbstractMessageLite's toByteArray and
// writeTo), writing through protobuf-java's CodedOutputStream. Kept, as protobuf-java's GeneratedMessageLite
// demands methods the message classes lack.
package com.a.a;

import com.google.protobuf.CodedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public abstract class h implements o {
    protected h() {
    }

    protected h(byte unused) {
    }

    public byte[] toByteArray() {
        try {
            byte[] result = new byte[b()];
            CodedOutputStream out = CodedOutputStream.newInstance(result);
            a(new e(out));
            out.checkNoSpaceLeft();
            return result;
        } catch (IOException ex) {
            throw new RuntimeException("Serializing to a byte array threw an IOException", ex);
        }
    }

    public void writeTo(OutputStream output) throws IOException {
        CodedOutputStream out = CodedOutputStream.newInstance(output);
        a(new e(out));
        out.flush();
    }

    public void a(OutputStream output) throws IOException {
        writeTo(output);
    }

    public int getSerializedSize() {
        return b();
    }
}
