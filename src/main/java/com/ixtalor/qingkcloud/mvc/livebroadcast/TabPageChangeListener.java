/*
 * Keeps the currentTab of BlendDetailActivity equal to the selected pager page and calls
 * changeStyle on each selection. The field is set before changeStyle runs, and PlayBackTabListener
 * reads it as well.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast;

import android.support.v4.view.ViewPager;

/**文章标签选项卡监听**/
class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final BlendDetailActivity activity;

    TabPageChangeListener(BlendDetailActivity activity){
        this.activity=activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.currentTab=position;
        activity.changeStyle();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
