/*
 * Binds a circle's topics into list rows, or binds a single no-content row when the page has set
 * showNoContent. getView picks the mode from that flag, and getItemViewType follows the same flag.
 * So the ListView keeps separate pools of recycled views, and each layout only ever gets back its
 * own kind of row. The page sets the no-content texts, height and add-button flag before the list
 * draws. The add button works by clicking a view in the host Activity, so the context must be that
 * Activity.
 */
package com.ixtalor.qingkcloud.mvc.circle.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.Topic;
import com.ixtalor.qingkcloud.general.baseadpater.IPullToRefreshListAdapter;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.squareup.picasso.Picasso;

/**
 * The topics of a circle: author, time, title, text, first picture and counts. With no topics it
 * shows one no-content row (its texts, height and add button set by the page) over a placeholder
 * item.
 */
public class RecomAdapter extends IPullToRefreshListAdapter<Topic> {
    /**
     * False by default, so rows bind topics; while true, every position draws the no-content row.
     */
    private boolean showNoContent;
    private boolean showAddButton;
    private String noContentText;
    private String secondText;
    /**
     * Row height for the no-content row; any ListView height value is accepted, e.g. MATCH_PARENT
     * or a pixel count.
     */
    private int noContentViewHeight = AbsListView.LayoutParams.WRAP_CONTENT;

    /**
     * @param pageType the page the list stands on, e.g. "circleDetailPage"
     */
    public RecomAdapter(Context context, String pageType) {
        super(context);
    }

    public void setShowNoContent(boolean showNoContent) {
        this.showNoContent = showNoContent;
    }

    public boolean isShowNoContent() {
        return showNoContent;
    }

    public void setShowAddButton(boolean showAddButton) {
        this.showAddButton = showAddButton;
    }

    public void setNoContentText(String noContentText) {
        this.noContentText = noContentText;
    }

    public void setSecondText(String secondText) {
        this.secondText = secondText;
    }

    public void setNoContentViewHeight(int height) {
        this.noContentViewHeight = height;
    }

    @Override
    public int getViewTypeCount() {
        // Two types: 0 for topic rows and 1 for the no-content row.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Depends only on the flag, not the position, so all rows change type together when the
        // page toggles it.
        return showNoContent ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (showNoContent) {
            return getNoContentView(convertView, parent);
        }
        // Reuse is safe because a type-0 position is only handed a recycled topic row.
        View row = convertView != null ? convertView : inflater.inflate(R.layout.circle_topic_item, parent, false);
        Topic topic = getItem(position);
        CommonUtils.setUserHeadImg(context, (ImageView) row.findViewById(R.id.topic_headImg), topic.getCustomerImg());
        ((TextView) row.findViewById(R.id.topic_customerName)).setText(topic.getCustomerName());
        ((TextView) row.findViewById(R.id.topic_time)).setText(topic.getCreateTime());
        ((TextView) row.findViewById(R.id.topic_title)).setText(
                ("1".equals(topic.getIsTop()) ? context.getString(R.string.circle_topic_top) : "") + topic.getTopicTitle());
        ((TextView) row.findViewById(R.id.topic_content)).setText(topic.getContentText());
        ((TextView) row.findViewById(R.id.topic_counts)).setText(context.getString(R.string.circle_topic_counts,
                CommonUtils.numFormat(topic.getReplyCount()), CommonUtils.numFormat(topic.getPraiseCount())));
        ImageView img = (ImageView) row.findViewById(R.id.topic_img);
        // topicImgs holds the topic's pictures separated by commas; the row shows the first.
        String imgs = topic.getTopicImgs();
        if (CommonUtils.isEmpty(imgs)) {
            // Hiding it keeps a recycled row from showing a picture from an earlier topic.
            img.setVisibility(View.GONE);
        } else {
            // Set back to visible because the recycled row may have been hidden.
            img.setVisibility(View.VISIBLE);
            // For "a.jpg,b.jpg" this loads "a.jpg"; the default picture stands in while loading
            // and on error.
            Picasso.with(context).load(imgs.split(",")[0]).placeholder(R.mipmap.singlepicdefault)
                    .error(R.mipmap.singlepicdefault).into(img);
        }
        return row;
    }

    private View getNoContentView(View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : inflater.inflate(R.layout.circle_topic_nocontent, parent, false);
        // Set on every bind, so a height changed after the row was first built still takes effect.
        row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, noContentViewHeight));
        ((TextView) row.findViewById(R.id.topic_noContentText)).setText(noContentText);
        ((TextView) row.findViewById(R.id.topic_secondText)).setText(secondText);
        View add = row.findViewById(R.id.topic_noContentAdd);
        add.setVisibility(showAddButton ? View.VISIBLE : View.GONE);
        CommonUtils.setThemeCheckViewBackground(context, add);
        // A new listener on each bind replaces the old one, so a recycled row never keeps a stale
        // listener.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds a topic the way the page's own add button does.
                ((Activity) context).findViewById(R.id.cirDetail_addTopic).performClick();
            }
        });
        return row;
    }
}
