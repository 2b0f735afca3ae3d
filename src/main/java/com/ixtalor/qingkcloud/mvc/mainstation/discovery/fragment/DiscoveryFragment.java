package com.ixtalor.qingkcloud.mvc.mainstation.discovery.fragment;

import com.ixtalor.qingkcloud.bean.ListParamsBean;
import com.ixtalor.qingkcloud.general.basefragement.BaseListFragement;

import java.util.ArrayList;

/**
 * 发现: the main station's discovery page, a list of what its users have snapped.
 */
public class DiscoveryFragment extends BaseListFragement {
    /** The most recently built instance, which the home screen shows again. */
    public static DiscoveryFragment inStance;

    /**
     * Every construction replaces inStance, including re-creation by the system.
     */
    public DiscoveryFragment() {
        inStance = this;
    }

    @Override
    public void initData() {
        // Starts empty; getCompenInfo then fills it from the server.
        setPageList(new ArrayList(), new ListParamsBean("discovery", "list", "discoveryList"));
        getCompenInfo();
    }
}
