package com.ixtalor.qingkcloud.mvc.subject;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The subject page's share button, wired by its binder; the debouncing base class keeps a burst of
 * taps from opening the share sheet more than once.
 */
class ShareClickListener extends DebouncingOnClickListener {
    final SubjectDetailActivity$$ViewBinder binder;
    final SubjectDetailActivity activity;

    ShareClickListener(SubjectDetailActivity$$ViewBinder subjectDetailActivity$$ViewBinder, SubjectDetailActivity subjectDetailActivity) {
        this.binder = subjectDetailActivity$$ViewBinder;
        this.activity = subjectDetailActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onShare();
    }
}
