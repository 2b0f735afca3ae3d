/*
 * Connects the views of an inflated PlayVideoView layout to its fields and click methods, and
 * later detaches them. bind looks up each view by resource id in source and casts it into the
 * matching field of target. For five ids it also installs a debouncing click listener that calls a
 * target method. Two of those ids, detail_share and detail_nagiva, get only a listener and no
 * field. unbind clears the same fields in the same order, so bind must run before the fields are
 * used.
 */
package com.ixtalor.qingkcloud.general.commonview;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixtalor.qingkcloud.R;

/**
 * Generic over T so the binder also serves subclasses of PlayVideoView. Every field it writes is
 * package-private in PlayVideoView, which lets these direct assignments compile from the same
 * package.
 */
public class PlayVideoView$$ViewBinder<T extends PlayVideoView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which fails with the quoted description if the layout lacks
   * the id, so every id listed here must exist in the inflated layout. castView then converts the
   * view to the field's declared type and fails with the same description on a type mismatch.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener below attaches to whatever view the
    // local holds at that moment, so a listener must stay directly after the lookup it belongs to.
    View view;
    view = finder.findRequiredView(source, R.id.headRelayout, "field 'headRelayout'");
    target.headRelayout = finder.castView(view, R.id.headRelayout, "field 'headRelayout'");
    view = finder.findRequiredView(source, R.id.playvideo_reload, "field 'playvideoReload'");
    target.playvideoReload = finder.castView(view, R.id.playvideo_reload, "field 'playvideoReload'");
    view = finder.findRequiredView(source, R.id.backPart, "field 'backPart' and method 'onBack'");
    target.backPart = finder.castView(view, R.id.backPart, "field 'backPart'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap on the back area calls onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = finder.findRequiredView(source, R.id.mobile_tipsButton, "field 'mobileTipsButton'");
    target.mobileTipsButton = finder.castView(view, R.id.mobile_tipsButton, "field 'mobileTipsButton'");
    view = finder.findRequiredView(source, R.id.videoView_mobileTipsPart, "field 'videoViewMobileTipsPart'");
    target.videoViewMobileTipsPart = finder.castView(view, R.id.videoView_mobileTipsPart, "field 'videoViewMobileTipsPart'");
    view = finder.findRequiredView(source, R.id.detail_NagivaPart, "field 'detailNagivaPart'");
    target.detailNagivaPart = finder.castView(view, R.id.detail_NagivaPart, "field 'detailNagivaPart'");
    view = finder.findRequiredView(source, R.id.xiaoxi_tiXing, "field 'xiaoxiTiXing'");
    target.xiaoxiTiXing = finder.castView(view, R.id.xiaoxi_tiXing, "field 'xiaoxiTiXing'");
    view = finder.findRequiredView(source, R.id.livevideoview, "field 'livevideoview'");
    target.livevideoview = finder.castView(view, R.id.livevideoview, "field 'livevideoview'");
    view = finder.findRequiredView(source, R.id.livevideoviewBackground, "field 'livevideoviewBackground'");
    target.livevideoviewBackground = finder.castView(view, R.id.livevideoviewBackground, "field 'livevideoviewBackground'");
    view = finder.findRequiredView(source, R.id.mediacontroller_loading_text, "field 'mediacontrollerLoadingText'");
    target.mediacontrollerLoadingText = finder.castView(view, R.id.mediacontroller_loading_text, "field 'mediacontrollerLoadingText'");
    view = finder.findRequiredView(source, R.id.mediacontroller_loadingbar, "field 'mediacontrollerLoadingbar'");
    target.mediacontrollerLoadingbar = finder.castView(view, R.id.mediacontroller_loadingbar, "field 'mediacontrollerLoadingbar'");
    view = finder.findRequiredView(source, R.id.mediacontroller_seekbar_big, "field 'mideacontrollerSeekBar'");
    target.mideacontrollerSeekBar = finder.castView(view, R.id.mediacontroller_seekbar_big, "field 'mideacontrollerSeekBar'");
    view = finder.findRequiredView(source, R.id.loadedtip, "field 'loadedtip'");
    target.loadedtip = finder.castView(view, R.id.loadedtip, "field 'loadedtip'");
    view = finder.findRequiredView(source, R.id.leftTitleTextView, "field 'leftTitleTextView'");
    target.leftTitleTextView = finder.castView(view, R.id.leftTitleTextView, "field 'leftTitleTextView'");
    view = finder.findRequiredView(source, R.id.detailheader, "field 'livevideoDetailHeader'");
    target.livevideoDetailHeader = finder.castView(view, R.id.detailheader, "field 'livevideoDetailHeader'");
    view = finder.findRequiredView(source, R.id.detail_seekbar_layout, "field 'detailSeekbarLayout'");
    target.detailSeekbarLayout = finder.castView(view, R.id.detail_seekbar_layout, "field 'detailSeekbarLayout'");
    // The description names both a field and a method because this one view is stored in
    // broadCastPlay and also calls the method of the same name when clicked.
    view = finder.findRequiredView(source, R.id.broadCastPlay, "field 'broadCastPlay' and method 'broadCastPlay'");
    target.broadCastPlay = finder.castView(view, R.id.broadCastPlay, "field 'broadCastPlay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.broadCastPlay();
      }
    });
    view = finder.findRequiredView(source, R.id.livevideo_detail_footer, "field 'livevideoDetailFooter'");
    target.livevideoDetailFooter = finder.castView(view, R.id.livevideo_detail_footer, "field 'livevideoDetailFooter'");
    view = finder.findRequiredView(source, R.id.live_video_loadingbar, "field 'liveVideoLoadingbar'");
    target.liveVideoLoadingbar = finder.castView(view, R.id.live_video_loadingbar, "field 'liveVideoLoadingbar'");
    view = finder.findRequiredView(source, R.id.player_time_info, "field 'playerTimeInfo'");
    target.playerTimeInfo = finder.castView(view, R.id.player_time_info, "field 'playerTimeInfo'");
    view = finder.findRequiredView(source, R.id.liveVideoViewLayout, "field 'liveVideoViewLayout'");
    target.liveVideoViewLayout = finder.castView(view, R.id.liveVideoViewLayout, "field 'liveVideoViewLayout'");
    view = finder.findRequiredView(source, R.id.detail_collectionPart, "field 'detailCollectionPart'");
    target.detailCollectionPart = finder.castView(view, R.id.detail_collectionPart, "field 'detailCollectionPart'");
    view = finder.findRequiredView(source, R.id.backButton, "field 'backButton'");
    target.backButton = finder.castView(view, R.id.backButton, "field 'backButton'");
    view = finder.findRequiredView(source, R.id.detail_sharePart, "field 'detailSharePart'");
    target.detailSharePart = finder.castView(view, R.id.detail_sharePart, "field 'detailSharePart'");
    // ld_top_control_fullscreen and small_to_full get separate listeners, but
    // PlayVideoView.smallToFull just calls onScreenFull, so both lead to the same orientation
    // toggle.
    view = finder.findRequiredView(source, R.id.ld_top_control_fullscreen, "field 'ldTopControlFullscreen' and method 'onScreenFull'");
    target.ldTopControlFullscreen = finder.castView(view, R.id.ld_top_control_fullscreen, "field 'ldTopControlFullscreen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScreenFull();
      }
    });
    view = finder.findRequiredView(source, R.id.grayBackground, "field 'grayBackground'");
    target.grayBackground = finder.castView(view, R.id.grayBackground, "field 'grayBackground'");
    view = finder.findRequiredView(source, R.id.small_to_full, "field 'smallToFull' and method 'smallToFull'");
    target.smallToFull = finder.castView(view, R.id.small_to_full, "field 'smallToFull'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.smallToFull();
      }
    });
    // Only a click method is wired for detail_share and detail_nagiva. No field is stored for
    // either, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.detail_share, "method 'onShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShare();
      }
    });
    view = finder.findRequiredView(source, R.id.detail_nagiva, "method 'onNagiva'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNagiva();
      }
    });
  }

  /**
   * Nulls every field that bind set, so the target keeps no view references through them. Click
   * listeners stay attached to the views, and any later read of one of these fields on the target
   * gets null.
   */
  @Override
  public void unbind(T target) {
    target.headRelayout = null;
    target.playvideoReload = null;
    target.backPart = null;
    target.mobileTipsButton = null;
    target.videoViewMobileTipsPart = null;
    target.detailNagivaPart = null;
    target.xiaoxiTiXing = null;
    target.livevideoview = null;
    target.livevideoviewBackground = null;
    target.mediacontrollerLoadingText = null;
    target.mediacontrollerLoadingbar = null;
    target.mideacontrollerSeekBar = null;
    target.loadedtip = null;
    target.leftTitleTextView = null;
    target.livevideoDetailHeader = null;
    target.detailSeekbarLayout = null;
    target.broadCastPlay = null;
    target.livevideoDetailFooter = null;
    target.liveVideoLoadingbar = null;
    target.playerTimeInfo = null;
    target.liveVideoViewLayout = null;
    target.detailCollectionPart = null;
    target.backButton = null;
    target.detailSharePart = null;
    target.ldTopControlFullscreen = null;
    target.grayBackground = null;
    target.smallToFull = null;
  }
}
