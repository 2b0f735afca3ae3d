/*
 * Shows one snap event (cover image, works count, subtitle and intro) above a grid of submitted
 * works that can be switched between a "hot" and a "new" list, with pull-to-refresh and load-more.
 * initView sets up the views and initData requests the event detail for the snapId passed in the
 * intent. On success getRecomList restyles the tabs and loadDataFromNet builds a paged request for
 * the current type. The shared listCallBack then replaces or appends grid items according to
 * refreshOrMore, or hands failures to showErrorPageFullScreen. Scroll callbacks fade the top bar
 * in and pin the tab strip, and the join button runs a server check before opening the share
 * panel.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiajixin.nuwa.Hack;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XScrollView;
import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.Snap;
import com.ixtalor.qingkcloud.bean.SnapCheckResult;
import com.ixtalor.qingkcloud.bean.WorksBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.commonview.IntroView;
import com.ixtalor.qingkcloud.general.commonview.NavigaView;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.commonview.NoScrollGridView;
import com.ixtalor.qingkcloud.general.listener.DataLoadCallback;
import com.ixtalor.qingkcloud.general.listener.NetErrorCallBack;
import com.ixtalor.qingkcloud.general.request.ApiRequest;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.helper.ToaskShow;
import com.ixtalor.qingkcloud.mvc.livebroadcast.LiveDetailContentActivity;
import com.ixtalor.qingkcloud.mvc.paike.adapter.WordsAdapter;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.utils.AutoUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

/**拍客活动详情页*/
public class PaiKeDetailActivity extends BaseActivity implements XScrollView.OnScrollListener {

    @Bind(R.id.pkDeital_layout)
    RelativeLayout pkDeitalLayout;

    @Bind(R.id.pkDetail_xRefreshView)
    XRefreshView xRefreshView;

    @Bind(R.id.pkDetailLine_bar)
    View pkDetailLineBar;

    @Bind(R.id.pkDetail_imgView)
    ImageView pkDetailImgView;

    @Bind(R.id.pkDetail_numView)
    TextView pkDetailNumView;

    @Bind(R.id.pkDetail_statusView)
    TextView pkDetailStatusView;

    @Bind(R.id.pkDetail_xqButton)
    TextView pkDetailXqButton;

    @Bind(R.id.pkDetail_hotTextView)
    TextView pkDetailHotTextView;
    @Bind(R.id.pkDetail_newLine)
    View pkDetailNewLine;

    @Bind(R.id.pkDetail_newTextView)
    TextView pkDetailNewTextView;

    @Bind(R.id.pkDeital_noContent)
    LinearLayout pkDeitalNoContent;

    @Bind(R.id.pkDetail_hotLine)
    View pkDetailHotLine;

    @Bind(R.id.pkDetail_addButton)
    TextView pkDetailAddButton;

    @Bind(R.id.search02)
    LinearLayout search02;

    @Bind(R.id.search01)
    LinearLayout search01;

    @Bind(R.id.myScrollView)
    XScrollView myScrollView;

    @Bind(R.id.pkdetail_paikeTab)
    LinearLayout pkdetailPaikeTab;

    @Bind(R.id.paike_contentPart)
    LinearLayout paikeContentPart;

    @Bind(R.id.backButton2)
    ImageView pkDetailTopBack;

    @Bind(R.id.detail_share)
    ImageView pkDetailTopShare;

    @Bind(R.id.pkDetail_listView)
    NoScrollGridView pullToRefreshGridView;

    @Bind(R.id.paike_workListContent)
    LinearLayout paikeWorkListContent;

    @Bind(R.id.centerTitleTextView)
    TextView titleTextView;

    @Bind(R.id.pkSubject_topBackPart)
    RelativeLayout pkDetailTopBackPart;//上部视图容器

    @Bind(R.id.detail_sharePart)
    RelativeLayout pkDetailTopSharePart;//头部分享背景

    @Bind(R.id.pkDetail_detailContent)
    RelativeLayout pkDetailDetailContent;//滚动切换中的部分

    @Bind(R.id.backPart)
    RelativeLayout backPart;//返回按钮容器

    @Bind(R.id.detail_NagivaPart)
    RelativeLayout detailNagivaPart;//头部菜单背景

    @Bind(R.id.detail_collectionPart)
    RelativeLayout detailCollectionPart;//头部默认的收藏背景

