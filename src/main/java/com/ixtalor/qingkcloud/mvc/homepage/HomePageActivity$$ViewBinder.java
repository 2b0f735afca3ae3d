package com.ixtalor.qingkcloud.mvc.homepage;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.commonview.RecyclableImageView;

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
        target.leftTitleTextView = ((TextView)finder.castView((View) finder.findRequiredView(source, R.id.leftTitleTextView, "field 'leftTitleTextView'"), R.id.leftTitleTextView, "field 'leftTitleTextView'"));
        target.logoImage = ((RecyclableImageView)finder.castView((View) finder.findRequiredView(source, R.id.logoImage, "field 'logoImage'"), R.id.logoImage, "field 'logoImage'"));
        target.tooBarTitle = ((TextView)finder.castView((View) finder.findRequiredView(source, R.id.too_bar_title, "field 'tooBarTitle'"), R.id.too_bar_title, "field 'tooBarTitle'"));
        target.toolbarSearch = ((ImageButton)finder.castView((View) finder.findRequiredView(source, R.id.toolbar_search, "field 'toolbarSearch'"), R.id.toolbar_search, "field 'toolbarSearch'"));
        target.toolbarShare = ((ImageButton)finder.castView((View) finder.findRequiredView(source, R.id.toolbar_share, "field 'toolbarShare'"), R.id.toolbar_share, "field 'toolbarShare'"));
        target.toolbarUser = ((ImageButton)finder.castView((View) finder.findRequiredView(source, R.id.toolbar_user, "field 'toolbarUser'"), R.id.toolbar_user, "field 'toolbarUser'"));
        target.homeTopBack = ((ImageView)finder.castView((View) finder.findRequiredView(source, R.id.home_topBack, "field 'homeTopBack'"), R.id.home_topBack, "field 'homeTopBack'"));
        target.headXiaoXi = ((ImageView)finder.castView((View) finder.findRequiredView(source, R.id.headXiaoXiTiXing, "field 'headXiaoXi'"), R.id.headXiaoXiTiXing, "field 'headXiaoXi'"));
        target.linearBar = ((LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.linear_bar, "field 'linearBar'"), R.id.linear_bar, "field 'linearBar'"));
        target.indexToolBar = ((RelativeLayout)finder.castView((View) finder.findRequiredView(source, R.id.index_tool_bar, "field 'indexToolBar'"), R.id.index_tool_bar, "field 'indexToolBar'"));
        target.topStatusView = (View) finder.findRequiredView(source, R.id.topStatusView, "field 'topStatusView'");
    }

    @Override
    public void unbind(T target)
    {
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
