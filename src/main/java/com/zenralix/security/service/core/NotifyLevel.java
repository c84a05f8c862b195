/*
 * Defines three notification levels, numbered 3, 2 and 1, each with a label and an HTML
 * description resource, and builds the two shared level sets from them. Instances are created only
 * in the static block, since the constructor is private.
 */
package com.zenralix.security.service.core;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import com.zenralix.security.service.LevelStrings;

public final class NotifyLevel extends Level
{
    static NotifyLevel HIGH;
    static NotifyLevel MEDIUM;
    static NotifyLevel LOW;
    public static AllLevels allLevels;
    public static FilteredLevels filteredLevels;
    private int descriptionRes;

    /**
     * The three levels must exist before the sets, because AllLevels and FilteredLevels read these
     * fields in their constructors; reordering would put nulls in the sets.
     */
    static
    {
        HIGH = new NotifyLevel(3, LevelStrings.HIGH_LABEL, LevelStrings.HIGH_DESCRIPTION);
        MEDIUM = new NotifyLevel(2, LevelStrings.MEDIUM_LABEL, LevelStrings.MEDIUM_DESCRIPTION);
        LOW = new NotifyLevel(1, LevelStrings.LOW_LABEL, LevelStrings.LOW_DESCRIPTION);
        allLevels = new AllLevels();
        filteredLevels = new FilteredLevels();

    }

    private NotifyLevel(int level, int labelRes, int descriptionRes)
    {
        super(level, labelRes);
        this.descriptionRes = descriptionRes;
    }

    /**
     * Any number other than 3, 2 or 1 yields null.
     */
    public static NotifyLevel fromLevel(int level)
    {
        NotifyLevel result = null;
        if (level == HIGH.getLevel())
        {
            result = NotifyLevel.HIGH;
        }
        else if (level == MEDIUM.getLevel())
        {
            result = NotifyLevel.MEDIUM;
        }
        else if (level == LOW.getLevel())
        {
            result = NotifyLevel.LOW;
        }
        return result;
    }

    public final int getDescriptionRes()
    {
        return descriptionRes;
    }

    public final Spanned getDescription(Context context)
    {
        // The resource text is parsed as HTML, so markup in it becomes styled spans.
        return Html.fromHtml(context.getString(descriptionRes));
    }

}
