/*
 * Hosts three child activities (permission summary, monitored apps and log) as pages of a
 * ViewPager, with one ActionBar tab per page. LocalActivityManager starts each child, and the
 * child's decor view becomes the page view. onPageSelected keeps the pager, the selected tab and
 * the manager's current child in step, and the pager adapter and tab listener are given this
 * activity. The options menu is built and handled by whichever child is current.
 */
package com.zenralix.security.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.zenralix.security.iunios.R;

public class MainActivity extends ActivityGroup implements ViewPager.OnPageChangeListener {
	private ActionBar actionBar;
	private LocalActivityManager activityManager;
	private ActionBar.TabListener tabListener = new MainTabListener(this);
	ViewPager pager;
	View[] pages;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setTheme(android.R.style.Theme_Holo_Light);
		this.setContentView(R.layout.dashboard);
		this.activityManager = this.getLocalActivityManager();
		// The page order is fixed at 0 Permission, 1 App, 2 Log. The same ids and order appear in
		// onPageSelected and in the tab order, so a new page must be added in all three places.
		pages = new View[3];
		// startActivity with an id creates the child and returns its Window, and the page shows
		// that window's decor view.
		pages[0] = this.activityManager.startActivity("Permission", new Intent(this, PermissionEntry.class)).getDecorView();
		pages[1] = this.activityManager.startActivity("App", new Intent(this, MonitoredAppList.class)).getDecorView();
		pages[2] = this.activityManager.startActivity("Log", new Intent(this, LogList.class)).getDecorView();

		this.actionBar = this.getActionBar();
		this.actionBar.setDisplayShowHomeEnabled(false);
		this.actionBar.setDisplayShowTitleEnabled(false);
		this.actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		this.pager = (ViewPager) this.findViewById(R.id.dashboard_container);
		this.pager.setAdapter(new MainPagerAdapter(this));
		this.pager.setOnPageChangeListener(this);
		ActionBar.Tab permTab = this.actionBar.newTab();
		permTab.setText(this.getString(R.string.Dashboard_Perm));
		permTab.setTabListener(this.tabListener);
		ActionBar.Tab appTab = this.actionBar.newTab();
		appTab.setText(this.getString(R.string.Dashboard_App));
		appTab.setTabListener(this.tabListener);
		ActionBar.Tab logTab = this.actionBar.newTab();
		logTab.setText(this.getString(R.string.Dashboard_Log));
		logTab.setTabListener(this.tabListener);
		// Tabs are added in page order, so a tab index always equals a page index.
		this.actionBar.addTab(permTab);
		this.actionBar.addTab(appTab);
		this.actionBar.addTab(logTab);
		// This call selects tab 0, makes Permission the current child and rebuilds the menu. It
		// uses actionBar and the tabs, so it must stay after they are set up.
		this.onPageSelected(0);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		this.actionBar.setSelectedNavigationItem(position);
		if (position == 0) {
			// Starting the same id again, with an intent for the same class, makes the existing
			// child under that id the current activity. getCurrentActivity in the menu callbacks
			// reads that child.
			this.activityManager.startActivity("Permission", new Intent(this, PermissionEntry.class));
		} else if (position == 1) {
			this.activityManager.startActivity("App", new Intent(this, MonitoredAppList.class));
		} else if (position == 2) {
			this.activityManager.startActivity("Log", new Intent(this, LogList.class));
		}
		// Invalidating makes the framework call onPreparePanel again, so the menu matches the
		// newly shown page.
		this.invalidateOptionsMenu();
	}

	/**
	 * The options menu is the shown page's. These are the window callbacks, not onPrepareOptionsMenu
	 * and onOptionsItemSelected, which a page hands back to its parent when it has none of its own.
	 */
	@Override
	public boolean onPreparePanel(int featureId, View view, Menu menu) {
		// The menu is cleared first; otherwise items from the previous page would stay.
		menu.clear();
		Activity page = this.activityManager.getCurrentActivity();
		// If the page's onCreateOptionsMenu returns false, && skips onPrepareOptionsMenu and no
		// menu is shown.
		return page.onCreateOptionsMenu(menu) && page.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// Item ids are the ones the current page added, so only that page can interpret them; for
		// example, id 0 on the Log page means clear.
		return this.activityManager.getCurrentActivity().onOptionsItemSelected(item);
	}
}
