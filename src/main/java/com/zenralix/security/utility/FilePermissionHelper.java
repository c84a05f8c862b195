/*
 * Sets a file's mode through the platform's hidden FileUtils.setPermissions, looked up once by
 * reflection in the static block. The call returns that method's result, or -1 when the method
 * could not be found or invoking it throws.
 */
package com.zenralix.security.utility;

import java.io.File;
import java.lang.reflect.Method;
import java.util.regex.Pattern;

public final class FilePermissionHelper {
    private static final Pattern safeNamePattern = Pattern.compile("[\\w%+,./=_-]+");
    private static Method setPermissionsMethod = null;

    static {
        try {
            setPermissionsMethod = Class.forName("android.os.FileUtils").getMethod("setPermissions", new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE});
            setPermissionsMethod.setAccessible(true);
        } catch (Exception e) {
        }
    }

    public static int setPermissions(File file) {
        try {
            // 509 == 0775 (rwxrwxr-x), owner and group left unchanged
            return ((Integer) setPermissionsMethod.invoke(null, new Object[]{file.getAbsolutePath(), Integer.valueOf(509), Integer.valueOf(-1), Integer.valueOf(-1)})).intValue();
        } catch (Exception e) {
            return -1;
        }
    }
}
