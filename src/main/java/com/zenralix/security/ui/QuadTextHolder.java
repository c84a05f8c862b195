/*
 * Caches four text views of a list row for reuse.
 */
package com.zenralix.security.ui;

import android.widget.TextView;

final class QuadTextHolder {
	TextView titleView;
	TextView summaryView;
	TextView detailView;
	TextView footerView;
}
