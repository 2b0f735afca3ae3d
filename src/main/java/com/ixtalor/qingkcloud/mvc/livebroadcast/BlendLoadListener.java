/*
 * Listens for the list load of BlendDetailActivity. A failure shows the error view with false. A
 * success hides the loading view only once BlendDetailLoadCallback has set cancelLoading, so a
 * list success that arrives before the detail response leaves the loading view up.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast;

import com.ixtalor.qingkcloud.helper.PrintLog;

import java.util.List;

class BlendLoadListener implements com.ixtalor.qingkcloud.general.listener.LoadDataListener {
    final BlendDetailActivity activity;

    BlendLoadListener(BlendDetailActivity activity){
        this.activity=activity;
    }

    @Override
    public void loadDataError(Boolean result) {
        activity.showErrorView(false);
    }

    @Override
    public void loadDataSuccess(List colums, int size) {
        PrintLog.printDebug("BlendDetailActivity","===父类中的回调接口===");
        if(activity.cancelLoading) {
            activity.showLoadingView(false);
        }
    }
}
