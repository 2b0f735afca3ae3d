/*
 * Small-screen playback controller for a video, shown over an anchor view. When inflated from XML
 * it appears inline; when built in code it appears in a transparent PopupWindow. setAnchorView
 * inflates the control layout, binds its buttons, seek bar and time labels, and wires click
 * listeners, and setMediaPlayer supplies the player those controls read and drive. show and hide
 * toggle visibility, while mHandler gets SHOW_PROGRESS to refresh progress and FADE_OUT after the
 * timeout. netError and netNormal swap the pause, full-screen, collection, share and navigation
 * click handlers between a network-check handler and the normal actions.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.commonview.PlayVideoView;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.helper.StatusBarCompat;
import com.ixtalor.qingkcloud.helper.ToaskShow;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.Formatter;
import java.util.Locale;

/**
 * 视频小屏播放控制条
 * Controller构成要素：播放/暂停按钮，标题，全屏按钮，收藏按钮，分享按钮，进度条，开始时间，结束时间<br>
 */
public class VideoSmallMediaController extends FrameLayout implements IMediaController {
    String TAG = "VideoSmallMediaController";
    private ImageView navagationButton;
    /**
     * Only the attribute-set constructor sets this; it decides whether the controller is shown by
     * its own visibility or through mWindow.
     */
    private boolean mFromXml = false;    //来自xml的标志
    /**
     * Set by doPauseResume; OnSeekComplete restarts playback only while this is false.
     */
    private boolean isUserClickedPause = false;//当前是否由用户手动触发了视频的暂停
    /**
     * Read once in initControllerView, so setLivePlay must be called before setAnchorView for the
     * seek bar to be hidden.
     */
    private boolean isLive = false;//是否为直播状态
    BaseDetailActivity.BaseDetailCallBack baseDetailCallBack = new SmallPlayerCollectionCallback(this);

    private View mRoot;
    private AccessibilityManager mAccessibilityManager;
    /**
     * Milliseconds the controller stays up after show() before the FADE_OUT message is delivered.
     */
    static final int sDefaultTimeout = 5000;
    /**
     * Message codes posted to mHandler: FADE_OUT is sent delayed by the show timeout,
     * SHOW_PROGRESS on each show and after a seek completes.
     */
    static final int FADE_OUT = 1;
    static final int SHOW_PROGRESS = 2;
    IMediaController.MediaPlayerControl mPlayer;
    private View mAnchor;
    private PopupWindow mWindow;
    /**
     * Set to the platform's default animation in initFloatingWindow and applied to the popup every
     * time it is laid out.
     */
    private int mAnimStyle;
    Context mContext;
    private AudioManager mAM;
    private ImageButton mPauseButton;
    private TextView titleText;
    private ImageView shareButton;
    private ImageView backButton;
    VideoBean currentVideo;
    private String pageType;
    VideoBean shareBean;
    private ImageView mFullScreen;
    /**
     * Receives this controller and handles the FADE_OUT and SHOW_PROGRESS messages sent from show,
     * hide, doPauseResume and OnSeekComplete.
     */
    Handler mHandler = new SmallPlayerProgressHandler(this) ;

    /**
     * Lets show do layout work only on the hidden-to-shown transition and lets hide act only once.
     */
    boolean mShowing;
    private boolean mInstantSeeking = false;

    /**
     * While true, setProgress returns 0 without touching the seek bar or time labels.
     */
    boolean mDragging;
    private SeekBar.OnSeekBarChangeListener mSeekListener = new SmallPlayerSeekBarListener(this);
    private PlayVideoView videoView;
    private OnShownListener mShownListener;
    private OnHiddenListener mHiddenListener;

    private TextView mEndTime;
    TextView mCurrentTime;
    private SeekBar mProgress;

    /**
     * mFormatter writes into mFormatBuilder, which stringForTime clears before each use; both are
     * created in initControllerView, so stringForTime needs that to have run.
     */
    StringBuilder mFormatBuilder;
    Formatter mFormatter;

