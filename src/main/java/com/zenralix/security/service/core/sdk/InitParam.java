/*
 * Groups what the SDK is built from: the context, an app id and secret, the policy config, the
 * message listener and three storage hooks. The fields are protected, so only subclasses and this
 * package can set or read them.
 */
package com.zenralix.security.service.core.sdk;

import android.content.Context;

import com.zenralix.security.service.core.ipc2.PolicyConfig;
import com.zenralix.security.service.core.sdk.storage.DbInitCallback;
import com.zenralix.security.service.core.sdk.storage.LogSchemaListener;
import com.zenralix.security.service.core.sdk.storage.PolicyTransformer;

/**
 * What PackageScanManager builds the SDK from; a subclass fills the fields.
 */
public class InitParam {
    protected Context context;
    protected String appId;
    protected String appSecret;
    protected PolicyConfig config;
    protected SDKListener messageHandler;
    protected DbInitCallback storageConfig;
    protected LogSchemaListener provider;
    protected PolicyTransformer policy;
}
