/*
 * Pairs a numeric level with a string resource id and resolves the label through a Context only
 * when asked.
 */
package com.zenralix.security.service.core;

import android.content.Context;

public class Level
{
    protected int level;

    protected int labelRes;

    public Level(int level, int labelRes)
    {
        this.level = level;
        this.labelRes = labelRes;
    }

    public final CharSequence getLabel(Context context)
    {
        return context.getString(labelRes);
    }

    public int getLevel()
    {
        return level;
    }

    /**
     * Final, but delegates to the overridable getLevel, so a subclass override changes both.
     */
    public final int getId()
    {
        return getLevel();
    }

    public final int getLabelRes()
    {
        return labelRes;
    }
}
