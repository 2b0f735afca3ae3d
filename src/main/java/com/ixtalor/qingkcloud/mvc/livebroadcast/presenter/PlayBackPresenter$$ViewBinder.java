/*
 * Binds the three views PlayBackPresenter needs: the list, the refresh wrapper and the empty-state
 * layout. It looks each one up by id and casts it to its field's type. unbind sets the same three
 * fields back to null.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.presenter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

public class PlayBackPresenter$$ViewBinder<T extends PlayBackPresenter> implements ButterKnife.ViewBinder<T> {
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when an id is absent from the inflated layout, so the layout must
    // contain all three ids.
    view = finder.findRequiredView(source, R.id.page_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.page_listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.page_xRefreshview, "field 'xRefreshview'");
    target.xRefreshview = finder.castView(view, R.id.page_xRefreshview, "field 'xRefreshview'");
    view = finder.findRequiredView(source, R.id.list_zanWuLayout, "field 'listZanWuLayout'");
    target.listZanWuLayout = finder.castView(view, R.id.list_zanWuLayout, "field 'listZanWuLayout'");
  }

  /**
   * After this runs, the presenter's view fields are null, so its load callbacks must not touch
   * the views afterwards.
   */
  public void unbind(T target) {
    target.listView = null;
    target.xRefreshview = null;
    target.listZanWuLayout = null;
  }
}
