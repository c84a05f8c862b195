// Stands in for the renamed protobuf-lite MessageLite.Builder: mergeFrom(CodedInputStream, registry).
// Kept, as protobuf-java's demands methods the message builders lack.
package com.a.a;

import com.google.protobuf.ExtensionRegistryLite;

public interface p {
    p b(d input, ExtensionRegistryLite registry);
}
