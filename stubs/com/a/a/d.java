// Stands in for the renamed protobuf-lite CodedInputStream. Wraps protobuf-java's; its IOExceptions are
// rethrown as UncheckedIOException because the callers' parse loops declare none (b unwraps them).
package com.a.a;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import java.io.IOException;
import java.io.UncheckedIOException;

public final class d {
    private final CodedInputStream in;

    d(CodedInputStream in) {
        this.in = in;
    }

    private static UncheckedIOException wrap(IOException e) {
        return new UncheckedIOException(e);
    }

    // readTag
    public int a() {
        try { return in.readTag(); } catch (IOException e) { throw wrap(e); }
    }

    // readInt64
    public long b() {
        try { return in.readInt64(); } catch (IOException e) { throw wrap(e); }
    }

    // readInt32
    public int c() {
        try { return in.readInt32(); } catch (IOException e) { throw wrap(e); }
    }

    // readBool
    public boolean d() {
        try { return in.readBool(); } catch (IOException e) { throw wrap(e); }
    }

    // readBytes
    public ByteString e() {
        try { return in.readBytes(); } catch (IOException e) { throw wrap(e); }
    }

    // readEnum
    public int f() {
        try { return in.readEnum(); } catch (IOException e) { throw wrap(e); }
    }

    // readRawVarint32
    public int g() {
        try { return in.readRawVarint32(); } catch (IOException e) { throw wrap(e); }
    }

    // getBytesUntilLimit
    public int h() {
        return in.getBytesUntilLimit();
    }

    // pushLimit
    public int c(int length) {
        try { return in.pushLimit(length); } catch (IOException e) { throw wrap(e); }
    }

    // popLimit
    public void d(int oldLimit) {
        in.popLimit(oldLimit);
    }

    // skipField: false at an end-group tag
    public boolean b(int tag) {
        try { return in.skipField(tag); } catch (IOException e) { throw wrap(e); }
    }

    // readMessage: a length-delimited message merged into builder
    public void a(p builder, ExtensionRegistryLite registry) {
        try {
            int oldLimit = in.pushLimit(in.readRawVarint32());
            builder.b(this, registry);
            in.checkLastTagWas(0);
            in.popLimit(oldLimit);
        } catch (IOException e) {
            throw wrap(e);
        }
    }
}
