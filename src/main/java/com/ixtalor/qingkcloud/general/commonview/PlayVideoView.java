/*
 * Runs the video player area of a detail screen: it inflates its layout, binds the player and
 * overlay views, and moves them between loading, error, mobile-data prompt, playing and
 * full-screen states. initData or loadSelectedVideo supplies a VideoBean, attaches a small or big
 * media controller chosen by the current orientation, and registers a connectivity receiver.
 * broadCastPlay then starts loading, and the player's prepared, error and completion callbacks
 * lead to removeLoadingView, onLoadError or the next video. Orientation requests go through
 * setChangeSize, and the layout changes follow in onConfigurationChanged. The flags hasLoad,
 * hasClickPlay, isFullScreen and isRegist carry state between these calls, and the host context is
 * cast to BaseActivity or BaseDetailActivity on the paths that need it.
 */
package com.ixtalor.qingkcloud.general.commonview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.callback.DataLoadCallback;
import com.ixtalor.qingkcloud.general.listener.NetworkRecever;
import com.ixtalor.qingkcloud.general.request.ApiRequest;
import com.ixtalor.qingkcloud.helper.AppConfig;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.ToaskShow;
import com.ixtalor.qingkcloud.mvc.liveaudio.tranformation.BlurTransformation;
import com.ixtalor.qingkcloud.mvc.player.IjkVideoView;
import com.ixtalor.qingkcloud.mvc.player.VideoBigMediaController;
import com.ixtalor.qingkcloud.mvc.player.VideoSmallMediaController;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.utils.AutoLayoutHelper;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PlayVideoView extends LinearLayout {
	private final AutoLayoutHelper mHelper = new AutoLayoutHelper(this);

	String TAG = "PlayVideoView";
	/**
	 * Set true by changeToLandscape and by setChangeSize when going to landscape. Reset by the
	 * portrait branch of onConfigurationChanged, by setSmallController and by loadSelectedVideo in
	 * portrait. onKeyDown, removeLoadingView and broadCastPlay branch on it.
	 */
	private Boolean isFullScreen = false;
	@Bind(R.id.headRelayout)
	RelativeLayout headRelayout;// 播放窗口容器头
	@Bind(R.id.playvideo_reload)
	ImageView playvideoReload;// 重新刷新按钮
	@Bind(R.id.backPart)
	RelativeLayout backPart;// 退出
	@Bind(R.id.mobile_tipsButton)
	ImageView mobileTipsButton;// 流量提醒继续播放
	@Bind(R.id.videoView_mobileTipsPart)
	RelativeLayout videoViewMobileTipsPart;// 流量提醒是否播放
	@Bind(R.id.detail_NagivaPart)
	RelativeLayout detailNagivaPart;// 返回主页
	@Bind(R.id.xiaoxi_tiXing)
	ImageView xiaoxiTiXing;// 小消息提醒
	@Bind(R.id.livevideoview)
	IjkVideoView livevideoview;// 视频播放
	@Bind(R.id.livevideoviewBackground)
	ImageView livevideoviewBackground;// 视频播放背景
	@Bind(R.id.mediacontroller_loading_text)
	TextView mediacontrollerLoadingText;// 加载信息
	@Bind(R.id.mediacontroller_loadingbar)
	ProgressBar mediacontrollerLoadingbar;// 加载进度
	@Bind(R.id.mediacontroller_seekbar_big)
	SeekBar mideacontrollerSeekBar;// 进度条(大屏底下)
	@Bind(R.id.loadedtip)
	RelativeLayout loadedtip;// 加截图容器

	@Bind(R.id.leftTitleTextView)
	TextView leftTitleTextView;// 导视频名称容器
	@Bind(R.id.detailheader)
	RelativeLayout livevideoDetailHeader;// 竖屏头部容器
	@Bind(R.id.detail_seekbar_layout)
	RelativeLayout detailSeekbarLayout;// 竖屏seekbar容器

	@Bind(R.id.broadCastPlay)
	ImageButton broadCastPlay;// 播放按钮
	@Bind(R.id.livevideo_detail_footer)
	RelativeLayout livevideoDetailFooter;// 点播模式下的竖屏底部控制栏容器
	@Bind(R.id.live_video_loadingbar)
	ProgressBar liveVideoLoadingbar;// 加载圈
	@Bind(R.id.player_time_info)
	TextView playerTimeInfo;
	@Bind(R.id.liveVideoViewLayout)
	RelativeLayout liveVideoViewLayout;// 播放器容器
	@Bind(R.id.detail_collectionPart)
	RelativeLayout detailCollectionPart;// 竖屏收藏
	@Bind(R.id.backButton)
	ImageView backButton; // 左上角退出跳转按钮
	@Bind(R.id.detail_sharePart)
	RelativeLayout detailSharePart;// 横屏分享
	@Bind(R.id.ld_top_control_fullscreen)
	ImageView ldTopControlFullscreen;// 全屏
	@Bind(R.id.grayBackground)
	ImageView grayBackground;
	/**
	 * Static, so every PlayVideoView instance shares one two-second window in isFastClick.
	 */
	private static long lastClickTime;// 保存点击时间，快速点击只执行第一次请求
	@Bind(R.id.small_to_full)
	ImageView smallToFull;// 竖屏里面栏的全屏
	private static long loadEventStart = 0;
	private static long loadEventEnd = 0;
	private RelativeLayout totalLayout;// 全部内容布局
	private NetworkRecever receiver;
	VideoBean videoBean;
	private VideoBean shareBean;
	Context context;
	private LayoutInflater inflater;
	Boolean hasClickPlay = false; // 点击播放可能假播放状态。
	/**
	 * Prevents registering the connectivity receiver twice. setNetWorkListener sets it after
	 * registering, and onDestroy clears it after unregistering.
	 */
	private boolean isRegist = false;
	/**
	 * Becomes true only in removeLoadingView, once the player has shown content. showLoadingView
	 * and loadSelectedVideo reset it. While it is true, onLoadError retries quietly instead of
	 * showing the failure overlay.
	 */
	private Boolean hasLoad = false;// 已加载完成

	public PlayVideoView(Context context) {
		super(context);
		this.context = context;
		inflater = LayoutInflater.from(context);
		initView();
	}

	public PlayVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		inflater = LayoutInflater.from(context);
		initView();
	}

	public PlayVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		inflater = LayoutInflater.from(context);
		initView();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// isInEditMode is true in layout previews, where the autolayout helper is skipped. The
		// helper runs before super.onMeasure so the children are measured with the adjusted
		// params.
		if (!isInEditMode())
			mHelper.adjustChildren(); // 调整孩子节点大小
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	// 初始化UI界面
	@SuppressLint("NewApi")
	private void initView() {
		// 导入布局
		inflater.inflate(R.layout.videoviewlayout, this, true);
		// Binding must follow inflate, because the binder looks up every required id among the
		// views just added to this layout.
		ButterKnife.bind(this);
		AutoUtils.auto(this);
		// On KitKat and later the header is rebuilt 70 scaled units tall, with a top margin of the
		// status bar height plus 20 units. For example, a 24px status bar and getPercentHeight1px
		// of 1.5 give 24 + 30 = 54px. Older versions keep the existing params and set only the
		// 20-unit margin.
		if (VERSION.SDK_INT >= VERSION_CODES.KITKAT) {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, (int) (AutoUtils
							.getPercentHeight1px() * 70)));
			params.topMargin = (int) (CommonUtils.getStatusBarHeight(context) + AutoUtils
					.getPercentHeight1px() * 20);
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			livevideoDetailHeader.setLayoutParams(params);
		} else {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) livevideoDetailHeader
					.getLayoutParams();
			layoutParams.topMargin = (int) (AutoUtils.getPercentHeight1px() * 20);
			livevideoDetailHeader.setLayoutParams(layoutParams);
		}
		mideacontrollerSeekBar.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		// 设置按钮事件
		mobileTipsButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Ignores the tap when onKeyDown has already cleared the player or the network is
				// down, so the mobile-data prompt stays visible.
				if (livevideoview == null || !CommonUtils.isNetOk(context))
					return;
				PrintLog.printDebug(TAG, "==hasClickPlay==" + hasClickPlay);
				videoViewMobileTipsPart.setVisibility(View.GONE);// 视图
				liveVideoViewLayout.setVisibility(View.VISIBLE);
				// hasClickPlay is set only after seekToWatchTime has already given the player a
				// path, so a prompt shown afterwards just resumes playback. Otherwise the prompt
				// came before any load, and loading starts here with the buffering indicator and
				// the about-to-play text.
				if (hasClickPlay) {
					livevideoview.start();
					showLoadingProgress(false);
					removeLoadingView();
				} else {
					playvideoReload.setVisibility(View.GONE);
					livevideoview.setMediaBufferingIndicator(liveVideoLoadingbar);
					loadedtip.setVisibility(View.VISIBLE);
					mediacontrollerLoadingText.setText("即将播放: "
							+ videoBean.getVideoName());
					livevideoview.setVideoPath("");
				}
			}
		});
		PrintLog.printDebug(TAG, "设置按钮背景色");
		backPart.setBackgroundResource(R.mipmap.bg_back);
		detailNagivaPart.setBackgroundResource(R.mipmap.bg_back);
		detailNagivaPart.setVisibility(View.VISIBLE);
	}

	/**
	 * 显示流量提醒
	 */

	public void showMobileTips() {
		videoViewMobileTipsPart.setVisibility(View.VISIBLE);
		// onPause saves the current position for 'video' programs before pausing, so the position
		// survives while the prompt waits.
		this.onPause();
	}

	/**
	 * 隐藏流量提醒
	 */

	public void hideMobileTips() {
		livevideoview.start();
		videoViewMobileTipsPart.setVisibility(View.GONE);
		liveVideoViewLayout.setVisibility(View.VISIBLE);
		showLoadingProgress(false);
		// The loading overlay is removed only if content was shown before. Until then onPrepared
		// removes it.
		if (hasLoad) {
			removeLoadingView();
		}
	}

	public void initData(VideoBean videoBean) {
		this.videoBean = videoBean;
		// getProgramType is compared without a null check, so the bean must carry a program type.
		// liveVideo and modern play as live; video, modernVideo and subject play as on-demand.
		// Every listed type except liveVideo and video hides the title. Unlisted types leave the
		// player's live flag unchanged.
		if (this.videoBean.getProgramType().equals("liveVideo")) {
			// 判断是否为直播节目
			livevideoview.setIsLive(true);
		} else if (this.videoBean.getProgramType().equals("video")
				|| this.videoBean.getProgramType().equals("modernVideo")) {
			livevideoview.setIsLive(false);
			if (this.videoBean.getProgramType().equals("modernVideo")) {
				leftTitleTextView.setVisibility(View.GONE);
			}

		} else if (this.videoBean.getProgramType().equals("modern")) {
			livevideoview.setIsLive(true);
			leftTitleTextView.setVisibility(View.GONE);
		} else if (this.videoBean.getProgramType().equals("subject")) {
			livevideoview.setIsLive(false);
			leftTitleTextView.setVisibility(View.GONE);
		}
		// The bean and ids reach the player before a controller is built. The controller matches
		// the current orientation, so a bean loaded while already in landscape gets the big
		// controller.
		livevideoview.setVideoBean(this.videoBean);
		livevideoview.setProgramType(this.videoBean.getProgramType());
		livevideoview.setProgramId(this.videoBean.getVideoId());

		// 进行视频控制器初始化
		if (!isScreenChange()) {
			setSmallController();
		} else {
			setBigController();
		}
		// 设置播放器数据
		setListener();
		// Calling initData again replaces the player listeners, but the isRegist guard keeps a
		// single receiver.
		setNetWorkListener();
	}

	/**
	 * 设置播放器的准备、错误、信息和播放完成监听
	 */
	private void setListener() {
		// Starting and removing the overlay share one try block, so a failing start goes to
		// onLoadError instead of leaving the loading overlay up.
		livevideoview.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(IMediaPlayer mp)// 播放器准备就绪
			{
				try {
					livevideoview.start();
					removeLoadingView();
				} catch (Exception e) {
					onLoadError();
				}
			}
		});
		// 视频加载失败回调
		livevideoview.setmOnErrorListener(new IMediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(IMediaPlayer mp, int what, int extra) {
				// Every player error goes through onLoadError. It retries if content had already
				// loaded and otherwise shows the failure overlay.
				onLoadError();
				return false;
			}
		});
		// 视频加载信息改变回调(可以忽略)
		livevideoview.setmOnInfoListener(new IMediaPlayer.OnInfoListener() {
			@SuppressWarnings("deprecation")
			@Override
			public boolean onInfo(IMediaPlayer mp, int what, int extra) {
				return false;
			}
		});
		// 视频播放完成回调
		livevideoview.setmOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(IMediaPlayer mp) {
				PrintLog.printDebug(TAG, "-----播放完成---");
				// Live streams are reloaded when they complete, at most once per two-second
				// isFastClick window.
				if (videoBean.getProgramType().equals("liveVideo")) {
					if (isFastClick())
						return;
					livevideoview.setVideoPath("");
				} else if ("subject".equals(videoBean.getProgramType())) {
					// 专题节目播放完成不做处理
				} else {
					// Completion more than five seconds before the duration counts as an
					// interruption. At position 100000 of 120000 ms, 105000 < 120000, so the path
					// is reloaded. At 118000, 123000 is not less, so the saved position becomes -1
					// and the activity plays the next video.
					if ((mp.getCurrentPosition() + 5000) < mp
							.getDuration()) {
						// 未播放到结尾，重新加载
						if (!isFastClick())
							livevideoview.setVideoPath("");
					} else {
						((BaseDetailActivity) context).saveBroadLength(-1);
						((BaseDetailActivity) context).playNextVideo();
					}

				}
			}
		});
	}

	/**
	 * 加载失败
	 */
	public void onLoadError() {
		// 已经加载显示加失败，再次加载
		if (hasLoad) { // 假播放重新加载
			// Once content has been shown, an error is treated as a stall: the spinner appears,
			// and reload runs only if the network is up. Otherwise only the spinner is shown.
			showLoadingProgress(true);// 显示加载图标
			if (CommonUtils.isNetOk(context)) {
				reload();// 重新加载
			}
			return;
		} else {
			// Before content has been shown, the failure is reported to the server only when the
			// network is up. Without a network the overlay says the connection dropped instead.
			if (CommonUtils.isNetOk(context)) {
				sendLoadErrorLog();
				mediacontrollerLoadingText.setText("加载失败 :(");
				mediacontrollerLoadingText.setTextColor(Color
						.parseColor("#888888"));
				loadedtip.setVisibility(View.VISIBLE);// 显示刷新按钮
			} else {
				showLoadingProgress(false);
				mediacontrollerLoadingText.setText("网络断开了 ");
				loadedtip.setVisibility(View.VISIBLE);// 显示刷新按钮
			}
			// The reload button's listener is replaced on each call. Pressing it hides the button,
			// restores the play button and calls reload.
			playvideoReload.setVisibility(View.VISIBLE);
			broadCastPlay.setVisibility(View.GONE);
			showLoadingProgress(false);
			mediacontrollerLoadingbar.setVisibility(View.GONE);

			// 重新加载播放操作
			playvideoReload.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					playvideoReload.setVisibility(View.GONE);
					broadCastPlay.setVisibility(View.VISIBLE);
					reload();
				}
			});
			return;
		}
	}

	/**
	 * 发送加载失败错误日志
	 */
	private void sendLoadErrorLog() {
		// The log string is two tag elements followed by a JSON object with the video id, program
		// type, player URI, app id and app name, built by plain string concatenation.
		String value = "<es_index>earlywarning</es_index>"
				+ "<es_type>videoplay</es_type>" + "{\"videoId\":\""
				+ videoBean.getVideoId() + "\",\"videoType\":\""
				+ videoBean.getProgramType() + "\",\"videoUrl\":\""
				+ livevideoview.getmUri() + "\",\"appid\":\""
				+ "YOUR_APP_ID" + "\",\"appName\":\""
				+ "示例频道" + "\"}";
		PrintLog.printError(TAG, "errorLog:" + value);
		// model, method and logLevel are fixed and only logStr varies. The callbacks just write
		// the outcome to the local log, and loadList ignores its input.
		Map<String, String> map = new HashMap<String, String>();
		map.put("model", "common");
		map.put("method", "commonLog");
		map.put("logStr", value);
		map.put("logLevel", "error");
		ApiRequest request = new ApiRequest(map, context);
		request.sendRequest(new DataLoadCallback() {

			@Override
			public void loadString(String result) {
				PrintLog.printError(TAG, "returnString:" + result);
			}

			@Override
			public void systemError(Request request, String message,
					Exception e) {
				PrintLog.printError(TAG, "errorInfo:" + message + ":"
						+ e.getMessage());
			}

			@Override
			public void retLoad(String error) {
				PrintLog.printError(TAG, "code:" + error);
			}

			@Override
			public void loadList(List list) {
			}
		});

	}

	/**
	 * 直播或普通视频
	 * 
	 * @param isLive
	 */
	public void setIsLive(Boolean isLive) {
		livevideoview.setIsLive(isLive);
		// Live programs hide the portrait seekbar container, and on-demand ones show it.
		if (isLive) {
			detailSeekbarLayout.setVisibility(View.GONE);
		} else {
			PrintLog.printDebug(TAG, "---显示seekbart-");
			detailSeekbarLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 注册网络变化监听
	 */
	public void setNetWorkListener() {
		try {
			// If registerReceiver throws, the exception is printed and isRegist stays false, so a
			// later call tries again.
			if (!isRegist) {
				// 接收网络变化广播
				IntentFilter filter = new IntentFilter();
				filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
				receiver = new NetworkRecever(context, livevideoview,
						PlayVideoView.this);
				context.registerReceiver(receiver, filter);
				isRegist = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置开始时的直播
	 */
	public void setNoStartLivevideoBroadStatus() {
		// Hides the player, footer, spinner, time text and play button, for a live broadcast that
		// has not started yet.
		livevideoview.setVisibility(View.GONE);// 隐藏视频
		livevideoDetailFooter.setVisibility(View.GONE);// 隐藏播放
		liveVideoLoadingbar.setVisibility(View.GONE);
		playerTimeInfo.setVisibility(View.GONE);
		broadCastPlay.setVisibility(View.GONE);
	}

	/**
	 * 加载图标
	 * 
	 * @param bitmapUrl
	 */
	public void setVideoViewBackground(String bitmapUrl) {
		// Empty URLs are skipped. Otherwise the image goes through BlurTransformation(20), is
		// resized to screen width by playVideoViewHeight scaled units, and is decoded as RGB_565,
		// with a fallback drawable if loading fails.
		if (!CommonUtils.isEmpty(bitmapUrl)) {
			// 加载背景图标，虚化
			Picasso.with(context).load(bitmapUrl)
					.transform(new BlurTransformation(20))
					.error(R.mipmap.livevideo_videoviewbg)
					.resize(CommonUtils.getScreenWidth(context), // 当前屏幕的宽度
							(int) (AutoUtils.getPercentHeight1px() * AppConfig.playVideoViewHeight))
					.config(Bitmap.Config.RGB_565)
					.into(livevideoviewBackground);
		}
	}

	/**
	 * 设置查看中的
	 * 
	 * @param bitmapUrl
	 */

	public void setVideoViewBackground(String bitmapUrl, String from) {

		// Only the liveVideoBroadDetailPage caller gets an image here. It is not blurred, and
		// there is no empty-URL check as in the one-argument version.
		if ("liveVideoBroadDetailPage".equals(from)) {
			// 加载背景图标
			Picasso.with(context)
					.load(bitmapUrl)
					.error(R.mipmap.livevideo_videoviewbg)
					.resize(CommonUtils.getScreenWidth(context), // 当前屏幕的宽度
							(int) (AutoUtils.getPercentHeight1px() * AppConfig.playVideoViewHeight))
					.config(Bitmap.Config.RGB_565)
					.into(livevideoviewBackground);
		}
	}

	/**
	 * 设置收藏显示
	 * 
	 * @param shows
	 */
	public void showCollection(boolean shows) {
	}

	private void seekToWatchTime() {
		// Resets the text color, which onLoadError and onReachErrorUrl turn grey.
		mediacontrollerLoadingText.setTextColor(Color.WHITE);
		// Without a bean or program type nothing loads: the pending seek is reset to 0 and a toast
		// asks the user to retry.
		if (videoBean != null && !CommonUtils.isEmpty(videoBean.getProgramType())) {

			playvideoReload.setVisibility(View.GONE);
			mediacontrollerLoadingText.setText("即将播放: "
					+ videoBean.getVideoName());
			// 播放器加赋值
			if (CommonUtils.isFourg(context)) {
				// When CommonUtils.isFourg reports true, the mobile-data prompt is shown and
				// hasClickPlay stays false, so the prompt's button starts the load later.
				// Otherwise the load starts now and hasClickPlay records that it did.
				showMobileTips();
			} else {
				hasClickPlay = true;
				livevideoview.setVideoPath("");
			}
		} else {
			// 直播节目数据加载失败
			livevideoview.setmSeekWhenPrepared(0);
			ToaskShow.showToast(context, "节目加载失败，请稍后重试", Toast.LENGTH_LONG);
		}
	}

	/**
	 * 播放下一个时
	 */
	public void playNextVideo() {
		// Tears down the current playback and receiver through onDestroy and returns the view to
		// its loading state with no controller attached. The next load must register the receiver
		// again, as loadSelectedVideo does through setNetWorkListener.
		hasClickPlay = false;
		mediacontrollerLoadingText.setText("正在加载，请稍后。");
		livevideoview.setMediaController(null);
		showLoadingView();// 显示加载界面
		onDestroy();
		livevideoview.setFirstLoad(true);
		leftTitleTextView.setVisibility(View.GONE);
		grayBackground.setVisibility(View.GONE);
		broadCastPlay.setVisibility(View.GONE);
		detailSeekbarLayout.setVisibility(View.GONE);
		livevideoviewBackground.setVisibility(View.GONE);
		leftTitleTextView.setVisibility(View.GONE);
		livevideoview.requestFocus();
		livevideoview.setMediaBufferingIndicator(liveVideoLoadingbar);
		loadedtip.setVisibility(View.VISIBLE);
	}

	private void showLoadingView() {
		// hasLoad is cleared first so that errors during the new load show the failure overlay
		// instead of retrying quietly. The player area is playVideoViewHeight scaled units tall in
		// portrait and fills the parent in landscape.
		hasLoad = false;
		liveVideoViewLayout.setVisibility(View.VISIBLE);
		if (!isScreenChange()) {
			liveVideoViewLayout.setLayoutParams(new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, (int) (AutoUtils
							.getPercentHeight1px() * AppConfig.playVideoViewHeight)));

		} else {
			liveVideoViewLayout.setLayoutParams(new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}

		loadedtip.setVisibility(View.VISIBLE);
		backButton.setVisibility(View.VISIBLE);
		headRelayout.setVisibility(View.VISIBLE);
		livevideoDetailFooter.setVisibility(View.VISIBLE);
		if (isScreenChange()) { // 是横屏
			ldTopControlFullscreen.setVisibility(View.GONE);
		} else {
			ldTopControlFullscreen.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * 查看时间
	 * 
	 * @param time
	 */
	public void showWatchTime(String time) {
		playerTimeInfo.setVisibility(View.VISIBLE);
		playerTimeInfo.setText(time);
	}

	/**
	 * 隐藏查看时间
	 */
	public void hiddenWatchTime() {
		playerTimeInfo.setVisibility(View.GONE);
	}

	/***
	 * 加载点播数据
	 * 
	 * @param videoBean
	 */
	public void loadSelectedVideo(VideoBean videoBean) {
		// Resets both flags so that broadCastPlay at the end takes the seekToWatchTime path for
		// non-subject programs. The controller is rebuilt for the current orientation, and the
		// loading text set first is then replaced by the line naming the video.
		showLoadingProgress(false);
		hasClickPlay = false;
		hasLoad = false;
		this.videoBean = videoBean;
		// Registers again the receiver that playNextVideo or onDestroy may have removed.
		setNetWorkListener();
		livevideoview.setFirstLoad(true);
		livevideoview.setProgramId(videoBean.getVideoId());
		livevideoview.setProgramType(videoBean.getProgramType());
		// 重新设置控制器
		if (!isScreenChange()) {
			isFullScreen = false;
			setSmallController();
		} else {
			setBigController();
		}
		mediacontrollerLoadingbar.setVisibility(View.VISIBLE);
		mediacontrollerLoadingText.setText("正在加载，请稍后。");
		broadCastPlay.setVisibility(View.GONE);
		leftTitleTextView.setText(videoBean.getVideoName());

		mediacontrollerLoadingText.setText("正在加载: "
				+ videoBean.getVideoName());
		livevideoview.setFirstLoad(true);
		broadCastPlay();// 直接加载视频
	}

	public void reload() {
		mediacontrollerLoadingbar.setVisibility(View.VISIBLE);
		mediacontrollerLoadingText.setText("正在加载，请稍后。");
		broadCastPlay.setVisibility(View.GONE);
		if (isScreenChange()) { // 是横屏
			ldTopControlFullscreen.setVisibility(View.GONE);
		} else {
			ldTopControlFullscreen.setVisibility(View.VISIBLE);
		}
		if (livevideoview != null) {
			// The else branch runs both for subject programs and for a non-subject reload within
			// two seconds of the last recorded one. For example, with reloads at 0 and 1500 ms,
			// the second one is given the SD URL.
			if (!isFastClick() && !"subject".equals(videoBean.getProgramType()))
				livevideoview.setVideoPath("");
			else
				livevideoview.setVideoPath(videoBean.getSDUrl());
		}
	}

	/**
	 * 视频正常加载出来，去除加载图标
	 */
	public void removeLoadingView() {
		PrintLog.printDebug(TAG, "---去除加载页面-" + hasLoad);
		// Marks content as loaded. In full screen, the back, navigation and footer views are
		// hidden, and the early return skips showing them.
		hasLoad = true;
		loadedtip.setVisibility(View.GONE);
		if (isFullScreen) {
			backPart.setVisibility(View.GONE);
			detailNagivaPart.setVisibility(View.GONE);
			livevideoDetailFooter.setVisibility(View.GONE);
			return;
		}
		backPart.setVisibility(View.VISIBLE);
		detailNagivaPart.setVisibility(View.VISIBLE);
		livevideoDetailFooter.setVisibility(View.VISIBLE);
	}

	/**
	 * 显示小视窗加载动画
	 * 
	 * @param showProgress
	 */
	public void showLoadingProgress(Boolean showProgress) {
		if (showProgress) {
			liveVideoLoadingbar.setVisibility(View.VISIBLE);
		} else {
			liveVideoLoadingbar.setVisibility(View.GONE);
		}
	}

	/**
	 * 竖屏切换为大屏
	 */
	private void changeToLandscape() {
		// The player area and the mobile-data prompt both fill the parent, sharing one params
		// object.
		isFullScreen = true;
		detailSharePart.setVisibility(View.GONE);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		liveVideoViewLayout.setLayoutParams(params);
		videoViewMobileTipsPart.setLayoutParams(params);
		smallToFull.setVisibility(View.GONE);
		ldTopControlFullscreen.setVisibility(View.GONE);
		setBigController();
		backPart.setVisibility(View.GONE);
		detailNagivaPart.setVisibility(View.GONE);
		// If nothing has loaded and nothing is playing, rotating starts the load through
		// broadCastPlay, which applies its own network and bean checks.
		if (!hasLoad&&!livevideoview.isPlaying()) {
			broadCastPlay();
		}
		livevideoview.fullScreen(isFullScreen);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Only landscape and portrait are handled. Any other orientation value leaves the layout
		// unchanged.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {// 横屏
			PrintLog.printDebug(TAG, "===横屏 =!!!=" + hasLoad);
			changeToLandscape();
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {// 竖屏
			PrintLog.printDebug(TAG, "===竖屏 ==");
			backPart.setVisibility(View.VISIBLE);
			detailNagivaPart.setVisibility(View.VISIBLE);
			// In portrait the share area comes back only for subject programs. changeToLandscape
			// always hides it.
			if((null != videoBean) && ("subject".equals(videoBean.getProgramType()))){// 节目分享需要
				detailSharePart.setVisibility(View.VISIBLE);
			}
			setSmallController();
			// Portrait restores the player and the prompt to playVideoViewHeight scaled units.
			// isFullScreen, already reset by setSmallController, is set false again before
			// fullScreen is called.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					(int) (AutoUtils.getPercentHeight1px() * AppConfig.playVideoViewHeight));
			videoViewMobileTipsPart.setLayoutParams(params);
			isFullScreen = false;
			liveVideoViewLayout.setLayoutParams(params);
			ldTopControlFullscreen.setVisibility(View.VISIBLE);
			smallToFull.setVisibility(View.VISIBLE);
			livevideoview.fullScreen(isFullScreen);
		}
	}

	/**
	 * 加载错误的回调
	 */

	public void onReachErrorUrl() {
		PrintLog.printDebug(TAG, "===onReachErrorUrl==");
		mediacontrollerLoadingbar.setVisibility(View.GONE);
		// Shows the same failure overlay as the first-load branch of onLoadError, but sends no
		// error log and hides the full-screen button. The back area stays visible only in
		// portrait.
		if (CommonUtils.isNetOk(context)) {
			mediacontrollerLoadingText.setText("加载失败 :(");
			mediacontrollerLoadingText
					.setTextColor(Color.parseColor("#888888"));
			loadedtip.setVisibility(View.VISIBLE);// 显示刷新按钮
		} else {
			mediacontrollerLoadingText.setText("网络断开了 ");
		}
		playvideoReload.setVisibility(View.VISIBLE);
		broadCastPlay.setVisibility(View.GONE);
		showLoadingProgress(false);
		ldTopControlFullscreen.setVisibility(View.GONE);
		if (isScreenChange()) { // 是横屏
			backPart.setVisibility(View.GONE);
		} else {
			backPart.setVisibility(View.VISIBLE);
		}
		playvideoReload.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Unlike the reload button in onLoadError, this one also hides the mobile-data
				// prompt and shows the player area before calling reload.
				videoViewMobileTipsPart.setVisibility(View.GONE);
				liveVideoViewLayout.setVisibility(View.VISIBLE);
				playvideoReload.setVisibility(View.GONE);
				broadCastPlay.setVisibility(View.VISIBLE);
				reload();
			}
		});
	}

	/**
	 * 网络连接断开时
	 */
	public void onNetError() {
		livevideoDetailFooter.setVisibility(View.GONE);
	}

	/**
	 * 网络连接重新连接
	 */
	public void onRefresh() {
		livevideoDetailFooter.setVisibility(View.VISIBLE);
	}

	// 设置全屏方法
	private void setChangeSize(Boolean boo) {
		PrintLog.printDebug(TAG, "------是否是横屏---" + boo);
		// boo is the current isFullScreen value, so the call toggles: true requests portrait and
		// false requests landscape. Only the flag and the requested orientation change here; the
		// layout follows in onConfigurationChanged.
		if (boo) {
			// 点全屏返回
			isFullScreen = false;
			((BaseActivity) context)
					.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			isFullScreen = true;
			((BaseActivity) context)
					.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		PrintLog.printDebug(TAG, "------修改之后的---" + isScreenChange());

	}

	/**
	 * 判断当前屏幕状态
	 */
	@SuppressWarnings("deprecation")
	public boolean isScreenChange() {
		// Returns true only for landscape. Portrait and every other orientation value count as not
		// landscape.
		Configuration mConfiguration = getResources().getConfiguration(); // 获取设置的配置信息
		int ori = mConfiguration.orientation; // 获取屏幕方向
		if (ori == Configuration.ORIENTATION_LANDSCAPE) {
			return true;
			// 横屏
		} else if (ori == Configuration.ORIENTATION_PORTRAIT) {
			// 竖屏
			return false;
		} else {
			return false;
		}

	}

	// 设置视频控制控制事件
	private void setBigController() {
		// 点播界面控制器事件
		VideoBigMediaController controller = new VideoBigMediaController(
				context, videoBean);
		// A new controller is built on every call. shareBean is passed on only if setShareBean ran
		// earlier.
		if (shareBean != null) {
			controller.setShareBean(shareBean);
		}
		if (videoBean != null) {
			// The bean's type is copied from its program type. liveVideo and modern disable the
			// progress bar and mark the controller as live. If videoBean is null, the controller
			// is still built and attached.
			videoBean.setType(videoBean.getProgramType());
			if (videoBean.getProgramType().equals("liveVideo")
					|| videoBean.getProgramType().equals("modern")) {
				controller.disableProgress(true);
				controller.setLivePlay(true);
			} else {
				controller.setLivePlay(false);
			}

		}
		controller.setVideoView(this);
		if (livevideoview != null)
			livevideoview.setMediaController(controller);
	}

	/**
	 * 竖屏时设置
	 */
	private void setSmallController() {
		// Builds a new portrait controller the same way as setBigController, except that it does
		// not copy the type into the bean, and it resets isFullScreen.
		VideoSmallMediaController controller = new VideoSmallMediaController(
				context, videoBean);
		if (shareBean != null) {
			controller.setShareBean(shareBean);
		}

		if (videoBean != null) {
			if (videoBean.getProgramType().equals("liveVideo")
					|| videoBean.getProgramType().equals("modern")) {
				controller.disableProgress(true);
				controller.setLivePlay(true);
			} else {
				controller.setLivePlay(false);
			}

		}
		isFullScreen = false;
		controller.setVideoView(this);
		// A controller built after content has loaded is told so through loadCompeleteShow.
		if (hasLoad) {
			controller.loadCompeleteShow();
		}
		if (livevideoview != null) {
			livevideoview.setMediaController(controller);
		}
		// While the controller is shown, the top full-screen button is hidden. When the controller
		// hides, the button returns only in portrait.
		controller.setOnShownListener(new VideoSmallMediaController.OnShownListener() {

			@Override
			public void onShown() {
				ldTopControlFullscreen.setVisibility(View.GONE);
			}
		});

		controller.setOnHiddenListener(new VideoSmallMediaController.OnHiddenListener() {

			@Override
			public void onHidden() {
				if (!isScreenChange()) { // 是竖屏
					ldTopControlFullscreen.setVisibility(View.VISIBLE);
				} else {
					ldTopControlFullscreen.setVisibility(View.GONE);
				}
			}
		});
		livevideoDetailFooter.setVisibility(View.VISIBLE);
		controller.hide();
	}

	public void setShareBean(VideoBean shareBean) {
		this.shareBean = shareBean;
		// shareBean must not be null, because the log line reads its platform URL.
		PrintLog.printDebug(TAG, "shareBean===" + shareBean.getPlatformUrl());
	}

	/**
	 * 右上分享键接口
	 */
	@SuppressWarnings("static-access")
	@OnClick(R.id.detail_share)
	public void onShare() {
		// videoBean must be set before sharing, because the default description reads it even when
		// shareBean is used.
		String description = "我在#示例频道#看《" + videoBean.getVideoName() + "》";
		// A shareBean of type modern supplies the title, image and URL. The image is included only
		// when isUsedImg is "1"; otherwise an empty string is passed.
		if (shareBean != null && "modern".equals(shareBean.getType())) {
			description = "我在#示例频道#看《" + shareBean.getVideoName() + "》";
			String isUsedImg = shareBean.getIsUsedImg();
			String shareImg = "";
			if ("1".equals(isUsedImg)) {
				shareImg = shareBean.getFlagImg();
			}
			((BaseActivity) context).shareAction(context, totalLayout,
					shareBean.getVideoName(), description, shareImg,
					shareBean.getPlatformUrl(), "modern");
		} else {
			String title = videoBean.getVideoName();
			// For liveVideo the title gets a platform suffix after a vertical bar.
			if ("liveVideo".equals(videoBean.getProgramType())) {
				title = videoBean.getVideoName() + "|" + "演示平台";
			}
			String shareImg = "";
			if ("1".equals(videoBean.getIsUsedImg())) {
				shareImg = videoBean.getFlagImg();
			}
			((BaseActivity) context).shareAction(context, totalLayout, title,
					description, shareImg, videoBean.getPlatformUrl(),
					"videoDetail");
		}

	}

	/**
	 * 左上导航栏接口
	 */
	@OnClick(R.id.detail_nagiva)
	public void onNagiva() {
		NavigaView navigaView = NavigaView.getInstance(context,
				R.style.NobackDialog);
		// The navigation dialog mirrors the message-dot visibility set by showXiaoXiTiXing.
		if (xiaoxiTiXing.getVisibility() == View.VISIBLE) {
			navigaView.setShowXiaoXi(true);
		} else {
			navigaView.setShowXiaoXi(false);
		}
		navigaView.showDialog();
	}

	public void setRootLayout(RelativeLayout rootLayout) {
		this.totalLayout = rootLayout;
	}

	/**
	 * 左上退出事件
	 */
	@OnClick(R.id.backPart)
	public void onBack() {
		// In full screen this only requests portrait. Otherwise it saves the position, tears down
		// playback and finishes the activity.
		onKeyDown();
	}

	/**
	 * 播放视频
	 */
	@OnClick(R.id.broadCastPlay)
	public void broadCastPlay() {
		PrintLog.printDebug(TAG, "点击切换播放状态。。。。");
		// Three guards stop the load: no network (toast), no bean (toast), or an empty video id or
		// program type (silent return).
		if (!CommonUtils.isNetOk(context)) {
			ToaskShow.showToast(context,
					getResources().getString(R.string.brodcast_fail),
					Toast.LENGTH_LONG);
			return;
		} else if (videoBean == null) {
			ToaskShow.showToast(context, "节目加载失败，请稍后重试", Toast.LENGTH_LONG);
			return;
		} else if (CommonUtils.isEmpty(videoBean.getVideoId())
				|| CommonUtils.isEmpty(videoBean.getProgramType())) {
			return;
		}
		grayBackground.setVisibility(View.GONE);
		// 去除标题和播放按钮
		broadCastPlay.setVisibility(View.GONE);
		detailSeekbarLayout.setVisibility(View.GONE);// 横屏隐藏标题底部seekbar
		livevideoviewBackground.setVisibility(View.GONE);// 去除背景
		leftTitleTextView.setVisibility(View.GONE);// 隐藏左上面导航文字
		livevideoview.requestFocus();// 获取焦点
		livevideoview.setMediaBufferingIndicator(liveVideoLoadingbar);
		loadedtip.setVisibility(View.VISIBLE);// 显示加载
		// Non-subject programs load through seekToWatchTime only while hasClickPlay is false; when
		// it is true, no load starts here and only the overlays change. Subject programs play
		// their SD URL directly, or fail through onLoadError when it is empty.
		if (!hasClickPlay && !"subject".equals(videoBean.getProgramType())) {// 假播放或暂停播放
			seekToWatchTime();
		} else if ("subject".equals(videoBean.getProgramType())) {
			if (!CommonUtils.isEmpty(videoBean.getSDUrl())) {
				livevideoview.setVideoPath(videoBean.getSDUrl());
			} else {
				onLoadError();
			}
		}
		// On KitKat and later, outside full screen, the player and the prompt are laid out below
		// liveVideoLine_bar at playVideoViewHeight scaled units, sharing one params object.
		if (VERSION.SDK_INT >= VERSION_CODES.KITKAT) { // 版本高于4.4
			if (!isFullScreen) { // 非全屏状态
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, (int) (AutoUtils
								.getPercentHeight1px() * AppConfig.playVideoViewHeight));
				params.addRule(RelativeLayout.BELOW, R.id.liveVideoLine_bar);
				liveVideoViewLayout.setLayoutParams(params);
				videoViewMobileTipsPart.setLayoutParams(params);
			}
		}
	}

	/**
	 * 点击全屏切换事件
	 */
	@OnClick(R.id.ld_top_control_fullscreen)
	public void onScreenFull() {
		PrintLog.printDebug(TAG, "----onScreenFull---全屏-");
		if (!CommonUtils.isNetOk(context)) { // 判断断网情况
			ToaskShow.showToast(context, "网络连接已断开", Toast.LENGTH_SHORT);
			return;
		}
		PrintLog.printDebug(TAG, "---onScreenFull----hasLoad ----" + hasLoad);
		// While the activity reports its text input as shown, the tap only hides the soft keyboard
		// and the orientation stays as it is.
		if (((BaseDetailActivity) context).editTextShow) {
			((BaseDetailActivity) context).hideSoftInputFromWindow();
		} else {
			if (livevideoview != null) {
				setChangeSize(isFullScreen);
			}
		}
	}

	@OnClick(R.id.small_to_full)
	public void smallToFull() {
		PrintLog.printDebug(TAG, "-----small_to_full--");
		onScreenFull();
	}

	/**
	 * 恢复播放
	 */
	public void onResume() {
		// For 'video' programs, a saved position over 15 seconds resumes 10 seconds earlier: a
		// saved 60000 ms seeks to 50000 ms once the player is prepared. A value of 15000 or less
		// is not applied.
		if (videoBean != null && "video".equals(videoBean.getProgramType())) {
			// 重新从后台过来跳转。
			long watchTime = ((BaseDetailActivity) context).getBroadLength();
			if (livevideoview != null && watchTime > 15000) {
				livevideoview.setmSeekWhenPrepared(watchTime - 10000);
			}
		}
		if (hasLoad) {
			livevideoview.setHadLoaded();
		}
	}

	/**
	 * 销毁资源
	 */
	public void onDestroy() {
		// Playback is stopped and released before the receiver is unregistered. If stopPlayback
		// throws, the exception is logged and the unregistering is skipped.
		try {
			stopPlayback();
			if (receiver != null && isRegist) {
				context.unregisterReceiver(receiver);
				PrintLog.printError(TAG, "销毁网络监听");
				receiver = null;
				isRegist = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			PrintLog.printError(TAG, "onDestroyListener:" + e.getMessage());
		}
	}

	/**
	 * 返回键处理
	 */
	public boolean onKeyDown() {
		PrintLog.printDebug(TAG, "===isFullScreen====onKeyDown==" + isFullScreen);
		if (!isFullScreen) {
			// The position is read before onDestroy() stops and releases the player. The field is
			// cleared here on the UI thread, so later null checks on livevideoview see null.
			final IjkVideoView videoView = livevideoview;
			final long position = videoView != null ? videoView.getCurrentPosition() : 0;
			onDestroy();
			livevideoview = null;
			new Thread() {
				@Override
				public void run() {
					try {
						if (videoView != null) {
							((BaseDetailActivity) context)
									.saveBroadLength(position);
						}
					} catch (Exception e) {
						PrintLog.printError("PlayVideoView:", e.getMessage());
					}
				}
			}.start();
			((BaseDetailActivity) context).finish();

		} else {
			// In full screen, back only requests portrait. The method returns false on both paths.
			setChangeSize(isFullScreen);
		}
		return false;
	}

	/**
	 * 暂停
	 */
	public void onPause() {
		PrintLog.printDebug(TAG, "------");
		if (livevideoview != null&&videoBean!=null) {
			try {
				// Only 'video' programs save their position before pausing. Player exceptions are
				// logged and not rethrown.
				if ("video".equals(videoBean.getProgramType())) {
					((BaseDetailActivity) context)
							.saveBroadLength(livevideoview.getCurrentPosition());
				}
				livevideoview.pause();
				PrintLog.printDebug("PlayVideoView:", "暂停保存进度");
			} catch (Exception e) {
				PrintLog.printError("PlayVideoView:", e.getMessage());
			}
		}
	}

	/**
	 * 停止播放
	 */
	public void stopPlayback() {
		// Skipped once onKeyDown has cleared livevideoview.
		if(livevideoview!=null){
			livevideoview.stopPlayback();
			livevideoview.release(true);
		}
	}

	public RelativeLayout getLiveVideoViewLayout() {
		return liveVideoViewLayout;
	}

	final synchronized boolean isFastClick() {
		long time = System.currentTimeMillis();
		// Returns true for a call within 2000 ms of the last recorded time, and records the time
		// only when returning false. Calls at 0, 1500 and 2100 ms return false, true and false.
		if (time - lastClickTime < 2000) {
			return true;
		} else {
			lastClickTime = time;
			return false;
		}
	}

	public RelativeLayout getDetailCollectionPart() {
		return detailCollectionPart;
	}

	public void showXiaoXiTiXing(boolean isShow) {
		if (isShow) {
			xiaoxiTiXing.setVisibility(View.VISIBLE);
		} else {
			xiaoxiTiXing.setVisibility(View.GONE);
		}
	}

	/**
	 * 显示分享按钮
	 */
	public void showShareView() {
		// Shows the share area with the same background used for the back and navigation areas.
		detailSharePart.setVisibility(View.VISIBLE);
		detailSharePart.setBackgroundResource(R.mipmap.bg_back);
	}
}
