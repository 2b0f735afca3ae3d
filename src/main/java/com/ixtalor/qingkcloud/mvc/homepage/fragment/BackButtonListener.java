package com.ixtalor.qingkcloud.mvc.homepage.fragment;

import android.view.View;

import com.ixtalor.qingkcloud.mvc.homepage.HomePageActivity;

/**
 * The back button of the "my" page (shown while there is no bottom bar): back to the home page.
 */
class BackButtonListener implements View.OnClickListener {
    final MyInfoFragement fragment;

    BackButtonListener(MyInfoFragement fragment) {
        this.fragment = fragment;
    }

    /**
     * The host must be a HomePageActivity for this cast to work, and getActivity() is null once
     * the fragment is detached.
     */
    @Override
    public void onClick(View v) {
        ((HomePageActivity) fragment.getActivity()).switchIndexShouYe();
    }
}
