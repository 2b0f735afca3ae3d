package com.ixtalor.qingkcloud.general.commonview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.router.PageRouter;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.mvc.liveaudio.MusicMediaPlayerView;

/**
 * The navigation dialog of the detail pages: back to the home screen, to its "My" tab, or to the
 * messages (with a dot while some are unread).
 */
public class NavigaView extends Dialog implements View.OnClickListener {
    private final Context context;
    /** The audio player of the page, paused when the dialog leaves the page. */
    private MusicMediaPlayerView liveaudioDetailPlayerView;

    public NavigaView(Context context, int theme) {
        super(context, theme);
        this.context = context;
        setContentView(R.layout.naviga_view);
        findViewById(R.id.naviga_home).setOnClickListener(this);
        findViewById(R.id.naviga_my).setOnClickListener(this);
        findViewById(R.id.naviga_message).setOnClickListener(this);
        findViewById(R.id.naviga_close).setOnClickListener(this);
    }

    /**
     * Each call makes a new dialog; none is shared.
     */
    public static NavigaView getInstance(Context context, int theme) {
        return new NavigaView(context, theme);
    }

    /**
     * The dot shown while some messages are unread.
     */
    public void setShowXiaoXi(boolean show) {
        findViewById(R.id.naviga_xiaoxi).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setLiveaudioDetailPlayerView(MusicMediaPlayerView playerView) {
        this.liveaudioDetailPlayerView = playerView;
    }

    public void showDialog() {
        // Gravity is set on every show, pinning the dialog to the bottom edge.
        getWindow().setGravity(Gravity.BOTTOM);
        show();
    }

    @Override
    public void onClick(View v) {
        // The dialog goes first on every tap, including close.
        dismiss();
        int id = v.getId();
        // Leaving the page pauses the audio; close keeps it playing.
        if (id != R.id.naviga_close && liveaudioDetailPlayerView != null) {
            liveaudioDetailPlayerView.pause();
        }
        if (id == R.id.naviga_message) {
            // This page is not finished on this path.
            PageRouter.openPage(context, "parentMessageList", null, true);
        } else if (id != R.id.naviga_close) {
            // The home screen opens on its "My" tab when it finds this flag.
            SharedPreUtils.setBooleanToPre(context, "toIndexMy_arvuceavtadrsqoewwtfcobtofrbxtte", id == R.id.naviga_my);
            // The launch intent with CLEAR_TOP brings back the existing home screen and drops the
            // pages above it; NEW_TASK lets a non-activity context start it.
            Intent home = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(home);
            // A page context is finished so that back does not return to it.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
    }
}
