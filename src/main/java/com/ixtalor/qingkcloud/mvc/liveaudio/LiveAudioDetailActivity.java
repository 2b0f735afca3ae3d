/*
 * Shows the detail screen for either a live audio channel or a single audio item, chosen by the
 * videoType extra, with liveAudio as the default. initView reads the ids from the intent, asks the
 * base class for the detail through baseDetailCallBack and schedules the first comment load. Each
 * answer stores its bean, hands it to the player view and calls initDetailLayout, which builds a
 * DetailInfoLayout for live channels or a VideoDetailInfoLayout for audio on the first call and
 * refreshes it on later calls. The flags isGetDetail and isClickBeforeDetail hold back a play tap
 * that arrives before the detail until the answer comes. Comment model callbacks go to whichever
 * layout matches programType, and the end of a program reloads the detail.
 */
package com.ixtalor.qingkcloud.mvc.liveaudio;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.AudioBean;
import com.ixtalor.qingkcloud.bean.BroadcastProgramRealation;
import com.ixtalor.qingkcloud.bean.CommentBean;
import com.ixtalor.qingkcloud.bean.LiveProgramBean;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.commonview.NavigaView;
import com.ixtalor.qingkcloud.general.listener.ActionPairListener;
import com.ixtalor.qingkcloud.general.listener.SkpHasMessageListener;
import com.ixtalor.qingkcloud.general.okhttp.OkHttpUtils;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.FixAdjustPan;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.mvc.livevideo.DetailInfoLayout;
import com.ixtalor.qingkcloud.mvc.paike.model.WorkCommentModel;
import com.ixtalor.qingkcloud.mvc.video.VideoDetailInfoLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 直播详情页面
 */
public class LiveAudioDetailActivity extends BaseDetailActivity implements WorkCommentModel.IComment {

	private static final String TAGS = "LiveAudioDetailActivity";

	/**
	 * Set in initView and cleared on back key or destroy, so it is non-null only while this screen
	 * is open and not yet closed.
	 */
	public static LiveAudioDetailActivity liveAudioDetailActivityInstance;

	DetailInfoLayout detailInfoLayout;// 详情主体内容
	VideoDetailInfoLayout videoDetailInfoLayout;
	Boolean isCompeletePlay = false;// 是否播放完了
	/**
	 * True from a non-null detail answer until playback ends or another program is chosen.
	 * firstLoadVitamioAndPlay plays at once only while it is true.
	 */
	Boolean isGetDetail = false;// 是否获取到了数据
	Boolean isGetBroadItem = false;// 是否获取了列表数据
	/**
	 * Set when play is asked for before the detail has arrived; the next non-null answer then
	 * starts playback itself.
	 */
	Boolean isClickBeforeDetail = false;// 用户点击播放时，数据是否获取回来
	/**
	 * Whether the last detail answer held a bean. It starts true and is passed to every
	 * showErrorLayout call.
	 */
	Boolean getData = true;

	/**
	 * Static so the static addComment can post through it. initView replaces it, and so does each
	 * later audio program, so it belongs to the most recently loaded program.
	 */
	static WorkCommentModel commentModel;
	boolean isGetComment = false;
	/**
	 * componentId extra, sent only with live channel requests; audio requests pass null in its
	 * place.
	 */
	String positionID;
	/**
	 * Latest live answer. Both beans are read by initDetailLayout and by the share handler, and
	 * audioBean stays null on a live channel.
	 */
	LiveProgramBean liveProgramBean;
	AudioBean audioBean;

	/**
	 * These fields are filled when ButterKnife.bind runs in onCreate and cleared by the generated
	 * unbind.
	 */
	@Bind(R.id.liveaudio_detail_player_view)							MusicMediaPlayerView liveaudioDetailPlayerView;
	@Bind(R.id.live_audio_layout)										RelativeLayout liveAudioLayout;
	@Bind(R.id.pkSubject_topBackPart)									RelativeLayout backButton;// 用户设置返回按钮，主要是在创建时使用
	@Bind(R.id.backPart)												RelativeLayout backPart;//点击返回按钮
	@Bind(R.id.detailheader)											RelativeLayout liveAudioDetailHeader;
	@Bind(R.id.intractLayout)											RelativeLayout intractLayout;
	@Bind(R.id.detail_NagivaPart)										RelativeLayout detailNagiva;
	@Bind(R.id.xiaoxi_tiXing)											ImageView xiaoxiTiXing;
	@Bind(R.id.bottomCommentPart)										RelativeLayout bottomCommentPart;
	@Bind(R.id.comment_shareView)										ImageView commentShareView;
	@Bind(R.id.comment_totalCountView)								TextView commentTotalCountView;
	@Bind(R.id.comment_content_textview)								TextView commentContentTextview;
	@Bind(R.id.comment_commitPart)									RelativeLayout commentPart;

