/*
 * Feeds a sectioned log list in which each StatusItem is either a group header (viewType 0) or a
 * log row with four text fields. The adapter also acts as the list's scroll listener and
 * pinned-header source. The item list is kept by reference, so changes to it show after
 * notifyDataSetChanged. On each scroll the first visible position goes to PinnedHeaderListView,
 * while getSectionType and configureHeader give the header state and title for a position.
 */
package com.zenralix.security.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenralix.security.iunios.R;
import com.zenralix.security.ui.support.PinnedHeaderAdapter;
import com.zenralix.security.ui.support.PinnedHeaderListView;

import java.util.List;

public final class LogListAdapter extends BaseAdapter implements AbsListView.OnScrollListener, PinnedHeaderAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Raw list whose elements are cast to StatusItem throughout; its order is the display order.
     */
    private List items;

    public LogListAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public final View getView(int index, View targetView, ViewGroup parentView) {
        StatusItem item = (StatusItem) this.items.get(index);
        if (item.viewType == 0) {
            TextViewHolder group;
            if (targetView == null) {
                targetView = this.inflater.inflate(R.layout.widget_log_group, null);
                group = new TextViewHolder();
                group.title = (TextView) targetView.findViewById(R.id.dashboard_log_header);
                targetView.setTag(group);
            } else {
                group = (TextViewHolder) targetView.getTag();
            }
            group.title.setText(item.titleText);
            return targetView;
        }
        QuadTextHolder row;
        if (targetView == null) {
            targetView = this.inflater.inflate(R.layout.widget_log_list, null);
            row = new QuadTextHolder();
            row.titleView = (TextView) targetView.findViewById(R.id.log_name);
            row.summaryView = (TextView) targetView.findViewById(R.id.log_time);
            row.detailView = (TextView) targetView.findViewById(R.id.log_action);
            row.footerView = (TextView) targetView.findViewById(R.id.log_type);
            targetView.setTag(row);
        } else {
            row = (QuadTextHolder) targetView.getTag();
        }
        // The name, time, action and type views receive titleText, summaryText, detailText and
        // hintText in that order.
        row.titleView.setText(item.titleText);
        row.summaryView.setText(item.summaryText);
        row.detailView.setText(item.detailText);
        row.footerView.setText(item.hintText);
        return targetView;
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    @Override
    public final int getItemViewType(int position) {
        return ((StatusItem) this.items.get(position)).viewType;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).updatePinnedHeader(firstVisibleItem);
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
    }

    @Override
    public final void configureHeader(View header, int position, int alpha) {
        TextViewHolder holder = (TextViewHolder) header.getTag();
        if (holder == null) {
            holder = new TextViewHolder();
            holder.title = (TextView) header.findViewById(R.id.dashboard_log_header);
            header.setTag(holder);
        }
        holder.title.setText(((StatusItem) this.items.get(((StatusItem) this.items.get(position)).headerIndex)).titleText);
        holder.title.setAlpha(((float) alpha) / 255.0f);
    }

    @Override
    public final int getSectionType(int position) {
        if (position >= this.items.size()) {
            return 0;
        }
        if (this.items.get(position) == null) {
            return 0;
        }
        if (position + 1 < this.items.size() && ((StatusItem) this.items.get(position + 1)).viewType == 0) {
            return 2;
        }
        return 1;
    }
}
