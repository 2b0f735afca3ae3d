/*
 * Runnable that reruns the page's detail request through getDetail, without setting isRefresh or
 * clearing noContentBar as the pull-to-refresh listeners do.
 */
package com.ixtalor.qingkcloud.mvc.subject;

import cn.jiajixin.nuwa.Hack;

class DetailReloadRunnable implements Runnable  {
    final SubjectDetailActivity activity;

    DetailReloadRunnable(SubjectDetailActivity subjectDetailActivity) {
        this.activity = subjectDetailActivity;
        // references the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        activity.getDetail();
    }
}