	@Override
	protected boolean hasToolBar() {
		return false;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_live_audio;
	}

	@Override
	protected boolean hasBackButton() {
		return false;
	}

	@Override
	protected void onBeforeSetContentLayout() {
		// The translucent status bar set here on KitKat and later is why initView pushes the
		// header down by the status bar height.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}

	@Override
	public void initView() {
		// Without a network the loading view is not shown over intractLayout.
		if(CommonUtils.isNetOk(this)){
			showLoadingView(true,intractLayout);// 初始化数据
		}
		liveAudioDetailActivityInstance = this;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// The header is 70 scaled units tall, with its top margin set to the status bar height
			// plus 6 units. For example, a 24 px status bar and 1.5 px per unit give (int)9.0 = 9,
			// so the margin is 33 px.
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (AutoUtils.getPercentHeight1px() * 70.0F));
			lp.topMargin = CommonUtils.getStatusBarHeight(liveAudioDetailActivityInstance) + (int) (AutoUtils.getPercentHeight1px() * 6.0F);// 设置顶部边距
			lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			liveAudioDetailHeader.setLayoutParams(lp);
			FixAdjustPan.assistActivity(this);
		}

		// These flags are reset before the detail request goes out, so a play tap waits for the
		// answer.
		isGetDetail = false;
		isCompeletePlay = false;
		isClickBeforeDetail = false;
		// Player completion shares the same listener as the detail layouts, and both paths lead to
		// reloading the detail.
		liveaudioDetailPlayerView.afterAudioCompletListener = loadCompeleteBack;

		backPart.setVisibility(View.GONE);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		detailNagiva.setBackgroundResource(R.mipmap.bg_back);
		programType = getIntent().getStringExtra("videoType");

		// A missing videoType extra means a live channel.
		if(CommonUtils.isEmpty(programType)){
			programType="liveAudio";
		}
		//如果是直播音频调用 liveVideoID字段  否则调用audioId字段
		if(programType.equals("liveAudio")){
			// A live id comes from liveVideoID, falling back to liveAudioID. An audio item's id
			// comes only from audioID.
			programId = getIntent().getStringExtra("liveVideoID");
			if(CommonUtils.isEmpty(programId)){
				programId=getIntent().getStringExtra("liveAudioID");
			}
			positionID = getIntent().getStringExtra("componentId");
			super.getBeanDetailInfoByID(programId, programType, positionID, baseDetailCallBack);
		}else{
			programId = getIntent().getStringExtra("audioID");
			super.getBeanDetailInfoByID(programId, programType, null, baseDetailCallBack);
			// Only an audio item gets a seek bar.
			liveaudioDetailPlayerView.showSeekBar(true);
		}

		// The model is built even when programId is empty, but then the delayed first load is
		// skipped.
		commentModel = new WorkCommentModel(this, programId, programType);
		commentModel.setCommentInterface(this);
		if (!CommonUtils.isEmpty(programId)) {
			// Comments load one second after the detail request was sent.
			new Handler().postDelayed(new Runnable() {// 延迟请求评论列表
						@Override
						public void run() {
							commentModel.loadCommentData();
						}
					}, 1000);
		}

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The comment bar is pinned to the parent's bottom and raised by
		// CommonUtils.getBottomStatusHeight.
		lp.bottomMargin = CommonUtils.getBottomStatusHeight(this);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		bottomCommentPart.setLayoutParams(lp);

