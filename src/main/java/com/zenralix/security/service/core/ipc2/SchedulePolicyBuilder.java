/*
 * Builds SchedulePolicy messages, which carry no data. The parse loop reads tags and passes each
 * one to dVar.b without keeping anything, and merging, cloning and building need no state.
 */
package com.zenralix.security.service.core.ipc2;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * Builder for SchedulePolicy, which has no fields.
 */
public final class SchedulePolicyBuilder extends com.a.a.i {
    SchedulePolicyBuilder() {
    }

    // Skips every field until tag 0, or until dVar.b(tag) returns false.
    private SchedulePolicyBuilder mergeFrom(com.a.a.d dVar) {
        while (true) {
            int tag = dVar.a();
            if (tag == 0 || !dVar.b(tag)) {
                return this;
            }
        }
    }

    @Override
    public final com.a.a.b a(com.a.a.d dVar, ExtensionRegistryLite gVar) {
        return mergeFrom(dVar);
    }

    /**
     * The argument has no fields, so merging leaves this builder as it is.
     */
    public final SchedulePolicyBuilder mergeFrom(SchedulePolicy other) {
        return this;
    }

    @Override
    public final com.a.a.p b(com.a.a.d dVar, ExtensionRegistryLite gVar) {
        return mergeFrom(dVar);
    }

    @Override
    public final com.a.a.i c() {
        return new SchedulePolicyBuilder();
    }

    public final SchedulePolicy buildPartial() {
        // Returns a fresh object on each call rather than the shared default instance.
        return new SchedulePolicy('\0');
    }
}
