package com.ixtalor.qingkcloud.general.commonview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.helper.CommonUtils;

/**
 * The intro of a detail page: title, time and description. A long description shows three lines
 * and a toggle that opens the rest (and the detail text, where there is one).
 */
public class IntroView extends RelativeLayout {
    /**
     * Lines shown while collapsed. The same number decides whether a description counts as long.
     */
    private static final int COLLAPSED_LINES = 3;
    private final TextView titleView;
    private final TextView timeView;
    private final TextView contentView;
    private final TextView moreView;
    private String content;
    private String detailContent;
    private boolean expanded;

    /** pageType is the page the intro belongs to, e.g. "subject". */
    public IntroView(Context context, String pageType) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.intro_view, this, true);
        titleView = (TextView) findViewById(R.id.intro_title);
        timeView = (TextView) findViewById(R.id.intro_time);
        contentView = (TextView) findViewById(R.id.intro_content);
        moreView = (TextView) findViewById(R.id.intro_more);
        moreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the description and the toggle are redrawn; title and time stay.
                expanded = !expanded;
                initData();
            }
        });
    }

    public void setData(String title, String time, String content) {
        setData(title, time, content, null);
    }

    public void setData(String title, String time, String content, String detailContent) {
        titleView.setText(title);
        timeView.setText(time);
        // An empty time hides its row so no blank line is left.
        timeView.setVisibility(CommonUtils.isEmpty(time) ? GONE : VISIBLE);
        this.content = content;
        // expanded is not reset here, so new data opens in the last state.
        this.detailContent = detailContent;
        initData();
    }

    /** Shows the description collapsed or opened, with the toggle when there is more to see. */
    public void initData() {
        boolean hasDetail = !CommonUtils.isEmpty(detailContent);
        // The detail text shows only when opened, after a line break under the description.
        String text = expanded && hasDetail ? content + "\n" + detailContent : content;
        contentView.setText(text);
        contentView.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        // Long means more than 60 characters or more than three lines, e.g. 4 short lines. A
        // detail text always brings the toggle.
        boolean longText = content != null && (content.length() > 60 || content.split("\n").length > COLLAPSED_LINES);
        moreView.setVisibility(hasDetail || longText ? VISIBLE : GONE);
        moreView.setText(expanded ? R.string.intro_less : R.string.intro_more);
    }
}
