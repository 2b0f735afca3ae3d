/*
 * Binds the views of LiveVideoDetailActivity for ButterKnife. bind looks up each required view by
 * id in source, casts it to the field's declared type and stores it on the target. unbind sets the
 * same nine fields back to null so the activity stops holding them.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

public class LiveVideoDetailActivity$$ViewBinder<T extends LiveVideoDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so any layout change must keep all nine ids. This field is declared as a plain View,
    // so no cast is needed.
    view = finder.findRequiredView(source, R.id.liveVideoLine_bar, "field 'liveVideoLineBar'");
    target.liveVideoLineBar = view;
    view = finder.findRequiredView(source, R.id.playVideoView, "field 'playVideoView'");
    target.playVideoView = finder.castView(view, R.id.playVideoView, "field 'playVideoView'");
    view = finder.findRequiredView(source, R.id.live_video_layout, "field 'liveVideoLayout'");
    target.liveVideoLayout = finder.castView(view, R.id.live_video_layout, "field 'liveVideoLayout'");
    view = finder.findRequiredView(source, R.id.intractLayout, "field 'intractLayout'");
    target.intractLayout = finder.castView(view, R.id.intractLayout, "field 'intractLayout'");
    view = finder.findRequiredView(source, R.id.bottomCommentPart, "field 'bottomCommentPart'");
    target.bottomCommentPart = finder.castView(view, R.id.bottomCommentPart, "field 'bottomCommentPart'");
    view = finder.findRequiredView(source, R.id.comment_shareView, "field 'commentShareView'");
    target.commentShareView = finder.castView(view, R.id.comment_shareView, "field 'commentShareView'");
    view = finder.findRequiredView(source, R.id.comment_totalCountView, "field 'commentTotalCountView'");
    target.commentTotalCountView = finder.castView(view, R.id.comment_totalCountView, "field 'commentTotalCountView'");
    view = finder.findRequiredView(source, R.id.comment_content_textview, "field 'commentContentTextview'");
    target.commentContentTextview = finder.castView(view, R.id.comment_content_textview, "field 'commentContentTextview'");
    view = finder.findRequiredView(source, R.id.comment_commitPart, "field 'commentPart'");
    target.commentPart = finder.castView(view, R.id.comment_commitPart, "field 'commentPart'");
  }

  @Override
  public void unbind(T target) {
    // Mirrors bind field for field; a field added to bind must also be cleared here.
    target.liveVideoLineBar = null;
    target.playVideoView = null;
    target.liveVideoLayout = null;
    target.intractLayout = null;
    target.bottomCommentPart = null;
    target.commentShareView = null;
    target.commentTotalCountView = null;
    target.commentContentTextview = null;
    target.commentPart = null;
  }
}
