/*
 * Fragment base that wraps one PageListView for a component. The list view is built once, on the
 * first onCreateView, and on later calls is detached from its old parent and returned again.
 * initData runs right after creation, and a subclass can call setPageList, getCompenInfo or
 * setChannelList from it. All three forward to the PageListView, so they need onCreateView to have
 * run first. The fragment also binds the home activity's share button to the component.
 */
package com.ixtalor.qingkcloud.general.basefragement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtalor.qingkcloud.bean.CompenInfo;
import com.ixtalor.qingkcloud.bean.ListParamsBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.commonview.PageListView;
import com.ixtalor.qingkcloud.mvc.homepage.HomePageActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * A home-screen module page that is one list (PageListView) of a component; its title goes to the
 * home screen's title bar.
 */
public abstract class BaseListFragement extends BaseFragment {
    /**
     * componentId and titleView are set only by the two-argument constructor; the no-argument one
     * leaves both null.
     */
    private String componentId;
    private TextView titleView;
    private PageListView pageListView;

    public BaseListFragement() {
    }

    public BaseListFragement(String componentId, TextView titleView) {
        this.componentId = componentId;
        this.titleView = titleView;
    }

    /**
     * Called once, just after the PageListView is created and given its component, so pageListView
     * is non-null inside it.
     */
    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is kept across view re-creation so its rows stay. A view can have only one
        // parent, so a reused one is first removed from the container it was last in; adding a
        // view that still has a parent throws.
        if (pageListView == null) {
            pageListView = new PageListView(getActivity());
            pageListView.setComponent(componentId, titleView);
            initData();
            // Runs after initData, so the title is set here only if the component info is already
            // present.
            resetShareUrl(componentId);
        } else if (pageListView.getParent() != null) {
            ((ViewGroup) pageListView.getParent()).removeView(pageListView);
        }
        return pageListView;
    }

    public String getComponentId() {
        return componentId;
    }

    /**
     * The page is shown (again) for its component: its title goes back to the title bar, and the
     * home toolbar's share button shares the component's page.
     */
    public void resetShareUrl(String componentId) {
        // Each check covers a page shown before its component info arrived; in that case
        // requestCompenInfo in PageListView sets the title when the info comes.
        if (titleView != null && pageListView != null && pageListView.getCompenInfo() != null) {
            titleView.setText(pageListView.getCompenInfo().getComponentName());
        }
        ((HomePageActivity) getActivity()).getToolbarShare().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompenInfo info = pageListView.getCompenInfo();
                if (info != null) {
                    ((BaseActivity) getActivity()).shareAction(getActivity(), pageListView, info.getComponentName(),
                            null, null, info.getPlatformUrl(), "component");
                }
            }
        });
    }

    /**
     * Forwards to the list; pageListView is null until onCreateView, so call this only after it.
     */
    public void setPageList(ArrayList rows, ListParamsBean listParams) {
        pageListView.setPageList(rows, listParams);
    }

    public void getCompenInfo() {
        pageListView.requestCompenInfo();
    }

    /**
     * channelParams and channelType are passed through unchanged; PageListView casts channelParams
     * to a string map.
     */
    public void setChannelList(Object channelParams, Type channelType, String listKey, ListParamsBean listParams) {
        pageListView.setChannelList(channelParams, channelType, listKey, listParams);
    }
}
