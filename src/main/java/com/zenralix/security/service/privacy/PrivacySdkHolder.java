/*
 * Fills in the SDK start-up parameters: the context, the app id and secret fields, and the policy
 * from buildPolicyConfig taken at construction time. A single PrivacyManager serves as message
 * handler, storage config, provider and policy.
 */
package com.zenralix.security.service.privacy;

import android.content.Context;

import com.zenralix.security.service.core.sdk.InitParam;

final class PrivacySdkHolder extends InitParam {
    public PrivacySdkHolder(Context c) {
        super();
        context = c;
        appId = "APP_ID_PLACEHOLDER";
        appSecret = "APP_SECRET_PLACEHOLDER";
        config = PrivacyConfig.buildPolicyConfig();
        PrivacyManager privacyManager = new PrivacyManager(context);
        messageHandler = privacyManager;
        storageConfig = privacyManager;
        provider = privacyManager;
        policy = privacyManager;
    }
}
