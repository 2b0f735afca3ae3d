/*
 * Attaches every view field of the snap detail activity to the view with the matching id inside
 * the given source, and clears those fields again. bind looks up each id through the Finder, casts
 * the view to the field's declared type where needed, and stores it on the target. It also gives
 * the menu button a debounced click listener that calls the activity's onNagiva. unbind nulls the
 * same fields, so the two methods must list the same fields for unbind to drop everything bind
 * set.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import android.view.View;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;

/**
 * T is bounded by PaiKeDetailActivity, so the binder can write that class's package-visible fields
 * directly on any target of that type.
 */
public class PaiKeDetailActivity$$ViewBinder<T extends PaiKeDetailActivity> implements ButterKnife.ViewBinder<T> {
  public PaiKeDetailActivity$$ViewBinder() {
    // references Nuwa's Hack class for hot patching
    Class<Hack> hackClass = Hack.class;
  }
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fields declared as a plain View, such as this status-bar spacer, take the found view without
    // castView.
    view = finder.findRequiredView(source, R.id.pkDetailLine_bar, "field 'pkDetailLineBar'");
    target.pkDetailLineBar = view;
    view = finder.findRequiredView(source, R.id.pkDetail_imgView, "field 'pkDetailImgView'");
    // castView converts the found view to the field's declared type (ImageView here) and reports a
    // mismatch with the same field description.
    target.pkDetailImgView = finder.castView(view, R.id.pkDetail_imgView, "field 'pkDetailImgView'");
    view = finder.findRequiredView(source, R.id.pkDetail_numView, "field 'pkDetailNumView'");
    target.pkDetailNumView = finder.castView(view, R.id.pkDetail_numView, "field 'pkDetailNumView'");
    view = finder.findRequiredView(source, R.id.pkDetail_statusView, "field 'pkDetailStatusView'");
    target.pkDetailStatusView = finder.castView(view, R.id.pkDetail_statusView, "field 'pkDetailStatusView'");
    view = finder.findRequiredView(source, R.id.pkDetail_xqButton, "field 'pkDetailXqButton'");
    target.pkDetailXqButton = finder.castView(view, R.id.pkDetail_xqButton, "field 'pkDetailXqButton'");
    view = finder.findRequiredView(source, R.id.pkDetail_hotLine, "field 'pkDetailHotLine'");
    target.pkDetailHotLine = view;
    view = finder.findRequiredView(source, R.id.pkDetail_hotTextView, "field 'pkDetailHotTextView'");
    target.pkDetailHotTextView = finder.castView(view, R.id.pkDetail_hotTextView, "field 'pkDetailHotTextView'");
    view = finder.findRequiredView(source, R.id.pkDetail_newLine, "field 'pkDetailNewLine'");
    target.pkDetailNewLine = view;
    view = finder.findRequiredView(source, R.id.pkDetail_newTextView, "field 'pkDetailNewTextView'");
    target.pkDetailNewTextView = finder.castView(view, R.id.pkDetail_newTextView, "field 'pkDetailNewTextView'");
    view = finder.findRequiredView(source, R.id.pkDeital_noContent, "field 'pkDeitalNoContent'");
    target.pkDeitalNoContent = finder.castView(view, R.id.pkDeital_noContent, "field 'pkDeitalNoContent'");
    view = finder.findRequiredView(source, R.id.pkDeital_layout, "field 'pkDeitalLayout'");
    target.pkDeitalLayout = finder.castView(view, R.id.pkDeital_layout, "field 'pkDeitalLayout'");
    view = finder.findRequiredView(source, R.id.pkDetail_addButton, "field 'pkDetailAddButton'");
    target.pkDetailAddButton = finder.castView(view, R.id.pkDetail_addButton, "field 'pkDetailAddButton'");
    view = finder.findRequiredView(source, R.id.search02, "field 'search02'");
    target.search02 = finder.castView(view, R.id.search02, "field 'search02'");
    view = finder.findRequiredView(source, R.id.search01, "field 'search01'");
    target.search01 = finder.castView(view, R.id.search01, "field 'search01'");
    view = finder.findRequiredView(source, R.id.myScrollView, "field 'myScrollView'");
    target.myScrollView = finder.castView(view, R.id.myScrollView, "field 'myScrollView'");
    view = finder.findRequiredView(source, R.id.pkdetail_paikeTab, "field 'pkdetailPaikeTab'");
    target.pkdetailPaikeTab = finder.castView(view, R.id.pkdetail_paikeTab, "field 'pkdetailPaikeTab'");
    view = finder.findRequiredView(source, R.id.paike_contentPart, "field 'paikeContentPart'");
    target.paikeContentPart = finder.castView(view, R.id.paike_contentPart, "field 'paikeContentPart'");
    // Here the id and the field name differ: the view with id backButton2 goes into
    // pkDetailTopBack. The same holds for detail_share and pkDetailTopShare, pkDetail_listView and
    // pullToRefreshGridView, and pkSubject_topBackPart and pkDetailTopBackPart.
    view = finder.findRequiredView(source, R.id.backButton2, "field 'pkDetailTopBack'");
    target.pkDetailTopBack = finder.castView(view, R.id.backButton2, "field 'pkDetailTopBack'");
    view = finder.findRequiredView(source, R.id.detail_share, "field 'pkDetailTopShare'");
    target.pkDetailTopShare = finder.castView(view, R.id.detail_share, "field 'pkDetailTopShare'");
    view = finder.findRequiredView(source, R.id.pkDetail_listView, "field 'pullToRefreshGridView'");
    target.pullToRefreshGridView = finder.castView(view, R.id.pkDetail_listView, "field 'pullToRefreshGridView'");
    view = finder.findRequiredView(source, R.id.pkDetail_xRefreshView, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.pkDetail_xRefreshView, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.paike_workListContent, "field 'paikeWorkListContent'");
    target.paikeWorkListContent = finder.castView(view, R.id.paike_workListContent, "field 'paikeWorkListContent'");
    view = finder.findRequiredView(source, R.id.centerTitleTextView, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.centerTitleTextView, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.pkSubject_topBackPart, "field 'pkDetailTopBackPart'");
    target.pkDetailTopBackPart = finder.castView(view, R.id.pkSubject_topBackPart, "field 'pkDetailTopBackPart'");
    view = finder.findRequiredView(source, R.id.detail_sharePart, "field 'pkDetailTopSharePart'");
    target.pkDetailTopSharePart = finder.castView(view, R.id.detail_sharePart, "field 'pkDetailTopSharePart'");
    view = finder.findRequiredView(source, R.id.pkDetail_detailContent, "field 'pkDetailDetailContent'");
    target.pkDetailDetailContent = finder.castView(view, R.id.pkDetail_detailContent, "field 'pkDetailDetailContent'");
    view = finder.findRequiredView(source, R.id.backPart, "field 'backPart'");
    target.backPart = finder.castView(view, R.id.backPart, "field 'backPart'");
    view = finder.findRequiredView(source, R.id.detail_NagivaPart, "field 'detailNagivaPart'");
    target.detailNagivaPart = finder.castView(view, R.id.detail_NagivaPart, "field 'detailNagivaPart'");
    view = finder.findRequiredView(source, R.id.detail_collectionPart, "field 'detailCollectionPart'");
    target.detailCollectionPart = finder.castView(view, R.id.detail_collectionPart, "field 'detailCollectionPart'");
    // One view serves both a field and a click method, so the description names both.
    view = finder.findRequiredView(source, R.id.detail_nagiva, "field 'detailNagivaButton' and method 'onNagiva'");
    target.detailNagivaButton = finder.castView(view, R.id.detail_nagiva, "field 'detailNagivaButton'");
    // The debouncing listener drops a click that comes before the previous one has been handled,
    // so a quick double tap opens the menu once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The listener keeps a reference to target. unbind nulls the field but does not detach
        // this listener.
        target.onNagiva();
      }
    });
    view = finder.findRequiredView(source, R.id.linear_bar, "field 'lineView'");
    target.lineView = view;
    view = finder.findRequiredView(source, R.id.pdDetail_titlePart, "field 'pdDetailTitlePart'");
    target.pdDetailTitlePart = finder.castView(view, R.id.pdDetail_titlePart, "field 'pdDetailTitlePart'");
    view = finder.findRequiredView(source, R.id.xiaoxi_tiXing, "field 'xiaoxiTiXing'");
    target.xiaoxiTiXing = finder.castView(view, R.id.xiaoxi_tiXing, "field 'xiaoxiTiXing'");
  }
  @Override
  public void unbind(T target) {
    target.pkDetailLineBar = null;
    target.pkDetailImgView = null;
    target.pkDetailNumView = null;
    target.pkDetailStatusView = null;
    target.pkDetailXqButton = null;
    target.pkDetailHotLine = null;
    target.pkDetailHotTextView = null;
    target.pkDetailNewLine = null;
    target.pkDetailNewTextView = null;
    target.pkDeitalNoContent = null;
    target.pkDeitalLayout = null;
    target.pkDetailAddButton = null;
    target.search02 = null;
    target.search01 = null;
    target.myScrollView = null;
    target.pkdetailPaikeTab = null;
    target.paikeContentPart = null;
    target.pkDetailTopBack = null;
    target.pkDetailTopShare = null;
    target.pullToRefreshGridView = null;
    target.xRefreshView = null;
    target.paikeWorkListContent = null;
    target.titleTextView = null;
    target.pkDetailTopBackPart = null;
    target.pkDetailTopSharePart = null;
    target.pkDetailDetailContent = null;
    target.backPart = null;
    target.detailNagivaPart = null;
    target.detailCollectionPart = null;
    target.detailNagivaButton = null;
    target.lineView = null;
    target.pdDetailTitlePart = null;
    target.xiaoxiTiXing = null;
  }
}
