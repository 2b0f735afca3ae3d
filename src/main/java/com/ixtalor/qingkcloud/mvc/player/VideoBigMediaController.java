/*
 * Shows the full-screen playback controls: play/pause, next, a seek bar with elapsed and total
 * time, a vertical volume bar, a clarity choice, and program list and share buttons. Built in
 * code, the controller inflates its layout into itself and sits inside a full-size PopupWindow
 * once setAnchorView is called. Inflated from XML, it is its own root and is wired in
 * onFinishInflate. show() starts progress refreshes through mHandler and arms a delayed FADE_OUT,
 * hide() stops the refreshes, and setProgress maps the player's position onto a 0–1000 bar. Click,
 * seek, touch and message handling live in same-package classes that receive this controller and
 * use its package-visible fields and methods.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.commonview.PlayVideoView;
import com.ixtalor.qingkcloud.general.commonview.vertivalSeekBar.VerticalSeekBar;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.helper.StringUtils;
import com.ixtalor.qingkcloud.helper.ToaskShow;
import com.ixtalor.qingkcloud.mvc.video.ProgramListPopupWindow;
import com.zhy.autolayout.utils.AutoUtils;

@SuppressWarnings("deprecation")
public class VideoBigMediaController extends FrameLayout implements IMediaController {
    String TAG = "VideoBigMediaController";// 打印调试信息
    /**
     * Delay in milliseconds before show() hides the controls again; passing 0 to show(int) keeps
     * them up until hide().
     */
    static final int sDefaultTimeout = 5000;// 默认隐藏时间
    /**
     * Message codes handled by mHandler: FADE_OUT is re-armed by each show(timeout), and
     * SHOW_PROGRESS is posted by show() and removed by hide() and OnSeekComplete.
     */
    static final int FADE_OUT = 1; // 隐藏
    static final int SHOW_PROGRESS = 2; // 进度
    private static final int FADE_OUT_INFO = 4;

    private PopupWindow mWindow;
    private int mAnimStyle;
    private ImageButton mPauseButton;
    private ImageButton playNext;
    private OnHiddenListener mHiddenListener;
    private OnShownListener mShownListener;
    private OnFullScreenClickListener mOnFullScreenClickListener;
    TextView mCurrentTime;
    TextView selectClarityTextView;
    private TextView mEndTime;
    private RelativeLayout timeContainer;
    private ImageButton porgramList;
    private ImageButton share;
    private TextView mFileName;
    private SeekBar mProgress;
    private RelativeLayout extraRelativeLayout;
    private ImageButton clarity;

    /**
     * Last duration read from the player by setProgress.
     */
    private long mDuration;
    /**
     * mShowing gates show() and hide(), so the window is opened or dismissed once per cycle. While
     * mDragging is true, setProgress leaves the bar and time labels alone.
     */
    boolean mShowing;
    boolean mDragging;
    private boolean mDisabeTouchProgress = false;
    boolean isLive = false;
    private String mTitle = "横屏标题";

    /**
     * True when built from XML: the view itself is shown and hidden by visibility instead of
     * through mWindow.
     */
    private boolean mFromXml = false;

    /**
     * Set when the user pauses through doPauseResume and cleared on a successful resume;
     * OnSeekComplete restarts playback only while it is false.
     */
    private boolean isUserClickedPause = false;
    private Boolean isGaoQing = false;


    /**
     * Clarity index read from the "isGaoQing" preference. Values 0, 1 and 2 map to the three
     * labels in initControllerView, and the value is passed to mPlayer.switchClarity.
     */
    int nowClarity;
    RelativeLayout clarityRelayout;


    private PlayVideoView videoView;
    private Boolean firstLoad = true;
    VideoBean shareBean;

    private ImageButton back;

    String mProgramId;

    public void setVideoView(PlayVideoView videoView) {
        this.videoView = videoView;
    }

    public void setShareBean(VideoBean shareBean) {
        this.shareBean = shareBean;
    }

    /**
     * Created in a field initializer, so it exists before either constructor body runs
     * initController.
     */
    Handler mHandler = new BigPlayerProgressHandler(this);
    VideoBean currentVideo;

    /**
     * The bean is cast to VideoBean, so a non-null object of another type fails here. mFromXml is
     * still false at this point and initController always returns true, so the popup window is
     * always created; the child views are not built until setAnchorView.
     */
    public VideoBigMediaController(Context context, Object videoBean) {
        super(context);
        this.currentVideo = (VideoBean) videoBean;
        if (!mFromXml && initController(context))
            initFloatingWindow();
    }

    /**
     * On the XML path the view is its own root, so show() and hide() toggle visibility and the
     * child views are looked up in onFinishInflate.
     */
    public VideoBigMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRoot = this;
        mFromXml = true;
        initController(context);
    }

    AudioManager mAM;
    Context mContext;

    /**
     * Casts the context to Activity and puts its window into full screen with
     * FLAG_LAYOUT_NO_LIMITS; show() reapplies the same flags on every call.
     */
    private boolean initController(Context context) {
        mContext = context;
        mAM = ((AudioManager) this.mContext.getSystemService(Context.AUDIO_SERVICE));
        android.view.WindowManager.LayoutParams attrs = ((Activity) mContext).getWindow().getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        ((Activity) mContext).getWindow().setAttributes(attrs);
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        return true;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (mRoot != null)
            initControllerView(mRoot);
    }

    /**
     * The popup is non-focusable, outside-touchable and has no background. Its content and size
     * are set later in setAnchorView, and mAnimStyle is applied each time show() opens it.
     */
    private void initFloatingWindow() {
        mWindow = new PopupWindow(mContext);
        mWindow.setFocusable(false);
        mWindow.setBackgroundDrawable(null);
        mWindow.setOutsideTouchable(true);
        mAnimStyle = android.R.style.Animation;
    }

    @Override
    public void setAnchorView(View view) {
        mAnchor = view;
        // For a code-built controller, the layout is inflated fresh into this view, dropping
        // earlier children, and made the popup content at MATCH_PARENT (-1) size. An XML
        // controller already has its children.
        if (!mFromXml) {
            removeAllViews();
            mRoot = makeControllerView();
            mWindow.setContentView(mRoot);
            mWindow.setWidth(-1);
            mWindow.setHeight(-1);
        }
        // Runs on both paths, so calling setAnchorView again rebinds every listener to the new
        // views.
        initControllerView(mRoot);
    }

    /**
     * Inflating with this as root attaches the layout to this view and returns this view, so mRoot
     * ends up as the controller itself.
     */
    protected View makeControllerView() {
        return ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.video_big_media_controller, this);
    }

    private View mRoot;
    private View mAnchor;// 锚点

    /**
     * Looks up the child views, binds listeners and applies saved preferences. The seek bar range
     * of 1000 set here is the range that setProgress scales positions into.
     */
    private void initControllerView(View v) {
        mPauseButton = ((ImageButton) v.findViewById(R.id.big_controller_pause));
        if (mPauseButton != null) {
            mPauseButton.requestFocus();
            mPauseButton.setOnClickListener(mPauseListener);
        }
        playNext = (ImageButton) v.findViewById(R.id.big_controller_next);
        playNext.setOnClickListener(mPlayNextListener);
        mProgress = ((SeekBar) v.findViewById(R.id.mediacontroller_seekbar_big));
        if (mProgress != null) {
            if ((mProgress instanceof SeekBar)) {
                mProgress.setOnSeekBarChangeListener(mSeekListener);
            }
            mProgress.setMax(1000);
            // The "statusColor" preference picks the seek bar tint; the volume bar uses the same
            // value below.
            int type = SharedPreUtils.getPreIntInfo(mContext, "statusColor");
            CommonUtils.changeSeekbarColor(mProgress, type);
        }
        back = (ImageButton) v.findViewById(R.id.big_controller_back);
        if (back != null)
            back.setOnClickListener(new BigPlayerOrientationListener(this));
        mVolumn = (VerticalSeekBar) v.findViewById(R.id.big_controller_volumn_seekbar);
        volumn = (ImageButton) v.findViewById(R.id.audio_controller_volumn);
        // A zero music volume shows the muted icon.
        if (mAM.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            volumn.setBackgroundResource(R.mipmap.livevideo_videoview_novolumn);
        } else {
            volumn.setBackgroundResource(R.mipmap.livevideo_videoview_volumn);
        }
        if (mVolumn != null) {
            // Volume bar units are the music stream's own steps, so setProgress can write
            // getStreamVolume into it directly.
            mVolumn.setMax(mAM.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            mVolumn.setOnSeekBarChangeListener(new BigPlayerVolumeSeekListener(this));
            //设置进度颜色
            int type = SharedPreUtils.getPreIntInfo(mContext, "statusColor");
            CommonUtils.changeSeekbarColor(mVolumn, type);
        }
        extraRelativeLayout = (RelativeLayout) v.findViewById(R.id.big_controller_extar_layout);
        extraRelativeLayout.setOnTouchListener(new BigPlayerTouchListener(this));
        clarityRelayout = (RelativeLayout) v.findViewById(R.id.control_clearity);
        selectClarityTextView = (TextView) v.findViewById(R.id.big_controller_clarity);
        selectClarityTextView.setOnClickListener(new BigPlayerClarityToggleListener(this));

        // Values other than 0, 1 or 2 leave the label text from the layout unchanged.
        nowClarity = SharedPreUtils.getPreIntInfo(mContext, "isGaoQing");
        if (nowClarity == 0) {
            selectClarityTextView.setText("标清");
        } else if (nowClarity == 1) {
            selectClarityTextView.setText("高清");
        } else if (nowClarity == 2) {
            selectClarityTextView.setText("超清");
        }

        porgramList = (ImageButton) v.findViewById(R.id.big_media_programlist);
        if (porgramList != null) {
            porgramList.setOnClickListener(mProgramListListener);
        }
        share = (ImageButton) v.findViewById(R.id.big_controller_fx);
        mEndTime = ((TextView) v.findViewById(R.id.big_mediacontroller_time_total));
        mCurrentTime = ((TextView) v.findViewById(R.id.big_mediacontroller_time_current));
        mFileName = ((TextView) v.findViewById(R.id.big_controller_name));
        if (mFileName != null && currentVideo != null) {
            mFileName.setText(currentVideo.getVideoName());
        }
        timeContainer = (RelativeLayout) v.findViewById(R.id.time_container);
        TextView highlight = (TextView) v.findViewById(R.id.highlight_video);
        highlight.setOnClickListener(new BigPlayerHighClarityListener(this));
        TextView middleLight = (TextView) v.findViewById(R.id.middlelight_video);
        middleLight.setOnClickListener(new BigPlayerStandardClarityListener(this));
        TextView superLight = (TextView) v.findViewById(R.id.superlight_video);
        superLight.setOnClickListener(new BigPlayerSuperClarityListener(this));
        // Clarity options whose URL is empty are hidden so the user cannot pick a missing source;
        // a controller inflated from XML has no player yet and keeps them all.
        if (mPlayer != null && CommonUtils.isEmpty(mPlayer.getHDUrl())) {
            highlight.setVisibility(GONE);
        }
        if (mPlayer != null && CommonUtils.isEmpty(mPlayer.getSuperHDUrl())) {
            superLight.setVisibility(GONE);
        }

        // Binds the pause, program list, share and seek listeners in their normal state; netError
        // later swaps some of them.
        netNormal();

        // Live videos and "modern" programs get no timeline, so next, seek bar and times are
        // hidden. "modern" and "modernVideo" also drop clarity and program list, and move share to
        // the right edge as a 52-unit square scaled by AutoUtils, with a 30 px right margin.
        if (currentVideo != null) {
            if (currentVideo.getType().equals("liveVideo") || currentVideo.getProgramType().equals("modern")) {
                playNext.setVisibility(View.GONE);
                mProgress.setVisibility(View.GONE);
                timeContainer.setVisibility(View.GONE);
            }
            if (currentVideo.getProgramType().equals("modern") || currentVideo.getProgramType().equals("modernVideo")) {
                selectClarityTextView.setVisibility(View.GONE);
                porgramList.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                params.rightMargin = 30;
                params.width= (int) (52*AutoUtils.getPercentWidth1px());
                params.height= (int) (52*AutoUtils.getPercentWidth1px());
                share.setLayoutParams(params);
            }
        }
    }


    ImageButton volumn;
    private VerticalSeekBar mVolumn;

    /**
     * Listener objects are created once per controller; netNormal and netError only swap which of
     * them is attached.
     */
    private View.OnClickListener mPauseListener = new BigPlayerPlayPauseListener(this);
    private View.OnClickListener mPlayNextListener = new BigPlayerNextListener(this);


    ProgramListPopupWindow programListWindow = null;
    private View.OnClickListener mProgramListListener = new BigPlayerProgramListListener(this);
    private View.OnClickListener mShareListener = new BigPlayerShareListener(this);

    private View.OnClickListener netRemarkListener = new BigPlayerEmptyClickListener(this);
    private View.OnClickListener netErrorListener = new BigPlayerBroadcastFailListener(this);

    /**
     * Stores the current position on the hosting BaseDetailActivity before switching, then reads
     * it back and seeks there so the new source resumes where the old one stopped. The clarity
     * panel is closed afterwards, and the context must be a BaseDetailActivity.
     */
    final void switchClarity() {
        Log.d("保存播放时长：watchTime:: ", "" + mPlayer.getCurrentPosition());
        ((BaseDetailActivity) mContext).saveBroadLength(mPlayer.getCurrentPosition());
        mPlayer.switchClarity(nowClarity);
        long watchTime = (((BaseDetailActivity) mContext).getBroadLength());
        Log.d("查看播放时长：watchTime:: ", "" + watchTime);
        mPlayer.seekTo(watchTime);
        clarityRelayout.setVisibility(GONE);
    }

    IMediaController.MediaPlayerControl mPlayer;

    @Override
    public void setMediaPlayer(IMediaController.MediaPlayerControl player) {
        // updatePausePlay calls mPlayer.isPlaying once the views exist. The player must therefore
        // be set before show(), key handling or the pause listener run.
        mPlayer = player;
        updatePausePlay();
    }

    private boolean mInstantSeeking = false;

    public void setInstantSeeking(boolean seekWhenDragging) {
        mInstantSeeking = seekWhenDragging;
    }

    public void setFileName(String name) {
        mTitle = name;
        if (mFileName != null)
            mFileName.setText(mTitle);
    }

    private void disableUnsupportedButtons() {
    }

    public void setAnimationStyle(int animationStyle) {
        mAnimStyle = animationStyle;
    }

    public void setLoadingTip(String message) {

    }

    public void show() {
        show(sDefaultTimeout);
    }

    /**
     * Opens only when not already showing and the anchor is attached to a window. The progress
     * refresh, full-screen flags and fade timer run on every call, so calling show() while visible
     * just restarts the timeout.
     */
    public void show(int timeout) {
        if ((!mShowing) && (this.mAnchor != null) && (this.mAnchor.getWindowToken() != null)) {
            if (this.mPauseButton != null) {
                mPauseButton.requestFocus();
            }
            if (mFromXml) {
                setVisibility(View.VISIBLE);
            } else {
                int[] location = new int[2];
                int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                int height = CommonUtils.getScreenHeight(mContext);
                int width = CommonUtils.getScreenWidth(mContext);
                PrintLog.printDebug(TAG, "--height :--" + height + "-----" + "width --" + width);
                // The popup width is the longer screen side in either orientation. A 1080 x 1920
                // report keeps height 1920, and a 1920 x 1080 report raises height to 1920, so
                // both open 1920 wide.
                if (width > height) height = width;
                PrintLog.printDebug(TAG, "--height :--" + height);
                this.mRoot.measure(widthSpec, heightSpec);
                int heightOffset = this.mRoot.getMeasuredHeight();
                this.mAnchor.getLocationOnScreen(location);
                Rect anchorRect = new Rect(location[0], location[1], location[0] + this.mAnchor.getWidth(), location[1] + this.mAnchor.getHeight() - heightOffset);
                // The popup takes the anchor's height and is placed at the anchor's top-left
                // screen corner.
                this.mWindow.setHeight(this.mAnchor.getHeight());
                this.mWindow.setWidth(height);
                this.mWindow.setAnimationStyle(this.mAnimStyle);
                this.mWindow.showAtLocation(this.mAnchor, Gravity.NO_GRAVITY, location[0], location[1]);
            }
            mShowing = true;
            if (mShownListener != null) {
                mShownListener.onShown();
            }
        }
        updatePausePlay();
        this.mHandler.sendEmptyMessage(SHOW_PROGRESS);
        android.view.WindowManager.LayoutParams attrs = ((Activity) mContext).getWindow().getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        ((Activity) mContext).getWindow().setAttributes(attrs);
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // Removing a pending FADE_OUT first means repeated calls restart the countdown instead of
        // stacking hides. A timeout of 0 leaves any already pending FADE_OUT in place.
        if (timeout != 0) {
            this.mHandler.removeMessages(FADE_OUT);
            this.mHandler.sendMessageDelayed(this.mHandler.obtainMessage(FADE_OUT), timeout);
        }
    }

    public boolean isShowing() {
        return mShowing;
    }

    /**
     * Does nothing unless an anchor was set and the controls are showing. Removing SHOW_PROGRESS
     * stops progress refreshes while the controls are hidden.
     */
    public void hide() {
        if ((this.mAnchor == null) || (!mShowing)) {
            return;
        }
        try {
            this.mHandler.removeMessages(SHOW_PROGRESS);
            if (mFromXml) {
                setVisibility(View.GONE);
            } else if ((this.mWindow != null) && (this.mWindow.isShowing())) {
                this.mWindow.dismiss();
            }
        } catch (IllegalArgumentException ex) {
        }
        mShowing = false;
        if (mHiddenListener != null)
            mHiddenListener.onHidden();
    }

    public void setOnShownListener(OnShownListener l) {
        mShownListener = l;
    }

    public void setOnFullScreenClickListener(OnFullScreenClickListener l) {
        mOnFullScreenClickListener = l;
    }

    public void setOnHiddenListener(OnHiddenListener l) {
        mHiddenListener = l;
    }

    public void setLivePlay(boolean isLive) {
        this.isLive = isLive;
    }

    public void disableProgress(boolean disable) {
        mDisabeTouchProgress = disable;
    }

    private SeekBar.OnSeekBarChangeListener mSeekListener = new BigPlayerSeekBarListener(this);

    /**
     * The volume bar is synced on every call. When there is no player or the user is dragging, the
     * method returns 0 and leaves the seek bar as it is; otherwise it returns the player's current
     * position.
     */
    final long setProgress() {
        if (mVolumn != null) {
            mVolumn.setProgress(mAM.getStreamVolume(AudioManager.STREAM_MUSIC));
        }
        if ((mPlayer == null) || (mDragging)) {
            return 0L;
        }
        long position = this.mPlayer.getCurrentPosition();
        long duration = this.mPlayer.getDuration();
        if (mProgress != null) {
            if (duration > 0L) {
                // Scales position into the bar's 0–1000 range: position 30000 of duration 120000
                // gives 250. Results of 0 or 1 are not written, and a zero or negative duration
                // skips the bar entirely, so there is no division by zero.
                long pos = 1000L * position / duration;
                if (pos > 1L)
                    this.mProgress.setProgress((int) pos);
            }
            int percent = this.mPlayer.getBufferPercentage();
            // Buffer percentage 0–100 is multiplied by 10 to match the same range, so 45 becomes
            // 450.
            this.mProgress.setSecondaryProgress(percent * 10);
        }
        this.mDuration = duration;
        // Labels are only updated above 1000, so the time texts keep their previous values during
        // the first second.
        if ((mEndTime != null) && (mDuration > 1000))
            mEndTime.setText(StringUtils.generateTime(mDuration));
        if ((mCurrentTime != null) && (position > 1000))
            mCurrentTime.setText(StringUtils.generateTime(position));
        return position;
    }

    /**
     * Consumes every touch on the controller so it does not reach views beneath it.
     */
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public boolean onTrackballEvent(MotionEvent ev) {
        show(sDefaultTimeout);
        return false;
    }

    /**
     * The first press of headset hook, play/pause or space toggles playback and keeps the controls
     * up. Media stop only pauses. Back and menu hide the controls and are consumed here. Any other
     * key, including repeats of the toggle keys, re-shows the controls and goes to normal
     * dispatch.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        boolean handled;
        if ((event.getRepeatCount() == 0)
                && ((keyCode == KeyEvent.KEYCODE_HEADSETHOOK) || (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) || (keyCode == KeyEvent.KEYCODE_SPACE))) {

            doPauseResume();
            show(sDefaultTimeout);
            if (mPauseButton != null) {
                mPauseButton.requestFocus();
            }
            handled = true;
        } else {
            if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                    updatePausePlay();
                }
                handled = true;
            } else {
                if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_MENU)) {
                    hide();
                    handled = true;
                } else {
                    show(sDefaultTimeout);
                    handled = super.dispatchKeyEvent(event);
                }
            }
        }
        return handled;
    }

    /**
     * Shows the pause icon while playing and the play icon otherwise; skipped until the views
     * exist.
     */
    final void updatePausePlay() {
        if ((mRoot == null) || (mPauseButton == null))
            return;
        if (mPlayer.isPlaying()) {
            mPauseButton.setImageResource(R.mipmap.videoview_pause);
        } else {
            mPauseButton.setImageResource(R.mipmap.videoview_begin);
        }
    }

    @Override
    public boolean getUserPauseFlag() {
        return isUserClickedPause;
    }

    /**
     * Resuming needs a network connection: without one, a toast is shown and the method returns
     * with the flag and icon unchanged. Pausing marks the pause as the user's, so OnSeekComplete
     * will not restart it.
     */
    final void doPauseResume() {
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            isUserClickedPause = true;
        } else {
            if(!CommonUtils.isNetOk(mContext)) {
                ToaskShow.showToast(mContext, getResources().getString(R.string.brodcast_fail),Toast.LENGTH_LONG);
                return;
            }
            mPlayer.start();
            if(videoView!=null) videoView.hideMobileTips();//隐藏移动端提示
            isUserClickedPause = false;
        }
        updatePausePlay();
    }

    @Override
    public void OnSeekComplete() {
        PrintLog.printDebug(TAG, "--拖动完成执行的事件--");
        if (!this.isUserClickedPause) {
            this.mHandler.removeMessages(SHOW_PROGRESS);
            mAM.setStreamMute(AudioManager.STREAM_MUSIC, false);
            this.mPlayer.start();
            this.mHandler.sendEmptyMessageDelayed(SHOW_PROGRESS, 1000L);
        }
    }

    /**
     * Enables or disables the pause button and seek bar along with the view itself.
     */
    public void setEnabled(boolean enabled) {
        if (mPauseButton != null)
            mPauseButton.setEnabled(enabled);
        if (mProgress != null)
            mProgress.setEnabled(enabled);
        disableUnsupportedButtons();
        super.setEnabled(enabled);
    }

    public void showWaitingView() {
        Log.i(TAG, "开始拖动");
    }

    public void stopShowWaitingView() {
        Log.i(TAG, "拖动结束");
    }

    public void clearProgramList() {
    }

    @Override
    public void setPauseButton() {

    }


    Handler startHandler = new BigPlayerWaitingHandler(this);

    private Boolean loadCompelete = false;

    @Override
    public void netError() {
        // Routes pause, program list and share clicks to the broadcast-fail listener and locks the
        // seek bar; does nothing before the pause button is bound. netNormal undoes it.
        if (((this.netErrorListener != null)) && (mPauseButton != null)) {
            this.mPauseButton.setOnClickListener(this.netErrorListener);
            this.porgramList.setOnClickListener(this.netErrorListener);
            this.share.setOnClickListener(this.netErrorListener);
            mProgress.setEnabled(false);
        }
    }

    @Override
    public void netNormal() {
        if (mPauseButton != null) {
            mPauseButton.setOnClickListener(mPauseListener);
        }
        if (porgramList != null) {
            porgramList.setOnClickListener(mProgramListListener);
        }
        if (share != null) {
            share.setOnClickListener(mShareListener);
        }
        if (mProgress != null) {
            mProgress.setEnabled(true);
            mProgress.setOnSeekBarChangeListener(mSeekListener);
        }
    }


    @Override
    public void showMobileTis() {
        PrintLog.printDebug(TAG, "当前网络为移动网络");
    }

    @Override
    public void setVolume(int distance) {
        // A negative distance raises the volume one step and any other value lowers it one step,
        // with the system's volume UI shown.
        if (distance < 0) {
            this.mAM.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        } else {
            mAM.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        }
        PrintLog.printError(TAG, "" + mAM.getStreamVolume(AudioManager.STREAM_MUSIC) / mAM.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 100);
    }

    @Override
    public void loadCompeleteShow() {
        this.loadCompelete = true;
    }


    /**
     * Callback fired by show() when the controls open.
     */
    public static abstract interface OnShownListener {
        /**
         * 界面显示时回调
         */
        public abstract void onShown();
    }

    /**
     * Callback fired by hide() after the controls close.
     */
    public static abstract interface OnHiddenListener {
        /**
         * 界面隐藏时回调
         */
        public abstract void onHidden();
    }

    /**
     * Callback registered through setOnFullScreenClickListener.
     */
    public static abstract interface OnFullScreenClickListener {
        /**
         * 全屏按钮点击时回调，参数为全屏按钮控件
         */
        public abstract void OnFullScreenClicked(View v);
    }

}
