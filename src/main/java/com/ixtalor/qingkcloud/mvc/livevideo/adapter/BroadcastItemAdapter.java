/*
 * Adapter for one day's programmes. Callers supply the list, channel id, type, name, image and day
 * offset through setters. getView sorts each programme by the clock into ended, on air or not
 * begun, colours the playing row and attaches a click. play builds a VideoBean and hands it to the
 * page's player. playingId keeps the last choice so its row stays highlighted after the list is
 * redrawn.
 */
package com.ixtalor.qingkcloud.mvc.livevideo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.BroadcastProgramRealation;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.commonview.PlayVideoView;
import com.ixtalor.qingkcloud.general.listener.SimpleListener;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.ToaskShow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The programmes of one day of a channel's schedule. A programme of today that has ended can be
 * watched again, the one on air plays the live stream; tapping either plays it in the page's
 * player. Later programmes only say that they have not begun.
 */
public class BroadcastItemAdapter extends BaseAdapter {
    private final Context context;
    /**
     * This is never null: it starts empty and setResultList replaces null with an empty list, so
     * getCount and getView need no check.
     */
    private List<BroadcastProgramRealation> programs = new ArrayList<BroadcastProgramRealation>();
    /**
     * This goes into both the type and the program type of each VideoBean built in play.
     */
    private String liveType;
    private String liveVideoId;
    private String dateTime;
    private String channelName;
    private String imgUrl;
    /** Which day of the tabs is shown: 0 is today. */
    private int days;
    /**
     * Holds the programme id of the last played choice. While it is null, the row on air is
     * highlighted instead.
     */
    private String playingId;
    private SimpleListener playListener;

    public BroadcastItemAdapter(Context context) {
        this.context = context;
    }

    public void setResultList(List<BroadcastProgramRealation> list) {
        // This does not notify the list, so callers must call notifyDataSetChanged afterwards, as
        // BroadcastDataCallback does.
        programs = list == null ? new ArrayList<BroadcastProgramRealation>() : list;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    /** The channel; only set while the network is there, else nothing can be played. */
    public void setLiveVideoId(String liveVideoId) {
        this.liveVideoId = liveVideoId;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /** Told when a chosen programme is about to play (the full-screen list closes then). */
    public void setPlayListener(SimpleListener playListener) {
        this.playListener = playListener;
    }

    @Override
    public int getCount() {
        return programs.size();
    }

    @Override
    public Object getItem(int position) {
        return programs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** -1 ended, 0 on air, 1 not begun, by the clock of today. */
    private int state(BroadcastProgramRealation program) {
        // On any day after today, every programme counts as not begun, whatever its times.
        if (days > 0) {
            return 1;
        }
        // Times are compared as "HH:mm" strings, which sort like the clock because both fields are
        // two zero-padded digits, so start and end times must use this format. For example, if now
        // is "14:05" with start "14:00" and end "15:00", the result is 0, on air.
        String now = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        if (now.compareTo(program.getStartTime()) < 0) {
            return 1;
        }
        // The end minute is exclusive: at "15:00" in the example, the compare gives 0, which is >=
        // 0, so the result is -1, ended.
        return now.compareTo(program.getEndTime()) >= 0 ? -1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused, but text, colours and the listener are set on every call, so a reused
        // row never keeps another programme's values.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.broadcast_item, parent, false);
        }
        final BroadcastProgramRealation program = programs.get(position);
        final int state = state(program);
        TextView time = (TextView) convertView.findViewById(R.id.broadcast_item_time);
        TextView name = (TextView) convertView.findViewById(R.id.broadcast_item_name);
        TextView status = (TextView) convertView.findViewById(R.id.broadcast_item_state);
        time.setText(program.getStartTime());
        name.setText(program.getProgramName());
        // Negative state shows the replay label, 0 the on-air label and 1 the not-begun label.
        status.setText(state < 0 ? "回看" : state == 0 ? "直播中" : "未开始");
        // getProgramId() must not be null, because equals is called on it. Before any tap the
        // on-air row is highlighted, and after a tap only the chosen one is.
        boolean playing = program.getProgramId().equals(playingId) || (playingId == null && state == 0);
        // The playing row takes the selected colour from resources, and all others are dark grey.
        int color = playing ? context.getResources().getColor(R.color.channel_color_selected) : Color.parseColor("#333333");
        time.setTextColor(color);
        name.setTextColor(color);
        // The listener keeps the state computed when the row was drawn, not the state at the
        // moment of the tap.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(program, state);
            }
        });
        return convertView;
    }

    private void play(BroadcastProgramRealation program, int state) {
        // liveVideoId is set only while there is a network connection. Without it nothing plays,
        // and a failure toast shows instead.
        if (CommonUtils.isEmpty(liveVideoId)) {
            ToaskShow.showToast(context, context.getString(R.string.brodcast_fail), Toast.LENGTH_SHORT);
            return;
        }
        // A programme that has not begun only shows a toast, and playingId and the highlight stay
        // as they were.
        if (state > 0) {
            ToaskShow.showToast(context, "节目尚未开始", Toast.LENGTH_SHORT);
            return;
        }
        VideoBean bean = new VideoBean();
        // On air plays the channel's live stream by its id, while an ended programme plays as a
        // replay by its own id.
        bean.setVideoId(state == 0 ? liveVideoId : program.getProgramId());
        // For example, channel "News" and programme "Evening" give "News Evening". Without a
        // channel name, only the programme name is used.
        bean.setVideoName(channelName == null ? program.getProgramName() : channelName + " " + program.getProgramName());
        bean.setProgramType(liveType);
        bean.setType(liveType);
        bean.setFlagImg(imgUrl);
        // The highlight moves to the tapped row before playback starts.
        playingId = program.getProgramId();
        notifyDataSetChanged();
        // The listener is told before the video loads. According to the setter, this closes the
        // full-screen list.
        if (playListener != null) {
            playListener.onDone();
        }
        // The context must be an Activity. If its layout has a PlayVideoView with this id, the
        // bean goes straight to it. Otherwise the context must be a BaseDetailActivity, or the
        // cast throws.
        View player = ((Activity) context).findViewById(R.id.playVideoView);
        if (player instanceof PlayVideoView) {
            ((PlayVideoView) player).loadSelectedVideo(bean);
        } else {
            ((BaseDetailActivity) context).loadSelectedVideo(bean);
        }
    }
}
