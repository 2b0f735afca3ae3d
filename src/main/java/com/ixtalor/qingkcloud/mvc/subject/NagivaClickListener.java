package com.ixtalor.qingkcloud.mvc.subject;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The subject page's menu button, wired by its binder: opens the navigation dialog.
 */
class NagivaClickListener extends DebouncingOnClickListener {
    final SubjectDetailActivity$$ViewBinder binder;
    final SubjectDetailActivity activity;

    NagivaClickListener(SubjectDetailActivity$$ViewBinder subjectDetailActivity$$ViewBinder, SubjectDetailActivity subjectDetailActivity) {
        this.binder = subjectDetailActivity$$ViewBinder;
        this.activity = subjectDetailActivity;
    }

    @Override
    public void doClick(View view) {
        // Only the activity is used; the binder is just held.
        activity.onNagiva();
    }
}