    public void setVideoView(PlayVideoView videoView) {
        this.videoView = videoView;
    }

    public void setShareBean(VideoBean shareBean) {
        this.shareBean = shareBean;
    }

    /**
     * @param context
     * @param attrs   启动Xml Controller构造函数
     */
    public VideoSmallMediaController(Context context, AttributeSet attrs) {
        super ( context, attrs );
        // The controller itself is the root, so onFinishInflate can bind the child views declared
        // in XML.
        mRoot = this;
        // No PopupWindow is created on this path; show and hide toggle this view's visibility
        // instead.
        mFromXml = true;
        mAccessibilityManager = (AccessibilityManager) context.getSystemService ( Context.ACCESSIBILITY_SERVICE );
        initController ( context );

    }

    /**
     * 直播、集锦Controller构造函数
     *
     */
    public VideoSmallMediaController(Context context, Object Video) {
        super ( context );
        // The argument must be a VideoBean or the cast throws ClassCastException; a null is kept
        // and skips the title and collection setup.
        this.currentVideo = (VideoBean) Video;
        mAccessibilityManager = (AccessibilityManager) context.getSystemService ( Context.ACCESSIBILITY_SERVICE );
        // mFromXml is still false here and initController always returns true, so the popup window
        // is always created on this path.
        if (!mFromXml && initController ( context )) {
            initFloatingWindow ();
        }

    }

    /**
     * 点播Controller构造函数
     *
     */
    public VideoSmallMediaController(Context context, String pageType) {
        super ( context );
        mAccessibilityManager = (AccessibilityManager) context.getSystemService ( Context.ACCESSIBILITY_SERVICE );
        // Compared with "newsDetail" in initControllerView to choose the news layout; the other
        // constructors leave it null.
        this.pageType = pageType;
        if (!mFromXml && initController ( context )) {
            initFloatingWindow ();
        }
    }

    /**
     * Keeps the context used for inflation, window changes and toasts, and the audio manager used
     * by setVolume and OnSeekComplete.
     */
    private boolean initController(Context context) {
        mContext = context;
        mAM = (AudioManager) mContext.getSystemService ( Context.AUDIO_SERVICE );
        return true;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate ();
        // Only the XML constructor sets mRoot before this point.
        if (mRoot != null)
            initControllerView ( mRoot );
    }

    private void initFloatingWindow() {
        mWindow = new PopupWindow ( mContext );
        mWindow.setFocusable ( true );
        mWindow.setTouchable ( true );
        // Focusable, touchable and dismissible by outside touches; setAnchorView sets these again
        // after giving the window its content.
        mWindow.setOutsideTouchable ( true );
        // The popup's background is fully transparent.
        ColorDrawable colorDrawable = new ColorDrawable ( Color.TRANSPARENT );
        mWindow.setBackgroundDrawable ( colorDrawable );
        mAnimStyle = android.R.style.Animation;
    }

    /**
     * 数据有了之后设置播放页面
     *
     * @param view 播放的父布局
     */
    @Override
    public void setAnchorView(View view) {
        // The anchor is stored first because show and hide do nothing while it is null, and
        // initControllerView calls hide.
        mAnchor = view;
        if (!mFromXml) {
            // Clears earlier children so a repeated call does not stack layouts; inflating with
            // this view as root attaches the layout and returns this view, which then becomes the
            // popup content.
            removeAllViews ();
            mRoot = makeControllerView ();
            mWindow.setContentView ( mRoot );
            mWindow.setWidth ( ViewGroup.LayoutParams.MATCH_PARENT );
            mWindow.setHeight ( ViewGroup.LayoutParams.WRAP_CONTENT );
            mWindow.setFocusable ( true );
            mWindow.setTouchable ( true );
            mWindow.setOutsideTouchable ( true );
        }
        initControllerView ( mRoot );
    }

    protected View makeControllerView() {
        return ((LayoutInflater) mContext.getSystemService ( Context.LAYOUT_INFLATER_SERVICE ))
                .inflate ( R.layout.video_small_media_controller, this );
    }


