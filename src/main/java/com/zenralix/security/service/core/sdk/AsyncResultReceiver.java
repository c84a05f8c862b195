/*
 * Abstract base for receivers: subclasses implement onMessage and inherit the binder dispatch.
 */
package com.zenralix.security.service.core.sdk;

public abstract class AsyncResultReceiver extends AsyncResultReceiverStub
{
}
