/*
 * List screen for live broadcasts with a back button. It sets its page code before the content
 * layout is built, then fills its list the same way LiveBroadListFragment does, from an empty
 * list, the ImgTextDataModel list parameters and getCompenInfo.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast;

import com.ixtalor.qingkcloud.general.baseactivity.BaseListActivity;
import com.ixtalor.qingkcloud.mvc.imagetext.model.ImgTextDataModel;

import java.util.ArrayList;

public class LiveBroadcastListActivity extends BaseListActivity {

    @Override
    protected String setTitle() {
        return "现场直播";
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }


    @Override
    protected void onBeforeSetContentLayout() {
        pageCode="infolive-list";
    }

    @Override
    public void initData() {
        ImgTextDataModel imgTextDataModel = new ImgTextDataModel();
        setPageList(new ArrayList(),imgTextDataModel.getListParams());
        getCompenInfo();
    }
}
