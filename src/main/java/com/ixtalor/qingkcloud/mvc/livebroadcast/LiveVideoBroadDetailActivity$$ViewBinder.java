package com.ixtalor.qingkcloud.mvc.livebroadcast;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.mvc.livebroadcast.presenter.LiveBroadIntroCommentPresent;
import com.ixtalor.qingkcloud.mvc.livebroadcast.presenter.LiveViewBroadVideoPresenter;

/**
 * Binds each annotated field of LiveVideoBroadDetailActivity to its view by id and clears them on
 * unbind.
 */
public class LiveVideoBroadDetailActivity$$ViewBinder<T extends LiveVideoBroadDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.liveViewBroadVideoPresenter = (LiveViewBroadVideoPresenter) finder.castView((View) finder.findRequiredView(source, R.id.liveViewBroadVideoLayout, "field 'liveViewBroadVideoPresenter'"), R.id.liveViewBroadVideoLayout, "field 'liveViewBroadVideoPresenter'");
        target.liveBroadIntroCommentPresent = (LiveBroadIntroCommentPresent) finder.castView((View) finder.findRequiredView(source, R.id.liveViewBroadIntroCommentLayout, "field 'liveBroadIntroCommentPresent'"), R.id.liveViewBroadIntroCommentLayout, "field 'liveBroadIntroCommentPresent'");
        target.liveBroadTotalLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.liveBroadTotalLayout, "field 'liveBroadTotalLayout'"), R.id.liveBroadTotalLayout, "field 'liveBroadTotalLayout'");
    }

    @Override
    public void unbind(T target) {
        target.liveViewBroadVideoPresenter = null;
        target.liveBroadIntroCommentPresent = null;
        target.liveBroadTotalLayout = null;
    }
}
