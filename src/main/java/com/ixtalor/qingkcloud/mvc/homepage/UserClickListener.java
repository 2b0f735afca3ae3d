package com.ixtalor.qingkcloud.mvc.homepage;

import android.view.View;

/**
 * The toolbar's personal-centre button (shown while there is no bottom bar): switches to the "my"
 * page, whose back button leads home again.
 */
class UserClickListener implements View.OnClickListener {
    final HomePageActivity activity;

    UserClickListener(HomePageActivity activity) {
        this.activity = activity;
    }

    /**
     * The switch itself is done by the activity. This listener keeps no state.
     */
    @Override
    public void onClick(View v) {
        activity.switchIndexMy();
    }
}
