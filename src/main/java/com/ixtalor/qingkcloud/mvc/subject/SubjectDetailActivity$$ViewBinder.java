/*
 * Binds the view fields of SubjectDetailActivity to views in an inflated hierarchy, and clears
 * those fields again. bind looks up each id through the ButterKnife Finder with findRequiredView,
 * converts the result to the field's type with castView, and stores it on the target. Two of the
 * views, the share button and the menu button, also get click listeners. unbind sets the same
 * fields back to null, so the activity's fields are only usable between a bind and the matching
 * unbind.
 */
package com.ixtalor.qingkcloud.mvc.subject;

import android.view.View;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;

/**
 * T is bounded by SubjectDetailActivity, so the binder also accepts subclasses of the activity,
 * and their inherited fields are filled the same way.
 */
public class SubjectDetailActivity$$ViewBinder<T extends SubjectDetailActivity> implements ButterKnife.ViewBinder<T> {
  public SubjectDetailActivity$$ViewBinder() {
    // References the patch loader's Hack class
    Class<Hack> hackClass = Hack.class;
  }
  
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Each lookup passes the same description string to both calls. findRequiredView puts it in
    // its exception when the id is absent from source, and castView puts it in its exception when
    // the view has the wrong type. A layout missing any of these ids therefore fails here, not
    // later on first use.
    target.playVideoView = finder.castView(finder.findRequiredView(source, R.id.playVideoView, "field 'playVideoView'"), R.id.playVideoView, "field 'playVideoView'");
    target.subjectTotalLayout = finder.castView(finder.findRequiredView(source, R.id.subject_total_layout, "field 'subjectTotalLayout'"), R.id.subject_total_layout, "field 'subjectTotalLayout'");
    target.subjectImagefile = finder.castView(finder.findRequiredView(source, R.id.subject_imagefile, "field 'subjectImagefile'"), R.id.subject_imagefile, "field 'subjectImagefile'");
    // pkDetailLineBar is declared as a plain View, so the found view is assigned directly without
    // castView.
    target.pkDetailLineBar = (finder.findRequiredView(source, R.id.pkDetailLine_bar, "field 'pkDetailLineBar'"));
    target.backButton = finder.castView(finder.findRequiredView(source, R.id.backButton2, "field 'backButton'"), R.id.backButton2, "field 'backButton'");
    target.leftTitleTextView = finder.castView(finder.findRequiredView(source, R.id.leftTitleTextView, "field 'leftTitleTextView'"), R.id.leftTitleTextView, "field 'leftTitleTextView'");
    // The share view is looked up once and used for both the field and the click listener. Its
    // description names the field and the onShare handler together.
    View shareView = finder.findRequiredView(source, R.id.detail_share, "field 'detailShare' and method 'onShare'");
    target.detailShare = finder.castView(shareView, R.id.detail_share, "field 'detailShare'");
    // The listener is built from this binder and the target, so a tap is routed back to this
    // particular activity instance.
    shareView.setOnClickListener(new ShareClickListener(this, target));
    target.detailSharePart = finder.castView(finder.findRequiredView(source, R.id.detail_sharePart, "field 'detailSharePart'"), R.id.detail_sharePart, "field 'detailSharePart'");
    target.detailCollectionPart = finder.castView(finder.findRequiredView(source, R.id.detail_collectionPart, "field 'detailCollectionPart'"), R.id.detail_collectionPart, "field 'detailCollectionPart'");
    target.headRelayout = finder.castView(finder.findRequiredView(source, R.id.headRelayout, "field 'headRelayout'"), R.id.headRelayout, "field 'headRelayout'");
    target.livevideoDetailHeader = finder.castView(finder.findRequiredView(source, R.id.livevideo_detail_header, "field 'livevideoDetailHeader'"), R.id.livevideo_detail_header, "field 'livevideoDetailHeader'");
    target.scroolPicLayout = finder.castView(finder.findRequiredView(source, R.id.scrool_pic_layout, "field 'scroolPicLayout'"), R.id.scrool_pic_layout, "field 'scroolPicLayout'");
    target.subjectPicScroolView = finder.castView(finder.findRequiredView(source, R.id.subject_pic_scroolView, "field 'subjectPicScroolView'"), R.id.subject_pic_scroolView, "field 'subjectPicScroolView'");
    target.subejctPicLayout = finder.castView(finder.findRequiredView(source, R.id.subejct_pic_layout, "field 'subejctPicLayout'"), R.id.subejct_pic_layout, "field 'subejctPicLayout'");
    target.scroolVideoLayout = finder.castView(finder.findRequiredView(source, R.id.scrool_video_layout, "field 'scroolVideoLayout'"), R.id.scrool_video_layout, "field 'scroolVideoLayout'");
    target.subjectVideoScroolView = finder.castView(finder.findRequiredView(source, R.id.subject_video_scroolView, "field 'subjectVideoScroolView'"), R.id.subject_video_scroolView, "field 'subjectVideoScroolView'");
    target.subejctVideoLayout = finder.castView(finder.findRequiredView(source, R.id.subejct_video_layout, "field 'subejctVideoLayout'"), R.id.subejct_video_layout, "field 'subejctVideoLayout'");
    target.loadedtip = finder.castView(finder.findRequiredView(source, R.id.loadedtip, "field 'loadedtip'"), R.id.loadedtip, "field 'loadedtip'");
    target.backPart = finder.castView(finder.findRequiredView(source, R.id.backPart, "field 'backPart'"), R.id.backPart, "field 'backPart'");
    target.pkSubjectTopBackPart = finder.castView(finder.findRequiredView(source, R.id.pkSubject_topBackPart, "field 'pkSubjectTopBackPart'"), R.id.pkSubject_topBackPart, "field 'pkSubjectTopBackPart'");
    target.detailNagivaPart = finder.castView(finder.findRequiredView(source, R.id.detail_NagivaPart, "field 'detailNagivaPart'"), R.id.detail_NagivaPart, "field 'detailNagivaPart'");
    // The menu button follows the same pattern as the share button: one lookup feeds the field
    // assignment and then the click listener.
    View nagivaView = finder.findRequiredView(source, R.id.detail_nagiva, "field 'detailNagivaButton' and method 'onNagiva'");
    target.detailNagivaButton = finder.castView(nagivaView, R.id.detail_nagiva, "field 'detailNagivaButton'");
    nagivaView.setOnClickListener(new NagivaClickListener(this, target));
    // lineView is a plain View like pkDetailLineBar, so no cast is needed.
    target.lineView = (finder.findRequiredView(source, R.id.linear_bar, "field 'lineView'"));
    target.xRefreshView = finder.castView(finder.findRequiredView(source, R.id.subejct_xRefreshView, "field 'xRefreshView'"), R.id.subejct_xRefreshView, "field 'xRefreshView'");
    target.subejctVideoXRefreshView = finder.castView(finder.findRequiredView(source, R.id.subejct_video_xRefreshView, "field 'subejctVideoXRefreshView'"), R.id.subejct_video_xRefreshView, "field 'subejctVideoXRefreshView'");
    target.xiaoXiView = finder.castView(finder.findRequiredView(source, R.id.xiaoxi_tiXing, "field 'xiaoXiView'"), R.id.xiaoxi_tiXing, "field 'xiaoXiView'");
  }
  
  @Override
  public void unbind(T target) {
    target.playVideoView = null;
    target.subjectTotalLayout = null;
    target.subjectImagefile = null;
    target.pkDetailLineBar = null;
    target.backButton = null;
    target.leftTitleTextView = null;
    target.detailShare = null;
    target.detailSharePart = null;
    target.detailCollectionPart = null;
    target.headRelayout = null;
    target.livevideoDetailHeader = null;
    target.scroolPicLayout = null;
    target.subjectPicScroolView = null;
    target.subejctPicLayout = null;
    target.scroolVideoLayout = null;
    target.subjectVideoScroolView = null;
    target.subejctVideoLayout = null;
    target.loadedtip = null;
    target.backPart = null;
    target.pkSubjectTopBackPart = null;
    target.detailNagivaPart = null;
    target.detailNagivaButton = null;
    target.lineView = null;
    target.xRefreshView = null;
    target.subejctVideoXRefreshView = null;
    target.xiaoXiView = null;
  }
}
