package com.zenralix.security.service.core.sdk.storage;

import com.zenralix.security.service.core.ipc2.PermissionConfig;

/**
 * Rebuilds the rule config from its source; gets null when no config has been stored yet.
 */
public interface PolicyTransformer {
    PermissionConfig transform(PermissionConfig current);
}
