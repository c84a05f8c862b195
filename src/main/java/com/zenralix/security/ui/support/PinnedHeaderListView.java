package com.zenralix.security.ui.support;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView that draws the header of the top item's section over the list, pushed up and faded
 * by the next section's start. The adapter must be a PinnedHeaderAdapter.
 */
public class PinnedHeaderListView extends ListView {
	private PinnedHeaderAdapter adapter;
	private View header;
	private boolean headerVisible;
	private int headerWidth;
	private int headerHeight;

	public PinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPinnedHeader(View view) {
		header = view;
		requestLayout();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		this.adapter = (PinnedHeaderAdapter) adapter;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (header != null) {
			measureChild(header, widthMeasureSpec, heightMeasureSpec);
			headerWidth = header.getMeasuredWidth();
			headerHeight = header.getMeasuredHeight();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (header != null) {
			header.layout(0, 0, headerWidth, headerHeight);
			updatePinnedHeader(getFirstVisiblePosition());
		}
	}

	/**
	 * Section type 0 hides the header, 1 pins it at the top, 2 moves it up by the part of the
	 * next section's start that overlaps it and fades it in step.
	 */
	public void updatePinnedHeader(int position) {
		if (header == null)
			return;
		switch (adapter.getSectionType(position)) {
		case 0:
			headerVisible = false;
			break;
		case 1:
			adapter.configureHeader(header, position, 255);
			header.layout(0, 0, headerWidth, headerHeight);
			headerVisible = true;
			break;
		case 2:
			int y = Math.min(0, getChildAt(0).getBottom() - headerHeight);
			adapter.configureHeader(header, position, 255 * (headerHeight + y) / headerHeight);
			header.layout(0, y, headerWidth, headerHeight + y);
			headerVisible = true;
			break;
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (headerVisible) {
			canvas.save();
			canvas.translate(0, header.getTop());
			header.draw(canvas);
			canvas.restore();
		}
	}
}
