/*
 * Calls the presenter's share() on click. DebouncingOnClickListener ignores clicks until the
 * current one has been posted back, so quick repeat taps make one call.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.presenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareClickListener extends DebouncingOnClickListener {
    final LiveViewBroadVideoPresenter$$ViewBinder binder;
    final LiveViewBroadVideoPresenter presenter;

    ShareClickListener(LiveViewBroadVideoPresenter$$ViewBinder binder, LiveViewBroadVideoPresenter presenter) {
        this.binder = binder;
        this.presenter = presenter;
    }

    @Override
    public void doClick(View view) {
        presenter.share();
    }
}
