/*
 * Carries the two summary strings that PermissionSummaryLoader builds off the UI thread, and
 * writes them into the entry's text views when run.
 */
package com.zenralix.security.ui;

final class PermissionEntryUpdate implements Runnable {
	final PermissionEntry entry;
	public String suDescription;
	public String hipsDescription;
	
	PermissionEntryUpdate(final PermissionEntry entry) {
		super();
		this.entry = entry;
	}

	@Override
	public final void run() {
		entry.rootDesc.setText(suDescription);
		entry.hipsDesc.setText(hipsDescription);
	}
}
