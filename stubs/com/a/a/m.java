// Stands in for the renamed protobuf-lite LazyStringArrayList (EMPTY, copy constructor, ByteString access).
package com.a.a;

import com.google.protobuf.ByteString;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;

public class m extends LazyStringArrayList implements n {
    public static final n a = new r(new m());

    public m() {
    }

    public m(n from) {
        super((LazyStringList) from);
    }

    public ByteString a(int index) {
        return getByteString(index);
    }

    public void a(ByteString value) {
        add(value);
    }
}
