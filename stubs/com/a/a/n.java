// Stands in for the renamed protobuf-lite LazyStringList.
package com.a.a;

import java.util.List;

public interface n extends List<String> {
    c a(int index);

    void a(c value);
}
