/*
 * Supplies a ViewPager with pages from a list of ready-made views. Each view is added to the
 * pager's container when the pager asks for its position and removed when the pager drops it; the
 * view itself serves as the page key.
 */
package com.ixtalor.qingkcloud.general.baseactivity;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a ViewPager, one view each.
 */
public class ViewPageAdapter extends PagerAdapter {
    private List<View> viewList = new ArrayList<View>();

    public ViewPageAdapter(Activity activity) {
    }

    /**
     * The list is kept as given, not copied, so changes to it change the pages.
     */
    public void setViewList(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A page view may still be attached from an earlier pass. A view with a parent cannot be
        // added to another ViewGroup, so it is detached first.
        View page = viewList.get(position);
        if (page.getParent() != null) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so a list
     * passed to setViewList shows in full.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
