/*
 * Wires BlendDetailActivity's view fields. bind looks up each id in source through the finder,
 * with the field name as text for the error that findRequiredView raises when an id is absent.
 * castView gives the field's declared type. unbind drops every reference again, so the activity
 * holds no views after it.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

/**
 * Binds each annotated field of BlendDetailActivity to its view by id and clears them on unbind.
 */
public class BlendDetailActivity$$ViewBinder<T extends BlendDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // This field takes the activity's root id, activity_blend_detail, not an id named after
        // the field.
        target.liveBroadTotalLayout = finder.castView(finder.findRequiredView(source, R.id.activity_blend_detail, "field 'liveBroadTotalLayout'"), R.id.activity_blend_detail, "field 'liveBroadTotalLayout'");
        target.blendVideoLayout = finder.castView(finder.findRequiredView(source, R.id.blendVideoLayout, "field 'blendVideoLayout'"), R.id.blendVideoLayout, "field 'blendVideoLayout'");
        target.playBackLayout = finder.castView(finder.findRequiredView(source, R.id.playBackLayout, "field 'playBackLayout'"), R.id.playBackLayout, "field 'playBackLayout'");
        target.viewPager = finder.castView(finder.findRequiredView(source, R.id.blend_viewPager, "field 'viewPager'"), R.id.blend_viewPager, "field 'viewPager'");
        target.spaceLayout = finder.castView(finder.findRequiredView(source, R.id.blend_spaceLayout, "field 'spaceLayout'"), R.id.blend_spaceLayout, "field 'spaceLayout'");
        target.videoTab = finder.castView(finder.findRequiredView(source, R.id.videoTab, "field 'videoTab'"), R.id.videoTab, "field 'videoTab'");
        target.commnetTab = finder.castView(finder.findRequiredView(source, R.id.commnetTab, "field 'commnetTab'"), R.id.commnetTab, "field 'commnetTab'");
        target.desTab = finder.castView(finder.findRequiredView(source, R.id.desTab, "field 'desTab'"), R.id.desTab, "field 'desTab'");
        target.playBackTab = finder.castView(finder.findRequiredView(source, R.id.playBackTab, "field 'playBackTab'"), R.id.playBackTab, "field 'playBackTab'");
        // These four select-tab fields are plain Views, so the found view is assigned without
        // castView.
        target.videoSelectTab = finder.findRequiredView(source, R.id.video_selectTab, "field 'videoSelectTab'");
        target.commentSelectTab = finder.findRequiredView(source, R.id.comment_selectTab, "field 'commentSelectTab'");
        target.desSelectTab = finder.findRequiredView(source, R.id.des_selectTab, "field 'desSelectTab'");
        target.playBackSelectTab = finder.findRequiredView(source, R.id.playBack_selectTab, "field 'playBackSelectTab'");
    }

    @Override
    public void unbind(T target) {
        // It clears the same thirteen fields bind sets, in the same order. A field added to bind
        // needs a matching line here.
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
