/*
 * RefreshListener that calls the page's onRefresh directly; DetailErrorRetryListener and
 * DetailEmptyRetryListener reach the same method through DetailLoadCallback's activity field.
 */
package com.ixtalor.qingkcloud.mvc.subject;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.commonview.RefreshListener;

class SubjectRefreshListener implements RefreshListener  {
    final SubjectDetailActivity activity;

    SubjectRefreshListener(SubjectDetailActivity subjectDetailActivity) {
        this.activity = subjectDetailActivity;
        // references the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void refresh() {
        activity.onRefresh();
    }
}
