package com.ixtalor.qingkcloud.mvc.liveaudio;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.AudioBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.listener.ActionPairListener;
import com.ixtalor.qingkcloud.general.okhttp.OkHttpUtils;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.mvc.liveaudio.tranformation.BlurTransformation;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 音频播放器
 * The player of the live audio page: the blurred cover, the name of the channel or audio, the
 * play/pause button, the collect button and, for an on-demand audio, the progress bar with the
 * played and the whole time. The play address is asked of the server on the first play; the
 * engine is shared by the pages (static) and reports to the listeners beside this class.
 */
public class MusicMediaPlayerView extends RelativeLayout implements IMediaPlayer.OnSeekCompleteListener {

    private static final String TAG = "MusicMediaPlayerView";
    /** Tag of the play address request; the page cancels it when it closes. */
    static final String REQUEST_TAG = "musicPost";

    /**
     * Static, so toPlay or release on any of these views replaces or frees the engine that another
     * view may be using.
     */
    static IMediaPlayer mMediaPlayer;

    final Context context;
    /**
     * Created on the thread that builds the view, so the progress task runs on that thread's
     * looper.
     */
    final Handler handler = new Handler();
    private final ProgressUpdateTask progressTask = new ProgressUpdateTask(this);

    /** Heard when an audio has played to its end. */
    ActionPairListener afterAudioCompletListener;
    /** "liveAudio" or "audio". */
    String audioType;
    AudioBean myAudioBean;
    String playUrl;
    long pos;
    /** The engine is ready (seeking is possible), or is being prepared. */
    boolean isPrepared;
    boolean isPrepareing;
    /**
     * Starts true: nothing plays until play() clears it, and okToPlay pauses an engine that
     * finishes preparing while this is still set.
     */
    boolean isPause = true;
    /** The first progress tick of a new audio shows 00:01. */
    boolean newMusicLoad;

    ImageView play;
    SeekBar progress;
    TextView releasedTime;
    private final TextView totalTime;
    private final ImageView background;
    private final ImageView cover;
    private final TextView name;
    private final TextView programName;
    private final View loading;
    private final TextView errorView;
    private final View seekPart;
    private final ImageView collection;

    public MusicMediaPlayerView(Context context) {
        this(context, null);
    }

