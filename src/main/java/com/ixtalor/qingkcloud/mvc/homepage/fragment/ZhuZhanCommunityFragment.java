package com.ixtalor.qingkcloud.mvc.homepage.fragment;

import com.ixtalor.qingkcloud.bean.ListParamsBean;
import com.ixtalor.qingkcloud.general.basefragement.BaseListFragement;

import java.util.ArrayList;

/**
 * 生活圈: the main station's circles, as a list.
 */
public class ZhuZhanCommunityFragment extends BaseListFragement {
    /** The most recently built instance, which the home screen shows again. */
    public static ZhuZhanCommunityFragment inStance;

    /**
     * Every construction records itself, including a recreation by Android.
     */
    public ZhuZhanCommunityFragment() {
        inStance = this;
    }

    @Override
    public void initData() {
        // The list parameters must be set before getCompenInfo starts the load.
        setPageList(new ArrayList(), new ListParamsBean("circle", "list", "zhuZhanCircleList"));
        getCompenInfo();
    }
}
