/*
 * List fragment for live TV channels. initData takes the channel and list parameters from a new
 * LiveListDataModel and passes them to the base class's setChannelList. It also supplies the
 * List<ProgramTypeBean> type from LiveListFragmentTypeToken and the key "liveList". The
 * two-argument constructor stores the newest such instance in the static liveInstance.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import android.annotation.SuppressLint;
import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.bean.ListParamsBean;
import com.ixtalor.qingkcloud.general.basefragement.BaseListFragement;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.mvc.livevideo.model.LiveListDataModel;

/**
 * 直播视频 列表界面
 */
public class LiveVideoListFragement extends BaseListFragement {

    private static final String TAGS = "LiveVideoListActivity";
    /**
     * Set only by the two-argument constructor; the no-argument constructor leaves it unchanged.
     */
    public static LiveVideoListFragement liveInstance;

    public LiveVideoListFragement() {
        Class<Hack> c = Hack.class;
    }

    /**
     * Lint's ValidFragment check is suppressed because Android recreates fragments through the
     * no-argument constructor, which does not pass cID or titleView.
     */
    @SuppressLint("ValidFragment")
    public LiveVideoListFragement(String cID, TextView titleView) {
        super(cID, titleView);
        PrintLog.printDebug(TAGS, "-----componentId----" + cID);
        liveInstance = this;
        Class<Hack> c = Hack.class;
    }


    @Override
    public void initData() {
        PrintLog.printError(TAGS, "电视直播加载数据开始");
        LiveListDataModel liveListDataModel = new LiveListDataModel();
        ListParamsBean listParamsBean = liveListDataModel.getListParams();
        setChannelList(liveListDataModel.getChannelParams(), new LiveListFragmentTypeToken(this).getType(), "liveList", listParamsBean);
    }
}
