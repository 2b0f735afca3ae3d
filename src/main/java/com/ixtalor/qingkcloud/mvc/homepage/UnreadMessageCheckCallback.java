package com.ixtalor.qingkcloud.mvc.homepage;

import android.view.View;

import com.ixtalor.qingkcloud.general.listener.PairListener;
import com.ixtalor.qingkcloud.mvc.homepage.fragment.MyInfoFragement;

/**
 * Answer of the unread-message check: unread messages show a dot on the "my" page while it is
 * shown, else on the bottom bar's "my" tab (the home screen moves that one into the "my" page when
 * it shows it again), or (with no bottom bar) by the toolbar's personal-centre button; none hides
 * the dots.
 */
class UnreadMessageCheckCallback implements PairListener {
    final HomePageActivity activity;

    UnreadMessageCheckCallback(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow() {
        // The flag is set first, so a page shown later can read it even when no dot is shown here.
        activity.hasUnreadMessage = true;
        // A "my" page on its way in is put in first, so that it has its view for the dot.
        activity.getFragmentManager().executePendingTransactions();
        // A "my" page that has no view yet cannot hold the dot, so the dot falls through to the
        // bottom bar or the toolbar.
        if (activity.curFragment instanceof MyInfoFragement && activity.curFragment.getView() != null) {
            ((MyInfoFragement) activity.curFragment).setShowXiaoXi(true);
        } else if (activity.footXiaoXi != null) {
            activity.footXiaoXi.setVisibility(View.VISIBLE);
        } else if (activity.toolbarUser.getVisibility() == View.VISIBLE) {
            activity.headXiaoXi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHide() {
        activity.hasUnreadMessage = false;
        // The dot may sit in any of the three places, so all of them are cleared. myInfoStance may
        // never have been built, hence the null check.
        if (activity.footXiaoXi != null) {
            activity.footXiaoXi.setVisibility(View.GONE);
        }
        activity.headXiaoXi.setVisibility(View.GONE);
        if (MyInfoFragement.myInfoStance != null) {
            MyInfoFragement.myInfoStance.setShowXiaoXi(false);
        }
    }
}
