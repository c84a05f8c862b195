// Stands in for the renamed protobuf-lite UnmodifiableLazyStringList.
package com.a.a;

import com.google.protobuf.ByteString;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.UnmodifiableLazyStringList;

public class r extends UnmodifiableLazyStringList implements n {
    public r(n from) {
        super((LazyStringList) from);
    }

    public ByteString a(int index) {
        return getByteString(index);
    }

    public void a(ByteString value) {
        throw new UnsupportedOperationException();
    }
}
