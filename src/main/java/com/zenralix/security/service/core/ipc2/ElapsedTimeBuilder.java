/*
 * Accumulates an optional long and its presence bit, then copies both into a new ElapsedTime on
 * build. Input comes from another ElapsedTime or from the tag loop in mergeFrom(d), and build
 * leaves the builder's state as it was, so it can be built again.
 */
package com.zenralix.security.service.core.ipc2;

import com.google.protobuf.ExtensionRegistryLite;

public final class ElapsedTimeBuilder extends com.a.a.i {
    private int bitField0_;
    private long value;

    ElapsedTimeBuilder() {
    }

    static ElapsedTimeBuilder create() {
        return new ElapsedTimeBuilder();
    }

    private ElapsedTimeBuilder mergeFrom(com.a.a.d dVar) {
        while (true) {
            int tag = dVar.a();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 with wire type 0 under the protobuf rule field << 3 | type, the
                // field number ElapsedTime.a writes.
                case 8:
                    this.bitField0_ |= 1;
                    this.value = dVar.b();
                    break;
                // Other tags keep the loop going only while dVar.b(tag) returns true; false ends
                // the merge.
                default:
                    if (dVar.b(tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    @Override
    public final com.a.a.b a(com.a.a.d dVar, ExtensionRegistryLite gVar) {
        return mergeFrom(dVar);
    }

    public final ElapsedTimeBuilder mergeFrom(ElapsedTime elapsedTime) {
        // Merging the default instance does nothing; a source without a value leaves this
        // builder's value as is.
        if (elapsedTime != ElapsedTime.getDefaultInstance()) {
            if (elapsedTime.hasValue()) {
                long value = elapsedTime.getValue();
                this.bitField0_ |= 1;
                this.value = value;
            }
        }
        return this;
    }

    @Override
    public final com.a.a.i b() {
        super.b();
        this.value = 0;
        // -2 is ~1, so only the presence bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    @Override
    public final com.a.a.p b(com.a.a.d dVar, ExtensionRegistryLite gVar) {
        return mergeFrom(dVar);
    }

    @Override
    public final com.a.a.i c() {
        return new ElapsedTimeBuilder().mergeFrom(build());
    }

    public final ElapsedTime build() {
        ElapsedTime elapsedTime = new ElapsedTime('\0');
        int i = (this.bitField0_ & 1) != 1 ? 0 : 1;
        elapsedTime.value = this.value;
        elapsedTime.bitField0_ = i;
        return elapsedTime;
    }
}
