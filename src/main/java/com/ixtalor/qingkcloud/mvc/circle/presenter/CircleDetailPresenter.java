/*
 * Builds the circle page's header from an inflated layout. setCircleData fills the cover picture,
 * name and description. setRecomData rebuilds the pinned-topic rows from a topic list, and it can
 * be called again each time the topics reload.
 */
package com.ixtalor.qingkcloud.mvc.circle.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.CircleBean;
import com.ixtalor.qingkcloud.bean.Topic;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Header of the circle page, above its topics: the circle's picture, name and description, then
 * the titles of the pinned topics.
 */
public class CircleDetailPresenter extends LinearLayout {
    /** At most this many pinned topics are listed in the header. */
    private static final int MAX_TOP_TOPICS = 3;
    private final ImageView coverView;
    private final TextView nameView;
    private final TextView descriptionView;
    private final LinearLayout topPart;

    public CircleDetailPresenter(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Inflates with attach set to true so the layout's views become children of this view, and
        // the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.circle_detail_header, this, true);
        coverView = (ImageView) findViewById(R.id.circleDetail_cover);
        nameView = (TextView) findViewById(R.id.circleDetail_name);
        descriptionView = (TextView) findViewById(R.id.circleDetail_description);
        topPart = (LinearLayout) findViewById(R.id.circleDetail_topPart);
    }

    public void setCircleData(CircleBean circle) {
        nameView.setText(circle.getCircelName());
        descriptionView.setText(circle.getCircleDescription());
        // With no picture URL the cover keeps whatever the layout gives it.
        if (!CommonUtils.isEmpty(circle.getCircelImg())) {
            Picasso.with(getContext()).load(circle.getCircelImg()).placeholder(R.mipmap.singlepicdefault)
                    .error(R.mipmap.singlepicdefault).into(coverView);
        }
    }

    /** Lists the pinned topics (isTop "1") among those loaded. */
    public void setRecomData(List<Topic> topics) {
        // Cleared first, so calling this again replaces the rows instead of adding to them.
        topPart.removeAllViews();
        for (Topic topic : topics) {
            // The child count caps the rows: with five pinned topics, only the first three in list
            // order are shown.
            if ("1".equals(topic.getIsTop()) && topPart.getChildCount() < MAX_TOP_TOPICS) {
                TextView row = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.circle_detail_top_item, topPart, false);
                row.setText(getContext().getString(R.string.circle_topic_top) + topic.getTopicTitle());
                topPart.addView(row);
            }
        }
        // The section disappears when no topic is pinned.
        topPart.setVisibility(topPart.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }
}
