/*
 * Runs the app's home screen: one content container whose fragment is swapped by changeFragment, a
 * themed top toolbar with a status-bar placeholder view, and a bottom tab bar built from a list of
 * BottomNavbar beans. initView shows IndexFragment first, starts auto-login when a login is stored
 * and the network is up, and can jump straight to the My tab when a stored flag is set. initData
 * then starts push handling and reports device details. setThemeBar, setTitleBar and setBottomBar
 * store colours and flags in fields and SharedPreferences, and the switchIndex and
 * changeToFragment methods read them back to restyle the header for each tab. Fragments are cached
 * in static instance fields that these methods reuse or replace and that onDestroy clears.
 */
package com.ixtalor.qingkcloud.mvc.homepage;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.BottomNavbar;
import com.ixtalor.qingkcloud.bean.RecomNavBar;
import com.ixtalor.qingkcloud.bean.ThemeBar;
import com.ixtalor.qingkcloud.bean.TitleBar;
import com.ixtalor.qingkcloud.general.appmanage.AppManager;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.basefragement.BaseFragment;
import com.ixtalor.qingkcloud.general.router.PageRouter;
import com.ixtalor.qingkcloud.general.commonview.RecyclableImageView;
import com.ixtalor.qingkcloud.general.okhttp.OkHttpUtils;
import com.ixtalor.qingkcloud.general.request.ApiRequest;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PatchUtil;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.helper.StatusBarCompat;
import com.ixtalor.qingkcloud.mvc.campaign.CampainListFragment;
import com.ixtalor.qingkcloud.mvc.homepage.fragment.CommunityFragment;
import com.ixtalor.qingkcloud.mvc.homepage.fragment.IndexFragment;
import com.ixtalor.qingkcloud.mvc.homepage.fragment.MyInfoFragement;
import com.ixtalor.qingkcloud.mvc.homepage.fragment.ZhuZhanCommunityFragment;
import com.ixtalor.qingkcloud.mvc.homepage.view.IndexTabView;
import com.ixtalor.qingkcloud.mvc.integration.IntegrtionListFragment;
import com.ixtalor.qingkcloud.mvc.livebroadcast.LiveBroadListFragment;
import com.ixtalor.qingkcloud.mvc.livevideo.LiveVideoListFragement;
import com.ixtalor.qingkcloud.mvc.lottery.LotteryListFragment;
import com.ixtalor.qingkcloud.mvc.mainstation.discovery.fragment.DiscoveryFragment;
import com.ixtalor.qingkcloud.mvc.mainstation.goods.RecomGoodsFragment;
import com.ixtalor.qingkcloud.mvc.newsblog.NewsBlogListFragment;
import com.ixtalor.qingkcloud.mvc.qkmall.QkMallFragment;
import com.ixtalor.qingkcloud.mvc.subject.SubjectListFragment;
import com.ixtalor.qingkcloud.mvc.video.CategoryListFragment;
import com.ixtalor.qingkcloud.mvc.video.VideoListFragment;
import com.squareup.picasso.Picasso;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Besides the lifecycle hooks, most public methods are entry points that fragments and callbacks
 * reach through the static homePageActivityInstance.
 */
public class HomePageActivity extends BaseActivity {
    /**
     * Set at the start of initView and cleared by cleanInstance in onDestroy; changeIcon passes it
     * to CommonUtils, so it must already be set when tab icons are restyled.
     */
    public static HomePageActivity homePageActivityInstance;
    /**
     * Static, so it outlives one activity object; initButtomNavgation sets it to true and
     * cleanInstance does not reset it. switchIndexCommunity copies it into preferences through
     * getLiveCircle.
     */
    public static Boolean isLiveCircle = false;
    @Bind(R.id.leftTitleTextView)
    TextView leftTitleTextView;//标题
    @Bind(R.id.logoImage)
    RecyclableImageView logoImage;
    @Bind(R.id.too_bar_title)
    TextView tooBarTitle;//标题栏个更换的标题
    @Bind(R.id.toolbar_search)
    ImageButton toolbarSearch;//搜索按钮
    @Bind(R.id.toolbar_share)
    ImageButton toolbarShare;//分享按钮
    @Bind(R.id.toolbar_user)
    ImageButton toolbarUser;//个人中心按钮
    @Bind(R.id.home_topBack)
    ImageView homeTopBack;//返回箭头
    @Bind(R.id.headXiaoXiTiXing)
    ImageView headXiaoXi;//头部导航栏消息提醒
    @Bind(R.id.linear_bar)
    LinearLayout linearBar;
    @Bind(R.id.index_tool_bar)
    RelativeLayout indexToolBar;
    @Bind(R.id.topStatusView)
    View topStatusView;
    /**
     * Found with findViewById in initButtomNavgation rather than bound by ButterKnife, so it stays
     * null until the bottom bar is built; switchIndexMy null-checks it.
     */
    ImageView footXiaoXi;//底部导航栏消息提醒
    /**
     * The fragment currently shown in contentLayout. changeFragment updates it inside a posted
     * runnable, so it lags a switch call until the handler runs. onKeyDown and onActivityResult
     * dispatch on it.
     */
    BaseFragment curFragment;
    /**
     * Like footXiaoXi, these footer views are null until initButtomNavgation runs, which is why
     * changeIcon guards each one.
     */
    TextView mainTabShoueYeImgIcon, mainTabShoueYeText, mainWodeText;//底部导航栏首页图标
    TextView mainTabWodeImgIcon;//底部导航栏我的图标
    private IndexFragment indexFragment;
    /**
     * Replaced by a new list on every initButtomNavgation call; getRecomTabList returns the live
     * list, so a caller holding an older reference sees stale tabs.
     */
    private List<IndexTabView> recomTabList = new ArrayList<IndexTabView>();
    private PushAgent mPushAgent;
    public IUmengCallback mEnableCallback = new PushEnableCallback(this);
    public IUmengCallback mDisableCallback = new PushDisableCallback(this);

