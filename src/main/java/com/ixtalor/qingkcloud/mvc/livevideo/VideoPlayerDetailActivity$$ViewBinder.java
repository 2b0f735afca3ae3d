/*
 * Looks up six views of the player detail screen by id. Five are cast to their field types, and
 * the line bar is stored as a plain View. unbind clears all six.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

/**
 * Binds the views of activity_live_video to VideoPlayerDetailActivity (written by hand, as annotation processing is off).
 */
public class VideoPlayerDetailActivity$$ViewBinder<T extends VideoPlayerDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup throws on a missing id, naming the quoted field, so the layout must contain all
    // six.
    View view;
    view = finder.findRequiredView(source, R.id.live_video_layout, "field 'liveVideoLayout'");
    target.liveVideoLayout = finder.castView(view, R.id.live_video_layout, "field 'liveVideoLayout'");
    view = finder.findRequiredView(source, R.id.playVideoView, "field 'playVideoView'");
    // DetailCallBack hands its data to this player, and BroadcastItemAdapter finds it again
    // through the same id.
    target.playVideoView = finder.castView(view, R.id.playVideoView, "field 'playVideoView'");
    view = finder.findRequiredView(source, R.id.live_singlevideo_disable, "field 'liveSinglevideoDisable'");
    target.liveSinglevideoDisable = finder.castView(view, R.id.live_singlevideo_disable, "field 'liveSinglevideoDisable'");
    view = finder.findRequiredView(source, R.id.noContentImg, "field 'noContentImg'");
    target.noContentImg = finder.castView(view, R.id.noContentImg, "field 'noContentImg'");
    view = finder.findRequiredView(source, R.id.list_noContentText, "field 'listNoContentText'");
    target.listNoContentText = finder.castView(view, R.id.list_noContentText, "field 'listNoContentText'");
    view = finder.findRequiredView(source, R.id.liveVideoLine_bar, "field 'liveVideoLineBar'");
    // There is no castView here, so the field accepts whatever view type the layout declares.
    target.liveVideoLineBar = view;
  }

  @Override
  public void unbind(T target) {
    target.liveVideoLayout = null;
    target.playVideoView = null;
    target.liveSinglevideoDisable = null;
    target.noContentImg = null;
    target.listNoContentText = null;
    target.liveVideoLineBar = null;
  }
}
