package com.ixtalor.qingkcloud.mvc.homepage.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixtalor.qingkcloud.bean.ListParamsBean;
import com.ixtalor.qingkcloud.general.basefragement.BaseFragment;
import com.ixtalor.qingkcloud.general.commonview.PageListView;
import com.ixtalor.qingkcloud.general.commonview.TopicTopView;

import java.util.ArrayList;

/**
 * 圈子: the circle index of a component. Its head (TopicTopView) shows the component's ads and the
 * hot circles, the list below all circles; a tapped circle opens it.
 */
public class CommunityFragment extends BaseFragment {
    /** The most recently built instance, which the home screen resets and shows again. */
    public static CommunityFragment inStance;
    private String componentId;
    private LinearLayout root;
    private TopicTopView topicTopView;

    /**
     * Android uses this constructor when it recreates the fragment. componentId is then null and
     * inStance is not set.
     */
    public CommunityFragment() {
    }

    /**
     * Lint wants fragments to have only a no-argument constructor; this one also takes componentId
     * and records itself in inStance.
     */
    @SuppressLint("ValidFragment")
    public CommunityFragment(String componentId) {
        this.componentId = componentId;
        inStance = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once and kept. When it is reused, it is first removed from its old
        // parent, because a view with a parent cannot be added again.
        if (root == null) {
            root = new LinearLayout(getActivity());
            root.setOrientation(LinearLayout.VERTICAL);
            topicTopView = new TopicTopView(getActivity(), componentId, null);
            root.addView(topicTopView);
            PageListView listView = new PageListView(getActivity());
            listView.setComponent(componentId, null);
            listView.setPageList(new ArrayList(), new ListParamsBean("circle", "list", "circleList"));
            listView.requestCompenInfo();
            root.addView(listView);
        } else if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        return root;
    }

    /** The ads of the component's position in the head (once it is there; it starts with them). */
    public void refreshAdView(String componentId) {
        // componentId is stored even before the head exists, so a head built later uses the new
        // one.
        this.componentId = componentId;
        if (topicTopView != null) {
            topicTopView.addAdView(componentId);
        }
    }

    /** Back on the page: the hot circles load again. */
    public void resetFragment() {
        if (topicTopView != null) {
            topicTopView.refreshListData();
        }
    }
}
