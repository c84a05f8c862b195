/*
 * Local permission request built with chained setters and served over binder through
 * PermissionRequestStub. reportResultCode stores the answer and opens a ConditionVariable, which
 * releases threads blocked in waitForResult.
 */
package com.zenralix.security.service.core.sdk;

import android.os.ConditionVariable;

public final class PendingPermissionRequest extends PermissionRequestStub
{
  private String message;
  private String packageName;
  private ConditionVariable resultSignal = new ConditionVariable();
  private int resultCode;
  private String title;
  private int permissionId;

  public final PendingPermissionRequest setMessage(String paramString)
  {
    this.message = paramString;
    return this;
  }

  public final PendingPermissionRequest setPackageName(String paramString)
  {
    this.packageName = paramString;
    return this;
  }

  public final PendingPermissionRequest setTitle(String paramString)
  {
    this.title = paramString;
    return this;
  }

  public final PendingPermissionRequest setPermissionId(int paramInt)
  {
    this.permissionId = paramInt;
    return this;
  }

  @Override
  public final String getMessage()
  {
    return this.message;
  }

  @Override
  public final String getPackageName()
  {
    return this.packageName;
  }

  @Override
  public final String getTitle()
  {
    return this.title;
  }

  @Override
  public final int getPermissionId()
  {
    return this.permissionId;
  }

  @Override
  public final void reportResultCode(int paramInt)
  {
    this.resultCode = paramInt;
    // The code is stored before open() so that a woken waiter sees it. The condition is never
    // closed in this class, so later waits return at once.
    this.resultSignal.open();
  }

  @Override
  public final void waitForResult(long paramLong)
  {
    // block waits at most paramLong milliseconds and its boolean result is discarded. After a
    // timeout, resultCode holds whatever was last set, or 0 if nothing was.
    this.resultSignal.block(paramLong);
  }

  public final void setResultCode(int paramInt)
  {
    // Sets the code without signalling, so blocked waiters stay blocked.
    this.resultCode = paramInt;
  }

  public final int getResultCode()
  {
    return this.resultCode;
  }
}
