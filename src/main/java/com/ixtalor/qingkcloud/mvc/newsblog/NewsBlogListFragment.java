package com.ixtalor.qingkcloud.mvc.newsblog;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.widget.TextView;

import com.ixtalor.qingkcloud.bean.ListParamsBean;
import com.ixtalor.qingkcloud.general.basefragement.BaseListFragement;
import com.ixtalor.qingkcloud.mvc.homepage.HomePageActivity;

import java.util.ArrayList;

/**
 * 新闻资讯 列表界面: the news of a component.
 */
public class NewsBlogListFragment extends BaseListFragement {

    /**
     * Set by the two-argument constructor, so it holds the most recently built instance.
     */
    public static NewsBlogListFragment newsInstance;

    /**
     * Used when the system re-creates the fragment; newsInstance is not set then.
     */
    public NewsBlogListFragment() {
    }

    @SuppressLint("ValidFragment")
    public NewsBlogListFragment(String componentId, TextView titleView) {
        super(componentId, titleView);
        newsInstance = this;
    }

    @Override
    public void initData() {
        // The list starts empty, and getCompenInfo then fills it from the server.
        setPageList(new ArrayList(), new ListParamsBean("news", "list", "newsList"));
        // Runs after the empty page list is set, so the answer has a list to fill.
        getCompenInfo();
    }

    /**
     * The back key, which the home screen hands on while this list is shown: back to the home page.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        ((HomePageActivity) getActivity()).switchIndexShouYe();
        // Consumes every key passed in, whatever keyCode is. The activity must be a
        // HomePageActivity.
        return true;
    }
}
