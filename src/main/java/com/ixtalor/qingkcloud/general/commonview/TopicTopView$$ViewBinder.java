/*
 * Connects the annotated fields of a TopicTopView to the views of its inflated layout. bind looks
 * up each view id in the source and stores the view on the target; unbind clears the same seven
 * fields so the target stops holding the views. bind must run before the target uses any of these
 * fields.
 */
package com.ixtalor.qingkcloud.general.commonview;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

/**
 * View binder for TopicTopView: bind fills every annotated field from the inflated top layout,
 * unbind nulls them again.
 */
public class TopicTopView$$ViewBinder<T extends TopicTopView>
        implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        // findRequiredView fails with the quoted field description when the id is not in the
        // layout, rather than leaving the field null; the two tip fields take the found view as it
        // is.
        target.topicTips = finder.findRequiredView(source, R.id.recommend_topicTips, "field 'topicTips'");
        target.circleTips = finder.findRequiredView(source, R.id.recommend_circleTips, "field 'circleTips'");
        // castView converts the found view to the field's declared type, naming the same field in
        // its error if the view does not fit.
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recomCircleRecyclerView, "field 'recyclerView'"), R.id.recomCircleRecyclerView, "field 'recyclerView'");
        target.recomAdLayout = finder.castView(finder.findRequiredView(source, R.id.recom_adLayout, "field 'recomAdLayout'"), R.id.recom_adLayout, "field 'recomAdLayout'");
        target.recomMoreCircle = finder.castView(finder.findRequiredView(source, R.id.recom_moreCircle, "field 'recomMoreCircle'"), R.id.recom_moreCircle, "field 'recomMoreCircle'");
        target.recomTitlePart = finder.castView(finder.findRequiredView(source, R.id.recom_titlePart, "field 'recomTitlePart'"), R.id.recom_titlePart, "field 'recomTitlePart'");
        target.disPreTopPart = finder.castView(finder.findRequiredView(source, R.id.recom_hotCirclePart, "field 'disPreTopPart'"), R.id.recom_hotCirclePart, "field 'disPreTopPart'");
    }

    @Override
    public void unbind(T target)
    {
        target.topicTips = null;
        target.circleTips = null;
        target.recyclerView = null;
        target.recomAdLayout = null;
        target.recomMoreCircle = null;
        target.recomTitlePart = null;
        target.disPreTopPart = null;
    }
}
