/*
 * Binds HomePageActivity's view fields. bind must run after the index_total layout is set; it
 * looks up each id, casts the view to the field's type and stores it. unbind clears the same
 * fields so the activity no longer holds its views.
 */
package com.ixtalor.qingkcloud.mvc.homepage;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

/**
 * View binder for HomePageActivity: bind fills every annotated field from the index_total layout,
 * unbind nulls them again.
 */
public class HomePageActivity$$ViewBinder<T extends HomePageActivity>
        implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        // findRequiredView throws when the id is absent from the layout; the field name in the
        // message says which binding failed.
        target.leftTitleTextView = finder.castView(finder.findRequiredView(source, R.id.leftTitleTextView, "field 'leftTitleTextView'"), R.id.leftTitleTextView, "field 'leftTitleTextView'");
        target.logoImage = finder.castView(finder.findRequiredView(source, R.id.logoImage, "field 'logoImage'"), R.id.logoImage, "field 'logoImage'");
        target.tooBarTitle = finder.castView(finder.findRequiredView(source, R.id.too_bar_title, "field 'tooBarTitle'"), R.id.too_bar_title, "field 'tooBarTitle'");
        target.toolbarSearch = finder.castView(finder.findRequiredView(source, R.id.toolbar_search, "field 'toolbarSearch'"), R.id.toolbar_search, "field 'toolbarSearch'");
        target.toolbarShare = finder.castView(finder.findRequiredView(source, R.id.toolbar_share, "field 'toolbarShare'"), R.id.toolbar_share, "field 'toolbarShare'");
        target.toolbarUser = finder.castView(finder.findRequiredView(source, R.id.toolbar_user, "field 'toolbarUser'"), R.id.toolbar_user, "field 'toolbarUser'");
        target.homeTopBack = finder.castView(finder.findRequiredView(source, R.id.home_topBack, "field 'homeTopBack'"), R.id.home_topBack, "field 'homeTopBack'");
        target.headXiaoXi = finder.castView(finder.findRequiredView(source, R.id.headXiaoXiTiXing, "field 'headXiaoXi'"), R.id.headXiaoXiTiXing, "field 'headXiaoXi'");
        target.linearBar = finder.castView(finder.findRequiredView(source, R.id.linear_bar, "field 'linearBar'"), R.id.linear_bar, "field 'linearBar'");
        target.indexToolBar = finder.castView(finder.findRequiredView(source, R.id.index_tool_bar, "field 'indexToolBar'"), R.id.index_tool_bar, "field 'indexToolBar'");
        // Kept as a plain View, so no cast is needed.
        target.topStatusView = finder.findRequiredView(source, R.id.topStatusView, "field 'topStatusView'");
    }

    @Override
    public void unbind(T target)
    {
        // Every field that bind set is nulled here, one for one.
        target.leftTitleTextView = null;
        target.logoImage = null;
        target.tooBarTitle = null;
        target.toolbarSearch = null;
        target.toolbarShare = null;
        target.toolbarUser = null;
        target.homeTopBack = null;
        target.headXiaoXi = null;
        target.linearBar = null;
        target.indexToolBar = null;
        target.topStatusView = null;
    }
}
