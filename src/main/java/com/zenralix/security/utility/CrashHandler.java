/*
 * Saves the stack trace of an uncaught exception to Preferences under last_error_report, where
 * ErrorReporter picks it up on a later run.
 */
package com.zenralix.security.utility;

import java.io.PrintWriter;
import java.io.StringWriter;

import com.zenralix.security.Preferences;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler(Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable ex) {
        try {
            StringWriter result = new StringWriter();
            ex.printStackTrace(new PrintWriter(result));
            Preferences.setString("last_error_report", result.toString());
        } finally {
            // Run in finally so the wrapped handler still gets the crash even if saving the trace
            // throws.
            this.defaultHandler.uncaughtException(thread, ex);
        }
    }
}
