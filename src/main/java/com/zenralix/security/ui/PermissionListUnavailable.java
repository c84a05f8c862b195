/*
 * Placeholder shown instead of the su permission list on non-debuggable devices. It titles itself
 * with the label of the permission in "extra_permission" and has a button that opens a URL from
 * string resources through an ACTION_VIEW intent.
 */
package com.zenralix.security.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.zenralix.security.iunios.R;
import com.zenralix.security.service.core.Permission;

public class PermissionListUnavailable extends Activity implements View.OnClickListener {
	protected ActionBar actionBar;
	private Permission permission;
	private Button downloadButton;

	@Override
	public void onClick(View v) {
		// Any exception from startActivity, such as ActivityNotFoundException when no app handles
		// the URI, is caught, and the click then does nothing.
		try {
			this.startActivity(new Intent("android.intent.action.VIEW",
					Uri.parse(this.getString(R.string.Dashboard_Perm_SU_Disabled_In_Stable_URL))));
		} catch (Exception e) {
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.privacy_perm_unavailable);
		this.actionBar = this.getActionBar();
		this.actionBar.setHomeButtonEnabled(true);
		this.actionBar.setDisplayHomeAsUpEnabled(true);
		this.actionBar.setDisplayShowHomeEnabled(false);

		Intent intent = this.getIntent();
		// With -1 or an unknown id, the screen finishes without wiring the button.
		int permissionId = intent.getIntExtra("extra_permission", -1);
		this.permission = Permission.getAll().getPermission(permissionId);
		if (this.permission == null) {
			this.finish();
		} else {
			this.actionBar.setTitle(permission.getLabel(this).toString());
			this.downloadButton = (Button) this.findViewById(R.id.download);
			this.downloadButton.setOnClickListener(this);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		// The home (up) button closes this screen.
		if (itemId == android.R.id.home) {
			this.finish();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}
}
