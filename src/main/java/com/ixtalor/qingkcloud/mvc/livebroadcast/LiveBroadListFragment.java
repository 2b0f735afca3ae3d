/*
 * List fragment for live broadcasts that starts its page from an empty list and the
 * ImgTextDataModel list parameters, then calls getCompenInfo.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.ixtalor.qingkcloud.general.basefragement.BaseListFragement;
import com.ixtalor.qingkcloud.mvc.imagetext.model.ImgTextDataModel;

import java.util.ArrayList;

public class LiveBroadListFragment extends BaseListFragement {

    /**
     * Only the two-argument constructor sets this, so it points at the last fragment built that
     * way. Android recreates fragments through the no-argument constructor, which leaves it
     * unchanged.
     */
    public static LiveBroadListFragment  broaInstance;


    @SuppressLint("ValidFragment")
    public LiveBroadListFragment(String columnId, TextView titleView) {
        super(columnId, titleView);
        broaInstance=this;
    }

    public LiveBroadListFragment() {
    }

    @Override
    public void initData() {
        ImgTextDataModel imgTextDataModel = new ImgTextDataModel();
        setPageList(new ArrayList(),imgTextDataModel.getListParams());
        getCompenInfo();
    }
}
