/*
 * Implements the HIPS controller callbacks: each guarded operation builds a
 * PendingPermissionRequest with a permission id, title and message, passes it to reportEvent or
 * reportEventIfAllowed, and returns true only when the request's result code ends up as 3.
 * buildRecord makes the decision from the package's stored permission record. It either answers
 * straight from the stored level or, for level 2, asks the SDKListener and blocks the calling
 * thread for up to 30 seconds. The event number and call arguments are then flattened into a
 * Parcel and saved as an EventLog in the EventLogController, and the listener is told about each
 * stored log.
 */
package com.zenralix.security.service.core.sdk.controllers;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.text.TextUtils;

import codec.packet.decoder.core.Certificate;
import codec.packet.decoder.core.PacketDecoderBuilder;
import codec.packet.decoder.core.PacketUtils;

import com.zenralix.security.service.core.EventLog;
import com.zenralix.security.service.core.StringRes;
import com.zenralix.security.service.core.ipc2.HipsControllerStub;
import com.zenralix.security.service.core.sdk.PendingPermissionRequest;
import com.zenralix.security.service.core.sdk.SDKBridge;
import com.zenralix.security.service.core.sdk.SDKListener;
import com.zenralix.security.service.core.sdk.model.PermissionBits;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SecurityEventHandler extends HipsControllerStub {
	
	/**
	 * Used to resolve the localized titles and messages and, in setMonitored, this app's own
	 * package name.
	 */
	private Context context;
	/**
	 * Receives interactive requests, stored events, permission details and status changes; its
	 * isEnabled flag also decides whether reportEventIfAllowed logs trusted packages.
	 */
	private SDKListener listener;
	/**
	 * Source of per-package permission records, read by buildRecord and getRules and handed to
	 * SDKBridge when a missing flag is added.
	 */
	private AppRecordController reporter;
	/**
	 * Persists EventLog entries; a negative return from logEvent stops the listener from being
	 * notified of that entry.
	 */
	private EventLogController eventStore;
	/**
	 * Returned as-is by getPolicyData; replaced by setPayload.
	 */
	private byte[] payload;
	private Handler handler;
	
	/**
	 * All collaborators are kept for the handler's lifetime; the Handler is bound to the main
	 * looper whatever thread constructs this object.
	 */
	public SecurityEventHandler(Context context, SDKListener listener, AppRecordController reporter,
			EventLogController eventStore, byte[] payload) {
		this.context = context;
		this.listener = listener;
		this.reporter = reporter;
		this.eventStore = eventStore;
		this.payload = payload;
		handler = new Handler(Looper.getMainLooper());
	}

	/**
	 * Replaces the array later returned by getPolicyData; no copy is made here.
	 */
	public final void setPayload(byte[] payload) {
		this.payload = payload;
	}

	/**
	 * Resolves the decision for one request and returns the permission record it used, or null if
	 * any step threw. If the record lacks the flag for the requested permission id, SDKBridge is
	 * called to update it before the level for that id is read.
	 */
	private PermissionBits buildRecord(PendingPermissionRequest request) {
		PermissionBits permissionBits;
		try {
			permissionBits = new PermissionBits(
					reporter.getPermissionRecord(request.getPackageName()));
			if (!permissionBits.hasFlag(request.getPermissionId())) {
				new SDKBridge(reporter, eventStore).updatePermissionBit(
						request.getPackageName(), permissionBits, request.getPermissionId());
			}
			int level = permissionBits.getLevel(request.getPermissionId());
			// Example: a stored level of 2 sends the request to the listener and blocks here; any
			// other level, such as 0 or 3, is handed to reportResultCode without any prompt.
			if (level == 2) {
				listener.notifyRequest(request);
				// waits up to 30 seconds for a result
				request.waitForResult(30000L);
			} else
				request.reportResultCode(level);
		} catch (Exception e) {
			// Any exception from reading, updating or waiting yields null, which reportEvent
			// treats as a reason not to log.
			permissionBits = null;
		}
		return permissionBits;
	}
	
	/**
	 * Decides the request through buildRecord, then logs it unless the event is 43 or the
	 * package's record is trusted or unavailable. The logged payload is a Parcel list holding the
	 * event number followed by the extra arguments in order, so readers of EventLog data must
	 * unpack them in that same order.
	 */
	private void reportEvent(String pkgName, PendingPermissionRequest request, int event, Object... args) {
		// Must run first: it sets the request's result code that the EventLog records and the
		// public hook returns, even when nothing is logged.
		PermissionBits permissionBits = buildRecord(request);
		// notification events are not logged
		if (event == 43)
			return;

		Parcel parcel = Parcel.obtain();
		try {
			// Example: checkPermission(pkg, 6, 1, 0) produces the list [31, 6, 1, 0].
			ArrayList<Object> list = new ArrayList<Object>();
			list.add(event);
			if (args != null)
				for (Object object : args) {
					list.add(object);
				}
			// writeList only accepts values a Parcel can write, so every argument passed through
			// args must be such a value; marshall then turns the Parcel into the bytes stored in
			// the EventLog.
			parcel.writeList(list);
			// A null record means buildRecord failed, so nothing is logged for that call.
			if (permissionBits != null && !permissionBits.isTrusted()) {
				EventLog eventLog = new EventLog(pkgName, request.getPermissionId(), 
						System.currentTimeMillis(), request.getTitle(), request.getMessage(), 
						request.getResultCode(), parcel.marshall());
				// Returning here skips notifyEvent; the finally block still recycles the Parcel.
				if (eventStore.logEvent(eventLog) < 0)
					return;
				listener.notifyEvent(eventLog);
			}
		} finally {
			parcel.recycle();
		}
	}
	
	/**
	 * Same flattening and logging as reportEvent, with two differences: no event number is
	 * skipped, and trusted packages are still logged whenever the listener reports itself enabled.
	 * When the listener is disabled and the record is trusted, nothing is logged. Any exception
	 * while checking or logging is swallowed, leaving the result code from buildRecord as the
	 * answer.
	 */
	private void reportEventIfAllowed(String pkgName, PendingPermissionRequest request, int event, Object... args) {
		PermissionBits permissionBits = buildRecord(request);
		Parcel parcel = Parcel.obtain();
		try {
			ArrayList<Object> list = new ArrayList<Object>();
			list.add(event);
			if (args != null)
				for (Object object : args) {
					list.add(object);
				}
			parcel.writeList(list);
			try {
				if (!listener.isEnabled()) {
					if (permissionBits.isTrusted())
						return;
				}
				EventLog eventLog = new EventLog(pkgName, request.getPermissionId(), 
						System.currentTimeMillis(), request.getTitle(), request.getMessage(), 
						request.getResultCode(), parcel.marshall());
				if (eventStore.logEvent(eventLog) < 0)
					return;
				listener.notifyEvent(eventLog);
			} catch (Exception e) {
			}
		} finally {
			parcel.recycle();
		}
	}
	
	/**
	 * Starts a request with only the package and permission id; each caller adds the title and
	 * message before reporting.
	 */
	private static PendingPermissionRequest newRequest(String pkgName, int permissionId) {
		return new PendingPermissionRequest().setPackageName(pkgName).setPermissionId(permissionId);
	}

	@Override
	public final void recordEvent(int type, int i1, int i2, String pkgName, String development, String file,
			String description, int code, String[] format) {
	}

	/**
	 * Forwarded straight to the listener with no decision or log entry.
	 */
	@Override
	public final void recordAccess(String pkgName, int permType, String data) {
		listener.notifyPermissionDetail(pkgName, permType, data);
	}

	@Override
	public final void setWhitelist(String whitelist, List packages) {
	}

	@Override
	public final boolean isTrusted(String pkgName) {
		// Permission id 2 decided under event 20; the same id serves clearApp, isWhitelisted,
		// isMonitored and setRule with different events.
		PendingPermissionRequest request = newRequest(pkgName, 2);
		request.setTitle(context.getString(StringRes.trusted_title)).setMessage("");
		reportEvent(pkgName, request, 20);
		return request.getResultCode() == 3;
	}

	@Override
	public final boolean setAppMode(String pkgName, int isOptional) {
		// Permission id 2048 under event 25; isDenied uses the same id and title under event 23.
		PendingPermissionRequest request = newRequest(pkgName, 2048);
		request.setTitle(context.getString(StringRes.app_mode_title)).setMessage("");
		reportEvent(pkgName, request, 25);
		return request.getResultCode() == 3;
	}

	@Override
	public final boolean checkPermission(String pkgName, int type, int code, int action) {
		int c;
		PendingPermissionRequest request;
		// Bit 4 is tested first, then bit 2 with bit 1, then bit 2 alone, else the default.
		// Example: type 6 has bit 4 set, giving id 4096 with the others title; type 3 gives 4096
		// with the owner-shared title; type 2 gives 131072 with the owner title; type 1 or 0 gives
		// 4096 with the plain title.
		if ((type & 4) != 0) {
			c = 4096;
			request = newRequest(pkgName, c);
			request.setTitle(context.getString(StringRes.permission_others_title));
		} else if ((type & 2) != 0) {
			if ((type & 1) != 0) {
				c = 4096;
				request = newRequest(pkgName, c);
				request.setTitle(context.getString(StringRes.permission_owner_shared_title));
			} else {
				c = 131072;
				request = newRequest(pkgName, c);
				request.setTitle(context.getString(StringRes.permission_owner_title));
			}
		} else {
			c = 4096;
			request = newRequest(pkgName, c);
			request.setTitle(context.getString(StringRes.permission_title));
		}
		request.setMessage("");
		// type, code and action follow event 31 in the logged list, in that order.
		reportEvent(pkgName, request, 31, type, code, action);
		return request.getResultCode() == 3;
	}

	@Override
	public final boolean checkSignedRule(String pkgName, int addressType, int type, int local_port, int address,
			byte[] localHost, int remote_port, byte[] remoteHost, int operator, byte[] signature)
	{
		// Fallback text kept when remoteHost cannot be turned into an address.
		String host = context.getString(StringRes.unknown_host);
		try {
			InetAddress inet = Inet6Address.getByAddress(remoteHost);
			host = inet.getHostAddress() + ":" + operator;
		} catch (Exception e) {
		}
		// addressType 2 selects id 256 and the secondary network title; every other value selects
		// id 128 and the normal title.
		PendingPermissionRequest request = newRequest(pkgName, ((addressType == 2) ? 256 : 128));
		request.setTitle(context.getString(addressType == 2 ? StringRes.network_secondary_title : StringRes.network_title));
		// Types other than 1, 3, 4, 5 and 6 set no message here; type 3 shows remote_port rather
		// than the host string.
		switch (type) {
		case 1:
			request.setMessage(context.getString(StringRes.rule_host_message, host));
			break;
		case 3:
			request.setMessage(context.getString(StringRes.rule_listen_message, remote_port));
			break;
		case 4:
			request.setMessage(context.getString(StringRes.rule_exact_message, host));
			break;
		case 5:
			request.setMessage(context.getString(StringRes.rule_any_message));
			break;
		case 6:
			request.setMessage(context.getString(StringRes.rule_init_message));
			break;
		}
		// All ten call arguments follow event 32 in the logged list, including the byte arrays.
		reportEventIfAllowed(pkgName, request, 32, addressType, type, local_port,
				address, localHost, remote_port, remoteHost, operator, signature);
		return request.getResultCode() == 3;
	}

	@Override
	public final boolean postNotification(String pkgName, int tag, String id, Notification notification) {
		PendingPermissionRequest request = newRequest(pkgName, 32768);
		request.setTitle("");
		request.setMessage("");
		// buildRecord still runs here, so a stored level of 2 for id 32768 still prompts the user,
		// while the Notification argument never reaches a Parcel.
		reportEvent(pkgName, request, 43, notification);
		return request.getResultCode() == 3;
	}

	@Override
	public final boolean setFlag(String pkgName, int type, boolean flags) {
		PendingPermissionRequest request = newRequest(pkgName, type);
		// type doubles as the permission id; only the five ids below get a title and a decision.
		switch (request.getPermissionId()) {
		case 8192:
			request.setTitle(context.getString(StringRes.auto_run_title));
			break;

		case 8:
			request.setTitle(context.getString(StringRes.run_in_background_title));
			break;
		case 4:
			request.setTitle(context.getString(StringRes.start_activity_title));
			break;
		case 16:
			request.setTitle(context.getString(StringRes.start_service_title));
			break;
		case 262144:
			request.setTitle(context.getString(StringRes.send_broadcast_title));
			break;
		// Any other type is allowed without reading the record or logging.
		default:
			return true;
		}
		request.setMessage("");
		reportEvent(pkgName, request, 1, type);
		return request.getResultCode() == 3;
	}

	@Override
	public final boolean shouldBlockIntent(String pkgName, Intent intent) {
		// Id 524288 under event 33 with the Intent logged; reportEventIfAllowed logs trusted
		// packages too while the listener is enabled.
		PendingPermissionRequest request = newRequest(pkgName, 524288);
		request.setTitle(context.getString(StringRes.block_intent_title));
		request.setMessage("");
		reportEventIfAllowed(pkgName, request, 33, intent);
		return request.getResultCode() == 3;
	}

	@Override
	public final boolean addRule(String pkgName, String scheme) {
		PendingPermissionRequest request = newRequest(pkgName, 32);
		request.setTitle(context.getString(StringRes.provider_title));
		// Only the exact lowercase scheme "gps" gets the gps message; null or any other value gets
		// the generic one.
		if ("gps".equals(scheme)) {
			request.setMessage(context.getString(StringRes.gps_provider_message));
		} else
			request.setMessage(context.getString(StringRes.other_provider_message));
		reportEvent(pkgName, request, 2, scheme);
		return request.getResultCode() == 3;
	}

	@Override
	public final boolean setRule(String pkgName, String rule, int level) {
		PendingPermissionRequest request = newRequest(pkgName, 2);
		// The rule string is shown in the title and logged after event 14.
		request.setTitle(context.getString(StringRes.number_title, rule)).setMessage("");
		reportEventIfAllowed(pkgName, request, 14, rule);
		return request.getResultCode() == 3;
	}

	@Override
	public final boolean sendDataMessage(String pkgName, String destination, String serviceCentre, int port, byte[] data, int crc) {
		PendingPermissionRequest request = newRequest(pkgName, 1);
		request.setTitle(context.getString(StringRes.detail_title, destination));
		// Four label:value lines; a null serviceCentre shows the missing label, and data goes
		// through Arrays.toString, so bytes 1 and 2 become "[1, 2]" and null becomes "null".
		request.setMessage(
				new StringBuffer()
				.append(
						String.format("%1$s:%2$s\n",
								context.getString(StringRes.detail_first_label), destination))
								.append(
										String.format("%1$s:%2$s\n",
												context.getString(StringRes.detail_second_label), serviceCentre == null ? context
														.getString(StringRes.detail_second_missing) : serviceCentre))
														.append(
																String.format("%1$s:%2$d\n",
																		context.getString(StringRes.detail_code_label), port))
																		.append(
																				String.format("%1$s:%2$s",
																						context.getString(StringRes.detail_content_label),
																						Arrays.toString(data))).toString());
		// port is boxed and data stays a byte array in the list after event 10.
		reportEventIfAllowed(pkgName, request, 10, destination, serviceCentre,
				port, data);
		return request.getResultCode() == 3;
	}

	@Override
	public final boolean matchRule(String pkgName, String rule, String mail, String digest, int code) {
		PendingPermissionRequest request = newRequest(pkgName, 1);
		request.setTitle(context.getString(StringRes.detail_title, rule));
		// Three label:value lines with rule, mail (or the missing label when null) and digest;
		// logged as event 11.
		request.setMessage(
				new StringBuffer()
				.append(
						String.format("%1$s:%2$s\n",
								context.getString(StringRes.detail_first_label), rule))
								.append(
										String.format("%1$s:%2$s\n",
												context.getString(StringRes.detail_second_label),
												mail == null ? context.getString(StringRes.detail_second_missing) : mail))
												.append(
														String.format("%1$s:%2$s",
																context.getString(StringRes.detail_content_label), digest)).toString());
		reportEventIfAllowed(pkgName, request, 11, rule, mail,
				digest);
		return request.getResultCode() == 3;
	}

	@Override
	public final boolean sendRawPdu(String pkgName, byte[] smsc, byte[] pdu, int bitOffset) {
		byte[] message = null;
		if (pdu != null) {
			// joins both parts; a missing SMSC part becomes a single zero byte
			message = new byte[smsc == null ? (pdu.length + 1) : (smsc.length + pdu.length)];
			// Example: a 3-byte smsc and a 10-byte pdu give 13 bytes with the pdu starting at
			// index 3; a null smsc and a 10-byte pdu give 11 bytes with the pdu starting at index
			// 1.
			int i = 0;
			if (smsc != null) {
				for (; i < smsc.length; i++) {
					message[i] = smsc[i];
				}
			} else
				message[i++] = 0;
			for (int j = 0; j < pdu.length; j++) {
				message[i] = pdu[j];
				i++;
			}
		}
		// A null pdu leaves message null, so the call is allowed with no decision or log entry.
		if (message == null) {
			return true;
		}
		// The decoded common name, organization and email fill the destination, second and content
		// lines of the prompt.
		Certificate decoded = new PacketDecoderBuilder().decode(PacketUtils.fromBytes(message));
		String destination = decoded.getCommonName();
		String serviceCentre = decoded.getOrganization();
		String text = decoded.getEmail();
		PendingPermissionRequest request = newRequest(pkgName, 1);
		request.setTitle(context.getString(StringRes.detail_title, destination));
		request.setMessage(
				new StringBuffer()
				.append(
						String.format("%1$s:%2$s\n",
								context.getString(StringRes.detail_first_label), destination))
								.append(
										String.format("%1$s:%2$s\n",
												context.getString(StringRes.detail_second_label), serviceCentre == null ? context
														.getString(StringRes.detail_second_missing) : serviceCentre))
														.append(
																String.format("%1$s:%2$s",
																		context.getString(StringRes.detail_content_label), text)).toString());
		// The raw smsc and pdu arrays are logged under event 12, not the joined buffer or the
		// decoded text.
		reportEventIfAllowed(pkgName, request, 12, smsc, pdu);
		return request.getResultCode() == 3;
	}

	@Override
	public final byte[] getPolicyData() {
		// Returns the array reference from the constructor or the latest setPayload call.
		return payload;
	}

	@Override
	public final boolean clearApp(String pkgName) {
		PendingPermissionRequest request = newRequest(pkgName, 2);
		request.setTitle(context.getString(StringRes.clear_app_title)).setMessage("");
		reportEvent(pkgName, request, 22);
		return request.getResultCode() == 3;
	}

	@Override
	public final boolean setAppFlag(String pkgName, int flags) {
		// Only flags 0 and 2 are decided; e.g. flags 1 returns true at once.
		if (flags != 2 && flags != 0)
			return true;
		PendingPermissionRequest request = newRequest(pkgName, 2048);
		request.setTitle(context.getString(StringRes.app_flag_title)).setMessage("");
		reportEvent(pkgName, request, 24, flags);
		return request.getResultCode() == 3;
	}

	@Override
	public final boolean updateRule(String pkgName, String address, int value) {
		// Only a tel URI is decided; e.g. "tel:12345" puts "12345" in the title, while "mailto:x"
		// or a string with no scheme returns true without a prompt.
		Uri uri = Uri.parse(address);
		boolean result = true;
		if ("tel".equals(uri.getScheme())) {
			PendingPermissionRequest request = newRequest(pkgName, 2);
			request.setTitle(context.getString(StringRes.number_title, uri.getSchemeSpecificPart())).setMessage("");
			// toString on a String returns the same string; logged as event 27.
			reportEventIfAllowed(pkgName, request, 27, address.toString());
			result = request.getResultCode() == 3;
		}
		return result;
	}

	@Override
	public final boolean updateSignedRule(String pkgName, String message, String permission, String result,
			int mode) {
		PendingPermissionRequest request = newRequest(pkgName, 1);
		request.setTitle(context.getString(StringRes.detail_title, message));
		// Three label:value lines with message, permission (or the missing label when null) and
		// result; logged as event 9.
		request.setMessage(
				new StringBuffer()
				.append(
						String
						.format("%1$s:%2$s\n", context.getString(StringRes.detail_first_label), message))
						.append(
								String
								.format("%1$s:%2$s\n", context.getString(StringRes.detail_second_label),
										permission == null ? context.getString(StringRes.detail_second_missing) : permission))
										.append(
												String.format(
														"%1$s:%2$s", context.getString(StringRes.detail_content_label), result)).toString());
		reportEventIfAllowed(pkgName, request, 9, message, permission,
				result);
		return request.getResultCode() == 3;
	}

	@Override
	public final boolean isWhitelisted(String pkgName) {
		PendingPermissionRequest request = newRequest(pkgName, 2);
		request.setTitle(context.getString(StringRes.whitelist_title)).setMessage("");
		// Id 2 under event 19.
		reportEvent(pkgName, request, 19);
		return request.getResultCode() == 3;
	}

	@Override
	public final boolean checkAccess(String pkgName, int type) {
		PendingPermissionRequest request = null;
		// type 16 maps to id 32 with the provider message and type 32 to id 1024; both log type
		// after event 13.
		if (type == 16) {
			request = newRequest(pkgName, 32);
			request.setTitle(context.getString(StringRes.provider_title));
			request.setMessage(context.getString(StringRes.provider_message));
		} else if (type == 32) {
			request = newRequest(pkgName, 1024);
			request.setTitle(context.getString(StringRes.access_title));
			request.setMessage("");
		}
		if (request != null) {
			reportEvent(pkgName, request, 13, type);
			return request.getResultCode() == 3;
		}
		// Other types leave request null and are allowed without a decision.
		return true;
	}

	@Override
	public final boolean isMonitored(String pkgName) {
		PendingPermissionRequest request = newRequest(pkgName, 2);
		request.setTitle(context.getString(StringRes.monitored_title)).setMessage("");
		reportEvent(pkgName, request, 21);
		return request.getResultCode() == 3;
	}

	@Override
	public final boolean setMonitored(String pkgName, int monitored) {
		// Calls about this process's own uid or own package return true at once, so the app is
		// never asked to decide on itself.
		if (monitored == android.os.Process.myUid() || TextUtils.equals(pkgName, context.getPackageName()))
			return true;
		PendingPermissionRequest request = newRequest(pkgName, 268435456);
		request.setTitle(context.getString(StringRes.monitored_change_title));
		request.setMessage(context.getString(StringRes.monitored_change_message));
		reportEvent(pkgName, request, 42);
		return request.getResultCode() == 3;
	}

	@Override
	public final void reportStatus(String pkgName, int value) {
		// Forwarded to the listener with no decision or log entry.
		listener.notifyPermissionChanged(pkgName, value);
	}

	@Override
	public final boolean isDenied(String pkgName) {
		PendingPermissionRequest request = newRequest(pkgName, 2048);
		request.setTitle(context.getString(StringRes.app_mode_title)).setMessage("");
		reportEvent(pkgName, request, 23);
		return request.getResultCode() == 3;
	}

	@Override
	public final boolean isHidden(String pkgName) {
		PendingPermissionRequest request = newRequest(pkgName, 1024);
		request.setTitle(context.getString(StringRes.hidden_title)).setMessage("");
		// Id 1024 under event 18, the same id checkAccess uses for type 32.
		reportEvent(pkgName, request, 18);
		return request.getResultCode() == 3;
	}

	@Override
	public final boolean isProtected(String pkgName) {
		PendingPermissionRequest request = newRequest(pkgName, 32);
		// Id 32 with the provider message under event 16, the same id addRule and checkAccess type
		// 16 use.
		request.setTitle(context.getString(StringRes.protected_title)).setMessage(context.getString(StringRes.provider_message));
		reportEvent(pkgName, request, 16);
		return request.getResultCode() == 3;
	}

	@Override
	public final boolean isSystemApp(String pkgName) {
		// isSystemApp, isSuspicious, isAllowedNetwork, isLocked and isBackground all decide id 64
		// and differ only in title and event number (5, 7, 6, 8, 4), so one stored level for id 64
		// answers all five.
		PendingPermissionRequest request = newRequest(pkgName, 64);
		request.setTitle(context.getString(StringRes.system_app_title)).setMessage("");
		reportEvent(pkgName, request, 5);
		return request.getResultCode() == 3;
	}

	@Override
	public final boolean isSuspicious(String pkgName) {
		PendingPermissionRequest request = newRequest(pkgName, 64);
		request.setTitle(context.getString(StringRes.suspicious_title)).setMessage("");
		reportEvent(pkgName, request, 7);
		return request.getResultCode() == 3;
	}

	@Override
	public final boolean isAllowedNetwork(String pkgName) {
		PendingPermissionRequest request = newRequest(pkgName, 64);
		request.setTitle(context.getString(StringRes.allowed_network_title)).setMessage("");
		reportEvent(pkgName, request, 6);
		return request.getResultCode() == 3;
	}

	@Override
	public final boolean isLocked(String pkgName) {
		PendingPermissionRequest request = newRequest(pkgName, 64);
		request.setTitle(context.getString(StringRes.locked_title)).setMessage("");
		reportEvent(pkgName, request, 8);
		return request.getResultCode() == 3;
	}

	@Override
	public final boolean isBackground(String pkgName) {
		PendingPermissionRequest request = newRequest(pkgName, 64);
		request.setTitle(context.getString(StringRes.background_title)).setMessage("");
		reportEvent(pkgName, request, 4);
		return request.getResultCode() == 3;
	}

	@Override
	public final boolean isRestricted(String pkgName) {
		// Ids 1048576, 2097152 and 4194304 in this and the next two methods are single bits, each
		// decided on its own under events 35, 36 and 34.
		PendingPermissionRequest request = newRequest(pkgName, 1048576);
		request.setTitle(context.getString(StringRes.restricted_title));
		request.setMessage("");
		reportEvent(pkgName, request, 35);
		return request.getResultCode() == 3;
	}

	@Override
	public final boolean isTracked(String pkgName) {
		PendingPermissionRequest request = newRequest(pkgName, 2097152);
		request.setTitle(context.getString(StringRes.tracked_title));
		request.setMessage("");
		reportEvent(pkgName, request, 36);
		return request.getResultCode() == 3;
	}

	@Override
	public final boolean isExempt(String pkgName) {
		PendingPermissionRequest request = newRequest(pkgName, 4194304);
		request.setTitle(context.getString(StringRes.exempt_title));
		request.setMessage("");
		reportEvent(pkgName, request, 34);
		return request.getResultCode() == 3;
	}

	@Override
	public final boolean isCamouflaged(String pkgName) {
		// Same id and title as shouldBlockIntent under event 33, but with no extra arguments, so
		// its logged list holds only the event number.
		PendingPermissionRequest request = newRequest(pkgName, 524288);
		request.setTitle(context.getString(StringRes.block_intent_title));
		request.setMessage("");
		reportEventIfAllowed(pkgName, request, 33);
		return request.getResultCode() == 3;
	}

	@Override
	public final List getRules(String pkgName) {
		// A two-element list, permission record first and adware record second, both read from
		// reporter without any decision or log entry.
		ArrayList<Object> rules = new ArrayList<Object>();
		rules.add(reporter.getPermissionRecord(pkgName));
		rules.add(reporter.getAdwareRecord(pkgName));
		return rules;
	}

}
