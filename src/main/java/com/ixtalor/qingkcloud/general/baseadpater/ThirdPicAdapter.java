/*
 * Shows each bean as a grid cell through the base adapter's getRowView with the grid-picture
 * layout. The title is shown or hidden by a flag fixed at construction.
 */
package com.ixtalor.qingkcloud.general.baseadpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.commonview.NoScrollGridView;

/**
 * Cells of a three-column grid: the picture over the title, which shows only when showTitle.
 */
public class ThirdPicAdapter<T> extends IPullToRefreshListAdapter<T> {
    private final boolean showTitle;

    public ThirdPicAdapter(Context context, String pageType, NoScrollGridView gridView, boolean showTitle) {
        super(context);
        this.showTitle = showTitle;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = getRowView(R.layout.list_item_gridpic, position, convertView, parent);
        // Visibility is set on every bind, including recycled cells. GONE removes the title's
        // space, so only the picture fills the cell.
        cell.findViewById(R.id.item_title).setVisibility(showTitle ? View.VISIBLE : View.GONE);
        return cell;
    }
}