    UmengNotificationClickHandler notificationClickHandler = new PushNotificationClickHandler(this);
    public boolean hasUnreadMessage = false;
    Boolean isSetTemplet = true;//是否已经设置了底部按钮颜色
    /**
     * Compared as a string with the header colour in setHeadColor, so the match is exact:
     * "#FFFFFF" would not count as white there. setStatusBar and the switch methods instead
     * compare its parsed int value.
     */
    private String whiteColorString = "#ffffff";
    /**
     * ARGB form: alpha 0x7f (127 of 255) over black, used for the status bar when the header is
     * white.
     */
    private String statusColorString = "#7f000000";
    /**
     * Grey used by changeIcon for unselected tab icons; defaultTextColorString is the grey for
     * unselected tab labels.
     */
    private String defaultColorString = "#b2b2b2";
    private String defaultTextColorString = "#999999";

    @Override
    protected int getLayoutId() {
        return R.layout.index_total;
    }

    /**
     * Remembered by setTitleBar so switchIndexShouYe can restore the search button after
     * changeToFragment and switchIndexZhuCommunity have forced it visible.
     */
    private Boolean isShowSearch=true;//是否显示搜索按钮，默认显示
    @Override
    protected boolean hasToolBar() {
        return false;
    }

    /**
     * Remembered by setTitleBar so switchIndexShouYe can decide whether to show leftTitleTextView
     * again.
     */
    private boolean isShowTitleName=true;

    @Override
    protected boolean hasBackButton() {
        return false;
    }

