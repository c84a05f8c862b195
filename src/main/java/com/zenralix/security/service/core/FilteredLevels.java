/*
 * Level set holding only HIGH and LOW, skipping MEDIUM.
 */
package com.zenralix.security.service.core;

public final class FilteredLevels extends LevelSet
{

    FilteredLevels()
    {
        super(NotifyLevel.HIGH, NotifyLevel.LOW);
    }
}
