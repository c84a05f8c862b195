/*
 * Lets a pinned-header list ask its adapter for a position's section state and fill the floating
 * header.
 */
package com.zenralix.security.ui.support;

import android.view.View;

public interface PinnedHeaderAdapter {

	void configureHeader(View header, int position, int alpha);

	int getSectionType(int position);
}
