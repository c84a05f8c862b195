// Stands in for the renamed protobuf-lite AbstractMessageLite.Builder: the byte[] and stream entry points.
// Kept, as protobuf-java's demands builder methods the message builders lack.
package com.a.a;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public abstract class b implements p {
    public abstract b a(d input, ExtensionRegistryLite registry);

    public b a(byte[] data) throws InvalidProtocolBufferException {
        try {
            return merge(CodedInputStream.newInstance(data));
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage());
        }
    }

    public b mergeFrom(byte[] data) throws InvalidProtocolBufferException {
        return a(data);
    }

    public b mergeFrom(InputStream in) throws IOException {
        return merge(CodedInputStream.newInstance(in));
    }

    // d reports read errors unchecked; here they turn back into the IOException they were.
    private b merge(CodedInputStream in) throws IOException {
        try {
            a(new d(in), ExtensionRegistryLite.getEmptyRegistry());
        } catch (UncheckedIOException e) {
            throw e.getCause();
        }
        in.checkLastTagWas(0);
        return this;
    }
}
