package com.ixtalor.qingkcloud.mvc.video;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.ixtalor.qingkcloud.bean.ListParamsBean;
import com.ixtalor.qingkcloud.general.basefragement.BaseListFragement;

import java.util.ArrayList;

/**
 * 分类视频 列表界面: the videos of a component's categories.
 */
public class CategoryListFragment extends BaseListFragement {

    /**
     * Set by the two-argument constructor, so it holds the most recently built instance.
     */
    public static CategoryListFragment cateInstance;

    /**
     * The system uses this constructor to recreate the fragment; it has no component and leaves
     * cateInstance as it is.
     */
    public CategoryListFragment() {
    }

    /**
     * The lint warning is silenced because the system never calls this constructor on recreation.
     */
    @SuppressLint("ValidFragment")
    public CategoryListFragment(String componentId, TextView titleView) {
        super(componentId, titleView);
        cateInstance = this;
    }

    @Override
    public void initData() {
        // The list starts empty, and getCompenInfo then fills it from the server.
        setPageList(new ArrayList(), new ListParamsBean("categoryVideo", "videoList", "categoryVideoList"));
        // The empty list is set first, so the page has a list to fill before the request answers.
        getCompenInfo();
    }
}
