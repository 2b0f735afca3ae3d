/*
 * A title bar view that inflates its own layout once and keeps the title and "more" views for
 * later. The page calls setData for each group it shows, which fills the title and decides whether
 * "more" appears.
 */
package com.ixtalor.qingkcloud.mvc.homepage.presenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.RecommendBar;
import com.ixtalor.qingkcloud.general.router.PageRouter;
import com.ixtalor.qingkcloud.helper.CommonUtils;

/**
 * Title line of a recommendation group: a mark in the theme colour and the group's title; with
 * showMore "1" a "more" entry opens the page RecommendBar.more names.
 */
public class RecommendContentTitlePresenter extends LinearLayout {
    private final TextView titleView;
    private final TextView moreView;

    public RecommendContentTitlePresenter(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, the layout's views become children of this LinearLayout, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.recommend_title_layout, this, true);
        titleView = (TextView) findViewById(R.id.recommend_title);
        moreView = (TextView) findViewById(R.id.recommend_more);
        // The mark takes the theme colour once, at construction. setData never touches it.
        CommonUtils.setThemeBackground(context, findViewById(R.id.recommend_mark));
    }

    public void setData(final RecommendBar recommendBar, String showMore) {
        titleView.setText(recommendBar.getTitle());
        // Only the exact string "1" shows the entry. Null, "0" or anything else hides it, and
        // equals is called on the literal so a null showMore cannot throw.
        moreView.setVisibility("1".equals(showMore) ? VISIBLE : GONE);
        // A new listener replaces the old one on each call, so a tap opens the page of the last
        // RecommendBar bound. The listener is set even when the entry is hidden.
        moreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PageRouter.openPage(getContext(), recommendBar.getMore(), null, true);
            }
        });
    }
}
