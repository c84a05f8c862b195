// Stands in for the renamed protobuf-lite GeneratedMessageLite.Builder: clear (b) and clone (c).
// Kept, as protobuf-java's demands methods the message builders lack.
package com.a.a;

public abstract class i extends b {
    protected i() {
    }

    public i b() {
        return this;
    }

    public abstract i c();
}