    @Bind(R.id.detail_nagiva)
    ImageButton detailNagivaButton;//头部菜单

    @Bind(R.id.linear_bar)
    View lineView;//底部分割线

    @Bind(R.id.pdDetail_titlePart)
    RelativeLayout pdDetailTitlePart;//头部标题容器

    /**
     * Replaced on every loadDataFromNet, so refresh and load-more always go to the list of the
     * current type. It stays null until the first list load, and until then pull gestures do
     * nothing.
     */
    ApiRequest<WorksBean> mDataSource;

    /**
     * Scroll offset at which the tab strip pins to the top. It is measured in onWindowFocusChanged
     * and measured again on each onScroll.
     */
    private int searchLayoutTop;

    public static final int JUMP_TO_WORKDETAIL=1;

    public static final int SNAP_ADD_WORK=0;

    private static final String TAGS="PaiKeDetailActivity";

    /**
     * Read from shared preferences in initView. A statusColor of 0 is replaced by a resource
     * color. headColor is compared with white to pick the title and icon style.
     */
    private int headColor,statusColor;

    @Bind(R.id.xiaoxi_tiXing)
    ImageView xiaoxiTiXing;//小消息提醒图标

    /**
     * Comes from the "snapId" intent extra in initData and is sent with every request this screen
     * makes.
     */
    String snapId;
    /**
     * Either "hot" or "new". It is sent as the list type and is also part of the list's cache key.
     */
    private String type;
    //0 刷新    1上拉

    int refreshOrMore=0;
    /**
     * Set only by showErrorPageFullScreen. While it is visible, onScrollChanged leaves the header
     * colors alone.
     */
    NetErrorLayout netErrorLayout;
    /**
     * Null until the detail request succeeds. The share and detail-content clicks check for it
     * before using it.
     */
    Snap currentSnap;

    /**
     * Scroll distance over which the top bar fades in. It is 0 until the title part has been laid
     * out once.
     */
    int imageHeight;
    NetErrorLayout workListNetErrorLayout;

    /**
     * Created once in initView and added to the content part. onResume refreshes its data.
     */
    IntroView introView;

