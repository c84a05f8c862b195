package com.zenralix.security.utility;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders AppInfo objects by label using the default locale's collation; any other element type
 * throws ClassCastException.
 */
public final class AppInfoLabelComparator implements Comparator {

    @Override
    public final int compare(Object lhs, Object rhs) {
        AppInfo l = (AppInfo) lhs;
        AppInfo r = (AppInfo) rhs;
        Collator c = Collator.getInstance();
        return c.getCollationKey(l.getLabel().toString()).compareTo(c.getCollationKey(r.getLabel().toString()));
    }
}
