/*
 * Applies detail-load results to LiveViewBroadVideoPresenter. A like reply updates the like count,
 * its text colour and the icon. The full-screen callback makes the video view fill its parent.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.presenter;

import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.ToaskShow;
import com.ixtalor.qingkcloud.mvc.livebroadcast.model.LoadLiveVideoBroadDetailCallBack;

class VideoDetailCallback implements LoadLiveVideoBroadDetailCallBack {
    final LiveViewBroadVideoPresenter presenter;

    VideoDetailCallback(LiveViewBroadVideoPresenter liveViewBroadVideoPresenter) {
        this.presenter = liveViewBroadVideoPresenter;
    }

    @Override
    public void loadPrise(String priaseNum) {
        // Only the exact string "0" counts as a failed like and shows a long toast. Any other
        // reply is shown after CommonUtils.removeQuotes, and the icon background changes.
        if ("0".equals(priaseNum)) {
            ToaskShow.showToast(presenter.context, "点赞失败", Toast.LENGTH_LONG);
        } else {
            presenter.priseNumTextView.setText(CommonUtils.removeQuotes(priaseNum));
            presenter.priseNumTextView.setTextColor(Color.parseColor("#909499"));
            presenter.priseImage.setBackgroundResource(R.mipmap.ic_spzb_yizan);
        }
    }

    @Override
    public void loadVideoFullScreen() {

        // New MATCH_PARENT params replace the view's old ones, so any margins or layout rules set
        // on it earlier are dropped.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        presenter.playVideoView.setLayoutParams(params);
    }
}
