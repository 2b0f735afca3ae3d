package com.ixtalor.qingkcloud.mvc.circle;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.ixtalor.qingkcloud.R;

/**
 * Binds each annotated field of CircleDetailActivity to its view by id and clears them on unbind.
 */
public class CircleDetailActivity$$ViewBinder<T extends CircleDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each view is required; a missing id throws, naming the field in the message.
        target.cirDetailLineBar = (View) finder.findRequiredView(source, R.id.cirDetailLine_bar, "field 'cirDetailLineBar'");
        target.cirDetailButtons = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.cirDetail_buttons, "field 'cirDetailButtons'"), R.id.cirDetail_buttons, "field 'cirDetailButtons'");
        target.listView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.page_listView, "field 'listView'"), R.id.page_listView, "field 'listView'");
        target.xRefreshView = (XRefreshView) finder.castView((View) finder.findRequiredView(source, R.id.pkDetail_xRefreshView, "field 'xRefreshView'"), R.id.pkDetail_xRefreshView, "field 'xRefreshView'");
        target.cirDetailAddTopic = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.cirDetail_addTopic, "field 'cirDetailAddTopic'"), R.id.cirDetail_addTopic, "field 'cirDetailAddTopic'");
        target.defaultImg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.cirDetail_imgDefault, "field 'defaultImg'"), R.id.cirDetail_imgDefault, "field 'defaultImg'");
        target.spaceLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.spaceLayout, "field 'spaceLayout'"), R.id.spaceLayout, "field 'spaceLayout'");
        target.backPart = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.backPart, "field 'backPart'"), R.id.backPart, "field 'backPart'");
        target.backButton2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.backButton2, "field 'backButton2'"), R.id.backButton2, "field 'backButton2'");
        target.topBackPart = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.pkSubject_topBackPart, "field 'topBackPart'"), R.id.pkSubject_topBackPart, "field 'topBackPart'");
        target.titleTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.centerTitleTextView, "field 'titleTextView'"), R.id.centerTitleTextView, "field 'titleTextView'");
        target.detailShare = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.detail_share, "field 'detailShare'"), R.id.detail_share, "field 'detailShare'");
        target.topSharePart = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.detail_sharePart, "field 'topSharePart'"), R.id.detail_sharePart, "field 'topSharePart'");
        target.detailCollectionPart = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.detail_collectionPart, "field 'detailCollectionPart'"), R.id.detail_collectionPart, "field 'detailCollectionPart'");
        target.detailNagiva = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.detail_nagiva, "field 'detailNagiva'"), R.id.detail_nagiva, "field 'detailNagiva'");
        target.detailNagivaPart = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.detail_NagivaPart, "field 'detailNagivaPart'"), R.id.detail_NagivaPart, "field 'detailNagivaPart'");
        // Every @Bind field of the activity must have a line here, or it stays null after binding.
        target.xiaoXiTiXing = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.xiaoxi_tiXing, "field 'xiaoXiTiXing'"), R.id.xiaoxi_tiXing, "field 'xiaoXiTiXing'");
    }

    @Override
    public void unbind(T target) {
        // Clears every bound view so the activity no longer references them after unbind; this
        // list must match the bind list.
        target.cirDetailLineBar = null;
        target.cirDetailButtons = null;
        target.listView = null;
        target.xRefreshView = null;
        target.cirDetailAddTopic = null;
        target.defaultImg = null;
        target.spaceLayout = null;
        target.backPart = null;
        target.backButton2 = null;
        target.topBackPart = null;
        target.titleTextView = null;
        target.detailShare = null;
        target.topSharePart = null;
        target.detailCollectionPart = null;
        target.detailNagiva = null;
        target.detailNagivaPart = null;
        target.xiaoXiTiXing = null;
    }
}