    @Override
    protected void onBeforeSetContentLayout() {
        // pageCode lives in BaseActivity; switchIndexCommunity and switchIndexMy later change it
        // before calling addPageViewStat.
        pageCode = "index";
        //设置状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // 打开透明状态栏
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN); // 强制非全屏
        }
    }

    @Override
    public void onClick(View v) {
        PrintLog.printDebug(TAG, "点击事件");
    }

    @Override
    public void initView() {
        // Assigned before anything else so that code reached later from this method, such as
        // changeIcon, can use the static reference.
        homePageActivityInstance = this;
        TAG = "HomePageActivity";
        AppManager.getAppManager().addActivity(this);
        setStatusBar();//修改状态栏颜色
        // The bottom tab bar stays hidden until initButtomNavgation or showFooter makes it
        // visible.
        findViewById(R.id.base_tab).setVisibility(View.GONE);
        FragmentManager manager = getFragmentManager();
        toolbarSearch.setOnClickListener(new SearchClickListener(this));
        // Auto-login only runs when a login is stored and the network is available; otherwise no
        // request is sent.
        if (CommonUtils.isLogin(this) && CommonUtils.isNetOk(this)) {
            homeauto_login();//进行自动登录
        }
        toolbarUser.setOnClickListener(new UserClickListener(this));
        PrintLog.printError(TAG,"initView");// 首次加载都要显示首页页面
        // IndexFragment is added with replace instead of changeFragment, and curFragment is set
        // directly, so the first later changeFragment call can hide it.
        indexFragment = IndexFragment.getInstance();
        curFragment = indexFragment;
        manager.beginTransaction().replace(R.id.contentLayout, indexFragment).commit();

        //需要直接进入我的页面时，设置窗口并切换
        if( SharedPreUtils.getPreBooleanInfo(this,"toIndexMy_arvuceavtadrsqoewwtfcobtofrbxtte")){
            SharedPreUtils.setBooleanToPre(this,"toIndexMy_arvuceavtadrsqoewwtfcobtofrbxtte",false);
            // 强制非全屏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            // 取消全屏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // 设置窗口背景颜色
            getWindow().setBackgroundDrawableResource(R.color.white);
            // showFooter runs first so the tab bar is visible; switchIndexMy copes with footXiaoXi
            // still being null because the bottom bar has not been built yet.
            showFooter();
            switchIndexMy();
        }
    }

    /**
     * Does nothing when targetFragment equals curFragment. Otherwise it posts the work to a
     * Handler on the calling thread's looper, so the transaction runs after the current message
     * finishes. A fragment that is already added is shown while curFragment is hidden; a new one
     * is added into rid. For example, going from IndexFragment to a new VideoListFragment hides
     * Index and adds Video; going back hides Video and shows the already added Index.
     */
    public void changeFragment(final int rid, final BaseFragment targetFragment) {
        if (!targetFragment.equals(curFragment)) {
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    FragmentTransaction trans = getFragmentManager()
                            .beginTransaction();
                    // If the target is already visible, no transaction is committed, but
                    // curFragment is still updated below.
                    if (!targetFragment.isVisible()) {
                        if (targetFragment.isAdded()) {
                            trans.hide(curFragment)
                                    .show(targetFragment).commit();
                        } else {
                            trans.hide(curFragment)
                                    .add(rid, targetFragment).commit();
                        }
                    }
                    // Two switch calls made before this runnable runs both compare against the old
                    // curFragment, and whichever runs last decides the final value.
                    curFragment = targetFragment;
                }
            });
        }
    }

    /**
     * 自动登录
     */
    private void homeauto_login() {
        // Builds the login request from stored credentials; the server reply is handled by
        // AutoLoginCallback.
        Map<String, String> params = new HashMap<String, String>();
        params.put("model", "customer");
        params.put("method", "login");
        params.put("username", SharedPreUtils.getPreStringInfo(this, "userName"));
        int loginType = SharedPreUtils.getPreIntInfo(this, "loginType");
        PrintLog.printError(TAG, "登录请求开始。。当前登录方式为:loginType>>" + loginType);
        // loginType 0 means password login with the stored password. Any other value sends the
        // stored thirdToken plus a thirdKey: 1 selects the first key and every other nonzero value
        // the second, so loginType 2 gets the second key.
        if (loginType == 0) {
            params.put("password", SharedPreUtils.getPreStringInfo(this, "userPass"));
        } else {
            String thirdToken = SharedPreUtils.getPreStringInfo(this, "thirdToken");
            params.put("thirdToken", thirdToken);
            if (1 == loginType) {
                params.put("thirdKey", "YOUR_QQ_APP_ID");
            } else {
                params.put("thirdKey", "YOUR_WEIBO_APP_KEY");
            }

        }
        // The numeric login type is also sent as a decimal string, for example "1".
        params.put("loginType", Integer.toString(loginType));
        new ApiRequest<>(this).startRequest(params, new AutoLoginCallback(this));
    }

    @Override
    public void initData() {
        // The notification click handler is registered before enable or disable is chosen below.
        mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();
        mPushAgent.setResourcePackageName("com.ixtalor.qingkcloud");
        mPushAgent.setNotificationClickHandler(notificationClickHandler);


        // Push is disabled only when the stored value is exactly "close"; any other value,
        // including an unset one, enables it.
        if ("close".equals(SharedPreUtils.getPreStringInfo(this, "isOpenTuiSong"))) {
            mPushAgent.disable(mDisableCallback);
        } else {
            mPushAgent.enable(mEnableCallback);
        }
        updateStatus();

        if(!"aoduawtvvuqcspcsbdcupprxxpprqbcu".equals("arvuceavtadrsqoewwtfcobtofrbxtte")){
            PatchUtil.getPatch(homePageActivityInstance);
        }
        // Device statistics are sent only when the network is up and are never retried from here.
        if (CommonUtils.isNetOk(this)) {
            submitMobileMessage();
        }
    }

    /**
     * 提交手机设备信息
     */
    private void submitMobileMessage() {
        PrintLog.printDebug(TAG, "手机终端统计");
        Map<String, String> params = new HashMap<String, String>();
        params.put("model", "mobile");
        params.put("method", "mobileMessage");
        // API level as a string, for example "23".
        params.put("version", Build.VERSION.SDK_INT + ""); //手机系统版本号
        // Sent as height*width, for example "1920*1080".
        params.put("ratio", CommonUtils.getScreenHeight(this) + "*" + CommonUtils.getScreenWidth(this)); //手机分辨率
        params.put("mft", android.os.Build.BRAND); //手机制造商
        // Wi-Fi is reported as "0" and every other type as "1".
        params.put("net", Integer.toString(CommonUtils.getNetworkType(this) == ConnectivityManager.TYPE_WIFI ? 0 : 1)); //网络类型
        params.put("mobileModel", android.os.Build.MODEL); //手机型号
        PrintLog.printDebug(TAG, "=mft==" + android.os.Build.BRAND + "==" + android.os.Build.MODEL);
        new ApiRequest<>(this).startRequest(params, new MobileMessageCallback(this));
    }

    private void updateStatus() {
        //输出友盟推送信息
        String pkgName = getApplicationContext().getPackageName();
        // The SDK version in this log line is a fixed literal, not read from the push library.
        String info = String.format("enabled:%s\nDeviceToken:%s\nSdkVersion:%s",
                SharedPreUtils.getPreStringInfo(this, "isOpenTuiSong"),
                mPushAgent.getRegistrationId(), "3.0.1");
        PrintLog.printError(TAG, "应用包名：" + pkgName + "\n" + info);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A "path" extra is opened through PageRouter on each resume and then removed from the
        // intent, so a later resume does not open the same path again.
        PrintLog.printError("HomePageActivity:", getIntent().getStringExtra("path"));

        if (getIntent().getStringExtra("path") != null) {
            PageRouter.openPath(this, getIntent().getStringExtra("path"));
            getIntent().removeExtra("path");
        }
    }

    private void checkUnreadMessage() {
        // The result arrives asynchronously in UnreadMessageCheckCallback, which holds this
        // activity.
        CommonUtils.isHasUnreadMessage(this, new UnreadMessageCheckCallback(this));
    }

    /**
     * 设置底部导航
     * @param recomNavBar
     */
    public void setBottomBar(RecomNavBar recomNavBar) {
        // The whole bottom bar is rebuilt from the bean's list each time this is called.
        initButtomNavgation(recomNavBar.getBottomNavbarList());
    }

    /**
     * Color.parseColor throws on a malformed or missing theme colour, and nothing here catches it,
     * so the bean must carry a colour in #RRGGBB or #AARRGGBB form.
     */
    public void setThemeBar(ThemeBar themeBar) {
        setStatusColor(Color.parseColor(themeBar.getThemeColor()));
        SharedPreUtils.setStringToPre(this, "themeColor", themeBar.getThemeColor());
        PrintLog.printError(TAG, " ThemeColor:" + themeBar.getThemeColor());
        checkUnreadMessage();
        SharedPreUtils.setStringToPre(this, "appId", themeBar.getAppId());
        // linearBar is hidden here and setHeadColor shows it again only for a white header, so the
        // order of these two steps matters.
        linearBar.setVisibility(View.GONE);
        setHeadColor(themeBar);
    }

    /**
     * Shows the bottom bar and hides the user button and header message badge, matching what
     * initButtomNavgation does for the user button.
     */
    private void showFooter() {
        findViewById(R.id.base_tab).setVisibility(View.VISIBLE);
        toolbarUser.setVisibility(View.GONE);
        headXiaoXi.setVisibility(View.GONE);
    }
    /**
     * 设置主题栏颜色
     * @param themeBar
     */
    public void setHeadColor(ThemeBar themeBar) {

        PrintLog.printError(TAG, " HeaderColor:" + themeBar.getHeaderColor());
        // An empty header colour falls back to the theme colour, and the fallback is written back
        // into the passed bean.
        if(CommonUtils.isEmpty(themeBar.getHeaderColor())){
            themeBar.setHeaderColor(themeBar.getThemeColor());
        }
        // With a white header the alternate icon set is used, linearBar is shown, and the status
        // bar and placeholder get the half-transparent black from statusColorString instead of the
        // header colour.
        if(whiteColorString.equals(themeBar.getHeaderColor())){
            PrintLog.printError(TAG,"白色");
            toolbarSearch.setBackgroundResource(R.mipmap.bt_top_search2);
            toolbarUser.setBackgroundResource(R.mipmap.general_user2);
            homeTopBack.setBackgroundResource(R.mipmap.general_back2);
            toolbarShare.setBackgroundResource(R.mipmap.bt_dsxq_share2);
            linearBar.setVisibility(View.VISIBLE);
            StatusBarCompat.compat(this, Color.parseColor(statusColorString));
            topStatusView.setBackgroundColor(Color.parseColor(statusColorString));
            leftTitleTextView.setTextColor(getResources().getColor(R.color.headwhitefontcolor));
            tooBarTitle.setTextColor(getResources().getColor(R.color.headwhitefontcolor));
        }else{
            toolbarSearch.setBackgroundResource(R.mipmap.bt_top_search);
            toolbarUser.setBackgroundResource(R.mipmap.general_user);
            homeTopBack.setBackgroundResource(R.mipmap.general_back);
            toolbarShare.setBackgroundResource(R.mipmap.bt_dsxq_share);
            topStatusView.setBackgroundColor(Color.parseColor(themeBar.getHeaderColor()));
            StatusBarCompat.compat(this, Color.parseColor(themeBar.getHeaderColor()));
            leftTitleTextView.setTextColor(Color.WHITE);
            tooBarTitle.setTextColor(Color.WHITE);
        }
        // The toolbar takes the header colour in both branches, and it is also handed to
        // BaseActivity.
        indexToolBar.setBackgroundColor(Color.parseColor(themeBar.getHeaderColor()));
        // 保存到BaseActivity中
        setBaseHeaderColor(themeBar.getHeaderColor());
    }

    /**
     * 设置标题和标题栏
     * @param titleBar
     */
    public void setTitleBar(final TitleBar titleBar) {
        // Any exception, for example from a missing bean field, is only logged, so the title bar
        // can be left half updated.
        try {
            PrintLog.printDebug(TAG, "---titleBar--" + titleBar.getStyle());

            // Style "pic" shows only the logo, "text" only the title text, and any other value,
            // including null, shows both.
            if ("pic".equals(titleBar.getStyle())) {
                leftTitleTextView.setVisibility(View.GONE);
                isShowTitleName=false;
                logoImage.setVisibility(View.VISIBLE);
            } else if ("text".equals(titleBar.getStyle())) {
                leftTitleTextView.setVisibility(View.VISIBLE);
                isShowTitleName=true;
                logoImage.setVisibility(View.GONE);
            } else {
                leftTitleTextView.setVisibility(View.VISIBLE);
                isShowTitleName=true;
                logoImage.setVisibility(View.VISIBLE);
            }
            LogoLoadTarget logoLoadTarget = new LogoLoadTarget(this,titleBar);
            // The logo is loaded asynchronously into LogoLoadTarget, which receives this activity
            // and the bean.
            Picasso.with(this).load(titleBar.getLogo()).into(logoLoadTarget);
            //持有Target的引用，防止其被回收
            logoImage.setTag(logoLoadTarget);
            leftTitleTextView.setText(titleBar.getTitle());
            // The title is saved under "titleName" for other screens to read.
            SharedPreUtils.setStringToPre(this, "titleName", titleBar.getTitle());
            PrintLog.printError(TAG, "是否显示搜索按钮  "+titleBar.getShowSearch());
            // The choice is also stored in isShowSearch because other tab switches change the
            // button's visibility.
            if (!titleBar.getShowSearch()) {
                toolbarSearch.setVisibility(View.GONE);
                isShowSearch=false;
            } else {
                toolbarSearch.setVisibility(View.VISIBLE);
                isShowSearch=true;
            }
        } catch (Exception e) {
            PrintLog.printError(TAG, "setTitleBar失败：" + e.getMessage());
        }
    }

    /**
     * Returns the live list, which initButtomNavgation replaces on each rebuild.
     */
    public List<IndexTabView> getRecomTabList() {
        return recomTabList;
    }

    public Boolean getLiveCircle() {
        return isLiveCircle;
    }

    public ImageButton getToolbarShare() {
        return toolbarShare;
    }

    public ImageButton getToolbarSearch() {
        return toolbarSearch;
    }

    /**
     * 隐藏标题栏
     */
    public void removeTitleBar() {
        // Hides only the toolbar; topStatusView keeps its current visibility.
        indexToolBar.setVisibility(View.GONE);
    }

    /**
     * Does the same window reset as removeSplash and also shows the toolbar.
     */
    public void showTitleBar() {
        //显示状态栏占位view
        topStatusView.setVisibility(View.VISIBLE);
        // 强制非全屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // 取消全屏
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 设置窗口背景颜色
        getWindow().setBackgroundDrawableResource(R.color.white);

        indexToolBar.setVisibility(View.VISIBLE);
    }

    /**
     * 返回键处理：首页弹出退出提示，其他页面返回首页
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a BACK key-down is handled. On IndexFragment a dialog asks to confirm; confirming
        // launches the home screen with FLAG_ACTIVITY_NEW_TASK instead of finishing this activity.
        // NewsBlogListFragment gets the key through its static instance, and any other fragment
        // sends the user back to the home tab.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // curFragment is set in initView, so it is non-null by the time keys arrive.
            PrintLog.printDebug(TAG, "----onKeyDown-- curFragment--" + curFragment.getClass().getName() + "----" + (curFragment instanceof NewsBlogListFragment));
            if (curFragment instanceof IndexFragment) {
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("确定退出" + getResources().getText(R.string.app_name))
                        .setPositiveButton("确认退出", new DialogInterface.OnClickListener() {
                            // 退出按钮
                            public void onClick(DialogInterface dialog, int i) {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
                                    //低于2.3以下版本
                                    Intent startMain = new Intent(Intent.ACTION_MAIN);
                                    startMain.addCategory(Intent.CATEGORY_HOME);
                                    startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(startMain);
                                } else {
                                    Intent startMain = new Intent(Intent.ACTION_MAIN);
                                    startMain.addCategory(Intent.CATEGORY_HOME);
                                    startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(startMain);
                                }
                            }
                        })
                        .setNegativeButton("继续使用", new DialogInterface.OnClickListener() {
                            // 如果继续浏览则关闭对话框
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
            } else if (curFragment instanceof NewsBlogListFragment) {
                PrintLog.printDebug(TAG, "新闻资讯-----");
                NewsBlogListFragment.newsInstance.onKeyDown(keyCode,event);
            } else {
                PrintLog.printDebug(TAG, "跳转回首页");
                switchIndexShouYe();
            }
        }
        return false;
    }
    /**
     * 设置状态栏颜色
     */
    protected void setStatusBar() {
        // Stored as a colour int; Color.parseColor("#ffffff") is 0xFFFFFFFF, which is -1 as an
        // int, so a stored -1 means a white header.
        int headColor = SharedPreUtils.getPreIntInfo(this, "headerColor");

        int statusBarHeight = CommonUtils.getStatusBarHeight(this);
        //设置状态栏 高度与系统一致
        ViewGroup.LayoutParams layoutParams = topStatusView.getLayoutParams();
        // Below API 19 the status bar is not translucent, so the placeholder gets zero height and
        // takes no space.
        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.KITKAT){
            layoutParams.height = statusBarHeight;
        }else{
            layoutParams.height = 0;
        }
        topStatusView.setLayoutParams(layoutParams);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Color.parseColor(whiteColorString) == headColor) {
                topStatusView.setBackgroundColor(Color.parseColor(statusColorString));
            }
        }

        // A white header gets dark title text and a half-transparent black placeholder; any other
        // colour gets white title text.
        if (Color.parseColor(whiteColorString) == headColor) {
            leftTitleTextView.setTextColor(getResources().getColor(R.color.headwhitefontcolor));
            topStatusView.setBackgroundColor(Color.parseColor(statusColorString));
        } else {
            leftTitleTextView.setTextColor(Color.WHITE);
        }
    }

    /**
     * Shows the status placeholder and leaves full screen mode so the window gets a normal status
     * bar and a white background.
     */
    public void removeSplash() {
        PrintLog.printError(TAG, "去除闪屏页面");
        topStatusView.setVisibility(View.VISIBLE);
        // 强制非全屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // 取消全屏
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 设置窗口背景颜色
        getWindow().setBackgroundDrawableResource(R.color.white);
    }

    /**
     * Plain GET with "sign" set to "false", sent through OkHttpUtils rather than ApiRequest;
     * UpdateCheckCallback handles the reply.
     */
    public void refreshUpdate() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("model", "common");
        params.put("method", "checkUpdate");
        params.put("sign", "false");

        OkHttpUtils.get().params(params).build().execute(new UpdateCheckCallback(this));
    }

    /**
     * Clears the static activity and fragment references. After that, the switch methods' null
     * checks build fresh fragments the next time the activity is created.
     */
    final void cleanInstance() {

        MyInfoFragement.myInfoStance            = null;
        IndexFragment.inStance                  = null;
        CommunityFragment.inStance              = null;
        homePageActivityInstance                = null;
        LiveVideoListFragement.liveInstance     = null;
        VideoListFragment.videoInstance         = null;
        CategoryListFragment.cateInstance       = null;
        NewsBlogListFragment.newsInstance       = null;
        SubjectListFragment.subInstance         = null;
        IntegrtionListFragment.inteInstance     = null;
        QkMallFragment.instance                 = null;
        CampainListFragment.camInstance         = null;
        LotteryListFragment.lotInstance         = null;
        LiveBroadListFragment.broaInstance      = null;
        ZhuZhanCommunityFragment.inStance       = null;
        DiscoveryFragment.inStance              = null;
        RecomGoodsFragment.instance             = null;


    }


    /**
     * Uses reflection on the framework's internal R$dimen class: reads its status_bar_height field
     * as a resource id and converts it to pixels with getDimensionPixelSize. Any failure is
     * printed and the method returns 0.
     */
    public int getStatusBarHeight() {
        int result = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            result = getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind view fields from this activity's views; those fields are null until it
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the static references are dropped only after the base
        // class has finished its teardown.
        cleanInstance();
    }

    /**
     * Looks up the fixed home and My tab views, wires their clicks, then rebuilds the recommended
     * tabs between them from the bean list.
     */
    private void initButtomNavgation(List<BottomNavbar> bottomNavbarList) {
        PrintLog.printDebug(TAG, "----bottomNavbarList-----" + bottomNavbarList);
        mainTabShoueYeImgIcon = (TextView) findViewById(R.id.index_shouYeIcon);
        mainTabShoueYeText = (TextView) findViewById(R.id.index_shouYeText);
        mainTabWodeImgIcon = (TextView) findViewById(R.id.index_myIcon);
        mainWodeText = (TextView) findViewById(R.id.index_myText);
        footXiaoXi = (ImageView) findViewById(R.id.index_footXiaoxi);
        findViewById(R.id.index_shouYeTabLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchIndexShouYe();
            }
        });
        findViewById(R.id.index_myTabLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchIndexMy();
            }
        });
        LinearLayout recomTabLayout = (LinearLayout) findViewById(R.id.index_recomTabs);
        // The container and the list are both reset, so calling this again does not duplicate
        // tabs.
        recomTabLayout.removeAllViews();
        recomTabList = new ArrayList<IndexTabView>();
        // A null or empty list leaves the recommended area empty, with its layout params
        // unchanged.
        if (bottomNavbarList != null && bottomNavbarList.size() > 0) {
            int recomTabNum = bottomNavbarList.size();
            PrintLog.printDebug("----", "--recomTabNum--" + recomTabNum);
            // The n recommended tabs share the screen width with the two fixed tabs. The container
            // gets width*n/(n+2) and each tab gets width/(n+2); for a 1080px screen and n=3, that
            // is 648px for the container and 216px per tab, using integer division.
            LinearLayout.LayoutParams recomTabLayoutParams = new LinearLayout.LayoutParams(CommonUtils.getScreenWidth(this) * recomTabNum / (recomTabNum + 2), LinearLayout.LayoutParams.MATCH_PARENT);
            recomTabLayout.setLayoutParams(recomTabLayoutParams);
            recomTabLayout.setGravity(Gravity.CENTER);

            for (int i = 0; i < recomTabNum; i++) {
                BottomNavbar recomTab = bottomNavbarList.get(i);
                IndexTabView view = new IndexTabView(this, recomTab);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(CommonUtils.getScreenWidth(this) / (recomTabNum + 2), LinearLayout.LayoutParams.MATCH_PARENT);
                view.setLayoutParams(layoutParams);
                recomTabList.add(view);
                recomTabLayout.addView(view);
            }
        }
        findViewById(R.id.base_tab).setVisibility(View.VISIBLE);
        toolbarUser.setVisibility(View.GONE);
        // The toolbar's right-side group is re-anchored to the parent's right edge with
        // wrap-content width.
        RelativeLayout rightPartLayout = (RelativeLayout) findViewById(R.id.toolBar_rightPart);
        RelativeLayout.LayoutParams rightTabLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rightTabLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightPartLayout.setLayoutParams(rightTabLayoutParams);
        isLiveCircle = true;
        isSetTemplet = false;
        //默认显示首页图标被选中
        changeIcon(1);
    }
    /**
     * 切换到首页的首页页面
     */
    public void switchIndexShouYe() {
        // Restores the home header, the search button and the title visibility from
        // isShowTitleName and isShowSearch, selects the home icon, and switches back to
        // IndexFragment.
        PrintLog.printError(TAG,"switchIndexShouYe");
        topStatusView.setVisibility(View.VISIBLE);
        indexToolBar.setVisibility(View.VISIBLE);
        logoImage.setVisibility(View.VISIBLE);
        tooBarTitle.setVisibility(View.GONE);
        if(isShowTitleName){
            leftTitleTextView.setVisibility(View.VISIBLE);
        }else{
            leftTitleTextView.setVisibility(View.GONE);
        }
        // Non-white headers put the stored int straight into the placeholder; a white one uses the
        // half-transparent black and shows linearBar.
        int headColor = SharedPreUtils.getPreIntInfo(this, "headerColor");
        if (Color.parseColor(whiteColorString) == headColor) {
            topStatusView.setBackgroundColor(Color.parseColor(statusColorString));
            linearBar.setVisibility(View.VISIBLE);
        } else {
            topStatusView.setBackgroundColor(headColor);
        }
        if (isShowSearch) {
            toolbarSearch.setVisibility(View.VISIBLE);
        } else {
            toolbarSearch.setVisibility(View.GONE);
        }
        homeTopBack.setVisibility(View.GONE);
        logoImage.setVisibility(View.VISIBLE);
        tooBarTitle.setVisibility(View.GONE);

        //选中首页图标
        changeIcon(1);

        // A cached IndexFragment is reused; when the static reference has been cleared,
        // IndexFragment.getInstance supplies one.
        if (IndexFragment.inStance == null) {
            changeFragment(R.id.contentLayout, IndexFragment.getInstance());
        } else {
            changeFragment(R.id.contentLayout, IndexFragment.inStance);
        }
        checkUnreadMessage();
        if (IndexFragment.inStance != null) {
            // Called directly on the fragment object; because changeFragment defers its
            // transaction, this runs before the fragment is shown again.
            IndexFragment.inStance.onResume();
        }

    }

    /**
     * 切换到首页的圈子页面
     */
    public void switchIndexCommunity(String componentId) {
        PrintLog.printError(TAG,"switchIndexCommunity");
        indexToolBar.setVisibility(View.GONE);
        topStatusView.setVisibility(View.VISIBLE);
        int headColor = SharedPreUtils.getPreIntInfo(this, "headerColor");
        if (Color.parseColor(whiteColorString) == headColor) {
            topStatusView.setBackgroundColor(Color.parseColor(statusColorString));
            linearBar.setVisibility(View.VISIBLE);
        } else {
            topStatusView.setBackgroundColor(headColor);
        }
        // changeIcon highlights only types 1 and 3, so type 2 leaves every tab unselected, and so
        // do the values 4, 5 and 6 used elsewhere.
        changeIcon(2);
        if (null == CommunityFragment.inStance) {
            // A new fragment gets the component id both in its constructor and through
            // refreshAdView.
            CommunityFragment communityFragment = new CommunityFragment(componentId);
            communityFragment.refreshAdView(componentId);
            changeFragment(R.id.contentLayout, communityFragment);
        } else {
            // A cached fragment is reset before its ad view is refreshed for the new component id.
            CommunityFragment.inStance.resetFragment();
            CommunityFragment.inStance.refreshAdView(componentId);
            changeFragment(R.id.contentLayout, CommunityFragment.inStance);
        }
        // Records whether the bottom bar has been built, through getLiveCircle, for other screens
        // to read.
        SharedPreUtils.setBooleanToPre(this, "arvuceavtadrsqoewwtfcobtofrbxtte_hasLiveModel", getLiveCircle());
        pageCode = "circle-index";
        addPageViewStat();
        checkUnreadMessage();
    }

    /**
     * 切换到主站的生活圈页面
     */
    public void switchIndexZhuCommunity() {
        topStatusView.setVisibility(View.VISIBLE);
        indexToolBar.setVisibility(View.VISIBLE);
        toolbarSearch.setVisibility(View.VISIBLE);
        int headColor = SharedPreUtils.getPreIntInfo(this, "headerColor");
        if (Color.parseColor(whiteColorString) == headColor) {
            topStatusView.setBackgroundColor(Color.parseColor(statusColorString));
            linearBar.setVisibility(View.VISIBLE);
        } else {
            topStatusView.setBackgroundColor(headColor);
        }
        changeIcon(6);
        // The logo is swapped for the fixed text title; changeTitleName may still replace that
        // text when this is reached from changeToFragment.
        logoImage.setVisibility(View.GONE);
        tooBarTitle.setVisibility(View.VISIBLE);
        tooBarTitle.setText("生活圈");
        if (null == ZhuZhanCommunityFragment.inStance) {
            ZhuZhanCommunityFragment communityFragment = new ZhuZhanCommunityFragment();
            changeFragment(R.id.contentLayout, communityFragment);
        } else {
            changeFragment(R.id.contentLayout, ZhuZhanCommunityFragment.inStance);
        }

    }
    /**
     * 切换到首页的我的页面
     */
    public void switchIndexMy() {
        // The placeholder is hidden only from API 19, the version where setStatusBar gave it a
        // height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            topStatusView.setVisibility(View.GONE);
        }
        linearBar.setVisibility(View.GONE);
        indexToolBar.setVisibility(View.GONE);
        changeIcon(3);
        removeTitleBar();
        pageCode = "usercenter";
        addPageViewStat();
        // A cached MyInfoFragement is reused. Only in that case is a visible footer badge hidden
        // and passed on through setShowXiaoXi(true).
        if (MyInfoFragement.myInfoStance == null) {
            changeFragment(R.id.contentLayout, new MyInfoFragement());
        } else {
            changeFragment(R.id.contentLayout, MyInfoFragement.myInfoStance);
            if (footXiaoXi != null && footXiaoXi.getVisibility() == View.VISIBLE) {
                footXiaoXi.setVisibility(View.GONE);
                MyInfoFragement.myInfoStance.setShowXiaoXi(true);
            }
        }
        checkUnreadMessage();
    }

    /**
     * 切换到首页的详细功能页面
     *
     */
    public void changeToFragment(String moduleCode, String componentId) {
        PrintLog.printDebug(TAG, "----changeToFragment----" + moduleCode + " ===componentId= " + componentId);
        int headColor = SharedPreUtils.getPreIntInfo(this, "headerColor");
        if (Color.parseColor(whiteColorString) == headColor) {
            topStatusView.setBackgroundColor(Color.parseColor(statusColorString));
            linearBar.setVisibility(View.VISIBLE);
        } else {
            topStatusView.setBackgroundColor(headColor);
        }
        indexToolBar.setVisibility(View.VISIBLE);
        logoImage.setVisibility(View.GONE);
        leftTitleTextView.setVisibility(View.GONE);
        tooBarTitle.setVisibility(View.VISIBLE);
        topStatusView.setVisibility(View.VISIBLE);
        PrintLog.printDebug(TAG,"--------显示分享按钮");
        toolbarShare.setVisibility(View.VISIBLE);
        toolbarSearch.setVisibility(View.VISIBLE);
        int type = -1;
        switch (moduleCode) {
            case "zhibotui":
                type = 1;
                break;
            case "dianshidian":
                type = 2;
                break;
            case "dianshidiantui":
                type = 3;
                break;
            case "fenleivideo":
                type = 4;
                break;
            case "fenleivideotui":
                type = 5;
                break;
            case "juhe":
                type = 6;
                break;
            case "duoluzhi":
                type = 0;
                break;
            case "huodongzhuanqu":
                type = 7;
                break;
            case "choujiang":
                type = 8;
                break;
            case "xinwenzixun":
                type = 9;
                break;
            case "zixuntuijian":
                type = 10;
                break;
            case "jingcai":
                type = 11;
                break;
            case "tuwenzhibo":
                type = 12;
                break;
            case "quanzi":
                type = 13;
                break;
            case "circletui":
                type = 14;
                break;
            case "zhuzhancircle":
                type = 15;
                break;
            case "zhuzhanfound":
                type = 16;
                break;
            case "zhuzhanshangpin":
                type = 17;
                break;
        }
        // For example, with a VideoListFragment cached for "12", a request for "34" clears the
        // static field and adds new VideoListFragment("34", tooBarTitle). If a cached instance
        // exists, a null componentId throws at equals.
        switch (type) {
            case 0:
            case 1:
                if (LiveVideoListFragement.liveInstance != null && !componentId.equals(LiveVideoListFragement.liveInstance.getComponentId())) {
                    LiveVideoListFragement.liveInstance = null;
                }
                if (LiveVideoListFragement.liveInstance == null) {
                    changeFragment(R.id.contentLayout, new LiveVideoListFragement(componentId, tooBarTitle));
                } else {
                    LiveVideoListFragement.liveInstance.resetShareUrl(componentId);
                    changeFragment(R.id.contentLayout, LiveVideoListFragement.liveInstance);
                }
                break;
            case 2:
            case 3:
                if (VideoListFragment.videoInstance != null && !componentId.equals(VideoListFragment.videoInstance.getComponentId())) {
                    VideoListFragment.videoInstance = null;
                }
                if (VideoListFragment.videoInstance == null) {
                    changeFragment(R.id.contentLayout, new VideoListFragment(componentId, tooBarTitle));
                } else {
                    VideoListFragment.videoInstance.resetShareUrl(componentId);
                    changeFragment(R.id.contentLayout, VideoListFragment.videoInstance);
                }
                break;
            case 4:
            case 5:
                if (CategoryListFragment.cateInstance != null && !componentId.equals(CategoryListFragment.cateInstance.getComponentId())) {
                    CategoryListFragment.cateInstance = null;
                }
                if (CategoryListFragment.cateInstance == null) {
                    changeFragment(R.id.contentLayout, new CategoryListFragment(componentId, tooBarTitle));
                } else {
                    CategoryListFragment.cateInstance.resetShareUrl(componentId);
                    changeFragment(R.id.contentLayout, CategoryListFragment.cateInstance);
                }
                break;
            case 6:
                if (IntegrtionListFragment.inteInstance != null && !componentId.equals(IntegrtionListFragment.inteInstance.getComponentId())) {
                    IntegrtionListFragment.inteInstance = null;
                }
                if (IntegrtionListFragment.inteInstance == null) {
                    changeFragment(R.id.contentLayout, new IntegrtionListFragment(componentId, tooBarTitle));
                } else {
                    IntegrtionListFragment.inteInstance.resetShareUrl(componentId);
                    changeFragment(R.id.contentLayout, IntegrtionListFragment.inteInstance);
                }
                break;
            case 7:
                if (CampainListFragment.camInstance != null && !componentId.equals(CampainListFragment.camInstance.getComponentId())) {
                    CampainListFragment.camInstance = null;
                }
                if (CampainListFragment.camInstance == null) {
                    changeFragment(R.id.contentLayout, new CampainListFragment(componentId, tooBarTitle));
                } else {
                    CampainListFragment.camInstance.resetShareUrl(componentId);
                    changeFragment(R.id.contentLayout, CampainListFragment.camInstance);
                }
                break;
            case 8:
                if (LotteryListFragment.lotInstance != null && !componentId.equals(LotteryListFragment.lotInstance.getComponentId())) {
                    LotteryListFragment.lotInstance = null;
                }
                if (LotteryListFragment.lotInstance == null) {
                    changeFragment(R.id.contentLayout, new LotteryListFragment(componentId, tooBarTitle));
                } else {
                    LotteryListFragment.lotInstance.resetShareUrl(componentId);
                    changeFragment(R.id.contentLayout, LotteryListFragment.lotInstance);
                }
                break;
            case 9:
            case 10:
                if (NewsBlogListFragment.newsInstance != null && !componentId.equals(NewsBlogListFragment.newsInstance.getComponentId())) {
                    NewsBlogListFragment.newsInstance = null;
                }
                if (NewsBlogListFragment.newsInstance == null) {
                    changeFragment(R.id.contentLayout, new NewsBlogListFragment(componentId, tooBarTitle));
                } else {
                    NewsBlogListFragment.newsInstance.resetShareUrl(componentId);
                    changeFragment(R.id.contentLayout, NewsBlogListFragment.newsInstance);
                }
                break;
            case 11:
                if (SubjectListFragment.subInstance != null && !componentId.equals(SubjectListFragment.subInstance.getComponentId())) {
                    SubjectListFragment.subInstance = null;
                }
                if (SubjectListFragment.subInstance == null) {
                    changeFragment(R.id.contentLayout, new SubjectListFragment(componentId, tooBarTitle));
                } else {
                    SubjectListFragment.subInstance.resetShareUrl(componentId);
                    changeFragment(R.id.contentLayout, SubjectListFragment.subInstance);
                }
                break;
            case 12:
                if (LiveBroadListFragment.broaInstance != null && !componentId.equals(LiveBroadListFragment.broaInstance.getComponentId())) {
                    LiveBroadListFragment.broaInstance = null;
                }
                if (LiveBroadListFragment.broaInstance == null) {
                    changeFragment(R.id.contentLayout, new LiveBroadListFragment(componentId, tooBarTitle));
                } else {
                    LiveBroadListFragment.broaInstance.resetShareUrl(componentId);
                    changeFragment(R.id.contentLayout, LiveBroadListFragment.broaInstance);
                }
                break;
            // These cases delegate to switch methods that set their own header state, overriding
            // the toolbar setup done above; switchIndexFound, for instance, hides the toolbar
            // again.
            case 13:
            case 14:
                switchIndexCommunity(componentId);
                break;
            case 15:
                switchIndexZhuCommunity();
                break;
            case 16:
                switchIndexFound();
                break;
            case 17:
                switchIndexqkMall();
                break;
        }
        // Runs for every type, including the delegated ones, so a stored title can replace the
        // fixed "生活圈" text set in switchIndexZhuCommunity.
        changeTitleName(componentId);
    }

    private void changeTitleName(String componentId) {
        // The componentId itself is the preferences key; an empty stored value keeps the current
        // title.
        String titleName = SharedPreUtils.getPreStringInfo(this, componentId);
        if (!CommonUtils.isEmpty(titleName)) {
            tooBarTitle.setText(titleName);
        }
    }

    /**
     * 切换到首页的发现
     */
    public void switchIndexFound() {
        // Hides the placeholder from API 19, the bar and the toolbar, selects tab 4, and shows
        // DiscoveryFragment, reusing the cached instance when there is one.
        PrintLog.printDebug(TAG, "跳转到发现页面===");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            topStatusView.setVisibility(View.GONE);
        }
        linearBar.setVisibility(View.GONE);
        indexToolBar.setVisibility(View.GONE);
        changeIcon(4);
        if (DiscoveryFragment.inStance == null) {
            PrintLog.printDebug(TAG, "跳转到新的发现页面===");
            changeFragment(R.id.contentLayout, new DiscoveryFragment());
        } else {
            changeFragment(R.id.contentLayout, DiscoveryFragment.inStance);
        }
    }

    /**
     * 切换到首页的轻快购
     */
    public void switchIndexqkMall() {
        // Same header handling as switchIndexFound, but it selects tab 5 and shows
        // RecomGoodsFragment, reusing the cached instance when there is one.
        changeIcon(5);
        PrintLog.printDebug(TAG, "跳转到轻快购页面===");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            topStatusView.setVisibility(View.GONE);
        }
        linearBar.setVisibility(View.GONE);
        indexToolBar.setVisibility(View.GONE);
        if (RecomGoodsFragment.instance == null) {
            PrintLog.printDebug(TAG, "跳转到新的发现页面===");
            changeFragment(R.id.contentLayout, new RecomGoodsFragment());
        } else {
            changeFragment(R.id.contentLayout, RecomGoodsFragment.instance);
        }
    }

    /**
     * 切换底部导航选中和未选中状态
     * @param type
     */
    public void changeIcon(int type) {
        // First puts the home and My tabs back to the unselected glyph with grey icon and label,
        // and every recommended tab to unselected. Then type 1 or 3 selects home or My in the
        // theme colour through the two-argument setThemeTextIconBackgroud and hides the share
        // button. Any other type leaves every tab unselected.
        if (mainTabShoueYeImgIcon != null) {
            mainTabShoueYeImgIcon.setText(getResources().getString(R.string.shouye_icon));
            CommonUtils.setThemeTextIconBackgroud(homePageActivityInstance,mainTabShoueYeImgIcon, Color.parseColor(defaultColorString));
            CommonUtils.setThemeTextIconBackgroud(this,mainTabShoueYeText,Color.parseColor(defaultTextColorString));
        }

        if (mainTabWodeImgIcon != null) {
            mainTabWodeImgIcon.setText(getResources().getString(R.string.wode_icon));
            CommonUtils.setThemeTextIconBackgroud(homePageActivityInstance,mainTabWodeImgIcon, Color.parseColor(defaultColorString));
            CommonUtils.setThemeTextIconBackgroud(this,mainWodeText,Color.parseColor(defaultTextColorString));
        }

        // recomTabList starts as an empty list and is rebuilt by initButtomNavgation, so before
        // the bar exists this loop does nothing.
        if (recomTabList != null && !recomTabList.isEmpty()) {
            for (IndexTabView view : recomTabList) {
                view.setTabIcon(false);
            }
        }

        switch (type) {
            case 1:
                if (mainTabShoueYeImgIcon != null) {
                    mainTabShoueYeImgIcon.setText(getResources().getString(R.string.shouyexuanzhong_icon));
                    CommonUtils.setThemeTextIconBackgroud(homePageActivityInstance,mainTabShoueYeImgIcon);
                    CommonUtils.setThemeTextIconBackgroud(this,mainTabShoueYeText);
                    toolbarShare.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (mainTabWodeImgIcon != null) {
                    mainTabWodeImgIcon.setText(getResources().getString(R.string.wodexuanzhong_icon));
                    CommonUtils.setThemeTextIconBackgroud(homePageActivityInstance,mainTabWodeImgIcon);
                    CommonUtils.setThemeTextIconBackgroud(this,mainWodeText);
                    toolbarShare.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results with request code 5 or 6 are forwarded, and they go to whichever
        // fragment curFragment points at; all other results are dropped here.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 6 || requestCode == 5) {
                curFragment.onActivityResult(requestCode, resultCode, data);
            }

        }
    }
}
