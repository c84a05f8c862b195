/*
 * Sends the crash trace saved by CrashHandler, along with app version, device model and device id,
 * to the report endpoint on a new background thread.
 */
package com.zenralix.security.utility;

import android.content.Context;
import android.os.Build;

import com.zenralix.security.LBEApplication;
import com.zenralix.security.Preferences;

import java.util.HashMap;
import java.util.Map;

public final class ErrorReporter {
    public static void sendLastErrorReport(Context ctx) {
        String lastReport = Preferences.getString("last_error_report");
        if (lastReport != null) {
            // The key is removed before uploading, so a report is sent at most once even if the
            // upload fails.
            Preferences.removeKey("last_error_report");
            Map params = new HashMap();
            params.put("app_ver", LBEApplication.versionName);
            params.put("model", Build.MODEL);
            params.put("stacktrace", lastReport);
            params.put("imei", DeviceInfo.getDeviceId(ctx));
            new Thread(new ErrorReportUploader(ctx, "http://www.reports.example/report/error_report.action", params)).start();
        }
    }
}
