package com.ixtalor.qingkcloud.mvc.subject;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.ixtalor.qingkcloud.general.basefragement.BaseListFragement;
import com.ixtalor.qingkcloud.mvc.subject.model.SubjectListDataModel;

import java.util.ArrayList;

/**
 * 精彩专题 列表界面: the subjects of a component.
 */
public class SubjectListFragment extends BaseListFragement {

    /**
     * Set by the two-argument constructor, so it holds the most recently built instance.
     */
    public static SubjectListFragment subInstance;

    /**
     * The system uses this constructor to recreate the fragment; it has no component and leaves
     * subInstance as it is.
     */
    public SubjectListFragment() {
    }

    /**
     * The lint warning is silenced because the system never calls this constructor on recreation.
     */
    @SuppressLint("ValidFragment")
    public SubjectListFragment(String componentId, TextView titleView) {
        super(componentId, titleView);
        subInstance = this;
    }

    @Override
    public void initData() {
        // The list starts empty, and getCompenInfo then fills it from the server.
        setPageList(new ArrayList(), new SubjectListDataModel().getListParams());
        // The empty list is set first, so the page has a list to fill before the request answers.
        getCompenInfo();
    }
}
