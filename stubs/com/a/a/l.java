// Stands in for the renamed protobuf-lite InvalidProtocolBufferException.
package com.a.a;

import com.google.protobuf.InvalidProtocolBufferException;

public class l extends InvalidProtocolBufferException {
    public l(String description) {
        super(description);
    }
}
