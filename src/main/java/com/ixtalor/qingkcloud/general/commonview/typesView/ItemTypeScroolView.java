package com.ixtalor.qingkcloud.general.commonview.typesView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.helper.CommonUtils;

import java.util.List;

/**
 * A row of tabs that scrolls sideways (channels, days). The tapped tab is shown in the theme
 * colour; the grid's item click listener tells the page.
 */
public class ItemTypeScroolView extends HorizontalScrollView {
    /**
     * Each tab is this wide in dp; with NO_STRETCH the grid never widens them.
     */
    private static final int TAB_WIDTH_DP = 80;
    private final GridView gridView;
    private int selected;
    /**
     * Zero until initData runs, so the grid measures to no width before it has tabs.
     */
    private int gridWidth;

    public ItemTypeScroolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        gridView = new GridView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // The scroll view gives no width limit; the grid is as wide as all its tabs.
                super.onMeasure(MeasureSpec.makeMeasureSpec(gridWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
            }

            // Records the tap before the grid's listener runs, so both the redraw and the listener
            // see the new tab.
            @Override
            public boolean performItemClick(View view, int position, long id) {
                selected = position;
                ((ArrayAdapter<?>) getAdapter()).notifyDataSetChanged();
                return super.performItemClick(view, position, id);
            }
        };
        addView(gridView);
    }

    public GridView getQxsxGridView() {
        return gridView;
    }

    /** The tabs, the first one chosen, on the given background colour ("#rrggbb"). */
    public void initData(List<String> items, String backgroundColor) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot read.
        setBackgroundColor(Color.parseColor(backgroundColor));
        selected = 0;
        int tabWidth = CommonUtils.dip2px(getContext(), TAB_WIDTH_DP);
        // One column per item keeps every tab in a single row.
        gridView.setNumColumns(items.size());
        gridView.setColumnWidth(tabWidth);
        gridView.setStretchMode(GridView.NO_STRETCH);
        // For example, 5 tabs of 160px make an 800px grid, which the scroll view then scrolls.
        gridWidth = tabWidth * items.size();
        gridView.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.item_type_tab, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tab = (TextView) super.getView(position, convertView, parent);
                // The chosen tab takes the theme style; every other tab gets grey text.
                if (position == selected) {
                    CommonUtils.setThemeTextViewBackground(getContext(), tab);
                } else {
                    tab.setTextColor(Color.parseColor("#666666"));
                }
                return tab;
            }
        });
    }
}
