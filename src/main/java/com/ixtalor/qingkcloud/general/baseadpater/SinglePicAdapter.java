package com.ixtalor.qingkcloud.general.baseadpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixtalor.qingkcloud.R;

/**
 * Rows with a picture on the left and the title beside it.
 */
public class SinglePicAdapter<T> extends IPullToRefreshListAdapter<T> {
    public SinglePicAdapter(Context context, String pageType) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getRowView loads the picture into item_img, showing the default while loading and on
        // error.
        return getRowView(R.layout.list_item_singlepic, position, convertView, parent);
    }
}
