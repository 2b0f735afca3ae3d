/*
 * Shows the detail page of one subject: a video player, a header that fades in as the page
 * scrolls, an intro block, and a list of recommend bars, one per sub-group. initView sets up the
 * header, the two pull-to-refresh views and a loading tip. initData then requests the subject
 * detail by the id passed in the Intent. The intro, recommend and empty-state methods place their
 * views into scroolPicLayout or scroolVideoLayout, chosen by isPic. They share isEmpty,
 * loadSubjectNum and noContentBar, and addRecommendLayout checks these against the group count
 * before it attaches the list and hides the tip. Lifecycle, configuration and player error events
 * are forwarded to playVideoView, null-checked in most handlers.
 */
package com.ixtalor.qingkcloud.mvc.subject;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiajixin.nuwa.Hack;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XScrollView;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.Subject;
import com.ixtalor.qingkcloud.bean.SubjectSubGroup;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.commonview.IntroView;
import com.ixtalor.qingkcloud.general.commonview.NavigaView;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.commonview.PlayVideoView;
import com.ixtalor.qingkcloud.general.request.ApiRequest;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.FixAdjustPan;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.mvc.subject.view.SubjectRecommendBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubjectDetailActivity extends BaseDetailActivity implements XScrollView.OnScrollListener{
	/**
	 * getClass() is resolved at runtime, so a subclass logs under its own class name.
	 */
	final String TAG = getClass().getName();
	
	@Bind(R.id.playVideoView)
	PlayVideoView playVideoView;
	@Bind(R.id.subject_total_layout)
	RelativeLayout subjectTotalLayout;
	@Bind(R.id.subject_imagefile)
	ImageView subjectImagefile;
	@Bind(R.id.pkDetailLine_bar)
	View pkDetailLineBar;
	@Bind(R.id.backButton2)
	ImageView backButton;
	@Bind(R.id.leftTitleTextView)
	TextView leftTitleTextView;
	@Bind(R.id.detail_share)
	ImageButton detailShare;
	@Bind(R.id.detail_sharePart)
	RelativeLayout detailSharePart;
	@Bind(R.id.detail_collectionPart)
	RelativeLayout detailCollectionPart;
	@Bind(R.id.headRelayout)
	RelativeLayout headRelayout;
	@Bind(R.id.livevideo_detail_header)
	RelativeLayout livevideoDetailHeader;
	@Bind(R.id.scrool_pic_layout)
	LinearLayout scroolPicLayout;
	@Bind(R.id.subject_pic_scroolView)
	XScrollView subjectPicScroolView;
	@Bind(R.id.subejct_pic_layout)
	RelativeLayout subejctPicLayout;
	@Bind(R.id.scrool_video_layout)
	LinearLayout scroolVideoLayout;
	@Bind(R.id.subject_video_scroolView)
	XScrollView subjectVideoScroolView;
	@Bind(R.id.subejct_video_layout)
	LinearLayout subejctVideoLayout;
	@Bind(R.id.loadedtip)
	RelativeLayout loadedtip;
	@Bind(R.id.backPart)
	RelativeLayout backPart;
	@Bind(R.id.pkSubject_topBackPart)
	RelativeLayout pkSubjectTopBackPart;
	@Bind(R.id.detail_NagivaPart)
	RelativeLayout detailNagivaPart;
	@Bind(R.id.detail_nagiva)
	ImageButton detailNagivaButton;
	
	@Bind(R.id.linear_bar)
	View lineView;
	
	@Bind(R.id.subejct_xRefreshView)
	XRefreshView xRefreshView;

	@Bind(R.id.subejct_video_xRefreshView)
	XRefreshView subejctVideoXRefreshView;
	
	@Bind(R.id.xiaoxi_tiXing)
	ImageView xiaoXiView;

	/**
	 * Stays null until the detail load fills it. onShare and the intro code read its title,
	 * description and image fields.
	 */
	Subject subject;
	String subjectId;
	
	/**
	 * Chooses which scroll container receives the intro, the recommend list and the empty-state
	 * view. The default true selects the picture container.
	 */
	boolean isPic = true;
	Boolean isRefresh = false;
	/**
	 * Added to loadSubjectNum in addRecommendLayout. The list is attached only when the sum
	 * reaches the number of groups.
	 */
	int noContentBar = 0;
    private int nowPostion = 0;
    /**
     * Reset to 0 in addRecommendLayout once the list has been attached.
     */
    int loadSubjectNum = 0;
    
    /**
     * One shared callback instance, handed to every SubjectRecommendBar that initRecommendLayout
     * creates.
     */
    SubejectGroupListLoadBack subejectGroupListLoadBack = new SubjectGroupLoadCallback(this);

    public SubjectDetailActivity() {
    	// References the patch loader's Hack class
    	Class<Hack> hackClass = Hack.class;
    }

    /**
     * The page draws its own header, with backButton, the title, the share button and the menu
     * button, so the base toolbar and back button are switched off.
     */
    @Override
	protected boolean hasToolBar(){
		return false;	
    }
    @Override
	protected boolean hasBackButton() {
		return false;
    }
    
    @Override
    protected int getLayoutId(){
    	return R.layout.subject_detail;
    }
    
    @Override
	protected void onBeforeSetContentLayout(){
    	// Runs before the content layout is set. With a translucent status bar the layout draws
    	// underneath it, so setStatusBar must pad that strip.
    	pageCode = "subject-info";
    	if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
         	getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    	}
    }

	/**
	 * On API 19 and above the content starts under the status bar, so pkDetailLineBar is sized to
	 * exactly the status bar height to act as a spacer. setGradualColor later tints it. Below API
	 * 19 there is no overlap, and the spacer is removed from layout with GONE.
	 */
	protected void setStatusBar() {
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			pkDetailLineBar.setVisibility(View.VISIBLE);
			int statusBarHeight = CommonUtils.getStatusBarHeight(this);
			ViewGroup.LayoutParams layoutBarParam=pkDetailLineBar.getLayoutParams();
			layoutBarParam.height=statusBarHeight;
			pkDetailLineBar.setLayoutParams(layoutBarParam);
		}else{
			pkDetailLineBar.setVisibility(View.GONE);
		}

	}

	@Override
	public void initView() {
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			FixAdjustPan.assistActivity(this);
		}

		// The loading tip stays visible until addRecommendLayout, or the empty branch of
		// initRecommendLayout, hides it.
		loadedtip.setVisibility(View.VISIBLE);
		showLoadingView(true, loadedtip);
		//设置头部背景颜色
		headColor = SharedPreUtils.getPreIntInfo(this,"headerColor");
		// Only the picture scroll view reports scrolling, so the header fades only for that
		// container.
		subjectPicScroolView.setOnScrollListener(this);
		setStatusBar();
		setXrefreshView();
		
		// Sets the start state to match onScrollChanged at t <= 0: round bg_back backgrounds
		// behind the back, share and menu parts, the title hidden, collection hidden, and share
		// shown.
		backPart.setVisibility(View.GONE);
		pkSubjectTopBackPart.setVisibility(View.VISIBLE);
		pkSubjectTopBackPart.setBackgroundResource(R.mipmap.bg_back);
		detailSharePart.setBackgroundResource(R.mipmap.bg_back);
		detailNagivaPart.setBackgroundResource(R.mipmap.bg_back);
		detailNagivaPart.setVisibility(View.VISIBLE);
		detailSharePart.setVisibility(View.VISIBLE);//默认显示分享
		RelativeLayout.LayoutParams relp = (RelativeLayout.LayoutParams) headRelayout.getLayoutParams();  
		// Places the header content to the right of the top back part, so the two do not overlap.
		relp.addRule(RelativeLayout.RIGHT_OF, R.id.pkSubject_topBackPart);
		headRelayout.setLayoutParams(relp);
		detailCollectionPart.setVisibility(View.GONE);
		playVideoView.getDetailCollectionPart().setVisibility(View.GONE);//默认隐藏收藏
		playVideoView.showShareView();
		
		// The title stretches from the parent's left edge up to the share part, on a single line,
		// so a long subject title cannot run under the share button.
		RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		titleLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		titleLayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.detail_sharePart);
		titleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		titleLayoutParams.setMargins (20,0, 20, 0);
		leftTitleTextView.setLayoutParams(titleLayoutParams);
		leftTitleTextView.setTextSize(16);
		leftTitleTextView.setSingleLine();
		leftTitleTextView.setTextColor(Color.WHITE);
		leftTitleTextView.setGravity(Gravity.LEFT);
		leftTitleTextView.setVisibility(View.GONE);
		// The scroll distance over which the header fades from transparent to opaque. For example,
		// 130 dp at density 3 gives 390 px.
		imageHeight = CommonUtils.dip2px(this, 130);
		backButton.setOnClickListener(new BackClickListener(this));
		// Both containers are created once and reused. setNoContentEmptyLayout and
		// addRecommendLayout attach them to and detach them from the scroll layouts.
		recommendLinearLayout = new LinearLayout(this);
		noContentLayout = new LinearLayout(this);

		// When offline no request is made, because initData also checks the network. The spinner
		// is stopped, and an error view with a refresh listener is placed inside the loading tip
		// instead.
		if (!CommonUtils.isNetOk(this)) {
			showLoadingView(false);
			NetErrorLayout netErrorLayout = new NetErrorLayout(this, new SubjectRefreshListener(this));
			loadedtip.addView(netErrorLayout);
		}
	}
	
	
	@Override
	public void initData() {
		// Missing the extra leaves subjectId null, and getDetail then sends it as is. The
		// unread-message check runs only alongside the detail request, when the network is
		// available.
		subjectId = getIntent().getStringExtra("subjectId");
		if (CommonUtils.isNetOk(this)) {
			getDetail();
			CommonUtils.isHasUnreadMessage(this,new XiaoXiTipListener(this));
		}
	}

	// 设置XRefreshView相关属性
	private void setXrefreshView() {
		// 设置是否可以下拉刷新
		xRefreshView.setPullRefreshEnable(true);
		// 设置是否可以上拉加载
		xRefreshView.setPullLoadEnable(false);
		// 设置是否自动加载更多
		xRefreshView.setAutoLoadMore(false);
		// 设置自动刷新
		xRefreshView.setAutoRefresh(false);
		// The video refresh view below is given the same settings as the picture one but its own
		// listener, so a pull on either container triggers its own refresh handler.
		xRefreshView.setPinnedTime(500);
		xRefreshView.setMoveForHorizontal(false);
		xRefreshView.setXRefreshViewListener(new DetailXRefreshListener(this));
		subejctVideoXRefreshView.setPullRefreshEnable(true);
		subejctVideoXRefreshView.setPullLoadEnable(false);
		subejctVideoXRefreshView.setAutoLoadMore(false);
		subejctVideoXRefreshView.setAutoRefresh(false);
		subejctVideoXRefreshView.setPinnedTime(500);
		subejctVideoXRefreshView.setMoveForHorizontal(false);
		subejctVideoXRefreshView.setXRefreshViewListener(new DetailVideoXRefreshListener(this));
	}
	
	
	/**
	 * The request asks model "subject", method "detail" for subjectId. It is tagged with the
	 * simple class name, and its response is handled by DetailLoadCallback.
	 */
	final void getDetail(){
		Map paramMap = new HashMap<>();
		paramMap.put("model","subject");
		paramMap.put("method", "detail");
		paramMap.put("subjectId", subjectId);
		ApiRequest apiRequest = new ApiRequest<>(paramMap, this);
		apiRequest.setTag(getClass().getSimpleName());
		apiRequest.sendRequest(new DetailLoadCallback(this));
	}

	/**
	 * Copies the subject's title, id, images and platform URL into a VideoBean of type "modern"
	 * with an empty collect id, so the player's own share view can share this subject.
	 */
	public void setShareData(Subject subject){
		VideoBean videoBean = new VideoBean();
		videoBean.setVideoName(subject.getSubjectTitle());
		videoBean.setVideoId(subject.getSubjectId());
		videoBean.setType("modern");
		videoBean.setFlagImg(subject.getVideoImg());
		videoBean.setPlatformUrl(subject.getPlatformUrl());
		videoBean.setProgramType("modern");
		videoBean.setIsUsedImg(subject.getIsUsedImg());
		videoBean.setCollectId("");
		playVideoView.setShareBean(videoBean);
	}
	
	private IntroView introInfo;
	private LinearLayout recommendLinearLayout;
	private LinearLayout noContentLayout;
	
	/**
	 * Once an earlier load has made the IntroView, it is only given new data. Creating it again
	 * would add a second intro and spacer to the container. A refresh after a failed first load
	 * finds none yet and makes it.
	 */
	final void initIntroLayout(){
		// Relies on subject having been set. A null subject throws here.
		if(introInfo!=null){
			introInfo.setData(subject.getSubjectTitle(), "", subject.getDescription());
		}else{
			introInfo = new IntroView(this, "subject");
			introInfo.setData(subject.getSubjectTitle(), "", subject.getDescription());
			LinearLayout spaceLinearLayout = new LinearLayout(this);
			spaceLinearLayout.setBackgroundColor(Color.parseColor("#efeff4"));
			LayoutParams spaceLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			spaceLayoutParams.height = CommonUtils.dip2px(this, 5);
			// The intro and a 5 dp grey spacer go into the container picked by isPic at the moment
			// of first creation. Later calls only update the text.
			if(isPic){
				scroolPicLayout.addView(introInfo);
				scroolPicLayout.addView(spaceLinearLayout,spaceLayoutParams);
			}else{
				scroolVideoLayout.addView(introInfo);
				scroolVideoLayout.addView(spaceLinearLayout,spaceLayoutParams);
			}
			
		}
	}
	/**
	 * True while noContentLayout is attached. It stops the empty view from being built twice and
	 * tells addRecommendLayout to detach it.
	 */
	private boolean isEmpty = false;
	/**
	 * Rebuilds the bars but does not attach recommendLinearLayout; addRecommendLayout does that.
	 * nowPostion counts from 1 to the group count, so with 3 groups the 50 dp white spacer follows
	 * the third bar. A null or empty list hides the loading tip and shows the empty view instead,
	 * and the old bars are left in the detached container.
	 */
	final void initRecommendLayout(){
		nowPostion = 0;
		recommendLinearLayout.setOrientation(LinearLayout.VERTICAL);
		if(subjectSubGroupList!=null&&subjectSubGroupList.size()>0){
			recommendLinearLayout.removeAllViews();
			for(SubjectSubGroup subjectSubGroup:subjectSubGroupList){
				nowPostion ++;
				SubjectRecommendBar recommendBar = new SubjectRecommendBar(this,subjectSubGroup,subejectGroupListLoadBack);
				LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				recommendLinearLayout.addView(recommendBar, layoutParams);
				if(nowPostion==(subjectSubGroupList.size())){
					PrintLog.printError(TAG, "sub:"+subjectSubGroup.getRecomTitle());
					View view = new View(this);
					LayoutParams viewParams = new LayoutParams(LayoutParams.MATCH_PARENT,CommonUtils.dip2px(this, 50));
					view.setLayoutParams(viewParams);
					view.setBackgroundColor(Color.WHITE);
					recommendLinearLayout.addView(view);
				}
			}
		}else{
			showLoadingView(false, loadedtip);
    		loadedtip.setVisibility(View.GONE);
			setNoContentEmptyLayout();
		}
	}
	
	final void addRecommendLayout(){
		// Attaches only once every group is accounted for. For example, 4 groups with 3 loaded and
		// 1 without content gives 3 + 1 == 4. subjectSubGroupList must be non-null here. Any other
		// sum leaves the loading tip showing.
		if(loadSubjectNum+noContentBar == subjectSubGroupList.size()){
			PrintLog.printError(TAG,"loadedtip消除");
			if(isEmpty){
				if(isPic){
					scroolPicLayout.removeView(noContentLayout);
				}else{
					scroolVideoLayout.removeView(noContentLayout);
				}
			}
			// On refresh the recommend layout is normally still attached, so it is added only when
			// it is not: on the first load that has groups (also a refresh after a failed first
			// load), and after an empty state, because setNoContentEmptyLayout detached it.
			if(recommendLinearLayout.getParent()==null){
				LayoutParams recommendLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				if(isPic){
					scroolPicLayout.addView(recommendLinearLayout,recommendLayoutParams);
				}else{
					scroolVideoLayout.addView(recommendLinearLayout,recommendLayoutParams);
				}
			}
			isEmpty = false;
			showLoadingView(false, loadedtip);
			loadedtip.setVisibility(View.GONE);
			// Only loadSubjectNum is reset here.
			loadSubjectNum = 0;
		}
	}
	
	/**
	 * First detaches the recommend list from whichever container holds it, so only one of the list
	 * and the empty view is shown. The empty view is then built and attached once per empty state,
	 * guarded by isEmpty.
	 */
	final void setNoContentEmptyLayout(){
		if(recommendLinearLayout.getParent()!=null){
			((ViewGroup) recommendLinearLayout.getParent()).removeView(recommendLinearLayout);
		}
		if(!isEmpty){
			noContentLayout.removeAllViews();
			
			LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			// The empty view is 300 dp tall and screen-wide, with an 80 dp icon 100 dp from its
			// top and the text 10 dp below the icon.
			layoutParams.height = CommonUtils.dip2px(this,300);
			layoutParams.width = CommonUtils.getScreenWidth(this);
			noContentLayout.setLayoutParams(layoutParams);
			
			RelativeLayout relativeLayout = new RelativeLayout(this);
			RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			relativeLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
			relativeLayout.setLayoutParams(relativeLayoutParams);
			noContentLayout.addView(relativeLayout);
	        
			ImageView imageView = new ImageView(this);
			// The fixed id lets the text's BELOW rule refer to the icon. Both views share the same
			// RelativeLayout, so the id only needs to be unique among its siblings.
			imageView.setId(100000);
			RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(CommonUtils.dip2px(this,80), CommonUtils.dip2px(this,80));
			imageLayoutParams.topMargin = CommonUtils.dip2px(this,100);
			imageView.setImageResource(R.mipmap.nocontent);
			imageLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			imageView.setLayoutParams(imageLayoutParams);
			
			TextView textView = new TextView(this);
			textView.setText("暂无内容");
			textView.setTextSize(14);
			textView.setTextColor(Color.parseColor("#bcbcc4"));
			RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			textLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			textLayoutParams.addRule(RelativeLayout.BELOW,100000);
			textLayoutParams.topMargin = CommonUtils.dip2px(this,10);
			textLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			textView.setGravity(Gravity.CENTER);
			textView.setLayoutParams(textLayoutParams);
			
			relativeLayout.addView(imageView);
			relativeLayout.addView(textView);
			isEmpty = true;
			if(isPic){
				scroolPicLayout.addView(noContentLayout);
			}else{
				scroolVideoLayout.addView(noContentLayout);
			}
			
		}
	}
	
	@Override
	protected  void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills every @Bind field through the generated binder; until this call those fields are
		// null. The @OnClick handlers are wired by the same binder.
		ButterKnife.bind(this);
	}
	
	List<SubjectSubGroup> subjectSubGroupList;
	
	

	private int imageHeight;
	private int headColor ;
	@Override
	public void onScroll(int dy) {
		if(xRefreshView!=null&&xRefreshView.mHeaderView!=null){
			if(View.GONE==xRefreshView.mHeaderView.getVisibility()){
			}
		}
	}


	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		final int whiteTextColor = Color.WHITE;
		final int blackTextColor = Color.BLACK;
		final int blackbjcolor = getResources().getColor(R.color.black_more_half);
		int headColorArgb = headColor;
		int lineColorArgb = headColorArgb;//下间隔线
		int titleColor = whiteTextColor;//标题栏
		if(Color.parseColor("#ffffff") == headColor){
			titleColor = blackTextColor;
			lineColorArgb = blackbjcolor;
		}
		int[] headArgb = colorToArgb(headColorArgb);
		int[] lineArgb = colorToArgb(lineColorArgb);
		int[] titleArgb = colorToArgb(titleColor);
		
		int alpha = 0;		
		if (t <= 0) {
			leftTitleTextView.setVisibility(View.GONE);
			pkSubjectTopBackPart.setBackgroundResource(R.mipmap.bg_back);
			detailSharePart.setBackgroundResource(R.mipmap.bg_back);
			detailNagivaPart.setBackgroundResource(R.mipmap.bg_back);
			backButton.setBackgroundResource(R.mipmap.general_back);
			detailShare.setBackgroundResource(R.mipmap.bt_dsxq_share);
			
			detailNagivaButton.setBackgroundResource(R.mipmap.bt_top_caidan1);
			lineView.setVisibility(View.GONE);
			alpha = 0;
		} else if (t > 0 && t <= imageHeight) {
			alpha = (int) (((float) t) / ((float) imageHeight) * 255);
		} else {
			alpha = 255;
			leftTitleTextView.setVisibility(View.VISIBLE);
            pkSubjectTopBackPart.setBackgroundColor(Color.TRANSPARENT);
            detailSharePart.setBackgroundColor(Color.TRANSPARENT);
            detailNagivaPart.setBackgroundColor(Color.TRANSPARENT);
            if(Color.parseColor("#ffffff") == headColor){
            	backButton.setBackgroundResource(R.mipmap.general_back2);
    			detailShare.setBackgroundResource(R.mipmap.bt_dsxq_share2);
    			detailNagivaButton.setBackgroundResource(R.mipmap.bt_top_caidan2);
    			leftTitleTextView.setTextColor(getResources().getColor(R.color.headwhitefontcolor));
    			lineView.setVisibility(View.VISIBLE);
    		}else{
    			backButton.setBackgroundResource(R.mipmap.general_back);
    			detailShare.setBackgroundResource(R.mipmap.bt_dsxq_share);
    			detailNagivaButton.setBackgroundResource(R.mipmap.bt_top_caidan1);
    			leftTitleTextView.setTextColor(getResources().getColor(R.color.white));
    			lineView.setVisibility(View.GONE);
    		}
		}
		setGradualColor(alpha,headArgb,lineArgb,titleArgb);
	}

	/**
	 * The header background and the status-bar spacer get the same alpha, so they fade in
	 * together, each with its own RGB.
	 */
	private void setGradualColor(int alpha,int[] headArgb,int[] lineArgb,int[] titleArgb){
		livevideoDetailHeader.setBackgroundColor(Color.argb(alpha, headArgb[0],
				headArgb[1], headArgb[2]));
		pkDetailLineBar.setBackgroundColor(Color.argb(alpha, lineArgb[0],
				lineArgb[1], lineArgb[2]));
    }

    /**
     * Returns only {red, green, blue} and drops the colour's own alpha, so the scroll-based alpha
     * alone controls transparency.
     */
    private int[] colorToArgb(int color) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return new int[] { red, green, blue };

    }
	
    @OnClick(R.id.detail_share)
	public void onShare(){
    	PrintLog.printError("SubjectDetailActivity:", "点击了分享");
		// The share text embeds the subject title; before the subject is loaded the tap does nothing.
		if (subject == null) {
			return;
		}
		String content = "我在#示例频道#看《"+subject.getSubjectTitle()+"》";
		String imageUrl = "";
		// An image is shared only when isUsedImg is "1": the subject image for type "pic",
		// otherwise the video image. In every other case the image URL stays empty.
		if("1".equals(subject.getIsUsedImg())){
			if("pic".equals(subject.getSubjectType())){
				imageUrl = subject.getSubjectImg();
			}else{
				imageUrl = subject.getVideoImg();
			}
		}
		// The share call sends the subject's own share content, title and platform URL, with
		// program type "modern", anchored to subjectTotalLayout.
		shareAction(this,subjectTotalLayout,subject.getSubjectTitle(),subject.getShareContent(),imageUrl,subject.getPlatformUrl(),"modern");
	}
	@OnClick(R.id.detail_nagiva)
	public void onNagiva(){
		// The menu dialog uses the NobackDialog style and is shown on each tap.
		NavigaView baseNavigaView = NavigaView.getInstance(this, R.style.NobackDialog);
		baseNavigaView.showDialog();
	}

	@Override
	public void removeLoadingView() {
		if (playVideoView != null) {
			playVideoView.removeLoadingView();
		}
	}
	@Override
	public void showWatchTime(String info) {
		if (playVideoView != null) {
			playVideoView.showWatchTime(info);
		}
	}
	@Override
	public void hiddenWatchTime() {
		if (playVideoView != null) {
			playVideoView.hiddenWatchTime();
		}
	}
	@Override
	public void onNetError() {
		try {
			showLoadingView(false);
			playVideoView.onNetError();
		} catch (Exception e) {
			PrintLog.printError(TAG, e.getMessage());
		}
	}
	@Override
	public void onReachErrorUrl() {
		if (playVideoView != null) {
			playVideoView.onReachErrorUrl();
		}
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig){
		PrintLog.printError(TAG, "---执行 ：onConfigurationChanged ");
		playVideoView.onConfigurationChanged(newConfig);
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onPause() {
		super.onPause();
		if (playVideoView != null) {
			playVideoView.onPause();
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		if (playVideoView != null) {
			playVideoView.onResume();
		}
	}

	@Override
	public void onRefresh() {
		showLoadingView(true, loadedtip);
		new Handler().postDelayed(new DetailReloadRunnable(this),200);
		playVideoView.onRefresh();
	}

	@Override
	public void activityOnKeyDown() {
		playVideoView.onKeyDown();
	}

}