    private RelativeLayout extraLayout;

    private void initControllerView(View v) {
        // mContext must be an Activity; clearing the fullscreen and no-limits flags gives the
        // small-screen player a normal window with a status bar.
        WindowManager.LayoutParams p = ((Activity) mContext).getWindow ().getAttributes ();
        p.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        ((Activity) mContext).getWindow ().setAttributes ( p );
        ((Activity) mContext).getWindow ().clearFlags ( WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS );
        extraLayout = (RelativeLayout) v.findViewById ( R.id.mediacontroller_extra_area );


        RelativeLayout headerLayout = (RelativeLayout) v.findViewById ( R.id.detailheader );

        // Below API 22 the header is sized to 750 by 70 design units and pushed below the status
        // bar; newer versions give StatusBarCompat a translucent black colour instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams ( (int) (750 * AutoUtils.getPercentWidth1px ()), (int) (AutoUtils.getPercentHeight1px () * 70) );
            linearParams.topMargin = CommonUtils.getStatusBarHeight ( mContext );
            headerLayout.setLayoutParams ( linearParams );
        } else {
            StatusBarCompat.compat ( (BaseDetailActivity) mContext, Color.parseColor ( "#7f000000" ) );
        }
        // Looked up on this view rather than v; on both paths that reach here v is this view.
        mFullScreen = (ImageView) findViewById ( R.id.ld_top_control_fullscreen );

