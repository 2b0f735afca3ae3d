/*
 * Handles the campaign detail response for a CampaignDetailActivity and writes the results
 * straight into that activity's fields and views. On success it fills the title and share fields,
 * builds the page URL with app query parameters, records the visit and sets the WebView cookie. It
 * then posts a WebViewLoadTask, built with this callback, to load the page. An empty platform URL
 * or a transport error instead adds a NetErrorLayout whose retry listener also holds this
 * callback, and hides the share button.
 */
package com.ixtalor.qingkcloud.mvc.campaign;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.Body;
import com.ixtalor.qingkcloud.bean.Campaign;
import com.ixtalor.qingkcloud.general.callback.DataLoadCallback;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.ToaskShow;

import java.util.Calendar;
import java.util.List;

import okhttp3.Request;

class CampaignDataCallback implements DataLoadCallback {
    final CampaignDetailActivity detailActivity;

    CampaignDataCallback(CampaignDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void loadList(List list) {
    }

    @Override
    public void loadString(String result) {
        detailActivity.showLoadingView(false, detailActivity.newsblogDetailLayout);
        // The payload sits under "results"; both "ret" and "msg" are read from that inner string,
        // not from the outer response.
        String results = GsonUtils.getNoteJsonString(result, "results");
        PrintLog.printError("CampaignDetailActivity", "获取到的数据：" + results);
        String ret = GsonUtils.getNoteJsonString(results, "ret");
        // Only "100" counts as success; any other value, or a missing ret, goes to the toast
        // branch.
        if ("100".equals(ret)) {
            Object object = new Gson().fromJson(results, Campaign.class);
            Body body = ((Campaign) object).getBody();
            detailActivity.title = body.getTitle();
            detailActivity.shareTitle = detailActivity.title;
            // An empty title leaves the title bar's previous text unchanged.
            if (!CommonUtils.isEmpty(detailActivity.title)) {
                detailActivity.mLeftTitleView.setText(detailActivity.title);
            }
            String platformUrl = body.getPlatformUrl();
            // With no URL there is nothing to load, so the method returns before the share fields,
            // visit history or cookie are touched.
            if (CommonUtils.isEmpty(platformUrl)) {
                NetErrorLayout netErrorLayout = new NetErrorLayout(detailActivity, new EmptyContentRetryListener(this));
                netErrorLayout.setErrorTips(detailActivity.getResources().getString(R.string.nocontent_huodong));
                detailActivity.newsblogDetailLayout.addView(netErrorLayout);
                detailActivity.showLoadingView(false, detailActivity.newsblogDetailLayout);
                detailActivity.shareButton.setVisibility(View.GONE);
                return;
            }
            // Reset first so a flag image is shared only when isUsedImg is "1"; otherwise the
            // share image stays empty.
            detailActivity.shareImg = "";
            String isUsedImg = body.getIsUsedImg();
            if ("1".equals(isUsedImg)) {
                detailActivity.shareImg = body.getFlagImg();
            }
            detailActivity.shareContent = body.getShareContent();
            // temContentString becomes the URL that is loaded, while shareUrl keeps the bare URL
            // without the app parameters.
            detailActivity.temContentString = body.getPlatformUrl();
            detailActivity.shareUrl = body.getPlatformUrl();
            if (null != detailActivity.temContentString && detailActivity.temContentString.contains("?")) {
                detailActivity.temContentString += "&app_flag=true&app_v=4.5.0.1";
            } else {
                detailActivity.temContentString += "?app_flag=true&app_v=4.5.0.1";
            }
            PrintLog.printError("CampaignDetailActivity", "url:" + detailActivity.temContentString);
            //添加到浏览历史
            CommonUtils.addVisitHistory(detailActivity, detailActivity.programId, body.getTitle(), "activity",
                    body.getFlagImg(), Calendar.getInstance().getTime().getTime() + "");
            // The cookie is set for the final URL before the load task is posted.
            CommonUtils.setWebViewCookie(detailActivity, detailActivity.temContentString);
            // A Handler made without a Looper posts to the current thread's looper, so the page
            // load runs on a later pass of the message loop.
            new Handler().post(new WebViewLoadTask(this));
        } else {
            // The server's msg is shown with its quotes removed.
            ToaskShow.showToast(detailActivity, CommonUtils.removeQuotes(GsonUtils.getNoteJsonString(results, "msg")), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void systemError(Request request, String errorMsg, Exception e) {
        try {
            // On a transport failure the retry layout uses ErrorRetryListener rather than the
            // empty-content listener.
            NetErrorLayout netErrorLayout = new NetErrorLayout(detailActivity, new ErrorRetryListener(this));
            detailActivity.newsblogDetailLayout.addView(netErrorLayout);
            detailActivity.showLoadingView(false, detailActivity.newsblogDetailLayout);
            detailActivity.shareButton.setVisibility(View.GONE);
        } catch (Exception errorInfo) {
            return;
        }
    }

    @Override
    public void retLoad(String msg) {
    }
}
