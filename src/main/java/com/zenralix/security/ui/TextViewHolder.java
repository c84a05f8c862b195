package com.zenralix.security.ui;

import android.widget.TextView;

/**
 * Row holder with a single title view. The byte constructor only forwards to the private one.
 */
final class TextViewHolder {
	TextView title;

	private TextViewHolder() {
	}
	
	TextViewHolder(final byte b) {
		this();
	}
}
