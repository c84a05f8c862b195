/*
 * Answers queued permission requests, each carried in an intent as a binder. A request is answered
 * automatically from the app's stored level or by a prompt with a countdown. processQueue takes
 * intents in arrival order; it returns while a prompt is on screen, and sendResult or onStop
 * resumes it once that prompt is answered. applyDecision reports each answer back to the request,
 * caches it per package and permission id for the activity's lifetime, and saves it to the store
 * only when the user made it. The activity finishes once the queue is empty.
 */
package com.zenralix.security.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenralix.security.iunios.R;
import com.zenralix.security.service.core.sdk.IPermissionRequest;
import com.zenralix.security.service.core.sdk.PermissionRequestStub;
import com.zenralix.security.service.core.sdk.SDKBridge;
import com.zenralix.security.service.core.sdk.storage.AppInfo;
import com.zenralix.security.service.core.sdk.model.PermissionBits;
import com.zenralix.security.service.privacy.HipsManager;
import com.zenralix.security.utility.IntentBinderHelper;

import java.util.HashMap;
import java.util.LinkedList;

public class SecurityPromptHandler extends Activity {
	private PackageManager packageManager;
	/**
	 * onCreate adds the launching intent; onNewIntent appends later ones without processing them.
	 */
	private LinkedList pendingIntents;
	private IPermissionRequest currentEvent;
	private PackageInfo currentPackage;
	private PermissionBits currentRecord;
	private CharSequence appLabel;
	private Drawable appIcon;

	ProgressBar countdownBar;
	/**
	 * Set in onStop and cleared in onStart. While it is set, requests that would need a prompt are
	 * answered with level 1.
	 */
	private boolean stopped;
	CheckBox rememberCheck;
	private TextView eventTitle;
	private TextView eventContent;
	Handler handler;
	private PowerManager powerManager;
	private TelephonyManager telephonyManager;
	private SDKBridge permissionStore;

	/**
	 * Maps a package name to a SparseIntArray from permission id to the last level applied. It is
	 * read only when the stored level is 2, so one answer covers later requests for the same pair.
	 */
	private HashMap choicesByPackage;
	private Runnable countdownTicker = new CountdownRunnable(this);
	private Button acceptButton;
	private Button rejectButton;

	private void processQueue() {
		while (pendingIntents.size() > 0) {
			Intent eventIntent = (Intent) pendingIntents.removeFirst();
			try {
				currentPackage = null;
				currentEvent = null;
				// Both fields are cleared first, so an exception below does not leave the previous
				// request's values in place.
				currentEvent = PermissionRequestStub.asInterface(IntentBinderHelper.getBinderExtra(eventIntent, "extra_request"));
				AppInfo appInfo = AppInfo.getByPackage(currentEvent.getPackageName());

				if (appInfo == null) {
					currentPackage = packageManager.getPackageInfo(currentEvent.getPackageName(), 0);
					appIcon = currentPackage.applicationInfo.loadIcon(packageManager);
					appLabel = currentPackage.applicationInfo.loadLabel(packageManager);
				} else {
					currentPackage = packageManager.getPackageInfo(appInfo.certificate, 0);
					AppInfo.applyToPackage(currentPackage, appInfo);
					appIcon = getResources().getDrawable(appInfo.iconRes);
					appLabel = appInfo.label;
				}

				if(appIcon == null){
					appIcon = getResources().getDrawable(android.R.drawable.sym_def_app_icon);
				}
				
				currentRecord = permissionStore.loadPermissionRecord(currentPackage.packageName);
				// A record lacking the flag for this permission id gets the bit updated in the
				// store before its level is read.
				if (!currentRecord.hasFlag(currentEvent.getPermissionId())) {
					permissionStore.updatePermissionBit(currentPackage.packageName, currentRecord, currentEvent.getPermissionId());
				}
				int level = currentRecord.getLevel(currentEvent.getPermissionId());
				// Only level 2 can lead to a prompt; any other stored level is reported as it is.
				if (level != 2) {
					applyDecision(level, false, false);
					continue;
				} else if (canShowPrompt() && (telephonyManager.getCallState() != TelephonyManager.CALL_STATE_OFFHOOK) && !stopped) {
					SparseIntArray choices = (SparseIntArray) choicesByPackage.get(currentPackage.packageName);
					if (choices == null) {
						choices = new SparseIntArray();
						choicesByPackage.put(currentPackage.packageName, choices);
					}
					// A cached answer for this package and id replaces the prompt; 2 is the
					// default when none exists.
					level = choices.get(currentEvent.getPermissionId(), 2);
					if (level == 2) {
						eventTitle.setText(getString(R.string.HIPS_SecurityPrompt_Title, appLabel, currentEvent.getTitle()));
						if (currentEvent.getMessage() != null && currentEvent.getMessage().length() != 0) {
							eventContent.setVisibility(View.VISIBLE);
							eventContent.setText(currentEvent.getMessage());
						} else {
							eventContent.setVisibility(View.GONE);
						}
						rememberCheck.setChecked(false);
						countdownBar.setProgress(0);
						// The reject label starts at the bar's maximum divided by 10, e.g. 15 for
						// a maximum of 150.
						updateRejectLabel(countdownBar.getMax() / 10);
						handler.postDelayed(countdownTicker, 100);
						// Returning leaves currentPackage and currentEvent set for the
						// applyDecision call that answers the prompt.
						return;
					} else {
						applyDecision(level, false, false);
						continue;
					}
				} else {
					applyDecision(1, false, false);
					continue;
				}
			} catch (Throwable t) {
				;
			}
			// Reached only when handling the request threw. It is answered with level 1.
			applyDecision(1, false, false);
		}
		// The loop exits only with an empty queue, so this always clears the request and finishes
		// the activity.
		if (pendingIntents.size() == 0) {
			currentPackage = null;
			currentEvent = null;
			finish();
		}
	}

