/*
 * Wires the four views of the live program list into a LiveProgramPresenter: bind looks up each
 * required id in the source view, casts it to the field's type and assigns it, and unbind sets the
 * same four fields back to null.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.presenter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

public class LiveProgramPresenter$$ViewBinder<T extends LiveProgramPresenter> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, and the quoted description names the field
        // in that failure message.
        view = finder.findRequiredView(source, R.id.page_listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.page_listView, "field 'listView'");
        view = finder.findRequiredView(source, R.id.page_xRefreshview, "field 'xRefreshview'");
        target.xRefreshview = finder.castView(view, R.id.page_xRefreshview, "field 'xRefreshview'");
        view = finder.findRequiredView(source, R.id.tipsText, "field 'tipsText'");
        target.tipsText = finder.castView(view, R.id.tipsText, "field 'tipsText'");
        view = finder.findRequiredView(source, R.id.tipsPart, "field 'tipsPart'");
        target.tipsPart = finder.castView(view, R.id.tipsPart, "field 'tipsPart'");
    }

    @Override
    public void unbind(T target) {
        target.listView = null;
        target.xRefreshview = null;
        target.tipsText = null;
        target.tipsPart = null;
    }
}