        // On KitKat and later the touch area is resized: news detail gets the screen height minus
        // 100 design units, the status bar and the bottom bar, and hides the header and
        // full-screen button; other pages get 750 by 274 design units.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            RelativeLayout.LayoutParams linearParams = null;
            // Written this way round so a null pageType, as left by the other two constructors,
            // takes the default size.
            if ("newsDetail".equals ( pageType )) {
                linearParams = new RelativeLayout.LayoutParams ( ViewGroup.LayoutParams.MATCH_PARENT, (int) (CommonUtils.getScreenHeight ( mContext ) - AutoUtils.getPercentHeight1px () * 100 - CommonUtils.getStatusBarHeight ( mContext ) - CommonUtils.getBottomStatusHeight ( mContext )) );                  // 新闻播放页
                headerLayout.setVisibility ( View.GONE );
                mFullScreen.setVisibility ( View.INVISIBLE );
                mFullScreen.setClickable ( false );
            } else {
                linearParams = new RelativeLayout.LayoutParams ( (int) (750 * AutoUtils.getPercentWidth1px ()), (int) (AutoUtils.getPercentHeight1px () * 274) );
            }
            extraLayout.setLayoutParams ( linearParams );

        }


        collectionButton = (ImageView) v.findViewById ( R.id.detail_collection );

        titleText = (TextView) v.findViewById ( R.id.leftTitleTextView );

        shareButton = (ImageView) v.findViewById ( R.id.detail_share );

        navagationButton = (ImageView) v.findViewById ( R.id.detail_nagiva );

        mPauseButton = (ImageButton) v.findViewById ( R.id.broadCastPlay );
        mEndTime = (TextView) v.findViewById ( R.id.big_mediacontroller_time_total );
        mCurrentTime = (TextView) v.findViewById ( R.id.big_mediacontroller_time_current );

        backButton = (ImageView) v.findViewById ( R.id.backButton );
        backButton.setVisibility ( View.GONE );
        mFormatBuilder = new StringBuilder ();
        mFormatter = new Formatter ( mFormatBuilder, Locale.getDefault () );
        backButton.setOnClickListener ( new SmallPlayerExitListener(this) );


        mProgress = (SeekBar) v.findViewById ( R.id.mediacontroller_seekbar_big );
        mProgress.setLayerType ( View.LAYER_TYPE_HARDWARE, null );
        if (mProgress != null) {
            if (mProgress instanceof SeekBar) {
                mProgress.setOnSeekBarChangeListener ( mSeekListener );
            }
            // The seek bar works in thousandths of the duration; setProgress scales the position
            // to 0..1000 and the buffer percentage by 10.
            mProgress.setMax ( 1000 );
            // The seek bar is tinted with the colour saved under "statusColor".
            int color = SharedPreUtils.getPreIntInfo ( mContext, "statusColor" );
            CommonUtils.changeSeekbarColor ( mProgress, color );
        }


        shareButton.setVisibility ( View.VISIBLE );
        titleText.setVisibility ( View.VISIBLE );

        /**
         * 触屏响应
         */
        extraLayout.setOnClickListener ( new SmallPlayerTouchToggleListener(this) );

        // Runs before netNormal; does nothing until an anchor exists, and otherwise hides a
        // controller left showing by an earlier setAnchorView.
        hide ();
        // Starts with the normal click handlers; netError later swaps them for the network-check
        // handler.
        netNormal ();

        if (isLive) {
            v.findViewById ( R.id.detail_seekbar_layout ).setVisibility ( View.GONE );
        } else {

            v.findViewById ( R.id.detail_seekbar_layout ).setVisibility ( View.VISIBLE );
        }

        // Only the video constructor sets currentVideo; an empty collect id shows the collect
        // icon, otherwise the remove icon, and getProgramType must be non-null for the check
        // below.
        if (currentVideo != null) {
            titleText.setText ( currentVideo.getVideoName () );//设置标题
            if (CommonUtils.isEmpty ( currentVideo.getCollectId () ))// 设置是否收藏了
                collectionButton.setBackgroundResource ( R.mipmap.general_collect );
            else collectionButton.setBackgroundResource ( R.mipmap.general_removecollect );

            // 这些节目类型不显示收藏按钮
            if (currentVideo.getProgramType().equals("modern") || currentVideo.getProgramType().equals("modernVideo") || currentVideo.getProgramType().equals("subject")) {
                collectionButton.setVisibility(View.GONE);
            }

        }

    }


    @Override
    public void setMediaPlayer(IMediaController.MediaPlayerControl player) {
        // updatePausePlay reads the player at once, so the player must be non-null whenever the
        // pause button is bound.
        mPlayer = player;
        updatePausePlay ();
    }


    /**
     * Show the controller on screen. It will go away
     * automatically after 5 seconds of inactivity.
     */
    @Override
    public void show() {
        show ( sDefaultTimeout );
    }

    @Override
    public void setVolume(int distance) {
        // A negative distance raises the music volume one step; zero or positive lowers it, with
        // the system volume UI shown.
        if (distance < 0) {
            mAM.adjustStreamVolume ( AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI );
        } else {
            mAM.adjustStreamVolume ( AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI );
        }
        PrintLog.printError ( TAG, mAM.getStreamVolume ( AudioManager.STREAM_MUSIC ) / mAM.getStreamMaxVolume ( AudioManager.STREAM_MUSIC ) * 100 + "" );
    }

    @Override
    public void showMobileTis() {
        if (mPlayer != null) {
            mPlayer.pause ();
        }
        PrintLog.printDebug ( TAG, "暂停播放  显示移动提示" );
    }

    @Override
    public void setFileName(String name) {

    }

    @Override
    public void setLoadingTip(String tip) {

    }

    /**
     * Needs mPlayer set; the seek bar is disabled only when the player can seek in neither
     * direction.
     */
    private void disableUnsupportedButtons() {
        try {
            if (mPauseButton != null && !mPlayer.canPause ()) {
                mPauseButton.setEnabled ( false );
            }
            if (mProgress != null && !mPlayer.canSeekBackward () && !mPlayer.canSeekForward ()) {
                mProgress.setEnabled ( false );
            }
        } catch (IncompatibleClassChangeError ex) {
            // We were given an old version of the interface, that doesn't have
            // the canPause/canSeekXYZ methods. This is OK, it just means we
            // assume the media can be paused and seeked, and so we don't disable
            // the buttons.
        }
    }


    /**
     * Show the controller on screen. It will go away
     * automatically after 'timeout' milliseconds of inactivity.
     *
     * @param timeout The timeout in milliseconds. Use 0 to show
     *                the controller until hide() is called.
     */
    @Override
    public void show(int timeout) {
        // Layout work happens only on the transition to shown; the pause icon, progress refresh,
        // shown callback and fade timer are handled on every call.
        if (!mShowing && mAnchor != null) {
            setProgress ();
            if (mPauseButton != null) {
                mPauseButton.requestFocus ();
            }
            disableUnsupportedButtons ();
            updateFloatingWindowLayout ();
            mShowing = true;
        }
        updatePausePlay ();
        mHandler.sendEmptyMessage ( SHOW_PROGRESS );
        if (mShownListener != null) {
            mShownListener.onShown ();
        }
        // A timeout of 0 keeps the controller up until hide; with touch exploration on, no fade is
        // scheduled. Pending FADE_OUT messages are removed so repeated calls restart the countdown
        // rather than stacking.
        if (timeout != 0 && !mAccessibilityManager.isTouchExplorationEnabled ()) {
            mHandler.removeMessages ( FADE_OUT );
            Message msg = mHandler.obtainMessage ( FADE_OUT );
            mHandler.sendMessageDelayed ( msg, timeout );
        }
    }

    private void updateFloatingWindowLayout() {
        // A controller inflated from XML just becomes visible in place.
        if (mFromXml) {
            this.setVisibility ( VISIBLE );
            return;
        }
        int[] anchorPos = new int[2];
        // Measures the controller at its natural size and places the popup so it overlays the
        // anchor's bottom edge; for example, an anchor at y=200 with height 400 and a controller
        // 80 tall gives y=520.
        int widthSpec = MeasureSpec.makeMeasureSpec ( 0, MeasureSpec.UNSPECIFIED );
        int heightSpec = MeasureSpec.makeMeasureSpec ( 0, MeasureSpec.UNSPECIFIED );
        mRoot.measure ( widthSpec, heightSpec );
        int controllerHeight = mRoot.getMeasuredHeight ();
        mAnchor.getLocationOnScreen ( anchorPos );
        Rect anchorRect = new Rect ( anchorPos[0], anchorPos[1], anchorPos[0] + mAnchor.getWidth (), anchorPos[1] + mAnchor.getHeight () - controllerHeight );
        mWindow.setAnimationStyle ( mAnimStyle );
        mWindow.showAtLocation ( mAnchor, Gravity.NO_GRAVITY,
                anchorRect.left, anchorRect.bottom );
    }


    @Override
    public boolean isShowing() {
        return mShowing;
    }

    /**
     * Remove the controller from the screen.
     */
    @Override
    public void hide() {
        // Without an anchor nothing can have been shown, so there is nothing to undo.
        if (mAnchor == null) {
            return;
        }
        if (mShowing) {
            // An IllegalArgumentException while removing the view is ignored, so mShowing and the
            // hidden callback are still updated.
            try {
                mHandler.removeMessages ( SHOW_PROGRESS );
                if (mFromXml) {
                    setVisibility ( GONE );
                } else {
                    mWindow.dismiss ();
                }
            } catch (IllegalArgumentException ex) {
            }
            mShowing = false;
            if (mHiddenListener != null) {
                mHiddenListener.onHidden ();
            }
        }
    }

    public interface OnShownListener {
        void onShown();
    }

    public interface OnHiddenListener {
        void onHidden();
    }

    public void setOnShownListener(OnShownListener l) {
        mShownListener = l;
    }

    public void setOnHiddenListener(OnHiddenListener l) {
        mHiddenListener = l;
    }

    @Override
    public void disableProgress(boolean flag) {
    }

    /**
     * Example: 3725000 ms is 3725 s, giving "1:02:05"; 125000 ms gives "02:05" because hours are
     * shown only when non-zero.
     */
    final String stringForTime(long timeMs) {
        long totalSeconds = timeMs / 1000;

        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;

        mFormatBuilder.setLength ( 0 );
        if (hours > 0) {
            return mFormatter.format ( "%d:%02d:%02d", hours, minutes, seconds ).toString ();
        } else {
            return mFormatter.format ( "%02d:%02d", minutes, seconds ).toString ();
        }
    }

    /**
     * Returns the current position in ms, or 0 when there is no player or the user is dragging.
     */
    final long setProgress() {
        if (mPlayer == null || mDragging) {
            return 0;
        }

        long position = mPlayer.getCurrentPosition ();
        long duration = mPlayer.getDuration ();
        if (mProgress != null) {
            // A zero or unknown duration leaves the bar where it was and avoids dividing by zero;
            // position 30000 with duration 120000 gives 250 of 1000.
            if (duration > 0) {
                // use long to avoid overflow
                long pos = 1000L * position / duration;
                mProgress.setProgress ( (int) pos );
            }
            // Buffer percentage 0..100 maps onto the 0..1000 scale, so 45 becomes 450.
            int percent = mPlayer.getBufferPercentage ();
            mProgress.setSecondaryProgress ( percent * 10 );
        }

        if (mEndTime != null)
            mEndTime.setText ( stringForTime ( duration ) );
        if (mCurrentTime != null)
            mCurrentTime.setText ( stringForTime ( position ) );

        return position;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch down keeps the controller up indefinitely, lifting restarts the default countdown
        // and cancel hides it; every touch is consumed.
        switch (event.getAction ()) {
            case MotionEvent.ACTION_DOWN:
                show ( 0 ); // show until hide is called
                break;
            case MotionEvent.ACTION_UP:
                show ( sDefaultTimeout ); // start timeout
                break;
            case MotionEvent.ACTION_CANCEL:
                hide ();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        show ( sDefaultTimeout );
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        int keyCode = event.getKeyCode ();
        final boolean uniqueDown = event.getRepeatCount () == 0
                && event.getAction () == KeyEvent.ACTION_DOWN;
        // uniqueDown makes each press act once by ignoring repeats and key-up events, though those
        // events are still consumed.
        if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                || keyCode == KeyEvent.KEYCODE_SPACE) {
            if (uniqueDown) {
                doPauseResume ();
                show ( sDefaultTimeout );
                if (mPauseButton != null) {
                    mPauseButton.requestFocus ();
                }
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
            // Starts playback only when paused; mPlayer must be set.
            if (uniqueDown && !mPlayer.isPlaying ()) {
                mPlayer.start ();
                updatePausePlay ();
                show ( sDefaultTimeout );
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP
                || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
            if (uniqueDown && mPlayer.isPlaying ()) {
                mPlayer.pause ();
                updatePausePlay ();
                show ( sDefaultTimeout );
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                || keyCode == KeyEvent.KEYCODE_VOLUME_UP
                || keyCode == KeyEvent.KEYCODE_VOLUME_MUTE
                || keyCode == KeyEvent.KEYCODE_CAMERA) {
            // Volume, mute and camera keys pass through without showing the controller.
            return super.dispatchKeyEvent ( event );
        } else if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
            if (uniqueDown) {
                hide ();
            }
            return true;
        }

        // Any other key shows the controller and is then dispatched normally.
        show ( sDefaultTimeout );
        return super.dispatchKeyEvent ( event );
    }

    private View.OnClickListener mPauseListener = new SmallPlayerPlayPauseListener(this) ;


    /**
     * Shows the pause icon while playing and the play icon otherwise; returns early until the
     * views are bound.
     */
    final void updatePausePlay() {
        if (mRoot == null || mPauseButton == null)
            return;

        if (mPlayer.isPlaying ())
            mPauseButton.setImageResource ( R.mipmap.livevideo_videoview_pause );
        else
            mPauseButton.setImageResource ( R.mipmap.livevideo_videoview_begin );
    }

    @Override
    public boolean getUserPauseFlag() {
        return isUserClickedPause;
    }

    /**
     * A pause is marked as user-made so OnSeekComplete will not restart playback. A visible
     * controller has its fade cancelled so the controls stay up; a hidden one gets a progress
     * refresh. Resuming is refused with a toast when the network is down; otherwise the
     * mobile-data tip is hidden and the flag cleared.
     */
    final void doPauseResume() {
        if (mPlayer.isPlaying ()) {
            mPlayer.pause ();
            isUserClickedPause = true;
            // 直接暂停  不消失按钮
            if (mShowing) {
                mHandler.removeMessages ( FADE_OUT );
            } else {
                mHandler.sendEmptyMessage ( SHOW_PROGRESS );
            }
        } else {
            if (!CommonUtils.isNetOk ( mContext )) {
                ToaskShow.showToast ( mContext, getResources ().getString ( R.string.brodcast_fail ), Toast.LENGTH_LONG );
                return;
            }
            if (videoView != null) {
                videoView.hideMobileTips ();
            }
            mPlayer.start ();
            isUserClickedPause = false;
        }
        updatePausePlay ();
    }

    @Override
    public void OnSeekComplete() {
        // Unless the user paused, this unmutes the music stream, restarts playback and resumes
        // progress refresh after one second; pending refreshes are removed first so only one loop
        // runs.
        if (!isUserClickedPause) {
            mHandler.removeMessages ( SHOW_PROGRESS );
            mAM.setStreamMute ( AudioManager.STREAM_MUSIC, false );
            mPlayer.start ();
            mHandler.sendEmptyMessageDelayed ( SHOW_PROGRESS, 1000 );
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (mPauseButton != null) {
            mPauseButton.setEnabled ( enabled );
        }

        // Runs after the pause button is enabled so that enabling cannot switch on controls the
        // player does not support.
        disableUnsupportedButtons ();
        super.setEnabled ( enabled );
    }

    @Override
    public void setLivePlay(boolean isLive) {
        this.isLive = isLive;
    }

    @Override
    public void netError() {
        if (mPauseButton != null) {
            mPauseButton.setOnClickListener ( netErrorListener );
        }
        if (mFullScreen != null) {
            mFullScreen.setOnClickListener ( netErrorListener );
        }

        if (collectionButton != null) {
            collectionButton.setOnClickListener ( netErrorListener );
        }

        if (shareButton != null) {
            shareButton.setOnClickListener ( netErrorListener );
        }
        if (navagationButton != null) {
            navagationButton.setOnClickListener ( netErrorListener );
        }
    }

    /**
     * Field initializers run before the constructor bodies, so every listener exists before
     * initControllerView calls netNormal.
     */
    private View.OnClickListener netErrorListener = new SmallPlayerNetCheckListener(this) ;

    @Override
    public void netNormal() {
        if (mPauseButton != null) {
            mPauseButton.setOnClickListener ( mPauseListener );
        }
        if (mFullScreen != null) {
            mFullScreen.setOnClickListener ( fullScreenListener );
        }
        if (shareButton != null) {
            shareButton.setOnClickListener ( shareListener );
        }
        if (collectionButton != null) {
            collectionButton.setOnClickListener ( collectionListener );
        }
        if (navagationButton != null) {
            navagationButton.setOnClickListener ( nagavitionListener );
        }
    }

    @Override
    public void loadCompeleteShow() {

    }

    @Override
    public void setPauseButton() {
        // Forces the pause icon without consulting the player.
        if (mPauseButton != null) {
            mPauseButton.setImageResource ( R.mipmap.livevideo_videoview_pause );
        }
    }

    private View.OnClickListener fullScreenListener = new SmallPlayerOrientationListener(this) ;
    /**
     * Bound in initControllerView; package-private so helper listeners in this package can reach
     * it.
     */
    ImageView collectionButton;

    private View.OnClickListener collectionListener = new SmallPlayerCollectionListener(this);

    private View.OnClickListener nagavitionListener = new SmallPlayerNavigationListener(this)  ;

    //第一次播放
    private Boolean firstLoad = true;


    private View.OnClickListener shareListener = new SmallPlayerShareListener(this);
}