    public PaiKeDetailActivity() {
        // references Nuwa's Hack class for hot patching
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paike_detail;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void onBeforeSetContentLayout() {
        //在4.4版本及以上版本中进行控制
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        pageCode = "photograph-info";
    }

    /**
     * The status bar is made translucent on the same API levels, so content starts under it. The
     * spacer bar is sized to the status bar height to push the header below it.
     */
    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            pkDetailLineBar.setVisibility(View.VISIBLE);
            //获取状态栏高度
            int statusBarHeight=CommonUtils.getStatusBarHeight(this);
            ViewGroup.LayoutParams lp =  pkDetailLineBar.getLayoutParams();
            lp.height = statusBarHeight;
            pkDetailLineBar.setLayoutParams(lp);
        }
    }

    /**
     * Both pull gestures are enabled, and neither starts on its own.
     */
    private void setXrefreshView(){
        xRefreshView.setPullRefreshEnable(true);//可否下拉
        xRefreshView.setPullLoadEnable(true);//可否上拉
        xRefreshView.setAutoLoadMore(false);//不可以自动加载更多
        xRefreshView.setAutoRefresh(false);//不可以自动刷新
        xRefreshView.setPinnedTime(500);
        xRefreshView.setMoveForHorizontal(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {//下拉刷新
                // refreshOrMore tells listCallBack whether the next response replaces the grid (0)
                // or is appended (1).
                refreshOrMore = 0;
                refreshData();
                // The header is stopped right after the request is sent, not when it returns.
                // listCallBack calls stopRefresh(true) again when data arrives.
                xRefreshView.stopRefresh();
            }

            @Override
            public void onLoadMore(boolean isSilence) {//上拉加载更多

                refreshOrMore = 1;
                loadMoreData();
                xRefreshView.stopLoadMore();
            }

            @Override
            public void onRelease(float direction) {
            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }
        });
    }
    @Override
    public void initView() {
        // With network available, the loading view area is screen width by screen height minus
        // half the width. For example, 1080x1920 gives 1080 by 1380.
        if(CommonUtils.isNetOk(this)){
            ViewGroup.LayoutParams offLp =pkDetailDetailContent.getLayoutParams();
            offLp.width=CommonUtils.getScreenWidth(PaiKeDetailActivity.this);
            offLp.height=CommonUtils.getScreenHeight(PaiKeDetailActivity.this)-offLp.width/2;
            pkDetailDetailContent.setLayoutParams(offLp);
            showLoadingView(true,pkDetailDetailContent);
        }
        setXrefreshView();
        statusColor = SharedPreUtils.getPreIntInfo(PaiKeDetailActivity.this, "statusColor");
        headColor = SharedPreUtils.getPreIntInfo(PaiKeDetailActivity.this, "headerColor");
        setStatusBar();
        // Only statusColor gets a fallback here. A headColor of 0 is not white, so it takes the
        // white-title branch below.
        if (statusColor == 0) {
            statusColor = getResources().getColor(R.color.pkdetail_xqbutton_color);
        }
        backPart.setVisibility(View.GONE);//上部视图容器默认不显示
        pkDetailTopBackPart.setVisibility(View.VISIBLE);
        pkDetailTopBackPart.setBackgroundResource(R.mipmap.bg_back);
        pkDetailTopSharePart.setBackgroundResource(R.mipmap.bg_back);
        detailNagivaPart.setBackgroundResource(R.mipmap.bg_back);
        detailCollectionPart.setVisibility(View.GONE);//隐藏头部默认的收藏按钮
        // A white header gets the headwhitefontcolor title color, and every other header color
        // gets a white title.
        if (Color.parseColor("#ffffff") == headColor) {
            //设置title字体颜色
            titleTextView.setTextColor(getResources().getColor(R.color.headwhitefontcolor));
        } else {
            //设置title为白色
            titleTextView.setTextColor(Color.WHITE);
        }
        // A single params object is shared by both tab underlines: 6 px high and a quarter of the
        // screen wide, for example 270 px on a 1080 px screen.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 6);
        params.width = CommonUtils.getScreenWidth(this) / 4;
        pkDetailHotLine.setLayoutParams(params);
        pkDetailNewLine.setLayoutParams(params);
        pkDetailHotLine.setBackgroundColor(statusColor);
        pkDetailNewLine.setBackgroundColor(statusColor);
        pkDetailAddButton.setBackgroundColor(statusColor);
        // Both onScroll and onScrollChanged below are driven by this one listener.
        myScrollView.setOnScrollListener(this);
        // The null check keeps a repeated initView from adding a second intro view.
        if (introView==null) {
            introView=new IntroView(this,"snapDetailPage");
            paikeContentPart.addView(introView);
        }
        // These views pass the activity itself as listener, so their clicks go to onClick below,
        // which switches on the view id.
        pkDetailHotTextView.setOnClickListener(this);
        pkDetailNewTextView.setOnClickListener(this);
        pkDetailAddButton.setOnClickListener(this);
        // Runs once on the first layout and then unregisters itself, using the removal method
        // available on the running API level. The fade distance is the title part's top plus three
        // title heights: y 0 and height 150 give 450.
        pdDetailTitlePart.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressLint("NewApi")
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    pdDetailTitlePart.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    pdDetailTitlePart.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                imageHeight = (int) pdDetailTitlePart.getY() + pdDetailTitlePart.getHeight() * 3;
            }
        });
        pkDetailTopBackPart.setOnClickListener(this);
        // Returns false so the event still reaches the click listener, which finishes the
        // activity. Only the icon changes, to pressed on down and back to normal on up.
        pkDetailTopBackPart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    pkDetailTopBack.setBackgroundResource(R.mipmap.general_back_p);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    pkDetailTopBack.setBackgroundResource(R.mipmap.general_back);
                }
                return false;
            }
        });
        pkDetailTopShare.setOnClickListener(this);
        pkDetailXqButton.setOnClickListener(this);
        // position indexes the adapter's current result list. The work id and content type are
        // passed on as strings.
        pullToRefreshGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Snap snap = adapter.getResultList().get(position);
                Intent intent = new Intent(PaiKeDetailActivity.this, PaiKeWorksDetailActivity.class);
                intent.putExtra("title", "作品详情");
                intent.putExtra("worksId", String.valueOf(snap.getId()));
                intent.putExtra("currentType", String.valueOf(snap.getContentType()));
                startActivity(intent);
            }
        });

    }

    WordsAdapter adapter;
    @Override
    public void initData() {
        Log.e(TAGS,"获取详情页数据");
        snapId=getIntent().getStringExtra("snapId");
        type="hot";

        HashMap<String, Object> paramArray = new HashMap<String, Object>();
        paramArray.put("model", "snap");
        paramArray.put("method", "detail");
        paramArray.put("snapId",snapId);
        ApiRequest<Snap> request=new ApiRequest<Snap>(paramArray,this);
        request.setTag(getClass().getSimpleName());
        request.sendRequest(new DataLoadCallback<Snap>(){
            @Override
            public void loadSuccess(Object tag, List<Snap> list) {
                // Only the first element of the result is used as the event.
                currentSnap=list.get(0);
                pkDetailStatusView.setText(currentSnap.getSubTitle());
                Picasso.with(PaiKeDetailActivity.this).load(currentSnap.getSnapImg()).placeholder(R.mipmap.livevideo_videoviewbg).into(pkDetailImgView);
                pkDetailNumView.setText(getString(R.string.pkdetail_worksnum, currentSnap.getWorksNum()));
                titleTextView.setText(currentSnap.getSnapTitle());
                introView.setData(currentSnap.getSnapTitle(), "", currentSnap.getSummary());
                // The works list is requested only after the detail has loaded, so the tabs and
                // grid follow a header that is filled.
                getRecomList();
            }
            @Override
            public void reLoad(Object tag, int page, int pageSize) { }
            @Override
            public void loadFailure(Object tag, Throwable excepiton) {
                PrintLog.printDebug("datafailure", "加载失败");
                PaiKeDetailActivity.this.showErrorPageFullScreen(true);
            }
            @Override
            public void httpback() {
                // Hides the loading dialog that the tab clicks show.
                showLoadingDialog(false);
            }
        });

        adapter=new WordsAdapter(this);
        pullToRefreshGridView.setAdapter(adapter);

        Log.e(TAGS,"SCROLLVIEW高度修改之后  ："+myScrollView.getLayoutParams().height);
        // Starts the page at the top after the content has been replaced.
        myScrollView.smoothScrollTo(0,0);
    }

    /**获取推荐列表*/
    final void getRecomList() {
        if (isFinishing()) {
            PrintLog.printDebug(TAGS, "===页面正在关闭 ==");
        } else {
            changeStyle();
            loadDataFromNet();
        }
    }

    /**
     * 出现提示版面
     */
    final void showErrorPageFullScreen(boolean isNetWork) {
        // Each call replaces the error layout an earlier call added to the content area; the retry
        // button reruns the whole initData.
        if (netErrorLayout != null) {
            pkDetailDetailContent.removeView(netErrorLayout);
        }
        netErrorLayout=new NetErrorLayout(this, new NetErrorCallBack() {
            @Override
            public void callBack() {
                initData();
            }
        });
        if (isNetWork){
            netErrorLayout.setErrorTips(getResources().getString(R.string.nocontent_zixun));
        }
        // The content area is set to fill its parent below the image part. The error layout gets
        // the same size as the loading view, screen height minus half the screen width.
        final RelativeLayout.LayoutParams recomLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pkDetailDetailContent.setLayoutParams(recomLayout);
        recomLayout.addRule(RelativeLayout.BELOW, R.id.pdDetail_imgPart);
        ViewGroup.LayoutParams errorLayoutPs=new RelativeLayout.LayoutParams(CommonUtils.getScreenWidth(this), CommonUtils.getScreenHeight(this)-CommonUtils.getScreenWidth(this)/2);
        pkDetailDetailContent.addView(netErrorLayout, errorLayoutPs);
        // Both pull gestures are turned off and the header is hidden. onScroll checks that
        // header's GONE state to stop pinning the tab while the error page is up.
        pullToRefreshGridView.setVisibility(View.GONE);
        showLoadingView(false);
        xRefreshView.setPullRefreshEnable(false);
        xRefreshView.mHeaderView.setVisibility(View.GONE);//正在刷新 xuanzhuan箭头
        xRefreshView.setPullLoadEnable(false);
        pullToRefreshGridView.setVisibility(View.GONE);
        PrintLog.printDebug(TAGS, "JINZHI XI==========ALA SHUAXIN  ");
    }

    /**
     * The cache key is built from model, method, snapId, a page tag and the type, for example
     * "snap" + "worksList" + "42" + "snapDetailPage" + "hot". A cached first page is shown at once
     * and then refreshed. Without a cache, loadMore is called on the fresh request. Any exception
     * is only logged, so the grid keeps its old content.
     */
    private void loadDataFromNet() {
        try{
            // A new list (or the other tab) starts from its first page, which replaces the grid.
            refreshOrMore = 0;
            HashMap<String, Object> paramArray = new HashMap<String, Object>();
            paramArray.put("model", "snap");
            paramArray.put("method", "worksList");
            paramArray.put("snapId", snapId);
            paramArray.put("type", type);
            // Gson needs the full generic list type to parse the response into WorksBean items.
            Type worksListType = new TypeToken<List<WorksBean>>() {}.getType();
            mDataSource = new ApiRequest<WorksBean>((String) paramArray.get("model")+ (String) paramArray.get("method") + snapId+ "snapDetailPage"+type,false,true, paramArray, PaiKeDetailActivity.this, WorksBean.class, worksListType);
            if (!mDataSource.getCachedList().isEmpty()){
                adapter.setResultList(mDataSource.getCachedList().get(0).getSnapWorks());
                adapter.notifyDataSetChanged();
                mDataSource.refresh(listCallBack);
            }else{
                mDataSource.loadMore(listCallBack);
            }
        }catch (Exception e){
            PrintLog.printDebug(TAGS,"error:"+e);
        }
    }
    /**页面请求数据回调*/
    private DataLoadCallback<WorksBean> listCallBack = new DataLoadCallback<WorksBean>() {
        @Override
        public void loadSuccess(Object tag, List<WorksBean> datas) {
            showLoadingView(false);
            // Each response carries its works inside the snapWorks list of its first element.
            if(datas.size()>0){
                if (netErrorLayout != null) {
                    netErrorLayout.setVisibility(View.GONE);//去除错误信息框
                    // After a retry the grid and pull-to-refresh that the error page turned off come back.
                    pullToRefreshGridView.setVisibility(View.VISIBLE);
                    xRefreshView.setPullRefreshEnable(true);
                    xRefreshView.mHeaderView.setVisibility(View.VISIBLE);
                }
                // The no-content view shows only when a first page's snapWorks is an empty list; a
                // null list, or an empty page after the last one, hides it.
                if(refreshOrMore==0&&datas.get(0).getSnapWorks()!=null&&datas.get(0).getSnapWorks().size()==0){
                    pkDeitalNoContent.setVisibility(View.VISIBLE);
                }else{
                    pkDeitalNoContent.setVisibility(View.GONE);
                }
                List<Snap>snapWorks=datas.get(0).getSnapWorks();
                if(snapWorks!=null&&snapWorks.size()>0){
                    // A first page replaces the grid, turns load-more back on, stops the refresh
                    // header and returns early.
                    if (refreshOrMore == 0) {
                        pkDetailHotTextView.setClickable(true);
                        pkDetailNewTextView.setClickable(true);
                        xRefreshView.setPullLoadEnable(true);//可否上拉
                        xRefreshView.stopRefresh(true);
                        adapter.setResultList(snapWorks);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // Later pages add to the existing items.
                    adapter.appendList(snapWorks);
                    adapter.notifyDataSetChanged();
                }else if (refreshOrMore == 0) {
                    // With no works, switching between hot and new is disabled until a first page
                    // with works comes (above).
                    pkDetailHotTextView.setClickable(false);
                    pkDetailNewTextView.setClickable(false);
                }
                // Reached when the page had no works, or after appending. It ends whichever
                // gesture is in progress.
                if (refreshOrMore == 0){
                    xRefreshView.stopRefresh(true);
                }else{
                    xRefreshView.stopLoadMore(true);
                }
            }else{
                // An empty response only changes the error text, and only when an error layout
                // exists.
                if (netErrorLayout != null) {
                    netErrorLayout.setErrorTips(getResources().getString(R.string.nocontent_zixun));
                }
                showLoadingView(false);

            }
        }

        @Override
        public void reLoad(Object tag, int reloadTimes, int totalTimes) {
            PrintLog.printDebug("reload",reloadTimes+":"+totalTimes);
        }

        @Override
        public void loadFailure(Object tag, Throwable excepiton) {
            PrintLog.printDebug("datafailure", "加载失败");
            showLoadingView(false);
            showErrorPageFullScreen(true);
        }
        public void httpback() {
            showLoadingDialog(false);
            PrintLog.printDebug(TAGS, "httpbackmetod");

        }

    };

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus == true) {
            searchLayoutTop =(int) (findViewById(R.id.pkDetail_topPart).getBottom()-CommonUtils.getStatusBarHeight(this)
                    -CommonUtils.dip2px(this, 46) - AutoUtils.getPercentHeight1px()*100);
            Log.e(TAGS,"标签位置" + searchLayoutTop);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.pkDetail_addButton:
                Log.e(TAGS, "参加活动");
                // The join flow stops at the first test that hits: no network shows a toast, and a
                // fast repeat click or a true result from skipLoginPage ends the handling. Only
                // when all three pass does the check request run.
                if(!CommonUtils.isNetOk(this)){
                    ToaskShow.showToast(this, "网络已断开，请稍后重试", Toast.LENGTH_SHORT);
                }else if(CommonUtils.isFastClick()){

                }else if(CommonUtils.skipLoginPage(this)){

                }else{
                    // The button stays disabled until the check responds. Each of the check's
                    // callbacks except httpback turns it back on.
                    pkDetailAddButton.setClickable(false);
                    showPostLoadingView(true,pkDeitalLayout);
                    checkPermission();
                }
                break;
            case R.id.pkDetail_xqButton:
                Log.e(TAGS,"跳转到拍客活动详情页");
                if(currentSnap!=null) {
                    Intent intent=new Intent(PaiKeDetailActivity.this,LiveDetailContentActivity.class);
                    intent.putExtra("paike_content",currentSnap.getSnapContent());
                    startActivity(intent);
                }
                break;
            // A tab click only sets the type. getRecomList restyles the tabs and loads the first
            // page of that list.
            case R.id.pkDetail_hotTextView:
                Log.e(TAGS, "点击最热列表,切换样式");
                type="hot";
                showLoadingDialog(true);
                getRecomList();
                break;
            case R.id.pkDetail_newTextView:
                Log.e(TAGS, "点击最新列表");
                type="new";
                showLoadingDialog(true);
                getRecomList();
                break;
            case R.id.pkSubject_topBackPart:
                finish();
                break;
            // The cover image is shared only when isUsedImg is "1". clickShare lets
            // onActivityResult pass the share result on.
            case R.id.detail_share:
                Log.e(TAGS, "FENX分享事件");
                if(currentSnap!=null) {
                    String IMGURL;
                    if("1".equals(currentSnap.getIsUsedImg())){
                        IMGURL=currentSnap.getSnapImg();
                    }else{
                        IMGURL="";
                    }
                    super.shareAction(PaiKeDetailActivity.this, pkDeitalLayout, currentSnap.getSnapTitle(),currentSnap.getShareContent()
                            , IMGURL, currentSnap.getPlatformUrl(),"snapDetailPage");
                    clickShare=true;
                }

                break;
        }
    }

    /**
     * The selected tab takes statusColor and shows its underline, and the other tab goes back to
     * the title color.
     */
    private void changeStyle(){
        if(pkDetailHotTextView!=null&&pkDetailNewTextView!=null){
            if ("hot".equals(type)) {
                pkDetailHotTextView.setTextColor(statusColor);
                pkDetailHotLine.setVisibility(View.VISIBLE);
                pkDetailNewTextView.setTextColor(getResources().getColor(R.color.pkdetail_title_color));
                pkDetailNewLine.setVisibility(View.GONE);
            } else {
                pkDetailNewTextView.setTextColor(statusColor);
                pkDetailNewLine.setVisibility(View.VISIBLE);
                pkDetailHotTextView.setTextColor(getResources().getColor(R.color.pkdetail_title_color));
                pkDetailHotLine.setVisibility(View.GONE);
            }
            // Load-more is turned on again, because showErrorPageFullScreen or an earlier list may
            // have left it off.
            xRefreshView.setPullLoadEnable(true);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's fields and the onNagiva click after the base class's onCreate.
        ButterKnife.bind(this);
    }
    @Override
    public void onScroll(int scrollView) {
        if (xRefreshView==null||xRefreshView.mHeaderView==null||8!=xRefreshView.mHeaderView.getVisibility()){
            if (null != pkdetailPaikeTab) {
                // The tab pins into search01 once the scroll passes searchLayoutTop and goes back
                // to search02 below it. The intro above the tab is filled after window focus, so
                // the pin point is measured again here.
                searchLayoutTop =(int) (findViewById(R.id.pkDetail_topPart).getBottom()-CommonUtils.getStatusBarHeight(this)
                        -CommonUtils.dip2px(this, 46) - AutoUtils.getPercentHeight1px()*100);
                if (scrollView >= searchLayoutTop) {
                    // The parent checks keep the tab from being removed and added again on every
                    // scroll event past the same side of the pin point.
                    if (pkdetailPaikeTab.getParent() != search01) {
                        search02.removeView(pkdetailPaikeTab);
                        search01.addView(pkdetailPaikeTab);
                        search01.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (pkdetailPaikeTab.getParent() != search02) {
                        search01.removeView(pkdetailPaikeTab);
                        search02.addView(pkdetailPaikeTab);
                        search01.setVisibility(View.GONE);
                    }
                }
            }
        }

    }

    @Override
    public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        if(null!= netErrorLayout && netErrorLayout.getVisibility()==View.VISIBLE){
            PrintLog.printDebug(TAGS, "不改变颜色");
        }else{
            int moveColor = headColor;
            if (Color.parseColor("#ffffff") == headColor) {
                moveColor = getResources().getColor(R.color.black_more_half);
            }
            int[] gradualColor = colorToArgb(headColor);
            int[] moveColors = colorToArgb(moveColor);
            int alpha = 0;

            // At the top of the page the bar is fully transparent, the title is hidden and the
            // buttons use their image-background style.
            if (top <= 0) {
                titleTextView.setVisibility(View.GONE);

                pkDetailTopBack.setBackgroundResource(R.mipmap.general_back);
                pkDetailTopShare.setBackgroundResource(R.mipmap.bt_dsxq_share);
                pkDetailTopBackPart.setBackgroundResource(R.mipmap.bg_back);
                pkDetailTopSharePart.setBackgroundResource(R.mipmap.bg_back);
                detailNagivaPart.setBackgroundResource(R.mipmap.bg_back);
                detailNagivaButton.setBackgroundResource(R.mipmap.bt_top_caidan1);
                lineView.setVisibility(View.GONE);
            } else if (top > 0 && top <= imageHeight) {
                // The fade is linear in the scroll offset: with imageHeight 450, top 225 gives
                // alpha 127. While imageHeight is still 0, any positive top goes to the fully
                // opaque branch.
                alpha = (int) (255 * ((float) top / imageHeight));
            } else {
                // Past the fade distance the bar is opaque, the title shows, and a white header
                // switches to dark icons and the bottom line.
                alpha = 255;

                pkDetailTopBackPart.setBackgroundColor(Color.TRANSPARENT);
                pkDetailTopSharePart.setBackgroundColor(Color.TRANSPARENT);
                detailNagivaPart.setBackgroundColor(Color.TRANSPARENT);
                if (Color.parseColor("#ffffff") == headColor) {
                    pkDetailTopBack.setBackgroundResource(R.mipmap.general_back2);
                    pkDetailTopShare.setBackgroundResource(R.mipmap.bt_dsxq_share2);
                    detailNagivaButton.setBackgroundResource(R.mipmap.bt_top_caidan2);
                    titleTextView.setTextColor(getResources().getColor(R.color.headwhitefontcolor));
                    lineView.setVisibility(View.VISIBLE);
                } else {
                    pkDetailTopBack.setBackgroundResource(R.mipmap.general_back);
                    pkDetailTopShare.setBackgroundResource(R.mipmap.bt_dsxq_share);
                    detailNagivaButton.setBackgroundResource(R.mipmap.bt_top_caidan1);
                    titleTextView.setTextColor(getResources().getColor(R.color.white));
                    lineView.setVisibility(View.GONE);
                }
                titleTextView.setVisibility(View.VISIBLE);
            }
            setGradualColor(alpha, gradualColor, moveColors);
        }
    }
    /**
     * The title bar is tinted with headColor and the status-bar spacer with moveColor, both at the
     * same alpha.
     */
    private void setGradualColor(int alpha, int[] gradualColor, int[] moveColor) {
        pdDetailTitlePart.setBackgroundColor(Color.argb(alpha, gradualColor[0], gradualColor[1], gradualColor[2]));
        pkDetailLineBar.setBackgroundColor(Color.argb(alpha, moveColor[0], moveColor[1], moveColor[2]));
    }

    /**
     * Returns only red, green and blue. Alpha is dropped because setGradualColor supplies it.
     */
    private int[] colorToArgb(int color) {
        return new int[]{Color.red(color), Color.green(color), Color.blue(color)};
    }

    /**
     * Does nothing before the first list load has created mDataSource.
     */
    final void refreshData ()
    {
        PrintLog.printDebug(TAGS, "刷新数据 listcallback ");

        if (null != mDataSource && null != listCallBack ) {
            mDataSource.refresh(listCallBack);
        }
    }

    /**
     * Also a no-op while mDataSource is null. Pages are added through listCallBack with
     * refreshOrMore set to 1.
     */
    final void loadMoreData ()
    {
        if (null != mDataSource) {
            mDataSource.loadMore(listCallBack);
        }
    }

    /**
     * 判断是否可以参加
     */
    private void checkPermission() {
        clickShare=false;
        PrintLog.printDebug(TAGS, "判断是否可以参加");
        HashMap<String, Object> paramArray = new HashMap<String,Object>();
        paramArray.put("model", "snap");
        paramArray.put("method", "check");
        paramArray.put("snapId", snapId);
        ApiRequest<SnapCheckResult> request=new ApiRequest<SnapCheckResult>(paramArray, this);
        request.sendRequest(new DataLoadCallback<SnapCheckResult>() {
            @Override
            public void loadSuccess(Object tag, List<SnapCheckResult> list) {
                List<SnapCheckResult> snapCheckResults = list;
                pkDetailAddButton.setClickable(true);
                if (snapCheckResults.size() >0 && snapCheckResults.get(0).isResult()== true) {
                    Log.e(TAGS, "可以邀请好友"+snapCheckResults.get(0));
                    String IMGURL;
                    if("1".equals(currentSnap.getIsUsedImg())){
                        IMGURL=currentSnap.getSnapImg();
                    }else{
                        IMGURL="";
                    }
                    PaiKeDetailActivity.super.shareAction(PaiKeDetailActivity.this, pkDeitalLayout, currentSnap.getSnapTitle(), currentSnap.getSummary()
                            , IMGURL, currentSnap.getPlatformUrl(), "snapDetailPage");
                    clickShare=true;

                }
                else {
                    if (snapCheckResults.isEmpty() || snapCheckResults.get(0).getMessage() == null) {
                        ToaskShow.showToast(PaiKeDetailActivity.this, "当前请求错误", Toast.LENGTH_SHORT);
                    } else {
                        pkDetailAddButton.setText("邀请好友");
                        pkDetailAddButton.setBackgroundColor(Color.parseColor("#6ecfaf"));
                        pkDetailAddButton.setClickable(false);
                        ToaskShow.showToast(PaiKeDetailActivity.this, snapCheckResults.get(0).getMessage(), Toast.LENGTH_SHORT);
                    }
                }
            }
            @Override
            public void reLoad(Object tag, int page, int pageSize) {
                pkDetailAddButton.setClickable(true);
                showLoadingDialog(true);
            }

            @Override
            public void loadFailure(Object paramObject, Throwable paramThrowable) {
                PrintLog.printDebug(TAGS, "请求失败");
                pkDetailAddButton.setClickable(true);
            }

            @Override
            public void httpback() {
                showPostLoadingView(false, pkDeitalLayout);
            }
        });
    }

    @OnClick(R.id.detail_nagiva)
    public void onNagiva(){
        NavigaView.getInstance(this, R.style.NobackDialog).showDialog();
    }

    /**
     * Set after a share panel is opened and cleared once a result arrives, so only results that
     * follow a share reach the base class.
     */
    private boolean clickShare = false;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(clickShare) {
            PrintLog.printDebug(TAGS, "分享回调");
            super.onActivityResult(requestCode, resultCode, data);
            clickShare=false;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if(introView!=null&&paikeContentPart!=null){
                    introView.initData();
                }
            }
        }, 1000);
        //有新消息没有  判断消息提醒
        checkUnReadMessage();
    }

    private void checkUnReadMessage(){
        // The badge is shown when the check reports unread messages and hidden otherwise.
        CommonUtils.isHasUnreadMessage(PaiKeDetailActivity.this, new CommonUtils.CheckUnReadMessageResult() {
            @Override
            public void success(boolean is) {
                if(is){
                    xiaoxiTiXing.setVisibility(View.VISIBLE);
                }else{
                    xiaoxiTiXing.setVisibility(View.GONE);
                }
            }
        });
    }

}
