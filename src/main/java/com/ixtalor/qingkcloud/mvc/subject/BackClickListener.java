/*
 * Click handler that passes every click to the held SubjectDetailActivity's onBackPressed, so the
 * view acts like the system back key for that page.
 */
package com.ixtalor.qingkcloud.mvc.subject;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

class BackClickListener implements View.OnClickListener  {
    final SubjectDetailActivity activity;

    BackClickListener(SubjectDetailActivity subjectDetailActivity) {
        this.activity = subjectDetailActivity;
        // references the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
