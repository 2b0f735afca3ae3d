/*
 * Looks up the eight views of the live detail layout by id and casts each to its field's type
 * before storing it on the DetailInfoLayout. unbind sets the same eight fields back to null.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

/**
 * Binds the views of live_detail_layout to DetailInfoLayout (written by hand, as annotation processing is off).
 */
public class DetailInfoLayout$$ViewBinder<T extends DetailInfoLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup. findRequiredView throws when an id is
    // missing, naming the quoted field, so a layout without any one of these ids fails at bind.
    View view;
    view = finder.findRequiredView(source, R.id.liveVideo_listView, "field 'commentListView'");
    // This is the comment list. CommentDeleteListener reads it with the header offset, and
    // LiveDetailTopView scrolls it.
    target.commentListView = finder.castView(view, R.id.liveVideo_listView, "field 'commentListView'");
    view = finder.findRequiredView(source, R.id.liveDetail_layout, "field 'liveDetailLayout'");
    target.liveDetailLayout = finder.castView(view, R.id.liveDetail_layout, "field 'liveDetailLayout'");
    view = finder.findRequiredView(source, R.id.programCloseButton, "field 'programCloseButton'");
    target.programCloseButton = finder.castView(view, R.id.programCloseButton, "field 'programCloseButton'");
    view = finder.findRequiredView(source, R.id.liveVideo_xRefreshView, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.liveVideo_xRefreshView, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.liveVideo_broadcatLayout, "field 'liveVideoBroadcatLayout'");
    target.liveVideoBroadcatLayout = finder.castView(view, R.id.liveVideo_broadcatLayout, "field 'liveVideoBroadcatLayout'");
    view = finder.findRequiredView(source, R.id.months, "field 'months'");
    target.months = finder.castView(view, R.id.months, "field 'months'");
    view = finder.findRequiredView(source, R.id.broadcatlist, "field 'broadcatlistView'");
    target.broadcatlistView = finder.castView(view, R.id.broadcatlist, "field 'broadcatlistView'");
    view = finder.findRequiredView(source, R.id.liveVideoBroadcastEmpty, "field 'liveVideoBroadcastEmpty'");
    // BroadcastDataCallback shows this view when a day has no programmes or the schedule request
    // fails.
    target.liveVideoBroadcastEmpty = finder.castView(view, R.id.liveVideoBroadcastEmpty, "field 'liveVideoBroadcastEmpty'");
  }

  @Override
  public void unbind(T target) {
    // These must stay the same set as in bind, so a field added there needs clearing here too.
    target.commentListView = null;
    target.liveDetailLayout = null;
    target.programCloseButton = null;
    target.xRefreshView = null;
    target.liveVideoBroadcatLayout = null;
    target.months = null;
    target.broadcatlistView = null;
    target.liveVideoBroadcastEmpty = null;
  }
}
