/*
 * Tapping the new-message tip hides it and reloads the live program's list.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.presenter;

import android.view.View;

class TipsClickListener implements View.OnClickListener {
    private final LiveProgramPresenter presenter;

    TipsClickListener(LiveProgramPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.tipsPart.setVisibility(View.GONE);
        presenter.refreshListData();
    }
}
