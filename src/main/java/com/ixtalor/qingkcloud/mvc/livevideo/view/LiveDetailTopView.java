/*
 * Builds the header of the live detail list from a LiveProgramBean. The constructor inflates
 * live_detail_top and wires the schedule button to detailInfoLayout.showBroadList and the write
 * button to addReply. It then calls setVideoDetails, which fills in the name, image and schedule
 * button and starts refreshRecentProgram. That request's answer goes to a RecentProgramCallback
 * holding this view, which can reach the package-visible program text views. When there is no
 * channel, the layout is told through loadRecentComplete instead of a request.
 */
package com.ixtalor.qingkcloud.mvc.livevideo.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.LiveProgramBean;
import com.ixtalor.qingkcloud.general.okhttp.OkHttpUtils;
import com.ixtalor.qingkcloud.mvc.livevideo.DetailInfoLayout;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Head of the live detail list: the channel with the programme on air and the next one, the
 * button to its schedule, and the comment title with the button to write one.
 */
public class LiveDetailTopView extends LinearLayout {
    final DetailInfoLayout detailInfoLayout;
    private final String programType;
    private LiveProgramBean liveProgramBean;
    private final ImageView channelImg;
    private final TextView channelName;
    final TextView nowProgram;
    final TextView nextProgram;
    private final TextView scheduleButton;

    public LiveDetailTopView(Context context, LiveProgramBean bean, String programType, DetailInfoLayout detailInfoLayout) {
        super(context);
        this.programType = programType;
        this.detailInfoLayout = detailInfoLayout;
        // Orientation is set before inflating with attachToRoot true, so the inflated views stack
        // vertically inside this LinearLayout.
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.live_detail_top, this, true);
        channelImg = (ImageView) findViewById(R.id.live_top_img);
        channelName = (TextView) findViewById(R.id.live_top_name);
        nowProgram = (TextView) findViewById(R.id.live_top_now);
        nextProgram = (TextView) findViewById(R.id.live_top_next);
        scheduleButton = (TextView) findViewById(R.id.live_top_schedule);
        scheduleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveDetailTopView.this.detailInfoLayout.showBroadList();
            }
        });
        findViewById(R.id.live_top_write).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveDetailTopView.this.detailInfoLayout.addReply();
            }
        });
        // This runs last because it writes to the views looked up above.
        setVideoDetails(bean);
    }

    /** Shows the channel and loads what is on air now. */
    public void setVideoDetails(LiveProgramBean bean) {
        liveProgramBean = bean;
        // A null bean clears the field and returns before refreshRecentProgram, so
        // loadRecentComplete is not called on this path. The earlier name and image stay on
        // screen.
        if (bean == null) {
            return;
        }
        channelName.setText(bean.getLiveVideoName());
        // The schedule button shows only for channels with the isShow flag set, the same flag
        // DetailCallBack checks before loading the schedule.
        scheduleButton.setVisibility(bean.getIsShow() ? VISIBLE : GONE);
        // Without an image URL the image view is left unchanged. While loading, and on failure,
        // Picasso shows the default picture.
        if (bean.getFlagImg() != null && !bean.getFlagImg().isEmpty()) {
            Picasso.with(getContext()).load(bean.getFlagImg()).placeholder(R.mipmap.singlepicdefault)
                    .error(R.mipmap.singlepicdefault).into(channelImg);
        }
        refreshRecentProgram();
    }

    /** Loads today's schedule for the programme on air and the next one. */
    public void refreshRecentProgram() {
        // With no channel no request is sent, so the layout is told at once that the recent load
        // is finished.
        if (liveProgramBean == null) {
            detailInfoLayout.loadRecentComplete();
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("model", "liveVideo");
        params.put("method", "broadcast");
        params.put("liveVideoId", liveProgramBean.getLiveVideoId());
        params.put("programType", programType);
        // The day is today's date in the default locale, formatted "yyyy-MM-dd".
        params.put("dayTime", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
        // The request is tagged with the simple class name of the hosting screen.
        OkHttpUtils.get().tag(getContext().getClass().getSimpleName()).params(params).build()
                .execute(new RecentProgramCallback(this));
    }

    /** Scrolls the list to the first comment. */
    public void go2ListPosition() {
        // ListView positions count the header views, so the first comment is at the header count.
        // For example, with two headers it is selection 2.
        detailInfoLayout.commentListView.setSelection(detailInfoLayout.commentListView.getHeaderViewsCount());
    }
}
