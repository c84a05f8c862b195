// Stands in for the renamed protobuf-lite UnmodifiableLazyStringList.
package com.a.a;

import com.google.protobuf.LazyStringList;
import com.google.protobuf.UnmodifiableLazyStringList;

public class r extends UnmodifiableLazyStringList implements n {
    public r(n from) {
        super((LazyStringList) from);
    }

    public c a(int index) {
        return new c(getByteString(index));
    }

    public void a(c value) {
        throw new UnsupportedOperationException();
    }
}
