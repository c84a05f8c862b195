package com.zenralix.security.service.privacy;

import com.zenralix.security.LBEApplication;
import com.zenralix.security.service.core.sdk.PackageScanManager;
import com.zenralix.security.service.core.sdk.SDKBridge;
import com.zenralix.security.service.core.sdk.SDKMessage;
import com.zenralix.security.service.core.services.ICacheService;
import com.zenralix.security.service.core.services.IRootOperation;
import com.zenralix.security.service.core.services.RootServiceHost;

/**
 * The SDK of the service process, reached through static calls. Constructing it makes it the
 * instance those calls use.
 */
public final class HipsManager {
    private static HipsManager instance;
    private PackageScanManager scanManager;

    public HipsManager(PackageScanManager scanManager) {
        this.scanManager = scanManager;
        instance = this;
    }

    public static SDKBridge fetchSdkInstance() {
        return instance.scanManager.getBridge();
    }

    /**
     * Replaces the policy bytes the hooks read through getPolicyData.
     */
    public static void dispatchPayload(byte[] payload) {
        instance.scanManager.setPayload(payload);
    }

    public static void connectClient() {
        instance.scanManager.connectClient();
    }

    /**
     * Messages go to HipsStatusListeners, but nothing in the app registers one, so a message has
     * no receiver.
     */
    public static void dispatchMessage(SDKMessage message) {
    }

    /**
     * The host's root-operation and cache services, set up with the SDK; RootServiceHost (stubs/)
     * stands in for them.
     */
    private final RootServiceHost rootHost = new RootServiceHost(LBEApplication.getInstance());

    public static IRootOperation fetchProcessService() {
        return instance.rootHost;
    }

    public static ICacheService fetchCacheService() {
        return instance.rootHost;
    }
}
