/*
 * A popup at the right that lists programs the full-screen player can switch to. Each request
 * method first sets the list's adapter, then sends a GET whose reply ProgramListCallback writes
 * into broadcastAdapter or into videos. show then places the popup. Choosing a row dismisses the
 * popup and plays the choice, either through the broadcast adapter's play listener or through the
 * activity's loadSelectedVideo.
 */
package com.ixtalor.qingkcloud.mvc.video;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.listener.SimpleListener;
import com.ixtalor.qingkcloud.general.okhttp.OkHttpUtils;
import com.ixtalor.qingkcloud.mvc.livevideo.adapter.BroadcastItemAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The program list at the right of the full-screen player: today's schedule of a live channel,
 * or the other programs of a video's column. Choosing one plays it.
 */
public class ProgramListPopupWindow extends PopupWindow {
    private final Context context;
    final ListView listView;
    /**
     * This stays null until requestLiveProgramList sets it, and ProgramListCallback uses it to
     * tell the two kinds of list apart.
     */
    BroadcastItemAdapter broadcastAdapter;
    /**
     * The same list object backs the column adapter, so it is only ever cleared and refilled,
     * never replaced.
     */
    final List<VideoBean> videos = new ArrayList<VideoBean>();

    public ProgramListPopupWindow(Context context) {
        // The width is 260 density-independent pixels converted to pixels, for example 520 at
        // density 2.0. The last argument makes the popup focusable.
        super(LayoutInflater.from(context).inflate(R.layout.program_list_popup, null),
                (int) (context.getResources().getDisplayMetrics().density * 260), ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.context = context;
        setBackgroundDrawable(new ColorDrawable(0xcc000000));
        // Together with the background drawable, this lets a touch outside the popup close it.
        setOutsideTouchable(true);
        listView = (ListView) getContentView().findViewById(R.id.program_list);
    }

    /** Today's programmes of the channel; one that has begun plays when chosen. */
    public void requestLiveProgramList(String liveVideoId, String liveType) {
        broadcastAdapter = new BroadcastItemAdapter(context);
        broadcastAdapter.setLiveType(liveType);
        broadcastAdapter.setDays(0);
        broadcastAdapter.setLiveVideoId(liveVideoId);
        // The popup closes when the adapter calls its play listener back.
        broadcastAdapter.setPlayListener(new SimpleListener() {
            @Override
            public void onDone() {
                dismiss();
            }
        });
        listView.setAdapter(broadcastAdapter);
        Map<String, String> params = new HashMap<String, String>();
        params.put("model", "liveVideo");
        params.put("method", "broadcast");
        params.put("liveVideoId", liveVideoId);
        params.put("programType", liveType);
        // The schedule asked for is the current day by the device clock, formatted as
        // year-month-day.
        params.put("dayTime", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
        // Requests are tagged with the hosting activity's simple class name, the same tag for both
        // kinds of list.
        OkHttpUtils.get().tag(context.getClass().getSimpleName()).params(params).build()
                .execute(new ProgramListCallback(this));
    }

    /** The programs of the column of the current video; another one plays when chosen. */
    public void requestVideoProgramList(String programId, String columnId, VideoBean currentVideo, String type) {
        listView.setAdapter(new ArrayAdapter<VideoBean>(context, R.layout.program_list_item, videos) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The row layout's root must be a TextView, since the default row is cast to one
                // and given the program name.
                View row = super.getView(position, convertView, parent);
                ((android.widget.TextView) row).setText(getItem(position).getVideoName());
                return row;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup is dismissed first, then the activity loads the chosen program. The
                // context must be a BaseDetailActivity for the cast to succeed.
                dismiss();
                ((BaseDetailActivity) context).loadSelectedVideo(videos.get(position));
            }
        });
        Map<String, String> params = new HashMap<String, String>();
        params.put("model", type);
        params.put("method", "columnList");
        params.put("columnId", columnId);
        OkHttpUtils.get().tag(context.getClass().getSimpleName()).params(params).build()
                .execute(new ProgramListCallback(this));
    }

    /** Shows the list at the right side of parent. */
    public void show(View parent, boolean fullScreen) {
        // In full screen the popup stretches to the parent's height; otherwise it wraps the list.
        setHeight(fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        showAtLocation(parent, Gravity.RIGHT | Gravity.TOP, 0, 0);
    }
}
