// Stands in for the renamed protobuf-lite CodedOutputStream: instance writers and static size helpers over
// protobuf-java's CodedOutputStream. Kept, as that one writes and sizes only MessageLite messages.
package com.a.a;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import java.io.IOException;

public final class e {
    private final CodedOutputStream out;

    e(CodedOutputStream out) {
        this.out = out;
    }

    public void a(int field, ByteString value) throws IOException {
        out.writeBytes(field, value);
    }

    public void a(int field, o value) throws IOException {
        out.writeTag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        out.writeRawVarint32(value.b());
        value.a(this);
    }

    public void a(int field, boolean value) throws IOException {
        out.writeBool(field, value);
    }

    public void a(int field, int value) throws IOException {
        out.writeInt32(field, value);
    }

    public void a(int field, long value) throws IOException {
        out.writeInt64(field, value);
    }

    public void b(int field, int value) throws IOException {
        out.writeEnum(field, value);
    }

    public void d(int value) throws IOException {
        out.writeRawVarint32(value);
    }

    public void a(int value) throws IOException {
        out.writeInt32NoTag(value);
    }

    public static int b(int field, ByteString value) {
        return CodedOutputStream.computeBytesSize(field, value);
    }

    public static int b(int field, o value) {
        int size = value.b();
        return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeRawVarint32Size(size) + size;
    }

    public static int a(ByteString value) {
        return CodedOutputStream.computeBytesSizeNoTag(value);
    }

    // A bool's size does not depend on its value.
    public static int b(int field) {
        return CodedOutputStream.computeBoolSize(field, false);
    }

    public static int c(int field, int value) {
        return CodedOutputStream.computeInt32Size(field, value);
    }

    public static int b(int field, long value) {
        return CodedOutputStream.computeInt64Size(field, value);
    }

    public static int d(int field, int value) {
        return CodedOutputStream.computeEnumSize(field, value);
    }

    public static int c(int value) {
        return CodedOutputStream.computeInt32SizeNoTag(value);
    }
}
