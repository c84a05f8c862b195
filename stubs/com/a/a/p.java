// Stands in for the renamed protobuf-lite MessageLite.Builder: mergeFrom(CodedInputStream, registry).
package com.a.a;

public interface p {
    p b(d input, g registry);
}
