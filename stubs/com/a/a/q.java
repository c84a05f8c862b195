// Stands in for the renamed protobuf-lite UninitializedMessageException.
package com.a.a;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;
import java.util.Collections;

public class q extends UninitializedMessageException {
    public q() {
        super(Collections.<String>emptyList());
    }

    public InvalidProtocolBufferException a() {
        return new InvalidProtocolBufferException(getMessage());
    }
}
