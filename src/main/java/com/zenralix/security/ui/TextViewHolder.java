package com.zenralix.security.ui;

import android.widget.TextView;

/**
 * Row holder with a single title view.
 */
final class TextViewHolder {
	TextView title;
}
