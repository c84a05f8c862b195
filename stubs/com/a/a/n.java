// Stands in for the renamed protobuf-lite LazyStringList.
package com.a.a;

import com.google.protobuf.ByteString;
import java.util.List;

public interface n extends List<String> {
    ByteString a(int index);

    void a(ByteString value);
}
