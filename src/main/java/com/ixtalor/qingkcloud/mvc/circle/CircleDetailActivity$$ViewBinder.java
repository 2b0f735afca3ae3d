/*
 * Binds the view fields of a CircleDetailActivity to the views in its layout, one per resource id,
 * and releases them again. bind fetches each view with findRequiredView and then casts it with
 * castView to the field's declared type. The quoted label names the field so that a missing or
 * wrongly typed view can be reported against it. unbind sets each of the same seventeen fields
 * back to null. No field may be used before bind has run, or after unbind.
 */
package com.ixtalor.qingkcloud.mvc.circle;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

public class CircleDetailActivity$$ViewBinder<T extends CircleDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // cirDetailLineBar is declared as a plain View, so it needs no castView step, unlike every
        // other field.
        target.cirDetailLineBar = finder.findRequiredView(source, R.id.cirDetailLine_bar, "field 'cirDetailLineBar'");
        target.cirDetailButtons = finder.castView(finder.findRequiredView(source, R.id.cirDetail_buttons, "field 'cirDetailButtons'"), R.id.cirDetail_buttons, "field 'cirDetailButtons'");
        target.listView = finder.castView(finder.findRequiredView(source, R.id.page_listView, "field 'listView'"), R.id.page_listView, "field 'listView'");
        target.xRefreshView = finder.castView(finder.findRequiredView(source, R.id.pkDetail_xRefreshView, "field 'xRefreshView'"), R.id.pkDetail_xRefreshView, "field 'xRefreshView'");
        target.cirDetailAddTopic = finder.castView(finder.findRequiredView(source, R.id.cirDetail_addTopic, "field 'cirDetailAddTopic'"), R.id.cirDetail_addTopic, "field 'cirDetailAddTopic'");
        target.defaultImg = finder.castView(finder.findRequiredView(source, R.id.cirDetail_imgDefault, "field 'defaultImg'"), R.id.cirDetail_imgDefault, "field 'defaultImg'");
        target.spaceLayout = finder.castView(finder.findRequiredView(source, R.id.spaceLayout, "field 'spaceLayout'"), R.id.spaceLayout, "field 'spaceLayout'");
        target.backPart = finder.castView(finder.findRequiredView(source, R.id.backPart, "field 'backPart'"), R.id.backPart, "field 'backPart'");
        target.backButton2 = finder.castView(finder.findRequiredView(source, R.id.backButton2, "field 'backButton2'"), R.id.backButton2, "field 'backButton2'");
        // The id and the field name differ here (pkSubject_topBackPart and topBackPart); the label
        // always uses the field name.
        target.topBackPart = finder.castView(finder.findRequiredView(source, R.id.pkSubject_topBackPart, "field 'topBackPart'"), R.id.pkSubject_topBackPart, "field 'topBackPart'");
        target.titleTextView = finder.castView(finder.findRequiredView(source, R.id.centerTitleTextView, "field 'titleTextView'"), R.id.centerTitleTextView, "field 'titleTextView'");
        target.detailShare = finder.castView(finder.findRequiredView(source, R.id.detail_share, "field 'detailShare'"), R.id.detail_share, "field 'detailShare'");
        target.topSharePart = finder.castView(finder.findRequiredView(source, R.id.detail_sharePart, "field 'topSharePart'"), R.id.detail_sharePart, "field 'topSharePart'");
        target.detailCollectionPart = finder.castView(finder.findRequiredView(source, R.id.detail_collectionPart, "field 'detailCollectionPart'"), R.id.detail_collectionPart, "field 'detailCollectionPart'");
        target.detailNagiva = finder.castView(finder.findRequiredView(source, R.id.detail_nagiva, "field 'detailNagiva'"), R.id.detail_nagiva, "field 'detailNagiva'");
        target.detailNagivaPart = finder.castView(finder.findRequiredView(source, R.id.detail_NagivaPart, "field 'detailNagivaPart'"), R.id.detail_NagivaPart, "field 'detailNagivaPart'");
        // xiaoXiTiXing is bound last, but the order makes no difference because each lookup is
        // independent.
        target.xiaoXiTiXing = finder.castView(finder.findRequiredView(source, R.id.xiaoxi_tiXing, "field 'xiaoXiTiXing'"), R.id.xiaoxi_tiXing, "field 'xiaoXiTiXing'");
    }

    @Override
    public void unbind(T target) {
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
