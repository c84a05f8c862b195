/*
 * Level set holding HIGH, MEDIUM and LOW, in that order.
 */
package com.zenralix.security.service.core;

public final class AllLevels extends LevelSet
{
    AllLevels()
    {
        super(NotifyLevel.HIGH, NotifyLevel.MEDIUM, NotifyLevel.LOW);
    }
}
