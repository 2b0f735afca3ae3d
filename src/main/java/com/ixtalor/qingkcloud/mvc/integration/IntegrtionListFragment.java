package com.ixtalor.qingkcloud.mvc.integration;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.ixtalor.qingkcloud.bean.ListParamsBean;
import com.ixtalor.qingkcloud.general.basefragement.BaseListFragement;

import java.util.ArrayList;

/**
 * 聚合 列表界面: the programmes of every kind that a component gathers.
 */
public class IntegrtionListFragment extends BaseListFragement {

    /**
     * Set by the two-argument constructor, so it holds the most recently built instance.
     */
    public static IntegrtionListFragment inteInstance;

    /**
     * The platform re-creates a fragment through this constructor, so componentId and titleView
     * are not passed in that case.
     */
    public IntegrtionListFragment() {
    }

    /**
     * The lint check is silenced. Anything given to this constructor is not passed again when the
     * fragment is re-created.
     */
    @SuppressLint("ValidFragment")
    public IntegrtionListFragment(String componentId, TextView titleView) {
        super(componentId, titleView);
        inteInstance = this;
    }

    @Override
    public void initData() {
        // The list starts empty, and getCompenInfo then fills it from the server.
        setPageList(new ArrayList(), new ListParamsBean("integration", "list", "integrationList"));
        getCompenInfo();
    }
}
