/*
 * Maps the high, medium and low levels each to a label and a description string resource id taken
 * from the app's R class.
 */
package com.zenralix.security.service;

import com.zenralix.security.iunios.R;

public final class LevelStrings
{
    public static final int HIGH_DESCRIPTION = R.string.HIGH_DESCRIPTION;
    public static final int HIGH_LABEL = R.string.HIGH_LABEL;
    public static final int LOW_DESCRIPTION = R.string.LOW_DESCRIPTION;
    public static final int LOW_LABEL = R.string.LOW_LABEL;
    public static final int MEDIUM_DESCRIPTION = R.string.MEDIUM_DESCRIPTION;
    public static final int MEDIUM_LABEL = R.string.MEDIUM_LABEL;
}
