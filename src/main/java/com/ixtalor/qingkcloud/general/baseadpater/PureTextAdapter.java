/*
 * Shows each bean as a one-line text row, built by the base adapter's getRowView from the
 * plain-text layout. Its key list picks the title field.
 */
package com.ixtalor.qingkcloud.general.baseadpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixtalor.qingkcloud.R;

/**
 * Rows of one line of text.
 */
public class PureTextAdapter<T> extends IPullToRefreshListAdapter<T> {
    public PureTextAdapter(Context context, String pageType) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getRowView(R.layout.list_item_puretext, position, convertView, parent);
    }
}
