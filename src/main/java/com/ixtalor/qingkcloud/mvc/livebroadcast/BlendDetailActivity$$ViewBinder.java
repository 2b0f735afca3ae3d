package com.ixtalor.qingkcloud.mvc.livebroadcast;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.mvc.livebroadcast.presenter.LiveViewBroadVideoPresenter;

/**
 * Binds each annotated field of BlendDetailActivity to its view by id and clears them on unbind.
 */
public class BlendDetailActivity$$ViewBinder<T extends BlendDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.liveBroadTotalLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.activity_blend_detail, "field 'liveBroadTotalLayout'"), R.id.activity_blend_detail, "field 'liveBroadTotalLayout'");
        target.blendVideoLayout = (LiveViewBroadVideoPresenter) finder.castView((View) finder.findRequiredView(source, R.id.blendVideoLayout, "field 'blendVideoLayout'"), R.id.blendVideoLayout, "field 'blendVideoLayout'");
        target.playBackLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.playBackLayout, "field 'playBackLayout'"), R.id.playBackLayout, "field 'playBackLayout'");
        target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.blend_viewPager, "field 'viewPager'"), R.id.blend_viewPager, "field 'viewPager'");
        target.spaceLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.blend_spaceLayout, "field 'spaceLayout'"), R.id.blend_spaceLayout, "field 'spaceLayout'");
        target.videoTab = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.videoTab, "field 'videoTab'"), R.id.videoTab, "field 'videoTab'");
        target.commnetTab = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.commnetTab, "field 'commnetTab'"), R.id.commnetTab, "field 'commnetTab'");
        target.desTab = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.desTab, "field 'desTab'"), R.id.desTab, "field 'desTab'");
        target.playBackTab = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.playBackTab, "field 'playBackTab'"), R.id.playBackTab, "field 'playBackTab'");
        target.videoSelectTab = (View) finder.findRequiredView(source, R.id.video_selectTab, "field 'videoSelectTab'");
        target.commentSelectTab = (View) finder.findRequiredView(source, R.id.comment_selectTab, "field 'commentSelectTab'");
        target.desSelectTab = (View) finder.findRequiredView(source, R.id.des_selectTab, "field 'desSelectTab'");
        target.playBackSelectTab = (View) finder.findRequiredView(source, R.id.playBack_selectTab, "field 'playBackSelectTab'");
    }

    @Override
    public void unbind(T target) {
        target.liveBroadTotalLayout = null;
        target.blendVideoLayout = null;
        target.playBackLayout = null;
        target.viewPager = null;
        target.spaceLayout = null;
        target.videoTab = null;
        target.commnetTab = null;
        target.desTab = null;
        target.playBackTab = null;
        target.videoSelectTab = null;
        target.commentSelectTab = null;
        target.desSelectTab = null;
        target.playBackSelectTab = null;
    }
}
