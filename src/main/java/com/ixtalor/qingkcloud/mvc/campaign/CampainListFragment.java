package com.ixtalor.qingkcloud.mvc.campaign;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.ixtalor.qingkcloud.bean.ListParamsBean;
import com.ixtalor.qingkcloud.general.basefragement.BaseListFragement;

import java.util.ArrayList;

/**
 * 活动专区 列表界面: the campaigns (activities, votes, sign-ups) of a component.
 */
public class CampainListFragment extends BaseListFragement {

    /**
     * Set by the two-argument constructor, so it holds the most recently built instance.
     */
    public static CampainListFragment camInstance;

    /**
     * Kept for the system, which recreates fragments through a public no-argument constructor.
     * This constructor leaves camInstance unset.
     */
    public CampainListFragment() {
    }

    /**
     * Values passed here are lost when the system recreates the fragment through the empty
     * constructor. The annotation silences lint's warning about that.
     */
    @SuppressLint("ValidFragment")
    public CampainListFragment(String componentId, TextView titleView) {
        super(componentId, titleView);
        camInstance = this;
    }

    @Override
    public void initData() {
        // The list starts empty, and getCompenInfo then fills it from the server.
        setPageList(new ArrayList(), new ListParamsBean("campaign", "list", "campaignList"));
        getCompenInfo();
    }
}
