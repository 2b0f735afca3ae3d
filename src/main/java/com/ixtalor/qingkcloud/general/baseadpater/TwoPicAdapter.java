/*
 * Grid adapter whose cells all use the list_item_gridpic layout; PageListView picks it for the
 * two-column "Double" style. getView passes the layout, position, recycled view and parent to the
 * inherited getRowView.
 */
package com.ixtalor.qingkcloud.general.baseadpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.commonview.NoScrollGridView;

/**
 * Cells of a two-column grid: the picture over the title.
 */
public class TwoPicAdapter<T> extends IPullToRefreshListAdapter<T> {
    public TwoPicAdapter(Context context, String pageType, NoScrollGridView gridView) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getRowView(R.layout.list_item_gridpic, position, convertView, parent);
    }
}
