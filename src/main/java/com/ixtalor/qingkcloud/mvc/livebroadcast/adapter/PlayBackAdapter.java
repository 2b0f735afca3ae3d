/*
 * Lists a live broadcast's replay videos with title and thumbnail. The row whose video id equals
 * curProgramID is highlighted with a mask and a play icon. The owner sets curProgramID and redraws
 * the list, and each bind compares it with the row's id.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.LiveBroadPlayBackVideo;
import com.ixtalor.qingkcloud.general.baseadpater.IPullToRefreshListAdapter;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.utils.AutoUtils;

public class PlayBackAdapter extends IPullToRefreshListAdapter<LiveBroadPlayBackVideo> {

    /**
     * Video id of the replay now playing; null means no row is highlighted. The setter does not
     * redraw, so a change shows only on the next bind.
     */
    private String curProgramID;

    public String getCurProgramID() {
        return curProgramID;
    }

    public PlayBackAdapter(Context context) {
        super(context);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the row positions.
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {

        PlayBackHolder holder;
        if (v == null) {
            v = inflater.inflate(R.layout.playback_listlayout, parent, false);
            holder = new PlayBackHolder();

            holder.thumbImg = (ImageView) v.findViewById(R.id.tvDemand_rightImg);
            holder.maskView = (ImageView) v.findViewById(R.id.zhezhaoBackground);
            holder.playIcon = (TextView) v.findViewById(R.id.play_button_icon);
            holder.titleView = (TextView) v.findViewById(R.id.playBackTitle);


            v.setTag(holder);

        } else {
            holder = (PlayBackHolder) v.getTag();
        }
        AutoUtils.autoSize(v);

        LiveBroadPlayBackVideo item=viewList.get(position);

        holder.titleView.setText(item.getVideoName());

        // With no image URL, a recycled view drops its pending load and shows the default picture.
        if (!CommonUtils.isEmpty(item.getModernImg())) {
            Picasso.with(context).load(item.getModernImg()).placeholder(R.mipmap.singlepicdefault).error(R.mipmap.singlepicdefault).into(holder.thumbImg);
        } else {
            Picasso.with(context).cancelRequest(holder.thumbImg);
            holder.thumbImg.setImageResource(R.mipmap.singlepicdefault);
        }


        // 当前播放的项
        if (curProgramID != null&&curProgramID.equals(item.getVideoId())) {

            // The selected row gets a themed background behind the thumbnail, the mask, and the
            // play glyph from the string resource in theme colours.
            CommonUtils.setThemeLayoutViewBackground(context,holder.thumbImg);
            holder.playIcon.setText(context.getResources().getString(R.string.videoplay_icon));
            holder.maskView.setVisibility(View.VISIBLE);
            holder.playIcon.setVisibility(View.VISIBLE);
            CommonUtils.setThemeTextIconBackgroud(context, holder.playIcon);

        } else {

            holder.maskView.setVisibility(View.GONE);
            holder.playIcon.setVisibility(View.GONE);
            // Other rows hide the mask and icon and get a fixed light background.
            CommonUtils.setThemeLayoutViewBackground(context,holder.thumbImg,"#fafafa");

        }


        return v;
    }

    /**
     * Rows compare this with LiveBroadPlayBackVideo.getVideoId, so it must hold a value of that
     * kind to match.
     */
    public void setCurProgramID(String curProgramID) {
        this.curProgramID = curProgramID;
    }


    static class PlayBackHolder {
        ImageView thumbImg;
        ImageView maskView;
        TextView playIcon;
        TextView titleView;
    }

}
