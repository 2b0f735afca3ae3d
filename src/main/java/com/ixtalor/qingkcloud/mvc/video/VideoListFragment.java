package com.ixtalor.qingkcloud.mvc.video;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.ixtalor.qingkcloud.bean.ListParamsBean;
import com.ixtalor.qingkcloud.general.basefragement.BaseListFragement;

import java.util.ArrayList;

/**
 * 电视点播 列表界面: the videos on demand of a component.
 */
public class VideoListFragment extends BaseListFragement {

    /**
     * Set by the two-argument constructor, so it holds the most recently built instance.
     */
    public static VideoListFragment videoInstance;

    /**
     * Android recreates a fragment through this constructor. It leaves videoInstance unchanged and
     * passes no component id or title view.
     */
    public VideoListFragment() {
    }

    @SuppressLint("ValidFragment")
    public VideoListFragment(String componentId, TextView titleView) {
        super(componentId, titleView);
        // Every new instance overwrites this, and the previous fragment loses the reference.
        videoInstance = this;
    }

    @Override
    public void initData() {
        // The list starts empty, and getCompenInfo then fills it from the server.
        setPageList(new ArrayList(), new ListParamsBean("video", "videoList", "videoList"));
        getCompenInfo();
    }
}