		commentShareView.setOnClickListener(this);
		commentContentTextview.setOnClickListener(this);
		commentPart.setOnClickListener(this);
	}

	@Override
	public void initData() {
	}

	/**
	 * 生成详情模块
	 */
	final void initDetailLayout() {
		// For a live channel the first call builds the layout, and later calls refresh it with the
		// new bean or show its error state.
		if(programType.equals("liveAudio")){
			if (detailInfoLayout == null) {
				detailInfoLayout = new DetailInfoLayout(this, programId, programType, loadCompeleteBack, liveProgramBean);
				detailInfoLayout.setHttpTag(this.getClass().getSimpleName());
				// A program whose getIsShow is false hides the loading view here; otherwise the
				// view stays up until another callback hides it.
				if (liveProgramBean != null && !liveProgramBean.getIsShow()) {//判断是否非预约节目
					showLoadingView(false);
				}
				RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
				param.addRule(RelativeLayout.BELOW, R.id.liveaudio_detail_player_view);

				// A live channel answered without its id has nothing to show.
				if (getData && CommonUtils.isEmpty(liveProgramBean.getLiveVideoId())) {
					showLoadingView(false);
					detailInfoLayout.showErrorLayout(getData);
				}
				// The layout goes under the player view because of the BELOW rule.
				intractLayout.addView(detailInfoLayout, param);
			} else {// 创建第二个节目
				// A second answer that lacks a bean or a live id shows the error state instead of
				// refreshing.
				if (liveProgramBean != null && !CommonUtils.isEmpty(liveProgramBean.getLiveVideoId())) {
					// The layout may have been built by a failed first request, without the channel.
					detailInfoLayout.refreVideoData(liveProgramBean);
					if (!liveProgramBean.getIsShow()) {
						showLoadingView(false);
					}
				} else {
					detailInfoLayout.showErrorLayout(getData);
				}
			}
		}else{
			// When no audioBean has arrived, these defaults are handed on and the VideoBean stays
			// empty.
			String columnId = "-1";
			String showPv = "1";
			VideoBean videoBean = new VideoBean();
			if (audioBean!=null){
				columnId=audioBean.getColumnId();
				showPv=audioBean.getShowPv();
				videoBean.setVideoId(audioBean.getAudioId());
				videoBean.setVideoName(audioBean.getAudioName());
				videoBean.setChannelName(audioBean.getChannelName());
				videoBean.setPlayCount(audioBean.getPlayCount());
				videoBean.setColumnId(columnId);
				videoBean.setIsUsedImg(audioBean.getIsUsedImg());
				videoBean.setShowPv(showPv);
				videoBean.setPlatformUrl(audioBean.getPlatformUrl());
				videoBean.setFlagImg(audioBean.getAudioImg());
				videoBean.setCollectId(audioBean.getCollectId());
				videoBean.setComponentId(audioBean.getComponentId());
			}
			if (videoDetailInfoLayout==null){
				videoDetailInfoLayout=new VideoDetailInfoLayout(this,videoBean,programType,loadCompeleteBack);
				videoDetailInfoLayout.setHttpTag(this.getClass().getSimpleName());
				videoDetailInfoLayout.setShowPV(showPv);
				RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				param.addRule(RelativeLayout.BELOW, R.id.liveaudio_detail_player_view);

				// As in the live branch, a null audioBean only reaches this line with getData
				// false, so the check stops first.
				if (getData && CommonUtils.isEmpty(audioBean.getAudioId())) {
					showLoadingView(false);
					videoDetailInfoLayout.showErrorLayout(getData);
				}
				intractLayout.addView(videoDetailInfoLayout, param);
			}else{// 创建第二个节目
				// A later audio program reuses the layout and gets a fresh comment model for its
				// own id, loaded at once rather than after the one-second delay initView uses.
				videoDetailInfoLayout.setColumnId(columnId);
				videoDetailInfoLayout.setCurrentVideo(videoBean);
				if (audioBean!=null){
					commentModel = new WorkCommentModel(this, audioBean.getAudioId(), programType);
					commentModel.setCommentInterface(this);
					commentModel.loadCommentData();
				}
			}
			// Every audio call ends here. With a bean the month time is passed on; without one,
			// loading stops and the error state is shown.
			if (audioBean!=null) {
				videoDetailInfoLayout.setNowMonthTime(audioBean.getMonthTime());
			} else {
				showLoadingView(false);
				videoDetailInfoLayout.showErrorLayout(getData);
			}
		}
	}

	/**
	 * Used when the live detail request returns nothing. The play button is hidden, so no play can
	 * be attempted.
	 */
	final void singleLiveVideoDisable() {// 单一直播不可用
		showLoadingView(false);
		liveaudioDetailPlayerView.hidePlayButton();
	}

	public void setLiveAudioProgram(List<BroadcastProgramRealation> programRelationList) {
		// Expects at least one relation and shows only the first one's program name.
		liveaudioDetailPlayerView.setLiveAudioBroadcastProgram(programRelationList.get(0).getProgramName());
	}

	@Override
	public void firstLoadVitamioAndPlay() {
		// Called when the user asks to play. Playback starts only once the detail is present;
		// otherwise the tap is remembered for baseDetailCallBack.
		if (isGetDetail) {
			isClickBeforeDetail = false;
			liveaudioDetailPlayerView.play();
		} else {
			isClickBeforeDetail = true;
		}
	}

	/**
	 * Receives every detail and collection answer from the base class. Detail answers set getData
	 * before initDetailLayout reads it.
	 */
	BaseDetailCallBack baseDetailCallBack = new BaseDetailCallBack() {

		@Override
		public void onResponse(AudioBean t){
			audioBean=t;
			if(t!=null){
				getData=true;
				liveaudioDetailPlayerView.setAudioBean(t,programType);
				initDetailLayout();
				isGetDetail = true;
				// A play tap that came before this answer is carried out now.
				if(isClickBeforeDetail){
					liveaudioDetailPlayerView.play();
				}
			}else{
				getData=false;
				showLoadingView(false);
				// A failed audio request leaves the play button shown while the error layout
				// appears.
				liveaudioDetailPlayerView.showPlayButton();
				// A failure on the first request builds the layout the error shows in.
				if (videoDetailInfoLayout == null) {
					initDetailLayout();
				}
				videoDetailInfoLayout.showErrorLayout(getData);
			}
		}

		@Override
		public void onResponse(LiveProgramBean t) {

			liveProgramBean = t;
			if (t!=null) {//接口返回有数据，url为空也不能播放
				getData=true;
				liveaudioDetailPlayerView.setLiveVideoBean(liveProgramBean.getLiveVideoName(), programType);
				initDetailLayout();
				isGetDetail = true;
				// Same deferral as the audio answer.
				if (isClickBeforeDetail) {// 用户点了播放，接口返回时播放
					liveaudioDetailPlayerView.play();
				}
			} else {//数据接口未返回
				getData=false;
				singleLiveVideoDisable();
				// Same for the live detail layout.
				if (detailInfoLayout == null) {
					initDetailLayout();
				}
				detailInfoLayout.showErrorLayout(getData);
			}
		}


		@Override
		public void onResponse(String msg,int what) {
			PrintLog.printDebug(TAGS, "操作成功，"+msg);
			// A collection added or removed reloads the detail, refreshing the collect id that the
			// collect button checks.
			onRefresh();
		}

		@Override
		public void onError(int errorCode, String error) {
			// Failures are only logged; no state or view changes.
			PrintLog.printDebug(TAGS, "操作失败："+error);
		}
	};

	@Override
	public void onRefresh() {
		// Reissues the request for the current programId with the same live or audio arguments
		// initView used. It does not reset isGetDetail, so callers that need deferral clear it
		// first.
		showLoadingView(true,intractLayout);// 初始化数据
		if(programType.equals("liveAudio")){
			super.getBeanDetailInfoByID(programId, programType, positionID, baseDetailCallBack);
		}else{
			super.getBeanDetailInfoByID(programId, programType, null, baseDetailCallBack);
		}
		liveaudioDetailPlayerView.showPlayButton();
	}

	@Override
	public void onNetError() {
		// Loading stops and play is hidden, so nothing can start without a network.
		showLoadingView(false);
		liveaudioDetailPlayerView.hidePlayButton();
	}

	private ActionPairListener loadCompeleteBack = new ActionPairListener() {

		// Runs when a program finishes, from either the player or a detail layout. The flags are
		// cleared so a tap during the reload is deferred, and after 200 ms the player is relaid
		// out and the detail reloaded for the same programId.
		@Override
		public void pairAction(String action,Object obj) {
				isCompeletePlay = true;
				isGetDetail = false;
				isClickBeforeDetail = false;
				liveaudioDetailPlayerView.addAnimation();
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						liveaudioDetailPlayerView.cutOverRelayout();//重新布局
						onRefresh();
					}
				}, 200);
		}
	};

	@Override
	public void playNextVideo() {
		// Same steps as loadCompeleteBack, for a request to move to the next program.
		isCompeletePlay = true;
		isGetDetail = false;
		isClickBeforeDetail = false;
		liveaudioDetailPlayerView.addAnimation();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				liveaudioDetailPlayerView.cutOverRelayout();//重新布局
				onRefresh();
			}
		}, 200);
	}

	@Override
	public void loadSelectedVideo(VideoBean bean) {
		PrintLog.printDebug(TAGS,"播放选中的广播");
		isCompeletePlay = true;
		isGetDetail = false;
		isClickBeforeDetail = false;
		programId=bean.getAudioId();
		videoDetailInfoLayout.setCurProgramID(programId);
		liveaudioDetailPlayerView.addAnimation();
		liveaudioDetailPlayerView.pause();
		//添加音频点击次数
		addProgramPageView(this.getClass().getSimpleName(), programId, programType);
		getBeanDetailInfoByID(bean.getAudioId(), programType, null, baseDetailCallBack);
	}

	/*********************
	 * 评论相关
	 *****************************/
	@Override
	public void replayAction(CommentBean bean) {
		PrintLog.printDebug(TAGS + ":", "点击了回复。");
		// Nothing else happens when CommonUtils.skipLoginPage returns true. A null bean comes from
		// tapping the comment text.
		if (!CommonUtils.skipLoginPage(this)) {
			if(programType.equals("liveAudio")) {
				super.addViewOnKeyBoard(this, liveAudioLayout, bean, detailInfoLayout,null);
			}
			else {
				super.addViewOnKeyBoard(this,liveAudioLayout,bean,videoDetailInfoLayout,null);
			}
		}
	}

	@Override
	public void addCommentListener() {
	}

	public static void addComment(String replayId, String contentStr, String replayName, WorkCommentModel.IComment comment) {
		// Posts through the most recently built model, whatever screen created it.
		commentModel.postCommentData(replayId, contentStr, replayName, comment);
	}

	@Override
	public void noDataListener() {
		PrintLog.printDebug(TAGS, "没有评论内容");
		showLoadingView(false);
		// Only the layout matching programType is told; a layout not yet built is skipped. The
		// count badge is hidden either way.
		if (detailInfoLayout != null && "liveAudio".equals(programType)) {
			PrintLog.printDebug(TAGS, "detailInfoLayout已经创建成功");
			detailInfoLayout.hasNoData();
		}else{
			if (videoDetailInfoLayout!=null&&"audio".equals(programType)) {
				videoDetailInfoLayout.hasNoData();
			}
		}
		commentTotalCountView.setVisibility(View.GONE);
	}

	@Override
	public void hasDataListener(List<CommentBean> comments, int size) {
		PrintLog.printDebug(TAGS, "获取评论数据成功");
		showLoadingView(false);
		if (detailInfoLayout != null && "liveAudio".equals(programType))
			detailInfoLayout.setCommentlistData(comments, size);
		else {
			if (videoDetailInfoLayout!=null && "audio".equals(programType))
				videoDetailInfoLayout.setCommentlistData(comments, size);
		}

		// The badge caps at three digits: 1500 shows 999+, and 999 shows 999.
		if (size > 999) {
			commentTotalCountView.setText("999+");
		} else {
			commentTotalCountView.setText(Integer.toString(size));
		}
		commentTotalCountView.setVisibility(View.VISIBLE);
	}

	@Override
	public void commitDataListenwe() {
		PrintLog.printDebug(TAGS, "添加评论成功  开始刷新数据   ");
		// After a posted comment, the list is refreshed one second later.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				commentModel.refreshData();
			}
		}, 1000);
	}

	@Override
	public void netErrorListener() {
		PrintLog.printDebug(TAGS, "获取评论数据失败 网络异常");
		if (detailInfoLayout != null&&"liveAudio".equals(programType)) {
			detailInfoLayout.refreshOrMoreError();
		}else {
			if (videoDetailInfoLayout!=null&&"audio".equals(programType)) {
				videoDetailInfoLayout.loadCommentError();
			}
		}
	}

	@Override
	public void updateCommentText() {
		PrintLog.printDebug(TAGS, "修改评论的提示语");
	}

	@Override
	public void onClick(View v) {
		// Routes taps from the views initView registered with this listener.
		switch (v.getId()) {
			case R.id.comment_shareView:
				// Sharing reads the detail, so a tap before one has arrived does nothing; a live
				// channel has no audioBean and shares its own name, picture and link.
				if (audioBean == null && liveProgramBean == null) {
					break;
				}
				// An audio bean takes precedence; a live channel shares its own name, picture and
				// platform link.
				String title = audioBean != null ? audioBean.getAudioName() : liveProgramBean.getLiveVideoName();
				String content = "我在#示例应用#听《"+ title +"》";
				String imgUrl = audioBean != null ? audioBean.getAudioImg() : liveProgramBean.getFlagImg();
				String shareUrl = audioBean != null ? audioBean.getPlatformUrl() : liveProgramBean.getPlatformUrl();
				super.shareAction(this,liveAudioLayout,title,content,imgUrl,shareUrl,"liveAudioDetail");
				break;
			case R.id.comment_commitPart:
				// Before the detail has built its layout there is no list to go to.
				if("liveAudio".equals(programType)){
					if (detailInfoLayout != null) {
						detailInfoLayout.jumpToListPosition();
					}
				}else if (videoDetailInfoLayout != null){
					videoDetailInfoLayout.jumpToListPosition();
				}
				break;
			case R.id.comment_content_textview:
				replayAction(null);
				break;
			case R.id.pkSubject_topBackPart:
				// The player is released and the field nulled, so onDestroy does not release it
				// again.
				if (liveaudioDetailPlayerView != null)
					liveaudioDetailPlayerView.release(true);
				liveaudioDetailPlayerView = null;
				finish();
				break;
			case R.id.detail_collection:
				// An empty collect id adds a collection; otherwise that id is removed. Either
				// answer reaches onResponse(String, int), which reloads the detail.
				if (CommonUtils.isEmpty(audioBean.getCollectId())) {// 如果收藏ID不为空，则调用删除收藏
					super.collectionAction(baseDetailCallBack);
				} else {
					super.removeCollectionAction(audioBean.getCollectId(), baseDetailCallBack);
				}
				break;
		}
	}

	@OnClick(R.id.detail_nagiva)
	public void onNagiva(){
		// The dialog is handed the player view, so it works on the same playback as this screen.
		NavigaView navigaView = NavigaView.getInstance(this, R.style.NobackDialog);
		navigaView.setLiveaudioDetailPlayerView(liveaudioDetailPlayerView);
		navigaView.showDialog();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills the @Bind fields and the onNagiva click through the generated ViewBinder.
		ButterKnife.bind(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The player may already be gone after a back press, hence the null check.
		if (liveaudioDetailPlayerView != null)
			liveaudioDetailPlayerView.release(true);
		liveaudioDetailPlayerView = null;
		// Cancels requests tagged with this class's simple name, the same tag given to both detail
		// layouts through setHttpTag.
		OkHttpUtils.getInstance().cancelTag(this.getClass().getSimpleName());
		// Only this screen's own reference is cleared, so a newer screen's reference stays.
		if (liveAudioDetailActivityInstance == this) {
			liveAudioDetailActivityInstance = null;
		}
		PrintLog.printDebug("LiveAudioDetailActivity", "onDestroy");
	}

	public void loadMoreComment() {
		if (commentModel != null)
			commentModel.loadMoreData();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The first back press closes an open share popup; the next one releases the player,
			// cancels musicPost requests and finishes.
			if (sharePop != null && sharePop.isShowing()) {
				sharePop.dismiss();
				sharePop = null;
			} else {
				OkHttpUtils.getInstance().cancelTag("musicPost");
				if (liveaudioDetailPlayerView!=null) {
					liveaudioDetailPlayerView.pause();
					liveaudioDetailPlayerView.release(true);
					liveaudioDetailPlayerView=null;
				}
					liveAudioDetailActivityInstance = null;
					finish();

			}
		}
		// Returns false for every key, back included.
		return false;
	}

	public void refreshCommentData() {
		// Does nothing when no model has been built yet.
		if (commentModel != null)
			commentModel.refreshData();

	}

	@Override
	public void showLoadingKView() {
		showLoadingDialog(true);
	}

	@Override
	public void removeLoadingKView() {
		showLoadingDialog(false);
	}

	@Override
	public void onResume() {
		super.onResume();
		// 查询小通知信息
		CommonUtils.isHasUnreadMessage(this, new SkpHasMessageListener() {

			@Override
			public void skipMessageCount(String unReadMessage) {
				// The reminder icon shows only for a count above zero; an empty or zero count
				// hides it.
				if (!CommonUtils.isEmpty(unReadMessage) && Integer.parseInt(unReadMessage) > 0) {
					xiaoxiTiXing.setVisibility(View.VISIBLE);
				} else {
					xiaoxiTiXing.setVisibility(View.GONE);
				}
			}
		});
	}
}
