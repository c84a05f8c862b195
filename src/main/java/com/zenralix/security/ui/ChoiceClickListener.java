/*
 * Records the tapped choice in the list's selectedIndex. Nothing is applied until
 * ApplyPermissionListener runs on OK.
 */
package com.zenralix.security.ui;

import android.content.DialogInterface;

final class ChoiceClickListener implements DialogInterface.OnClickListener {
	final PermissionItemClickListener parent;
	
	ChoiceClickListener(final PermissionItemClickListener parent) {
		super();
		this.parent = parent;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		parent.list.selectedIndex = which;
	}
}
