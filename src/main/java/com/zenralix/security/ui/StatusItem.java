package com.zenralix.security.ui;

/**
 * One row of the log list: viewType 0 is a day header, 1 an event; headerIndex is the index of
 * the row's day header, a header's own index.
 */
public final class StatusItem {
	public int viewType;
	public int headerIndex;
	public CharSequence titleText;
	public CharSequence summaryText;
	public CharSequence detailText;
	public CharSequence hintText;

	public StatusItem(final int viewType, final int headerIndex) {
		super();
		this.viewType = viewType;
		this.headerIndex = headerIndex;
	}
}
