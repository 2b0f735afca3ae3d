/*
 * Shows one circle as a header, provided by a CircleDetailPresenter added to a ListView, above a
 * list of its topics inside an XRefreshView. initView reads the header colour and circle name from
 * preferences and the ids from intent extras, then wires the views and listeners. initData sends
 * two independent requests, one for the circle detail and one for the topic list. The topic list
 * is shown from cache first and then refreshed. Callback classes report back through the
 * package-visible fields and through setListDatas, loadDataError and showAddTopicButton. Scrolling
 * fades the toolbar in, and an OK result for CIRCLE_TO_TOPIC triggers a delayed list refresh.
 */
package com.ixtalor.qingkcloud.mvc.circle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.CircleBean;
import com.ixtalor.qingkcloud.bean.Topic;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.callback.DataLoadCallback;
import com.ixtalor.qingkcloud.general.commonview.NavigaView;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.request.ApiRequest;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.mvc.circle.adapter.RecomAdapter;
import com.ixtalor.qingkcloud.mvc.circle.model.CheckPerModel;
import com.ixtalor.qingkcloud.mvc.circle.presenter.CircleDetailPresenter;
import com.zhy.autolayout.utils.AutoUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CircleDetailActivity extends BaseActivity {
    private static final String TAGS = "CircleDetailActivity";
    /**
     * Parsed once and compared with the stored header colour to decide when the dark text and dark
     * icon variants are needed.
     */
    private static final int WHITE_COLOR = Color.parseColor("#ffffff");
    /**
     * Request code that onActivityResult answers with a delayed refresh of the topic list.
     */
    public static final int CIRCLE_TO_TOPIC = 5;
    //ToolBar上部
    @Bind(R.id.cirDetailLine_bar)
    View cirDetailLineBar;
    @Bind(R.id.cirDetail_buttons)
    RelativeLayout cirDetailButtons;
    @Bind(R.id.page_listView)
    ListView listView;
    @Bind(R.id.pkDetail_xRefreshView)
    XRefreshView xRefreshView;
    @Bind(R.id.cirDetail_addTopic)
    RelativeLayout cirDetailAddTopic;
    @Bind(R.id.cirDetail_imgDefault)
    RelativeLayout defaultImg;
    @Bind(R.id.spaceLayout)
    LinearLayout spaceLayout;

    @Bind(R.id.backPart)
    RelativeLayout backPart;
    @Bind(R.id.backButton2)
    ImageView backButton2;
    @Bind(R.id.pkSubject_topBackPart)
    RelativeLayout topBackPart;
    @Bind(R.id.centerTitleTextView)
    TextView titleTextView;

    @Bind(R.id.detail_share)
    ImageButton detailShare;
    @Bind(R.id.detail_sharePart)
    RelativeLayout topSharePart;
    @Bind(R.id.detail_collectionPart)
    RelativeLayout detailCollectionPart;
    @Bind(R.id.detail_nagiva)
    ImageButton detailNagiva;
    @Bind(R.id.detail_NagivaPart)
    RelativeLayout detailNagivaPart;

    @Bind(R.id.xiaoxi_tiXing)
    ImageView xiaoXiTiXing;
    private RecomAdapter adapter;
    /**
     * Created in loadDatas; setListDatas reads its total count, so the list cannot be filled
     * before this exists.
     */
    ApiRequest mDataSource;
    private String appId;
    /**
     * 专区的id号
     */
    String circleId;
    CircleDetailPresenter topPresenter;
    int refreshOrMore = 0;
    boolean isScrolling = false;
    /**
     * The same callback instance serves both refresh and load-more requests.
     */
    DataLoadCallback<Topic> listCallBack = new TopicListCallback(this);
    private int headColor;
    /**
     * Stays null until the circle detail is set; while it is null, sharing does nothing and the
     * add-topic button stays hidden.
     */
    CircleBean currentItem;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_detail;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void onBeforeSetContentLayout() {
        // The status bar is made translucent before the layout is set; setStatusBar then sizes a
        // placeholder strip to the bar's height so the content starts below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        pageCode = "circle-info";
    }

    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            cirDetailLineBar.setVisibility(View.VISIBLE);
            int statusBarHeight = CommonUtils.getStatusBarHeight(this);
            ViewGroup.LayoutParams params = cirDetailLineBar.getLayoutParams();
            // The strip takes the exact status bar height in pixels reported by CommonUtils.
            params.height = statusBarHeight;
            cirDetailLineBar.setLayoutParams(params);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //判断消息中心是否有消息
        checkHasUnreadMessage();
    }

    private void checkHasUnreadMessage() {
        CommonUtils.isHasUnreadMessage(this, new UnreadMessageCallback(this));
    }

    @Override
    public void initView() {
        // The loading view stays in spaceLayout until one of the data callbacks replaces it.
        showLoadingView(true, spaceLayout);
        //设置顶部
        setStatusBar();
        headColor = SharedPreUtils.getPreIntInfo(this, "headerColor");
        String circleName = SharedPreUtils.getPreStringInfo(this, "arvuceavtadrsqoewwtfcobtofrbxtte_liveCircleName");
        backPart.setVisibility(View.GONE);
        // A colour of 0 is fully transparent, so the top bar starts see-through.
        topBackPart.setBackgroundColor(0);
        topBackPart.setVisibility(View.VISIBLE);
        detailNagivaPart.setVisibility(View.VISIBLE);
        detailCollectionPart.setVisibility(View.GONE);
        // A white header needs a darker title colour to stay readable; any other header colour
        // gets white text.
        if (WHITE_COLOR == headColor) {
            titleTextView.setTextColor(getResources().getColor(R.color.headwhitefontcolor));
        } else {
            titleTextView.setTextColor(Color.WHITE);
        }
        titleTextView.setVisibility(View.VISIBLE);
        //专区名称
        if (CommonUtils.isEmpty(circleName)) {
            titleTextView.setText("生活圈");
        } else {
            titleTextView.setText(circleName);
        }
        //初始化内容
        circleId = getIntent().getStringExtra("circleId");
        appId = getIntent().getStringExtra("appId");
        CommonUtils.setThemeCheckViewBackground(this, cirDetailAddTopic);
        cirDetailAddTopic.setOnClickListener(this);
        CommonUtils.setXrefreshViewBasicProperty(xRefreshView, true);
        topPresenter = new CircleDetailPresenter(this);
        // The header is added before setAdapter; on older Android versions, adding a header after
        // the adapter is set throws.
        listView.addHeaderView(topPresenter);
        adapter = new RecomAdapter(this, "circleDetailPage");
        listView.setAdapter(adapter);
        topBackPart.setOnClickListener(this);
        detailShare.setOnClickListener(this);
        detailNagiva.setOnClickListener(this);
        setListViewListener();
    }

    private void setListViewListener() {
        xRefreshView.setXRefreshViewListener(new XRefreshListener(this));
        listView.setOnItemClickListener(new ItemClickListener(this));
        xRefreshView.setOnAbsListViewScrollListener(new ScrollListener(this));
    }

    /**
     * Applies one alpha value to both the toolbar and the status bar strip, using elements 0 to 2
     * of each array as red, green and blue.
     */
    private void setGradualColor(int alpha, int[] actionColor, int[] barColor) {
        cirDetailButtons.setBackgroundColor(Color.argb(alpha, actionColor[0], actionColor[1], actionColor[2]));
        cirDetailLineBar.setBackgroundColor(Color.argb(alpha, barColor[0], barColor[1], barColor[2]));
    }

    final void showAddTopicButton() {
        // Shown only when the detail has loaded and customerPublish is exactly "1".
        if (null != currentItem && "1".equals(currentItem.getCustomerPublish())) {
            cirDetailAddTopic.setVisibility(View.VISIBLE);
        } else {
            cirDetailAddTopic.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // The two requests are independent, and the code imposes no order on their responses.
        getPageData();
        loadDatas();
    }

    private void getPageData() {
        //请求网络获取专区头部信息
        HashMap<String, Object> params = new HashMap<>();
        //获取详情
        params.put("model", "circel");
        params.put("method", "detail");
        // appid is sent only when the intent supplied a non-empty value.
        if (!CommonUtils.isEmpty(appId)) {
            params.put("appid", appId);
        }
        // The request key is spelled "circelId" here and in loadDatas, matching the "circel" model
        // name.
        params.put("circelId", circleId);
        new ApiRequest(params, this).sendRequest(new CircleDetailCallback(this));
    }

    private void loadDatas() {
        PrintLog.printDebug(TAGS, "加载话题列表的数据");
        HashMap<String, Object> params = new HashMap<>();
        params.put("model", "topic");
        params.put("method", "list");
        if (!CommonUtils.isEmpty(appId)) {
            params.put("appid", appId);
        }
        params.put("circelId", circleId);
        Type mType = new TopicListTypeToken(this).getType();
        // The cache key includes the circle id, e.g. circleId "12" gives "topiclist12", so each
        // circle keeps its own cached list.
        mDataSource = new ApiRequest("topiclist" + circleId, true, true, params, this, Topic.class, mType);
        List<Topic> temList = mDataSource.getCachedList();
        // A non-empty cache is shown at once and then refreshed; with no cache, loadMore fetches
        // the first page.
        if (!temList.isEmpty()) {
            PrintLog.printDebug(TAGS, "展示缓存信息");
            setListDatas(temList);
            mDataSource.refresh(listCallBack);
        } else {
            PrintLog.printDebug(TAGS, "没有缓存数据，加载更多数据");
            mDataSource.loadMore(listCallBack);
        }
    }

    @Override
    public void onClick(View v) {
        String temPicString;
        switch (v.getId()) {
            case R.id.cirDetail_addTopic:
                // Continues only when skipLoginPage returns false; the permission check then runs
                // with a loading view shown, and PermissionCallback handles its result.
                if (!CommonUtils.skipLoginPage(this)) {
                    PrintLog.printDebug(TAGS, "圈子详情页发布话题 ===");
                    CheckPerModel temModel = new CheckPerModel(this, new PermissionCallback(this));
                    showPostLoadingView(true, spaceLayout);
                    temModel.checkPermissons("topic");
                }
                break;
            case R.id.pkSubject_topBackPart:
                finish();
                break;
            case R.id.detail_nagiva:
                NavigaView temNavigaView = new NavigaView(this, R.style.NobackDialog);
                temNavigaView.showDialog();
                break;
            case R.id.detail_share:
                // Sharing is ignored until the circle detail has set currentItem.
                if (currentItem == null) {
                    break;
                }
                String shareTitle = "我在#示例传媒#参加《" + currentItem.getCircelName() + "》话题讨论";
                String shareContent = currentItem.getCircelName() + "_示例传媒";
                temPicString = "";
                // The circle image is shared only when isUsedImg is "1"; otherwise an empty image
                // string is passed.
                if ("1".equals(currentItem.getIsUsedImg())) {
                    temPicString = currentItem.getCircelImg();
                }
                shareAction(this, spaceLayout, shareContent,
                        currentItem.getCircleDescription(), temPicString,
                        currentItem.getPlatformUrl(), "circleDetailPage", shareTitle);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 加载数据出现异常
     *
     * @param hasLoadContent 是否尚有数据
     */
    final void loadDataError(Boolean hasLoadContent) {
        PrintLog.printDebug(TAGS, "==加载数据出现异常==");
        try {
            NetErrorLayout netErrorLayout = new NetErrorLayout(this, new RetryListener(this));
            // When nothing has loaded yet, the no-content text replaces the layout's default tip.
            // The add button is hidden, and load-more is marked complete so no further pages are
            // requested.
            if (!hasLoadContent) {
                netErrorLayout.setErrorTips(getResources().getString(R.string.nocontent_zixun));
            }
            cirDetailAddTopic.setVisibility(View.GONE);
            spaceLayout.addView(netErrorLayout);
            spaceLayout.setVisibility(View.VISIBLE);
            xRefreshView.setLoadComplete(true);
            disablePull();
            showLoadingView(false);
        } catch (Exception errorInfo) {
            PrintLog.printDebug(TAGS, "errorInfo:" + errorInfo);
            return;
        }
    }

    /**
     * 展示数据
     *
     * @param datas 需要展示的数据
     */
    final void setListDatas(List<Topic> datas) {
        xRefreshView.setBackgroundColor(Color.WHITE);
        // A non-empty list feeds both the header presenter and the adapter. For example, 20 of 45
        // topics keeps load-more enabled, while 45 of 45 marks loading as complete. An empty list
        // shows the no-topic placeholder instead.
        if (!datas.isEmpty()) {
            adapter.setShowNoContent(false);
            topPresenter.setRecomData(datas);
            adapter.setResultList(datas);
            adapter.notifyDataSetChanged();
            if (datas.size() < mDataSource.getTotalCount()) {
                xRefreshView.stopLoadMore();
                xRefreshView.setLoadComplete(false);
            } else {
                xRefreshView.setLoadComplete(true);
            }
        } else {
            showNoContent(0);
        }
    }

    private void disablePull() {
        // 暂不禁用下拉刷新
    }

    public void onScrollChanged(int y) {
        int headColorTem = headColor;
        // On a white header the status strip uses black_more_half instead, so the strip stays
        // visible, while the toolbar itself keeps headColor.
        if (WHITE_COLOR == headColor) {
            headColorTem = getResources().getColor(R.color.black_more_half);
        }
        int[] actionColor = CommonUtils.colorToArgb(headColor);
        int[] barColor = CommonUtils.colorToArgb(headColorTem);
        int alpha;
        // At or above the top, alpha is 0 with light icons. Within 286 scaled pixels, alpha grows
        // in proportion: with a scale of 1, y = 143 gives 0.5 and alpha 127. Beyond that, alpha is
        // 255. Icons change only at the two extremes, so they keep their last look in between.
        if (y <= 0) {
            alpha = 0;
            setImgButton(true);
            //显示添加话题按钮
            showAddTopicButton();
        } else if (y > 0 && y <= (286 * AutoUtils.getPercentHeight1px())) {
            float scale = y / (286 * AutoUtils.getPercentHeight1px());
            alpha = (int) (255 * scale);
        } else {
            alpha = 255;
            setImgButton(false);
        }
        setGradualColor(alpha, actionColor, barColor);
    }

    private void setImgButton(boolean isInTop) {
        // The dark icon variants are used only when the header is white and the list has scrolled
        // off the top.
        if ((WHITE_COLOR == headColor) && !isInTop) {
            backButton2.setBackgroundResource(R.mipmap.general_back2);
            detailShare.setBackgroundResource(R.mipmap.bt_dsxq_share2);
            detailNagiva.setBackgroundResource(R.mipmap.bt_top_caidan2);
            titleTextView.setTextColor(getResources().getColor(R.color.headwhitefontcolor));
        } else {
            backButton2.setBackgroundResource(R.mipmap.general_back);
            detailShare.setBackgroundResource(R.mipmap.bt_dsxq_share);
            detailNagiva.setBackgroundResource(R.mipmap.bt_top_caidan1);
            titleTextView.setTextColor(getResources().getColor(R.color.white));
        }
    }


    /**
     * 显示无话题提示
     *
     * @param number 大于0时提示暂无更多话题
     */
    private void showNoContent(int number) {
        // A single placeholder Topic gives the adapter one row in which to draw the no-content
        // view.
        List<Topic> tempList = new ArrayList<>();
        tempList.add(new Topic());
        adapter.setResultList(tempList);
        adapter.setShowNoContent(true);
        if (null != currentItem && "1".equals(currentItem.getCustomerPublish())) {
            cirDetailAddTopic.setVisibility(View.VISIBLE);
            adapter.setShowAddButton(true);
        } else {
            cirDetailAddTopic.setVisibility(View.GONE);
            adapter.setShowAddButton(false);
        }
        if (number > 0) {
            adapter.setNoContentText("暂无更多话题");
            adapter.setSecondText("快来发表吧");
        } else {
            adapter.setNoContentText("暂无话题");
            adapter.setSecondText("快来发表第一条吧");
        }
        int screenHeight = CommonUtils.getScreenHeight(this);
        // The placeholder fills the remaining screen, e.g. number 0 with a scale of 1 on a
        // 1920-pixel screen gives 1920 − 500 = 1420.
        int height = (int)(screenHeight - ((number*80+500)*AutoUtils.getPercentHeight1px()));
        adapter.setNoContentViewHeight(height);
        adapter.notifyDataSetChanged();
        xRefreshView.setLoadComplete(true);
        disablePull();
        xRefreshView.setBackgroundColor(Color.parseColor("#fafafa"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored entirely.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case CIRCLE_TO_TOPIC: //刷新数据
                    if (mDataSource != null) {
                        // The refresh is delayed by 1000 ms through RefreshDelayTask; when no list
                        // request exists yet, the result is passed on to the superclass instead.
                        new Handler().postDelayed(new RefreshDelayTask(this), 1000);
                    } else {
                        super.onActivityResult(requestCode, resultCode, data);
                    }
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }
}
