/*
 * Binds DesPresenter's webView and zanWuLayout fields to the views with ids newsblog_content and
 * list_zanWuLayout in the given source, and clears both fields on unbind. Both views are looked up
 * as required.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.presenter;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

public class DesPresenter$$ViewBinder<T extends DesPresenter> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.webView = finder.castView(finder.findRequiredView(source, R.id.newsblog_content, "field 'webView'"), R.id.newsblog_content, "field 'webView'");
        target.zanWuLayout = finder.castView(finder.findRequiredView(source, R.id.list_zanWuLayout, "field 'zanWuLayout'"), R.id.list_zanWuLayout, "field 'zanWuLayout'");
    }

    @Override
    public void unbind(T target) {
        target.webView = null;
        target.zanWuLayout = null;
    }
}
