/*
 * Fixed, ordered group of NotifyLevel values, searched linearly by number.
 */
package com.zenralix.security.service.core;

public abstract class LevelSet
{
    protected final NotifyLevel[] levels;

    LevelSet(NotifyLevel... levels)
    {
        this.levels = levels;
    }

    /**
     * Returns the first element whose number matches, or null when none does.
     */
    public final NotifyLevel findLevel(int level)
    {
        for (int index = 0; index < levels.length; index++)
        {
            if (levels[index].getLevel() == level)
            {
                return levels[index];
            }
        }
        return null;
    }

    /**
     * Returns the internal array itself, so writes by callers change the set.
     */
    public final NotifyLevel[] getLevels()
    {
        return levels;
    }
}
