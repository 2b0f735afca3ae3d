/*
 * Click listener that opens the search page from the home activity.
 */
package com.ixtalor.qingkcloud.mvc.homepage;

import android.view.View;

import com.ixtalor.qingkcloud.general.router.PageRouter;

/**
 * The toolbar's search button: opens the search page.
 */
class SearchClickListener implements View.OnClickListener {
    final HomePageActivity activity;

    SearchClickListener(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the page registered as "searchPage" with no extra data.
        PageRouter.openPage(activity, "searchPage", null, true);
    }
}
