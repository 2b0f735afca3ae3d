/*
 * Pull-to-refresh listener for the page. A pull marks the load as a refresh, so DetailLoadCallback
 * stops a refresh view instead of showing the loading tip, and it clears the empty-group count
 * before requesting the detail again.
 */
package com.ixtalor.qingkcloud.mvc.subject;

import android.util.Log;

import cn.jiajixin.nuwa.Hack;

import com.andview.refreshview.XRefreshView;

class DetailVideoXRefreshListener extends XRefreshView.SimpleXRefreshListener  {
    final SubjectDetailActivity activity;

    DetailVideoXRefreshListener(SubjectDetailActivity subjectDetailActivity) {
        this.activity = subjectDetailActivity;
        // references the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onRefresh() {
        Log.e(activity.TAG, "下拉刷新开始");
        activity.isRefresh = true;
        activity.noContentBar = 0;
        activity.getDetail();
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        Log.e(activity.TAG, "加载更多事件开始");
    }
}
