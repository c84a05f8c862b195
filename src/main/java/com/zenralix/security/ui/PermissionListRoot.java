/*
 * PermissionList for the su permission. It adds an action-bar checkbox bound to
 * "enable_su_service", reloads the list when that preference changes, and overrides updateView to
 * sync the checkbox and header. Enabling asks for confirmation through listeners given this
 * activity, while disabling writes the preference at once. The preference listener lives from
 * onCreate to onDestroy, unlike the list's receivers.
 */
package com.zenralix.security.ui;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zenralix.security.PrefEntry;
import com.zenralix.security.PrefListener;
import com.zenralix.security.Preferences;
import com.zenralix.security.iunios.R;

public class PermissionListRoot extends PermissionList implements CompoundButton.OnCheckedChangeListener, PrefListener {
	CheckBox suCheck;

	@Override
	public final void onPrefChanged(PrefEntry prefs) {
		// Only the su key triggers a reload, and startLoadThread never runs two loads at once.
		if (prefs.hasKey("enable_su_service")) {
			this.startLoadThread();
		}
	}

	@Override
	protected final void updateView() {
		boolean suEnabled = Preferences.getBoolean("enable_su_service");
		// Detaching the listener keeps setChecked from firing onCheckedChanged, which would show
		// the dialog or write the preference again.
		this.suCheck.setOnCheckedChangeListener(null);
		this.suCheck.setChecked(suEnabled);
		this.suCheck.setOnCheckedChangeListener(this);
		if (suEnabled) {
			// For example, with four loaded items, 4 is passed into the description string.
			this.header.setText(getString(R.string.Dashboard_Perm_SU_Desc, this.items.size()));
		} else {
			this.header.setText(R.string.Dashboard_Perm_SU_Disabled);
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (buttonView == this.suCheck) {
			// Checking does not write the preference; RootEnableListener, or the reset listeners
			// on cancel, decide.
			if (isChecked) {
				new AlertDialog.Builder(this)
						.setTitle(R.string.Dashboard_Su_Enable_Title)
						.setMessage(R.string.Dashboard_Su_Enable_Content)
						.setPositiveButton(android.R.string.ok, new RootEnableListener(this))
						.setNegativeButton(android.R.string.cancel, new RootResetClickListener(this))
						.setOnCancelListener(new RootResetCancelListener(this)).create().show();
			} else {
				Preferences.setBoolean("enable_su_service", false);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// super.onCreate sets actionBar before its permission check and returns normally even when
		// it finishes, so actionBar is non-null here.
		super.onCreate(savedInstanceState);
		this.suCheck = new CheckBox(this);
		ActionBar.LayoutParams lp = new ActionBar.LayoutParams(-2, -1);
		lp.gravity = 21;
		lp.rightMargin = (int) this.getResources().getDimension(R.dimen.page_padding);
		this.actionBar.setCustomView(this.suCheck, lp);
		this.actionBar.setDisplayShowCustomEnabled(true);
		this.actionBar.setTitle(R.string.Dashboard_Perm_SU);
		// This registration pairs with the unregister in onDestroy.
		Preferences.registerListener(this);
	}

	@Override
	public void onDestroy() {
		Preferences.unregisterListener(this);
		super.onDestroy();
	}
}
