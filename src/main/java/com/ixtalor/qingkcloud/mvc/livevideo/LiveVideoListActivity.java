/*
 * Lists live channels using the shared list activity. It sets the page code before the layout,
 * then hands channel and list parameters from LiveListDataModel to setChannelList.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import com.ixtalor.qingkcloud.bean.ListParamsBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseListActivity;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.mvc.livevideo.model.LiveListDataModel;

public class LiveVideoListActivity extends BaseListActivity {
    private static final String TAGS = "LiveVideoListActivity";
    private String modeType;

    @Override
    protected void onBeforeSetContentLayout() {
        // Set before the content layout, so the code is available when the base list activity
        // loads.
        pageCode="medialive-list";
    }

    /**
     * 设置初始化
     */
    @Override
    public void initData() {
        PrintLog.printError(TAGS,"电视直播加载数据开始");
        // showType is read here but only logged in this class.
        modeType=getIntent().getStringExtra("showType");
        PrintLog.printError(TAGS,"获取当前列表样式："+modeType);
        LiveListDataModel model=new LiveListDataModel();
        ListParamsBean listParams=model.getListParams();
        setChannelList(model.getChannelParams(), new LiveListActivityTypeToken(this).getType(), "liveList",listParams);
    }
}
