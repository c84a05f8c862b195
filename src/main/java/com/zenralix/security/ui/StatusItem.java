package com.zenralix.security.ui;

/**
 * Plain data holder. startIndex and endIndex are stored as given, without checks.
 */
public final class StatusItem {
	public int startIndex;
	public int endIndex;
	public CharSequence titleText;
	public CharSequence summaryText;
	public CharSequence detailText;
	public CharSequence hintText;

	public StatusItem(final int startIndex, final int endIndex) {
		super();
		this.startIndex = startIndex;
		this.endIndex = endIndex;
	}
}
