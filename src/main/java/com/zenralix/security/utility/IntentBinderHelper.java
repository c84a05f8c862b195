/*
 * Reads and writes IBinder extras on an Intent through its hidden methods, found once by
 * reflection. If the lookup fails, getBinderExtra returns null and putBinderExtra does nothing,
 * with no error raised.
 */
package com.zenralix.security.utility;

import android.content.Intent;
import android.os.IBinder;

import java.lang.reflect.Method;

public final class IntentBinderHelper {
    private static Method getBinderExtraMethod = null;
    private static Method putBinderExtraMethod = null;

    static {
        // If the getter lookup fails, the putter lookup is skipped too, so both stay null.
        try {
            getBinderExtraMethod = Intent.class.getDeclaredMethod("getIBinderExtra", new Class[]{String.class});
            getBinderExtraMethod.setAccessible(true);
            putBinderExtraMethod = Intent.class.getDeclaredMethod("putExtra", new Class[]{String.class, IBinder.class});
            putBinderExtraMethod.setAccessible(true);
        } catch (Exception e) {
        }
    }

    public static IBinder getBinderExtra(Intent intent, String key) {
        try {
            return (IBinder) getBinderExtraMethod.invoke(intent, new Object[]{key});
        } catch (Exception e) {
            return null;
        }
    }

    public static void putBinderExtra(Intent intent, String key, IBinder binder) {
        try {
            putBinderExtraMethod.invoke(intent, new Object[]{key, binder});
        } catch (Exception e) {
        }
    }
}