	final void updateRejectLabel(int value) {
		rejectButton.setText(getString(R.string.HIPS_SecurityPrompt_Reject, value));
	}

	/**
	 * processQueue passes false for gotoNext because its own loop moves on; sendResult and onStop
	 * pass true to resume the queue.
	 */
	final void applyDecision(int level, boolean isByUser, boolean gotoNext) {
		// Stops the countdown so it cannot act on a request that has already been answered.
		handler.removeCallbacks(countdownTicker);
		try {
			SparseIntArray choices = (SparseIntArray) choicesByPackage.get(currentPackage.packageName);
			if (choices == null) {
				choices = new SparseIntArray();
				choicesByPackage.put(currentPackage.packageName, choices);
			}
			choices.put(currentEvent.getPermissionId(), level);
			if (isByUser) {
				currentRecord.setLevel(currentEvent.getPermissionId(), level);
				permissionStore.savePermissionState(currentPackage.packageName, currentRecord);
			}
			// Automatic answers are reported too. Any exception here is printed and does not
			// prevent the gotoNext step.
			currentEvent.reportResultCode(level);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (gotoNext) {
			processQueue();
		}
	}

	// Records a decision and continues with the next queued request.
	final void sendResult(int level, boolean isByUser) {
		applyDecision(level, isByUser, true);
	}

	/**
	 * Returns false only when the screen is reported off. Below API level 8, or if the check
	 * throws, it returns true.
	 */
	private boolean canShowPrompt() {
		boolean screenEnabled = true;
		try {
			if (Build.VERSION.SDK_INT >= 8 && !powerManager.isScreenOn()) {
				screenEnabled = false;
			}
		} catch (Exception e) {
			;
		}
		return screenEnabled;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		choicesByPackage = new HashMap();

		handler = new Handler(Looper.getMainLooper());
		powerManager = (PowerManager) getSystemService(POWER_SERVICE);
		telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		packageManager = getPackageManager();
		pendingIntents = new LinkedList();
		permissionStore = HipsManager.fetchSdkInstance();

		setContentView(R.layout.privacy_event_dialog);
	    // The window gets a transparent background, and -1 is MATCH_PARENT in both directions, so
	    // it fills the screen.
	    getWindow().setBackgroundDrawable(new ColorDrawable(0));
		getWindow().setLayout(-1, -1);

		eventTitle = (TextView) findViewById(R.id.event_title);
		eventContent = (TextView) findViewById(R.id.event_content);
		rememberCheck = (CheckBox) findViewById(R.id.event_remember);
		rememberCheck.setButtonDrawable(R.drawable.btn_check);
		rememberCheck.setTextColor(getResources().getColor(R.color.textcolor_white));
		countdownBar = (ProgressBar) findViewById(R.id.event_countdown);
		acceptButton = (Button) findViewById(R.id.accept);
		rejectButton = (Button) findViewById(R.id.reject);
		acceptButton.setOnClickListener(new PromptConfirmListener(this));
		rejectButton.setOnClickListener(new PromptRejectListener(this));

		if (getIntent() != null) {
			pendingIntents.addLast(getIntent());
			processQueue();
		} else {
			finish();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			// The new request waits until the open prompt is answered.
			pendingIntents.addLast(intent);
		}
	}

	@Override
	protected void onStart() {
		stopped = false;
		super.onStart();
	}

	@Override
	protected void onStop() {
		stopped = true;
		// Answers the open prompt with level 1 and moves on. Because stopped is already true, each
		// remaining request that needs a prompt is also answered with 1, and the empty queue
		// finishes the activity.
		if (currentPackage != null && currentEvent != null) {
			applyDecision(1, false, true);
		}
		super.onStop();
	}
}
