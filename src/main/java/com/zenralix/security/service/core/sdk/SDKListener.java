/*
 * Receiver for SDK notifications. isEnabled reports whether it wants them, and the notify methods
 * take events, messages, package and permission state as PermissionBits, permission changes and
 * details, and pending permission requests that can be answered through
 * PendingPermissionRequest.reportResultCode.
 */
package com.zenralix.security.service.core.sdk;

import android.content.pm.PackageInfo;

import com.zenralix.security.service.core.EventLog;
import com.zenralix.security.service.core.sdk.model.PermissionBits;

public abstract interface SDKListener
{
  public abstract boolean isEnabled();

  public abstract void notifyEvent(EventLog paramEventLog);

  public abstract void notifyMessage(SDKMessage paramSDKMessage);

  public abstract void notifyPackageState(PackageInfo paramPackageInfo, PermissionBits paramPermissionBits);

  public abstract void notifyPermissionChanged(String paramString, int paramInt);

  public abstract void notifyPermissionDetail(String paramString1, int paramInt, String paramString2);

  public abstract void notifyPermissionState(String paramString, PermissionBits paramPermissionBits);

  public abstract void notifyPermissionStateBits(String paramString, PermissionBits paramPermissionBits, int paramInt);

  public abstract void notifyRequest(PendingPermissionRequest paramPendingPermissionRequest);
}
