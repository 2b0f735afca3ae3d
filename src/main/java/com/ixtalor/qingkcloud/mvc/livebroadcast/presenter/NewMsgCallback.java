/*
 * Handles the reply to a poll for new live-program messages. It unwraps the JSON, stores the
 * reply's latest time on the presenter, and shows or hides the new-message tip. Only loadString
 * acts on its input. The other three callback methods have empty bodies.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.presenter;

import android.view.View;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.bean.LiveBroadBean;
import com.ixtalor.qingkcloud.general.callback.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;

import java.util.List;

import okhttp3.Request;

class NewMsgCallback implements DataLoadCallback {
    private final LiveProgramPresenter presenter;

    NewMsgCallback(LiveProgramPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void retLoad(String result) {

    }

    @Override
    public void loadString(String result) {
        // The bean sits two levels down, at results and then body. Each level is pulled out as a
        // JSON string before the final parse.
        String resultsStr = GsonUtils.getNoteJsonString(result, "results");
        String bodyStr = GsonUtils.getNoteJsonString(resultsStr, "body");

        Gson gson = new Gson();

        LiveBroadBean bean = gson.fromJson(bodyStr, LiveBroadBean.class);
        // When Gson gets no body it returns null, and then lastTime and the tip both keep their
        // current state.
        if (bean != null) {
            // lastTime is taken from every parsed reply, whether or not it reports new items.
            presenter.lastTime = bean.getLatestTime();
            // The tip shows only for a non-empty count other than the string "0". For example, "3"
            // shows 有3条新消息哦, while "0" or an empty count hides the tip.
            if (!CommonUtils.isEmpty(bean.getItemsCount())&& !"0".equals(bean.getItemsCount())) {
                presenter.tipsPart.setVisibility(View.VISIBLE);
                presenter.tipsText.setText("有" + bean.getItemsCount() + "条新消息哦");
            } else {
                presenter.tipsPart.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void loadList(List resultList) {

    }

    @Override
    public void systemError(Request request, String msg, Exception e) {

    }
}
