package com.zenralix.security.service.core.ipc2;

import java.io.IOException;

/**
 * Message with no fields: nothing sets or reads any, so unknown fields are skipped on parse and it
 * writes nothing.
 */
public final class NetworkPolicy extends com.a.a.h {
    private static final NetworkPolicy DEFAULT_INSTANCE = new NetworkPolicy((byte) 0);

    private NetworkPolicy() {
        super((byte) 0);
    }

    private NetworkPolicy(byte b) {
    }

    NetworkPolicy(char c) {
        this();
    }

    public static NetworkPolicy getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NetworkPolicyBuilder newBuilder() {
        return new NetworkPolicyBuilder();
    }

    public static NetworkPolicyBuilder newBuilder(NetworkPolicy other) {
        return new NetworkPolicyBuilder().mergeFrom(other);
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