    public MusicMediaPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.music_media_player_view, this, true);
        background = (ImageView) findViewById(R.id.music_background);
        cover = (ImageView) findViewById(R.id.music_cover);
        name = (TextView) findViewById(R.id.music_name);
        programName = (TextView) findViewById(R.id.music_program);
        loading = findViewById(R.id.music_loading);
        errorView = (TextView) findViewById(R.id.music_error);
        seekPart = findViewById(R.id.music_seek_part);
        releasedTime = (TextView) findViewById(R.id.music_time);
        totalTime = (TextView) findViewById(R.id.music_total);
        progress = (SeekBar) findViewById(R.id.music_progress);
        play = (ImageView) findViewById(R.id.music_play);
        collection = (ImageView) findViewById(R.id.detail_collection);

        play.setOnClickListener(new PlayButtonClickListener(this));
        cover.setOnClickListener(new PlayPauseClickListener(this));
        progress.setOnSeekBarChangeListener(new ProgressSeekListener(this));
        // The page hears the collect button (its onClick knows the audio's collection).
        if (context instanceof View.OnClickListener) {
            collection.setOnClickListener((View.OnClickListener) context);
        }
    }

    /** An on-demand audio: name, cover and collect state; another audio than the one loaded starts anew. */
    public void setAudioBean(AudioBean bean, String type) {
        // Only a change of audio resets the player. The same id keeps the engine and its position,
        // and no earlier bean resets nothing.
        if (myAudioBean != null && !String.valueOf(bean.getAudioId()).equals(myAudioBean.getAudioId())) {
            cutOverRelayout();
        }
        myAudioBean = bean;
        audioType = type;
        name.setText(bean.getAudioName());
        programName.setVisibility(GONE);
        collection.setVisibility(VISIBLE);
        // An empty collectId means not yet collected, so the collect icon shows; otherwise the
        // remove icon shows.
        collection.setImageResource(CommonUtils.isEmpty(bean.getCollectId()) ? R.mipmap.general_collect : R.mipmap.general_removecollect);
        // With no image, the cover and the background keep what they showed before.
        if (!CommonUtils.isEmpty(bean.getAudioImg())) {
            Picasso.with(context).load(bean.getAudioImg()).placeholder(R.mipmap.singlepicdefault).into(cover);
            Picasso.with(context).load(bean.getAudioImg()).transform(new BlurTransformation(20)).into(background);
        }
    }

    /** A live channel: only its name; its address is asked of the server by the page's id. */
    public void setLiveVideoBean(String liveName, String type) {
        // A non-null bean is needed so that play() goes on to ask for the address instead of
        // handing back to the page.
        if (myAudioBean == null) {
            myAudioBean = new AudioBean();
        }
        audioType = type;
        name.setText(liveName);
        collection.setVisibility(GONE);
    }

    /** The programme a live channel is airing. */
    public void setLiveAudioBroadcastProgram(String program) {
        programName.setText(program);
        programName.setVisibility(VISIBLE);
    }

    public void showSeekBar(boolean show) {
        seekPart.setVisibility(show ? VISIBLE : GONE);
    }

    public void showPlayButton() {
        play.setVisibility(VISIBLE);
    }

    public void hidePlayButton() {
        play.setVisibility(GONE);
    }

    /**
     * Plays: goes on after a pause, or loads the audio (asking for its address first). Before the
     * page has the detail, the page plays once it comes.
     */
    public void play() {
        // The view must sit in a BaseDetailActivity; the cast assumes it.
        if (myAudioBean == null) {
            ((BaseDetailActivity) context).firstLoadVitamioAndPlay();
            return;
        }
        if (!CommonUtils.isNetOk(context)) {
            errorPlay();
            return;
        }
        isPause = false;
        play.setImageResource(R.mipmap.bt_gbxq_zanting);
        errorView.setVisibility(GONE);
        // A prepared engine just resumes. The task is removed before it is posted, so only one
        // progress loop ticks.
        if (mMediaPlayer != null && isPrepared) {
            mMediaPlayer.start();
            handler.removeCallbacks(progressTask);
            if (!"liveAudio".equals(audioType)) {
                handler.post(progressTask);
            }
        } else if (!isPrepareing) {
            addAnimation();
            // A known SD address skips the request.
            if (CommonUtils.isEmpty(myAudioBean.getSDUrl())) {
                requestPlayUrl();
            } else {
                toPlay(myAudioBean.getSDUrl());
            }
        }
    }

    private void requestPlayUrl() {
        // A live channel is asked by the page's programId, an on-demand audio by its own id.
        String id = "liveAudio".equals(audioType) ? ((BaseDetailActivity) context).programId : myAudioBean.getAudioId();
        Map<String, String> params = new HashMap<String, String>();
        params.put("model", audioType);
        params.put("method", "playUrl");
        // The key is the type plus "Id", e.g. "liveAudioId" or "audioId".
        params.put(audioType + "Id", id);
        // Tagged so that release(true) can cancel it.
        OkHttpUtils.post().tag(REQUEST_TAG).params(params).build().execute(new PlayUrlCallback(this));
    }

    public void pause() {
        isPause = true;
        play.setImageResource(R.mipmap.bt_gbxq_bofang);
        handler.removeCallbacks(progressTask);
        loading.setVisibility(GONE);
        // An engine still preparing is not paused here; okToPlay sees isPause and pauses it then.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    /** Prepares the engine with the address; PreparedListener starts it. */
    public void toPlay(String url) {
        // Frees the previous engine but leaves the address request alone.
        release(false);
        isPrepareing = true;
        newMusicLoad = true;
        mMediaPlayer = new IjkMediaPlayer();
        mMediaPlayer.setOnPreparedListener(new PreparedListener(this));
        mMediaPlayer.setOnCompletionListener(new CompletionListener(this));
        mMediaPlayer.setOnInfoListener(new BufferInfoListener(this));
        mMediaPlayer.setOnErrorListener(new PlaybackErrorListener(this));
        // After a seek, onSeekComplete hides the loading ring.
        mMediaPlayer.setOnSeekCompleteListener(this);
        mMediaPlayer.setDataSource(url);
        // Returns at once; the engine reports readiness to PreparedListener.
        mMediaPlayer.prepareAsync();
    }

    /** The engine plays: the loading ring goes, the times and (on demand) the progress run. */
    public void okToPlay() {
        isPrepareing = false;
        isPrepared = true;
        loading.setVisibility(GONE);
        if (isPause) {// paused while it was loading
            mMediaPlayer.pause();
            return;
        }
        // The duration is in milliseconds, as toTime expects.
        totalTime.setText(toTime(mMediaPlayer.getDuration()));
        handler.removeCallbacks(progressTask);
        // A live stream has no length, so only an on-demand audio shows its progress.
        if (!"liveAudio".equals(audioType)) {
            handler.post(progressTask);
        }
    }

    /** The audio could not be played: the error shows, and a tap on it tries again. */
    public void errorPlay() {
        // The engine is freed but any address request is not cancelled.
        release(false);
        isPause = true;
        play.setImageResource(R.mipmap.bt_gbxq_bofang);
        loading.setVisibility(GONE);
        errorView.setVisibility(VISIBLE);
        // The tap's action is chosen now, by the network state at the time of the error.
        errorView.setOnClickListener(CommonUtils.isNetOk(context) ? new PlayPauseClickListener(this) : new NetFailClickListener(this));
    }

    /** The loading ring, while the engine loads or buffers. */
    public void addAnimation() {
        errorView.setVisibility(GONE);
        loading.setVisibility(VISIBLE);
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        loading.setVisibility(GONE);
    }

    /** The audio has played to its end: the page is told once. */
    public void autoToPlayNext() {
        handler.removeCallbacks(progressTask);
        // Only the first completion after preparation reaches the page; isPrepared is cleared, so
        // later calls stop here.
        if (!isPrepared) {
            return;
        }
        isPrepared = false;
        progress.setProgress(100);
        if (afterAudioCompletListener != null) {
            afterAudioCompletListener.pairAction("complete", myAudioBean);
        }
    }

    /** Back to the start, for the next audio: engine freed, controls at zero. */
    public void cutOverRelayout() {
        // Cancelling the request too keeps a late address for the old audio from starting it.
        release(true);
        isPause = true;
        play.setImageResource(R.mipmap.bt_gbxq_bofang);
        progress.setProgress(0);
        releasedTime.setText(toTime(0));
        totalTime.setText(toTime(0));
        loading.setVisibility(GONE);
        errorView.setVisibility(GONE);
    }

    /** Frees the engine; with cancel, also drops the address request in flight. */
    public void release(boolean cancel) {
        handler.removeCallbacks(progressTask);
        if (cancel) {
            OkHttpUtils.getInstance().cancelTag(REQUEST_TAG);
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        isPrepared = false;
        isPrepareing = false;
    }

    /** mm:ss */
    String toTime(long ms) {
        // E.g. 125000 ms is 125 s, giving "02:05". Minutes are not capped: 3725000 ms gives
        // "62:05". Locale.US keeps the digits ASCII.
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
