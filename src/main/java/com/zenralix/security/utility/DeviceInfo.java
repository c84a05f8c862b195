/*
 * Static helpers that describe the device and its network: a version-string parser, a styled label
 * builder, a device ID with fallbacks, network-type and WAP-proxy checks, a cached debug-build
 * test and an app-private directory. HttpUploader uses isWapProxy to choose a proxy, and
 * isDebuggable is the only method that keeps state.
 */
package com.zenralix.security.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;

import java.io.File;
import java.lang.reflect.Field;
import java.util.regex.Pattern;

public final class DeviceInfo {
    // "a.b.c" -> a * 1000000 + b * 10000 + c; anything else yields 0
    static public int parseVersionCode(String version) {
        // "2.5.13" gives 2*1000000 + 5*10000 + 13 = 2050013; the length limits keep each part
        // inside its slot and keep the sum within int range.
        if(!"unknown".equals(version)) {
            String parts[] = version.split("\\.");
            if(parts.length == 3
            && parts[0].length() < 4
            && parts[1].length() < 3
            && parts[2].length() < 5) {
                try {
                    return Integer.parseInt(parts[0])*1000000
                            + Integer.parseInt(parts[1])*10000
                            + Integer.parseInt(parts[2]);
                } catch (NumberFormatException e) { }
            }
        }
        return 0;
    }

    static public SpannableString makeLabelSpan(Context context, String label, String value) {
        SpannableString spannable = new SpannableString(label + " " + value);
        // The span starts at label.length(), so in "Ver 1.0" positions 3 to 7, the space and the
        // value, render small while the label keeps its default look.
        spannable.setSpan(new TextAppearanceSpan(context, android.R.style.TextAppearance_Small), label.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }



    /**
     * Tries each source until one is non-empty: the telephony device ID, then ANDROID_ID, then
     * Build.SERIAL by reflection above SDK 8, then "UNKNOWN", so the result is never null or
     * empty.
     */
    static public String getDeviceId(Context context) {
        String deviceId = null;
        try {
            // A missing permission or service throws here; the exception is swallowed so the next
            // source is tried.
            deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) { }
        if (deviceId == null || deviceId.length() == 0)
            deviceId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if ((deviceId == null || deviceId.length() == 0) && Build.VERSION.SDK_INT > 8) {
            try {
                Field field = Build.class.getDeclaredField("SERIAL");
                field.setAccessible(true);
                deviceId = (String) field.get(null);
            } catch (Exception e) { }
        }
        if (deviceId == null || deviceId.length() == 0) {
            deviceId = "UNKNOWN";
        }
        return deviceId;
    }


    @SuppressWarnings("deprecation")
    public static String getNetworkTypeName(Context context, TelephonyManager phone) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        try {
            // Checks only that Wi-Fi is switched on, not that it is connected; an exception here
            // falls through to the mobile network type.
            if (wifi.isWifiEnabled()) {
                return "wifi";
            }
        } catch (Exception e) { }
        switch (phone.getNetworkType()) {
        case TelephonyManager.NETWORK_TYPE_UNKNOWN:
            return "unknown";
        case TelephonyManager.NETWORK_TYPE_GPRS:
            return "GPRS";
        case TelephonyManager.NETWORK_TYPE_EDGE:
            return "edge";
        case TelephonyManager.NETWORK_TYPE_UMTS:
            return "UMTS";
        // Every other mobile network type maps to "none".
        default:
            return "none";
        }
    }

    /**
     * Null until first computed; synchronized access means it is computed once and then reused.
     */
    private static Boolean debuggableCache = null;
    public final static synchronized boolean isDebuggable() {
        if (debuggableCache == null) {
            // True if the incremental build string looks like three dotted numbers or the build
            // type is anything other than "user".
            debuggableCache = Pattern.matches("[0-9]+.[0-9]+.[0-9]+", Build.VERSION.INCREMENTAL) || !"user".equals(Build.TYPE);
        }
        return debuggableCache;
    }

    public final static boolean isSimulator() {
        return false;
    }

    public static String getInfoDirectory(Context context) {
        // Creates "inf" under the app's private files directory and returns its path whether or
        // not mkdir succeeded.
        File infoDirectory = new File(String.format("%s/inf", context.getFilesDir().getAbsolutePath()));
        if (!infoDirectory.exists()) {
            infoDirectory.mkdir();
        }
        return infoDirectory.getAbsolutePath();
    }
    
    public static boolean isWapProxy(Context context)
    {
    	try
		{
    		boolean isWapProxy = false;
    	    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		    NetworkInfo info = manager.getActiveNetworkInfo();
		    if (info.getType() != ConnectivityManager.TYPE_WIFI
		      && info.getType() != ConnectivityManager.TYPE_ETHERNET)
		    {
		    	String apn = info.getExtraInfo();
		      // Only a mobile APN named one of these four, ignoring case, counts; Wi-Fi and
		      // Ethernet stay false.
		      isWapProxy = (apn == null) ? false : (apn.equalsIgnoreCase("cmwap")
		                                          || apn.equalsIgnoreCase("ctwap")
		                                          || apn.equalsIgnoreCase("3gwap")
		                                          || apn.equalsIgnoreCase("uniwap"));
		    }
		    return isWapProxy;  
		}
		catch (Exception e) 
		{
			// A null active network makes getType throw and ends up here.
			return false;
		}		
    }
}
