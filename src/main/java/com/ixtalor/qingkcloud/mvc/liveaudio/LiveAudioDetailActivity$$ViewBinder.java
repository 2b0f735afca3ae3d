/*
 * Binds the detail screen's views for ButterKnife. bind looks up each required view in the source
 * by resource id, casts it to the type of its target field and stores it on the activity, then
 * routes clicks on the detail_nagiva view to the target's onNagiva. unbind nulls the same thirteen
 * view fields, so the activity keeps no view references after it, while the click listener set in
 * bind stays on its view.
 */
package com.ixtalor.qingkcloud.mvc.liveaudio;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

public class LiveAudioDetailActivity$$ViewBinder<T extends LiveAudioDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent from the source, and the quoted text names the
   * field or method in that failure. castView then checks the found view against the field's type
   * before the explicit cast stores it. One local view variable is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.castView(finder.findRequiredView(source, R.id.liveaudio_detail_player_view, "field 'liveaudioDetailPlayerView'"), R.id.liveaudio_detail_player_view, "field 'liveaudioDetailPlayerView'");
    target.liveaudioDetailPlayerView = (MusicMediaPlayerView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.live_audio_layout, "field 'liveAudioLayout'"), R.id.live_audio_layout, "field 'liveAudioLayout'");
    target.liveAudioLayout = (RelativeLayout) view;
    view = finder.castView(finder.findRequiredView(source, R.id.pkSubject_topBackPart, "field 'backButton'"), R.id.pkSubject_topBackPart, "field 'backButton'");
    target.backButton = (RelativeLayout) view;
    view = finder.castView(finder.findRequiredView(source, R.id.backPart, "field 'backPart'"), R.id.backPart, "field 'backPart'");
    target.backPart = (RelativeLayout) view;
    view = finder.castView(finder.findRequiredView(source, R.id.detailheader, "field 'liveAudioDetailHeader'"), R.id.detailheader, "field 'liveAudioDetailHeader'");
    target.liveAudioDetailHeader = (RelativeLayout) view;
    view = finder.castView(finder.findRequiredView(source, R.id.intractLayout, "field 'intractLayout'"), R.id.intractLayout, "field 'intractLayout'");
    target.intractLayout = (RelativeLayout) view;
    view = finder.castView(finder.findRequiredView(source, R.id.detail_NagivaPart, "field 'detailNagiva'"), R.id.detail_NagivaPart, "field 'detailNagiva'");
    target.detailNagiva = (RelativeLayout) view;
    view = finder.castView(finder.findRequiredView(source, R.id.xiaoxi_tiXing, "field 'xiaoxiTiXing'"), R.id.xiaoxi_tiXing, "field 'xiaoxiTiXing'");
    target.xiaoxiTiXing = (ImageView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.bottomCommentPart, "field 'bottomCommentPart'"), R.id.bottomCommentPart, "field 'bottomCommentPart'");
    target.bottomCommentPart = (RelativeLayout) view;
    view = finder.castView(finder.findRequiredView(source, R.id.comment_shareView, "field 'commentShareView'"), R.id.comment_shareView, "field 'commentShareView'");
    target.commentShareView = (ImageView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.comment_totalCountView, "field 'commentTotalCountView'"), R.id.comment_totalCountView, "field 'commentTotalCountView'");
    target.commentTotalCountView = (TextView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.comment_content_textview, "field 'commentContentTextview'"), R.id.comment_content_textview, "field 'commentContentTextview'");
    target.commentContentTextview = (TextView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.comment_commitPart, "field 'commentPart'"), R.id.comment_commitPart, "field 'commentPart'");
    target.commentPart = (RelativeLayout) view;
    // This view is only looked up, not cast or stored, because it is used just to receive clicks.
    // The listener closes over the final target, so onNagiva runs on the activity that was bound.
    view = finder.findRequiredView(source, R.id.detail_nagiva, "method 'onNagiva'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View clicked) {
        target.onNagiva();
      }
    });
  }

  /**
   * Clears exactly the fields bind filled. Calling it on a target that was never bound only writes
   * nulls.
   */
  @Override public void unbind(T target) {
    target.liveaudioDetailPlayerView = null;
    target.liveAudioLayout = null;
    target.backButton = null;
    target.backPart = null;
    target.liveAudioDetailHeader = null;
    target.intractLayout = null;
    target.detailNagiva = null;
    target.xiaoxiTiXing = null;
    target.bottomCommentPart = null;
    target.commentShareView = null;
    target.commentTotalCountView = null;
    target.commentContentTextview = null;
    target.commentPart = null;
  }
}
