/*
 * Holds a fixed list of member Permissions with their ids, plus an active subset and a mask that
 * applyMask narrows. getLevel and the lookups see only the narrowed view.
 */
package com.zenralix.security.service.core;

public final class PermissionGroup extends Level
{
  private final Permission[] permissions;
  private final int[] permissionIds;
  private int[] activeIds;
  private Permission[] activePermissions;
  private int mask;

  public PermissionGroup(int paramInt1, int paramInt2, Permission... paramArrayOfPermission)
  {
    super(paramInt1, paramInt2);
    this.permissions = paramArrayOfPermission;
    this.permissionIds = new int[this.permissions.length];
    for (int i = 0; i < this.permissions.length; i++)
      this.permissionIds[i] = this.permissions[i].getLevel();
    // Until applyMask runs, the active arrays are the full ones and the mask equals the level
    // given to the constructor.
    this.activeIds = this.permissionIds;
    this.activePermissions = paramArrayOfPermission;
    this.mask = this.level;
  }

  public final Permission getPermission(int paramInt)
  {
    for (int i = 0; i < this.activePermissions.length; i++)
      if (this.activePermissions[i].getLevel() == paramInt)
        return this.activePermissions[i];
    return null;
  }

  public final Permission[] getPermissions()
  {
    return this.activePermissions;
  }

  /**
   * Rebuilds from the full lists on every call. One pass counts members whose id shares no bit
   * with paramInt, and a second copies them in order. For GROUP_C and paramInt 128, ids 128 and
   * 256 leave only 256 active, and the mask becomes 384 & ~128 = 256.
   */
  public final void applyMask(int paramInt)
  {
    int i = 0;
    for (int j = 0; j < this.permissionIds.length; j++)
      if ((paramInt & this.permissionIds[j]) == 0)
        i++;
    this.activeIds = new int[i];
    this.activePermissions = new Permission[i];
    int k = 0;
    for (int m = 0; m < this.permissionIds.length; m++)
    {
      if ((paramInt & this.permissionIds[m]) != 0)
        continue;
      this.activeIds[k] = this.permissionIds[m];
      this.activePermissions[k] = this.permissions[m];
      k++;
    }
    this.mask = (this.level & (paramInt ^ 0xFFFFFFFF));
  }

  public final int[] getActiveIds()
  {
    return this.activeIds;
  }

  /**
   * Returns the masked value, not the constructor's level, so callers see 0 once every bit is
   * hidden.
   */
  @Override
  public final int getLevel()
  {
    return this.mask;
  }
}
