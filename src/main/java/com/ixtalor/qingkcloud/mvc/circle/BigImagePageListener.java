package com.ixtalor.qingkcloud.mvc.circle;

import android.support.v4.view.ViewPager;

/**
 * The picture shown changed: its number goes under it.
 */
class BigImagePageListener extends ViewPager.SimpleOnPageChangeListener {
    private final BigImageActivity activity;

    BigImagePageListener(BigImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the "n/total" text in step with swipes. showNum adds one to the position.
        activity.showNum(position);
    }
}
