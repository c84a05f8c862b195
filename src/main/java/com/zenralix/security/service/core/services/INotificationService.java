package com.zenralix.security.service.core.services;

import android.os.IInterface;

/**
 * A sub-service of ISystemServer; the tree calls none of its methods.
 */
public interface INotificationService extends IInterface
{
}
