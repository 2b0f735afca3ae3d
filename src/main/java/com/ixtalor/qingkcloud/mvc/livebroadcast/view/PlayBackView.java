package com.ixtalor.qingkcloud.mvc.livebroadcast.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.LiveBroadBean;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.listener.LoadDataListener;
import com.ixtalor.qingkcloud.mvc.livebroadcast.adapter.PlayBackAdapter;
import com.ixtalor.qingkcloud.mvc.livebroadcast.model.PlayBackModel;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 直播回顾: the replays of a live broadcast in a row that scrolls sideways, under the intro of the
 * spot live page. It shows only when the broadcast has replays; the one playing is marked, and a
 * tap plays another in the page's player.
 */
public class PlayBackView extends RelativeLayout implements LoadDataListener {
    private final LinearLayout stripLayout;
    final PlayBackAdapter adapter;
    private PlayBackModel model;

    public PlayBackView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.playback_view, this, true);
        AutoUtils.auto(this);
        stripLayout = (LinearLayout) findViewById(R.id.playBack_strip);
        adapter = new PlayBackAdapter(context);
    }

    /** Loads the replays of the broadcast; a broadcast shown as a replay marks its video as playing. */
    public void setData(LiveBroadBean bean) {
        // Only a broadcast shown as a replay marks its video; a live one leaves the mark as it
        // was.
        if ("playBack".equals(bean.getModernStatus())) {
            adapter.setCurProgramID(bean.getVideoId());
        }
        // The model is made once and reused by later calls.
        if (model == null) {
            model = new PlayBackModel(getContext(), this);
        }
        model.loadListData(bean.getModernId());
    }

    /** Marks the video now playing (the next replay, played after the end of one). */
    public void refreshBackVideo(VideoBean videoBean) {
        adapter.setCurProgramID(videoBean.getVideoId());
        showItems();
    }

    @Override
    public void loadDataSuccess(List dataList, int totalPage) {
        adapter.setResultList(dataList);
        showItems();
        // Shown only when there are replays; an empty answer hides the strip.
        setVisibility(dataList.isEmpty() ? GONE : VISIBLE);
    }

    @Override
    public void loadDataError(Boolean isRefresh) {
        // A failed load hides the strip, even one that showed items before.
        setVisibility(GONE);
    }

    private void showItems() {
        // Every item view is rebuilt on each call, with no view reused, so a new mark redraws the
        // whole strip.
        stripLayout.removeAllViews();
        // Each item is 520 units of the auto-layout design width wide.
        int width = (int) (AutoUtils.getPercentWidth1px() * 520);
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, stripLayout);
            item.setOnClickListener(new PlayBackItemListener(this, adapter.getItem(i)));
            stripLayout.addView(item, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }
}
