/*
 * Builds a ClientInfo message describing this app and device, and returns the bytes it writes into
 * an in-memory buffer.
 */
package com.zenralix.security.service.message;

import android.content.Context;
import android.os.Build;

import com.zenralix.security.LBEApplication;
import com.zenralix.security.utility.DeviceInfo;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

public final class RequestEncoder {
	public static byte[] encodeRequest(Context context) {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		try {
			ClientInfoBuilder cl = ClientInfo.newBuilder();
			cl.setDeviceId(DeviceInfo.getDeviceId(context));
			cl.setPackageName(context.getPackageName());
			cl.setVersionCode((DeviceInfo.parseVersionCode(LBEApplication.versionName)));
			cl.setChannel(LBEApplication.channel);
			cl.setLanguage(Locale.getDefault().getLanguage());
			// Request type 3 and an empty DeviceDetail value are fixed; among the values set here,
			// only the ones read through context come from the caller.
			cl.setRequestType(3);
			DeviceDetailBuilder di = DeviceDetail.newBuilder();
			di.setValue("");
			cl.setDeviceDetail(di.build());
			cl.setSdkVersion(Build.VERSION.SDK_INT);
			cl.build().a(buffer);
		} catch (Exception localException) {
		}
		// Exceptions are swallowed, so the result is empty if a step before writing fails, or
		// holds only what was written before the failure.
		return buffer.toByteArray();
	}
}
