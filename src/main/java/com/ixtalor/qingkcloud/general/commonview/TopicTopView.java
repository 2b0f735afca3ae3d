/*
 * Header view for the circle page that inflates its layout, binds its child views, and shows an
 * optional ad bar above a horizontal strip of up to eight hot circles. The constructor runs
 * initView and then loadDatas. loadDatas hands this view to a CircleListModel as its
 * LoadDataListener, so results come back through loadDataSuccess or loadDataError. A result with
 * pages fills the adapter and shows the title and hot-circle parts; otherwise both are hidden, and
 * a failure is passed on to the error listener given at construction. Tapping a circle or the more
 * button opens a page through PageRouter. compentId serves both as the ad position and as the
 * parameter sent to the all-circles page.
 */
package com.ixtalor.qingkcloud.general.commonview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.ADBar;
import com.ixtalor.qingkcloud.bean.CircleBean;
import com.ixtalor.qingkcloud.general.router.PageRouter;
import com.ixtalor.qingkcloud.general.listener.ItemClickListener;
import com.ixtalor.qingkcloud.general.listener.LoadDataListener;
import com.ixtalor.qingkcloud.general.listener.SimpleListener;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.mvc.circle.adapter.HotCircleAdapter;
import com.ixtalor.qingkcloud.mvc.circle.model.CircleListModel;
import com.ixtalor.qingkcloud.mvc.homepage.view.IndexAdsBar;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 圈子页面顶部布局，热门圈子列表
 */
public class TopicTopView extends LinearLayout implements View.OnClickListener, LoadDataListener {
    Context context;
    HotCircleAdapter circleAdapter;

    @Bind(R.id.recommend_topicTips)
    View topicTips;
    @Bind(R.id.recommend_circleTips)
    View circleTips;
    @Bind(R.id.recomCircleRecyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.recom_adLayout)
    LinearLayout recomAdLayout;
    @Bind(R.id.recom_moreCircle)
    LinearLayout recomMoreCircle;
    @Bind(R.id.recom_titlePart)
    RelativeLayout recomTitlePart;
    @Bind(R.id.recom_hotCirclePart)
    RelativeLayout disPreTopPart;

    private CircleListModel model;
    private LoadDataListener errorViewListener;
    private LayoutInflater inflater;
    private String compentId;

    private static final String TAG = "TopicTopView";

    /**
     * Views must be bound in initView before loadDatas runs, because the model's callbacks touch
     * the adapter, the recycler view and the hot-circle parts.
     */
    public TopicTopView(Context context, String compentId, LoadDataListener errorListener) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.errorViewListener = errorListener;
        this.compentId = compentId;
        initView();
        loadDatas();
    }

    private void initView() {
        PrintLog.printDebug(TAG, "==初始化布局文件==");
        // The layout is inflated into this view first, because ButterKnife can only bind the
        // annotated fields once those child views exist.
        inflater.inflate(R.layout.topic_toplayout, this);
        ButterKnife.bind(this);
        AutoUtils.auto(this);
        //设置indicator主题颜色
        CommonUtils.setThemeBackground(context, circleTips);
        CommonUtils.setThemeBackground(context, topicTips);
        // A horizontal manager turns the hot circles into a strip that scrolls sideways.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        circleAdapter = new HotCircleAdapter(context);
        recyclerView.setAdapter(circleAdapter);
        recomMoreCircle.setOnClickListener(this);
        circleAdapter.setMyItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the adapter's current list, which loadDataSuccess fills
                // with at most eight items cast here to CircleBean.
                CircleBean bean = (CircleBean) circleAdapter.getDataList().get(position);
                HashMap<String, String> hash = new HashMap<String, String>();
                hash.put("circleId", bean.getCircelId());
                PageRouter.openPage(context, "circleDetailPage", hash, true);
            }
        });
        PrintLog.printDebug(TAG, "==圈子推荐页广告position==" + compentId);
        addAdView(compentId);

    }

    public void addAdView(String ad_position) {
        // If CommonUtils.isEmpty rejects the position, no ad bar is created and the ad layout is
        // left untouched.
        if (!CommonUtils.isEmpty(ad_position)) {
            ADBar adbar = new ADBar();
            adbar.setPosition(ad_position);
            adbar.setStyle("1");
            adbar.setWidthheight("2.13");// 广告图片宽高
            adbar.setTime("5");// 每页播放时间
            adbar.setSingleAd(false);
            // Clearing the layout first lets repeated calls replace the ad bar instead of stacking
            // several.
            this.recomAdLayout.removeAllViews();
            // The height uses the same 2.13 ratio that is given to the bar: a screen 1080 pixels
            // wide gives 1080 / 2.13, which truncates to 507.
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (CommonUtils.getScreenWidth(context) / 2.13));
            recomAdLayout.setLayoutParams(p);
            // When the bar calls onDone, the whole ad layout is hidden.
            IndexAdsBar adsBar = new IndexAdsBar(context, adbar, null, true, new SimpleListener() {
                @Override
                public void onDone() {
                    recomAdLayout.setVisibility(GONE);
                }
            });
            recomAdLayout.addView(adsBar);
        }
    }


    /**
     * Each call creates a new model with this view as its listener and asks it to load with true.
     */
    public void loadDatas() {
        PrintLog.printDebug(TAG, "获取推荐的圈子");
        model = new CircleListModel(context, this);
        model.loadListData(true);
    }

    /**
     * Does nothing until loadDatas has created a model.
     */
    public void refreshListData() {
        if (model != null)
            model.refreshData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recom_moreCircle:
                PrintLog.printDebug(TAG, "更多圈子");
                HashMap<String, String> hash = new HashMap<String, String>();
                hash.put("compentId", compentId);
                PageRouter.openPage(context, "allCircleListPage", hash, true);
                break;
        }

    }


    /**
     * The title part and the hot-circle part are always shown or hidden together.
     */
    public void showHotCircle(boolean isShow) {
        if (isShow) {
            disPreTopPart.setVisibility(VISIBLE);
            recomTitlePart.setVisibility(VISIBLE);
        } else {
            disPreTopPart.setVisibility(GONE);
            recomTitlePart.setVisibility(GONE);
        }
    }

    /**
     * Reads the visibility of the hot-circle part, which showHotCircle keeps in step with the
     * title part.
     */
    public boolean isHasHoteCircle() {
        return disPreTopPart.getVisibility() == VISIBLE;
    }

    @Override
    public void loadDataError(Boolean isHomePage) {
        PrintLog.printDebug(TAG, "加载热门圈子列表失败");
        // The received flag is not passed on: the error listener always gets true, and if there is
        // no listener the failure is only logged.
        if (errorViewListener != null) {
            errorViewListener.loadDataError(true);
        }
    }

    @Override
    public void loadDataSuccess(List dataList, int totalPage) {
        PrintLog.printDebug(TAG, "加载圈子数据成功 获取热门圈子前8个");
        // A total page count of zero or less hides the section and leaves the adapter's previous
        // list in place.
        if (totalPage > 0) {
            // subList keeps only indexes 0 to 7, so a 12-item result shows its first eight
            // circles.
            if (dataList.size() > 8)
                dataList = dataList.subList(0, 8);
            circleAdapter.setDataList(dataList);
            circleAdapter.notifyDataSetChanged();
            recyclerView.setVisibility(VISIBLE);
            showHotCircle(true);
        } else {
            showHotCircle(false);
        }
    }
}
