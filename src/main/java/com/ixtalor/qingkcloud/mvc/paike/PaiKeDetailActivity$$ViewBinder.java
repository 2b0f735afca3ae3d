package com.ixtalor.qingkcloud.mvc.paike;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XScrollView;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.commonview.NoScrollGridView;

public class PaiKeDetailActivity$$ViewBinder<T extends PaiKeDetailActivity> implements ButterKnife.ViewBinder<T> {
  public PaiKeDetailActivity$$ViewBinder() {
    // references Nuwa's Hack class for hot patching
    Class<Hack> hackClass = Hack.class;
  }
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fields typed as plain View are assigned directly; typed fields go through castView, which
    // reports the field name when the type does not match.
    view = (View) finder.findRequiredView(source, R.id.pkDetailLine_bar, "field 'pkDetailLineBar'");
    target.pkDetailLineBar = (View) view;
    view = (View) finder.findRequiredView(source, R.id.pkDetail_imgView, "field 'pkDetailImgView'");
    target.pkDetailImgView = (ImageView) finder.castView(view, R.id.pkDetail_imgView, "field 'pkDetailImgView'");
    view = (View) finder.findRequiredView(source, R.id.pkDetail_numView, "field 'pkDetailNumView'");
    target.pkDetailNumView = (TextView) finder.castView(view, R.id.pkDetail_numView, "field 'pkDetailNumView'");
    view = (View) finder.findRequiredView(source, R.id.pkDetail_statusView, "field 'pkDetailStatusView'");
    target.pkDetailStatusView = (TextView) finder.castView(view, R.id.pkDetail_statusView, "field 'pkDetailStatusView'");
    view = (View) finder.findRequiredView(source, R.id.pkDetail_xqButton, "field 'pkDetailXqButton'");
    target.pkDetailXqButton = (TextView) finder.castView(view, R.id.pkDetail_xqButton, "field 'pkDetailXqButton'");
    view = (View) finder.findRequiredView(source, R.id.pkDetail_hotLine, "field 'pkDetailHotLine'");
    target.pkDetailHotLine = (View) view;
    view = (View) finder.findRequiredView(source, R.id.pkDetail_hotTextView, "field 'pkDetailHotTextView'");
    target.pkDetailHotTextView = (TextView) finder.castView(view, R.id.pkDetail_hotTextView, "field 'pkDetailHotTextView'");
    view = (View) finder.findRequiredView(source, R.id.pkDetail_newLine, "field 'pkDetailNewLine'");
    target.pkDetailNewLine = (View) view;
    view = (View) finder.findRequiredView(source, R.id.pkDetail_newTextView, "field 'pkDetailNewTextView'");
    target.pkDetailNewTextView = (TextView) finder.castView(view, R.id.pkDetail_newTextView, "field 'pkDetailNewTextView'");
    view = (View) finder.findRequiredView(source, R.id.pkDeital_noContent, "field 'pkDeitalNoContent'");
    target.pkDeitalNoContent = (LinearLayout) finder.castView(view, R.id.pkDeital_noContent, "field 'pkDeitalNoContent'");
    view = (View) finder.findRequiredView(source, R.id.pkDeital_layout, "field 'pkDeitalLayout'");
    target.pkDeitalLayout = (RelativeLayout) finder.castView(view, R.id.pkDeital_layout, "field 'pkDeitalLayout'");
    view = (View) finder.findRequiredView(source, R.id.pkDetail_addButton, "field 'pkDetailAddButton'");
    target.pkDetailAddButton = (TextView) finder.castView(view, R.id.pkDetail_addButton, "field 'pkDetailAddButton'");
    view = (View) finder.findRequiredView(source, R.id.search02, "field 'search02'");
    target.search02 = (LinearLayout) finder.castView(view, R.id.search02, "field 'search02'");
    view = (View) finder.findRequiredView(source, R.id.search01, "field 'search01'");
    target.search01 = (LinearLayout) finder.castView(view, R.id.search01, "field 'search01'");
    view = (View) finder.findRequiredView(source, R.id.myScrollView, "field 'myScrollView'");
    target.myScrollView = (XScrollView) finder.castView(view, R.id.myScrollView, "field 'myScrollView'");
    view = (View) finder.findRequiredView(source, R.id.pkdetail_paikeTab, "field 'pkdetailPaikeTab'");
    target.pkdetailPaikeTab = (LinearLayout) finder.castView(view, R.id.pkdetail_paikeTab, "field 'pkdetailPaikeTab'");
    view = (View) finder.findRequiredView(source, R.id.paike_contentPart, "field 'paikeContentPart'");
    target.paikeContentPart = (LinearLayout) finder.castView(view, R.id.paike_contentPart, "field 'paikeContentPart'");
    view = (View) finder.findRequiredView(source, R.id.backButton2, "field 'pkDetailTopBack'");
    target.pkDetailTopBack = (ImageView) finder.castView(view, R.id.backButton2, "field 'pkDetailTopBack'");
    view = (View) finder.findRequiredView(source, R.id.detail_share, "field 'pkDetailTopShare'");
    target.pkDetailTopShare = (ImageView) finder.castView(view, R.id.detail_share, "field 'pkDetailTopShare'");
    view = (View) finder.findRequiredView(source, R.id.pkDetail_listView, "field 'pullToRefreshGridView'");
    target.pullToRefreshGridView = (NoScrollGridView) finder.castView(view, R.id.pkDetail_listView, "field 'pullToRefreshGridView'");
    view = (View) finder.findRequiredView(source, R.id.pkDetail_xRefreshView, "field 'xRefreshView'");
    target.xRefreshView = (XRefreshView) finder.castView(view, R.id.pkDetail_xRefreshView, "field 'xRefreshView'");
    view = (View) finder.findRequiredView(source, R.id.paike_workListContent, "field 'paikeWorkListContent'");
    target.paikeWorkListContent = (LinearLayout) finder.castView(view, R.id.paike_workListContent, "field 'paikeWorkListContent'");
    view = (View) finder.findRequiredView(source, R.id.centerTitleTextView, "field 'titleTextView'");
    target.titleTextView = (TextView) finder.castView(view, R.id.centerTitleTextView, "field 'titleTextView'");
    view = (View) finder.findRequiredView(source, R.id.pkSubject_topBackPart, "field 'pkDetailTopBackPart'");
    target.pkDetailTopBackPart = (RelativeLayout) finder.castView(view, R.id.pkSubject_topBackPart, "field 'pkDetailTopBackPart'");
    view = (View) finder.findRequiredView(source, R.id.detail_sharePart, "field 'pkDetailTopSharePart'");
    target.pkDetailTopSharePart = (RelativeLayout) finder.castView(view, R.id.detail_sharePart, "field 'pkDetailTopSharePart'");
    view = (View) finder.findRequiredView(source, R.id.pkDetail_detailContent, "field 'pkDetailDetailContent'");
    target.pkDetailDetailContent = (RelativeLayout) finder.castView(view, R.id.pkDetail_detailContent, "field 'pkDetailDetailContent'");
    view = (View) finder.findRequiredView(source, R.id.backPart, "field 'backPart'");
    target.backPart = (RelativeLayout) finder.castView(view, R.id.backPart, "field 'backPart'");
    view = (View) finder.findRequiredView(source, R.id.detail_NagivaPart, "field 'detailNagivaPart'");
    target.detailNagivaPart = (RelativeLayout) finder.castView(view, R.id.detail_NagivaPart, "field 'detailNagivaPart'");
    view = (View) finder.findRequiredView(source, R.id.detail_collectionPart, "field 'detailCollectionPart'");
    target.detailCollectionPart = (RelativeLayout) finder.castView(view, R.id.detail_collectionPart, "field 'detailCollectionPart'");
    // The description names both the field and the method, because this one view feeds both
    // bindings.
    view = (View) finder.findRequiredView(source, R.id.detail_nagiva, "field 'detailNagivaButton' and method 'onNagiva'");
    target.detailNagivaButton = (ImageButton) finder.castView(view, R.id.detail_nagiva, "field 'detailNagivaButton'");
    // The debouncing listener ignores rapid repeat taps before calling onNagiva.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onNagiva();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.linear_bar, "field 'lineView'");
    target.lineView = (View) view;
    view = (View) finder.findRequiredView(source, R.id.pdDetail_titlePart, "field 'pdDetailTitlePart'");
    target.pdDetailTitlePart = (RelativeLayout) finder.castView(view, R.id.pdDetail_titlePart, "field 'pdDetailTitlePart'");
    view = (View) finder.findRequiredView(source, R.id.xiaoxi_tiXing, "field 'xiaoxiTiXing'");
    target.xiaoxiTiXing = (ImageView) finder.castView(view, R.id.xiaoxi_tiXing, "field 'xiaoxiTiXing'");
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
    // Only the field is cleared here; the click listener set in bind stays on the view itself.
    target.detailNagivaButton = null;
    target.lineView = null;
    target.pdDetailTitlePart = null;
    target.xiaoxiTiXing = null;
  }
}
