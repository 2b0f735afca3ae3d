package com.ixtalor.qingkcloud.general.commonview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
        target.topicTips = (View) finder.findRequiredView(source, R.id.recommend_topicTips, "field 'topicTips'");
        target.circleTips = (View) finder.findRequiredView(source, R.id.recommend_circleTips, "field 'circleTips'");
        target.recyclerView = ((RecyclerView)finder.castView((View) finder.findRequiredView(source, R.id.recomCircleRecyclerView, "field 'recyclerView'"), R.id.recomCircleRecyclerView, "field 'recyclerView'"));
        target.recomAdLayout = ((LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.recom_adLayout, "field 'recomAdLayout'"), R.id.recom_adLayout, "field 'recomAdLayout'"));
        target.recomMoreCircle = ((LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.recom_moreCircle, "field 'recomMoreCircle'"), R.id.recom_moreCircle, "field 'recomMoreCircle'"));
        target.recomTitlePart = ((RelativeLayout)finder.castView((View) finder.findRequiredView(source, R.id.recom_titlePart, "field 'recomTitlePart'"), R.id.recom_titlePart, "field 'recomTitlePart'"));
        target.disPreTopPart = ((RelativeLayout)finder.castView((View) finder.findRequiredView(source, R.id.recom_hotCirclePart, "field 'disPreTopPart'"), R.id.recom_hotCirclePart, "field 'disPreTopPart'"));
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
