package com.zenralix.security.service.core.ipc2;

import java.io.IOException;

/**
 * Message with no fields: nothing sets or reads any, so unknown fields are skipped on parse and it
 * writes nothing.
 */
public final class SchedulePolicy extends com.a.a.h {
    private static final SchedulePolicy DEFAULT_INSTANCE = new SchedulePolicy((byte) 0);

    private SchedulePolicy() {
        super((byte) 0);
    }

    private SchedulePolicy(byte b) {
    }

    SchedulePolicy(char c) {
        this();
    }

    public static SchedulePolicy getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SchedulePolicyBuilder newBuilder() {
        return new SchedulePolicyBuilder();
    }

    public static SchedulePolicyBuilder newBuilder(SchedulePolicy other) {
        return new SchedulePolicyBuilder().mergeFrom(other);
    }

    @Override
    public final void a(com.a.a.e eVar) throws IOException {
    }

    @Override
    public final int b() {
        return 0;
    }

    public final boolean isInitialized() {
        return true;
    }
}
