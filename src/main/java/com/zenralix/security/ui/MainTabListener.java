/*
 * Moves MainActivity's pager to the page whose index equals the tab's position, on both selection
 * and reselection. Tabs must therefore be added in the same order as the pages.
 */
package com.zenralix.security.ui;

import android.app.ActionBar;
import android.app.FragmentTransaction;

final class MainTabListener implements ActionBar.TabListener {
	final MainActivity activity;
	
	MainTabListener(final MainActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onTabReselected(final ActionBar.Tab tab, final FragmentTransaction transaction) {
		activity.pager.setCurrentItem(tab.getPosition());
	}

	@Override
	public final void onTabSelected(final ActionBar.Tab tab, final FragmentTransaction transaction) {
		activity.pager.setCurrentItem(tab.getPosition());
	}

	@Override
	public final void onTabUnselected(final ActionBar.Tab tab, final FragmentTransaction transaction) {
	}
}
