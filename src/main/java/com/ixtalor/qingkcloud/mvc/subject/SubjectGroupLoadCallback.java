/*
 * Receives the per-group results for the subject's sub-groups and tallies them on the page: empty
 * groups in noContentBar, loaded ones in loadSubjectNum. Each answer either adds recommended
 * content or, once every group has come back empty, swaps in the no-content layout.
 */
package com.ixtalor.qingkcloud.mvc.subject;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.helper.PrintLog;

class SubjectGroupLoadCallback implements SubejectGroupListLoadBack  {
    final SubjectDetailActivity activity;

    SubjectGroupLoadCallback(SubjectDetailActivity subjectDetailActivity) {
        this.activity = subjectDetailActivity;
        // references the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void LoadEmptyGroupList() {
        activity.noContentBar++;
        PrintLog.printError(activity.TAG, "noContentBar:" + activity.noContentBar + "---- subjectSubGroupList.size():" + activity.subjectSubGroupList.size());
        // The page shows no content only when all groups came back empty. For example, with 3
        // groups the third empty answer makes 3 == 3, while with 2 empty of 3 each empty answer
        // calls addRecommendLayout.
        if (activity.noContentBar == activity.subjectSubGroupList.size()) {
            activity.setNoContentEmptyLayout();
            activity.showLoadingView(false, activity.loadedtip);
            activity.loadedtip.setVisibility(View.GONE);
        } else {
            activity.addRecommendLayout();
        }
    }

    @Override
    public void LoadGroupCompelete() {
        activity.loadSubjectNum++;
        PrintLog.printError(activity.TAG, "LoadGroupCompelete:" + activity.loadSubjectNum + "---- subjectSubGroupList.size():" + activity.subjectSubGroupList.size());
        activity.addRecommendLayout();
    }

    /**
     * A group whose items could not be had counts as done, so that the loading tip goes once every
     * group has answered.
     */
    @Override
    public void LoadGroupFailed() {
        LoadGroupCompelete();
    }
}
