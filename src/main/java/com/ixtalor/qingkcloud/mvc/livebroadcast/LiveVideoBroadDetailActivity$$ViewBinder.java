/*
 * Puts three views of the broadcast detail layout into the activity's fields and sets them back to
 * null on unbind. bind must run before the fields are read. For each view, findRequiredView looks
 * it up by id and castView casts it to the field's declared type.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

/**
 * Binds each annotated field of LiveVideoBroadDetailActivity to its view by id and clears them on
 * unbind.
 */
public class LiveVideoBroadDetailActivity$$ViewBinder<T extends LiveVideoBroadDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws when the id is missing from source, and the quoted text names
        // the field in that error. So a layout that lacks any of these ids fails here, before the
        // activity uses the field.
        target.liveViewBroadVideoPresenter = finder.castView(finder.findRequiredView(source, R.id.liveViewBroadVideoLayout, "field 'liveViewBroadVideoPresenter'"), R.id.liveViewBroadVideoLayout, "field 'liveViewBroadVideoPresenter'");
        target.liveBroadIntroCommentPresent = finder.castView(finder.findRequiredView(source, R.id.liveViewBroadIntroCommentLayout, "field 'liveBroadIntroCommentPresent'"), R.id.liveViewBroadIntroCommentLayout, "field 'liveBroadIntroCommentPresent'");
        target.liveBroadTotalLayout = finder.castView(finder.findRequiredView(source, R.id.liveBroadTotalLayout, "field 'liveBroadTotalLayout'"), R.id.liveBroadTotalLayout, "field 'liveBroadTotalLayout'");
    }

    @Override
    public void unbind(T target) {
        // The fields stay null after this until bind runs again, so code that runs after unbind
        // must not touch them.
        target.liveViewBroadVideoPresenter = null;
        target.liveBroadIntroCommentPresent = null;
        target.liveBroadTotalLayout = null;
    }
}
