/*
 * Wires the nine views of the live video panel into a LiveViewBroadVideoPresenter, casting each
 * required view to its field type. The praise layout and the share area also get click listeners,
 * each built with this binder and the target. unbind nulls all nine fields.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.presenter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

public class LiveViewBroadVideoPresenter$$ViewBinder<T extends LiveViewBroadVideoPresenter> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.videostatus, "field 'videostatus'");
        target.videostatus = finder.castView(view, R.id.videostatus, "field 'videostatus'");
        view = finder.findRequiredView(source, R.id.priseImage, "field 'priseImage'");
        target.priseImage = finder.castView(view, R.id.priseImage, "field 'priseImage'");
        view = finder.findRequiredView(source, R.id.priseNum, "field 'priseNumTextView'");
        target.priseNumTextView = finder.castView(view, R.id.priseNum, "field 'priseNumTextView'");
        // The description names both the field and the method 'prise', so a missing id is reported
        // against both.
        view = finder.findRequiredView(source, R.id.priseLayout, "field 'priseLayout' and method 'prise'");
        target.priseLayout = finder.castView(view, R.id.priseLayout, "field 'priseLayout'");
        // The listener goes on the raw view before the next lookup reuses the local variable for
        // the next id.
        view.setOnClickListener(new PriseClickListener(this, target));
        view = finder.findRequiredView(source, R.id.watchNum, "field 'watchNum'");
        target.watchNum = finder.castView(view, R.id.watchNum, "field 'watchNum'");
        view = finder.findRequiredView(source, R.id.playVideoView, "field 'playVideoView'");
        target.playVideoView = finder.castView(view, R.id.playVideoView, "field 'playVideoView'");
        view = finder.findRequiredView(source, R.id.liveStatusview, "field 'liveStatusview'");
        target.liveStatusview = finder.castView(view, R.id.liveStatusview, "field 'liveStatusview'");
        view = finder.findRequiredView(source, R.id.liveStatusLayout, "field 'liveStatusLayout'");
        target.liveStatusLayout = finder.castView(view, R.id.liveStatusLayout, "field 'liveStatusLayout'");
        // The share id xczb_shareImg is bound to a RelativeLayout field, so the view in the layout
        // must be that type for castView to succeed.
        view = finder.findRequiredView(source, R.id.xczb_shareImg, "field 'sharePart' and method 'share'");
        target.sharePart = finder.castView(view, R.id.xczb_shareImg, "field 'sharePart'");
        view.setOnClickListener(new ShareClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.videostatus = null;
        target.priseImage = null;
        target.priseNumTextView = null;
        target.priseLayout = null;
        target.watchNum = null;
        target.playVideoView = null;
        target.liveStatusview = null;
        target.liveStatusLayout = null;
        target.sharePart = null;
    }
}
