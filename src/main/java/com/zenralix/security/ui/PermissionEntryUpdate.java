package com.zenralix.security.ui;

/**
 * Posted to the UI thread after PermissionSummaryLoader has filled both fields.
 */
final class PermissionEntryUpdate implements Runnable {
	final PermissionEntry entry;
	public String suDescription;
	public String hipsDescription;
	
	private PermissionEntryUpdate(final PermissionEntry entry) {
		super();
		this.entry = entry;
	}
	
	PermissionEntryUpdate(final PermissionEntry entry, final byte b) {
		this(entry);
	}

	@Override
	public final void run() {
		entry.rootDesc.setText(suDescription);
		entry.hipsDesc.setText(hipsDescription);
	}
}
