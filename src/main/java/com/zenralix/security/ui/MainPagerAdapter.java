/*
 * Serves MainActivity's pages array to a ViewPager and uses each page view itself as the item key.
 * instantiateItem adds the view at an index to the pager and destroyItem removes it, so
 * isViewFromObject only compares identity. No state is saved or restored, and the page count is
 * read from the array on each call.
 */
package com.zenralix.security.ui;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class MainPagerAdapter extends PagerAdapter {
	final MainActivity activity;
	
	MainPagerAdapter(final MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void destroyItem(final View container, int position, final Object obj) {
		((ViewPager) container).removeView(activity.pages[position]);
	}

	@Override
	public final void finishUpdate(final View container) {
	}

	@Override
	public final int getCount() {
		return activity.pages.length;
	}

	@Override
	public final Object instantiateItem(final View container, final int position) {
		((ViewPager) container).addView(activity.pages[position]);
		return activity.pages[position];
	}

	@Override
	public final boolean isViewFromObject(final View view, final Object obj) {
		return (obj instanceof View && obj == view);
	}

	@Override
	public final void restoreState(final Parcelable state, final ClassLoader loader) {
	}

	@Override
	public final Parcelable saveState() {
		return null;
	}

	@Override
	public final void startUpdate(final View view) {
	}
}
