/*
 * Broadcast receiver that pauses and resumes an IjkVideoView as connectivity changes. For each
 * connectivity-change intent it reads the active network from the context given at construction.
 * When the network is lost, it saves whether the player was playing under broadcastPlayState and
 * pauses, once per outage. When a network appears or its type changes, it restores the media
 * controller, may show a mobile-data tip, and resumes playback if the saved state says the video
 * was playing. Nothing happens while the player is null.
 */
package com.ixtalor.qingkcloud.general.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.ixtalor.qingkcloud.general.commonview.PlayVideoView;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.mvc.player.IMediaController;
import com.ixtalor.qingkcloud.mvc.player.IjkVideoView;

public class NetworkRecever extends BroadcastReceiver {
    private IjkVideoView player;
    private PlayVideoView playVideoView;
    private Context context;
    /**
     * Last network type that onReceive acted on; each newly available network is compared with it
     * to detect a change.
     */
    private int networkType;
    private final String tag = "NetworkRecever";
    /**
     * Makes the network-lost handling run once per outage; it is re-armed when a network comes back
     * (or the type changes) with a media controller present.
     */
    private Boolean netErrorArmed = true;

    public NetworkRecever(Context context, IjkVideoView player, PlayVideoView playVideoView) {
        this.player = player;
        this.context = context;
        this.playVideoView = playVideoView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other intent action is ignored.
        if (TextUtils.equals(intent.getAction(), "android.net.conn.CONNECTIVITY_CHANGE")) {
            // Uses the context from the constructor, not the one passed to onReceive.
            NetworkInfo networkInfo = getNetworkInfo(this.context);
            if (player != null) {
                PrintLog.printDebug(tag, "--------IJKPLAYER不为空-----");
                IMediaController mediaController = player.getmMediaController();
                if (networkInfo == null || !networkInfo.isAvailable()) {//网络不可用
                    // No type: the network that comes back counts as a change, whatever its type.
                    networkType = -1;
                    //提示网络不可用
                    if (netErrorArmed) {
                        PrintLog.printError(tag, "-----IJKPLAYER-网络不可用");
                        netErrorArmed = false;
                        if (player != null) {
                            // The playing state is saved before the pause so that the later
                            // reconnect can decide whether to resume; the buffering indicator is
                            // shown only if the video was playing.
                            Boolean isPlaying = player.isPlaying();
                            SharedPreUtils.setBooleanToPre(context, "broadcastPlayState", isPlaying);
                            player.showMediaBufferingIndicator(isPlaying);
                            player.netPause();
                        } else if (mediaController != null) {
                            mediaController.netError();
                        }
                    }
                } else {
                    // Acts only when a network comes back or its type changes; networkType starts
                    // at 0, so a first available network of type 0 is treated as unchanged.
                    if (networkType != networkInfo.getType()) {
                        networkType = networkInfo.getType();
                        boolean isPlaying = SharedPreUtils.getPreBooleanInfo(context, "broadcastPlayState");
                        PrintLog.printError(tag, "网络可用=== 获取网络链接类型");
                        // Without a media controller, the tip and indicator handling is skipped,
                        // the guard stays disarmed, and the code goes straight to the resume
                        // check.
                        if (mediaController != null) {
                            netErrorArmed = true;
                            mediaController.netNormal();
                            // Example: the network drops while a video plays, so true is saved; it
                            // then returns as TYPE_MOBILE, the tip appears, and the early return
                            // leaves playback paused with the saved state still set.
                            if (networkType == ConnectivityManager.TYPE_MOBILE && isPlaying) {
                                PrintLog.printDebug(tag, "提示当前用户为移动网络");
                                playVideoView.showMobileTips();
                                return;
                            } else {
                                // On any other network, or when the video was not playing, the tip
                                // and the buffering indicator are hidden before the resume check.
                                playVideoView.hideMobileTips();
                                player.showMediaBufferingIndicator(false);
                            }
                        }
                        PrintLog.printDebug(tag, "isPlaying===" + isPlaying);
                        // Resumes only when the video was playing as the network dropped, and then
                        // clears the saved state.
                        if (isPlaying) {
                            //恢复播放
                            if (player != null)
                                player.netResume();
                            SharedPreUtils.removePre(context, "broadcastPlayState");
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null for a null context or a missing connectivity service; onReceive treats null as
     * no network.
     */
    public NetworkInfo getNetworkInfo(Context context) {
        NetworkInfo info = null;
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                info = null;
            } else {
                info = manager.getActiveNetworkInfo();
            }
        }
        return info;
    }
}
