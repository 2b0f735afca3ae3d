/*
 * Shows the user's "my info" page: a header with avatar and name, a menu of account entries, and a
 * row of mall shortcuts. onCreateView inflates the layout once and caches it in root. On that
 * first inflation, initView sizes the status-bar spacer and attaches this fragment as the click
 * listener, and initData sets up the back button, fills the header from the login state kept in
 * shared preferences, and sends a showMall request handled by MallCallback. onResume refills the
 * header every time the page comes back. onClick maps each view id either to a named page through
 * PageRouter or to CommonWebActivity with a mall URL; most entries open only after the
 * skipLoginPage check.
 */
package com.ixtalor.qingkcloud.mvc.homepage.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.appmanage.AppContext;
import com.ixtalor.qingkcloud.general.basefragement.BaseFragment;
import com.ixtalor.qingkcloud.general.router.PageRouter;
import com.ixtalor.qingkcloud.general.commonview.RoundImageView;
import com.ixtalor.qingkcloud.general.request.ApiRequest;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.mvc.homepage.HomePageActivity;
import com.ixtalor.qingkcloud.mvc.webpage.CommonWebActivity;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;

public class MyInfoFragement extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.rightMenu_lineBar)
    View rightMenuLineBar;// 状态栏控制View
    @Bind(R.id.backButton)
    ImageView backButton;
    @Bind(R.id.xiaoxiPart)
    RelativeLayout xiaoxiPart;
    @Bind(R.id.rightMenu_settingPart)
    ImageView rightMenuSettingPart;
    @Bind(R.id.rightMenu_headImg)
    RoundImageView rightMenuHeadImg;
    @Bind(R.id.rightMenu_customerName)
    TextView rightMenuCustomerName;

    @Bind(R.id.rightMenu_huodongPart)
    LinearLayout rightMenuHuodongPart;
    @Bind(R.id.rightMenu_giftPart)
    LinearLayout rightMenuGiftPart;
    @Bind(R.id.rightMenu_collectPart)
    RelativeLayout rightMenuCollectPart;
    @Bind(R.id.myInfo_topPart)
    LinearLayout myInfoTopPart;

    @Bind(R.id.wodeDingDan)
    LinearLayout wodeDingDan;
    @Bind(R.id.wodeCar)
    LinearLayout wodeCar;
    @Bind(R.id.wodeGoodsCollect)
    LinearLayout wodeGoodsCollect;
    @Bind(R.id.wodeDianPu)
    LinearLayout wodeDianPu;
    @Bind(R.id.wodeQuan)
    LinearLayout wodeQuan;
    @Bind(R.id.wodeKeFu)
    LinearLayout wodeKeFu;
    @Bind(R.id.wodeAddress)
    LinearLayout wodeAddress;


    @Bind(R.id.rightMenu_historyPart)
    RelativeLayout rightMenuHistoryPart;
    @Bind(R.id.rightMenu_orderPart)
    RelativeLayout rightMenuOrderPart;
    @Bind(R.id.rightMenu_announcementPart)
    RelativeLayout rightMenuAnnouncementPart;
    @Bind(R.id.rightMenu_passPart)
    RelativeLayout rightMenuPassPart;
    @Bind(R.id.zhanghaoBangDing)
    RelativeLayout zhanghaoBangDing;

    @Bind(R.id.message_xiaoXi)
    ImageView messageXiaoXi;//消息提示图标

    @Bind(R.id.rightMenu_guanZhuPart)
    LinearLayout rightMenuGuanZhuPart;//我的关注
    @Bind(R.id.rightMenu_huatiPart)
    LinearLayout rightMenuHuatiPart;//我的话题

    @Bind(R.id.wode_mallLayout)
    LinearLayout mallLayout;

    /**
     * Cached inflated view, kept across onDestroyView so that a later onCreateView reuses the same
     * tree and skips initView and initData.
     */
    private ViewGroup root;
    /**
     * Charset name passed to URLEncoder.encode in onClick; a name the runtime does not support
     * throws UnsupportedEncodingException, which onClick's catch swallows.
     */
    private String charSet = "utf-8";

    /**
     * Set in onAttach; every preference read and page open in this class goes through it, so those
     * calls rely on onAttach having run first.
     */
    Context myContext;

    /**
     * Reassigned to the newest instance in each onCreateView and not cleared in this class. Code
     * reaching it after onDestroyView gets an instance whose bound views are null, which
     * setShowXiaoXi guards against.
     */
    public static MyInfoFragement myInfoStance;
    /**
     * Preference key of a boolean flag that initData and onResume both reset to false.
     */
    private String changLoginState = "changeLoginState";

    public MyInfoFragement() {
        // 引用 Nuwa 热修复的 Hack 类
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        myContext = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // First creation: inflate with attachToRoot false, because the fragment manager adds the
        // returned view to container itself. Then bind, and run the one-time setup.
        if (root == null) {
            root = (ViewGroup) inflater.inflate(R.layout.indexmyinfo, container, false);
            ButterKnife.bind(this, root);
            initView();
            initData();
        } else {
            /** 缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。 */
            ViewGroup parent = (ViewGroup) root.getParent();
            if (parent != null) {
                // removeAllViews clears every child of the old parent, not only root, so that root
                // can be returned again.
                parent.removeAllViews();
            }
        }
        myInfoStance = this;
        // Runs on both paths. On reuse, onDestroyView has already nulled the fields, so this
        // rebinding points them back at the cached views. On first creation it repeats the earlier
        // bind with the same result.
        ButterKnife.bind(this, root);
        return root;
    }


    /**
     * Only runs when root is first inflated; the listeners attached here stay on the cached views
     * across later view recreations.
     */
    public void initView() {
//设置沉浸式效果
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and above the spacer takes the status bar's height; for example, a 72 px
            // status bar gives it a height of 72, pushing the content after it down by that much.
            rightMenuLineBar.setVisibility(View.VISIBLE);
            int statusHeight = CommonUtils.getStatusBarHeight(myContext);
            PrintLog.printDebug(TAG, "==statusHeight==" + statusHeight);
            // The height is changed on the existing LayoutParams and then set back, so the view is
            // laid out again with the new value.
            ViewGroup.LayoutParams paramsLayoutParams = rightMenuLineBar.getLayoutParams();
            paramsLayoutParams.height = statusHeight;
            rightMenuLineBar.setLayoutParams(paramsLayoutParams);
            rightMenuLineBar.setVisibility(View.VISIBLE);
            CommonUtils.setThemeBackground(myContext, rightMenuLineBar);//设置沉浸式效果的标题栏背景
        }
        // A statusColor preference of -1 selects a fixed half-transparent black header (alpha
        // 0x7f); any other value uses the theme background from CommonUtils.
        if (SharedPreUtils.getPreIntInfo(myContext, "statusColor") == -1) {
            myInfoTopPart.setBackgroundColor(Color.parseColor("#7f000000"));
        } else {
            CommonUtils.setThemeBackground(myContext, myInfoTopPart);//设置主题色背景
        }
//按钮监听
        rightMenuHeadImg.setOnClickListener(this);
        rightMenuCustomerName.setOnClickListener(this);
        rightMenuGiftPart.setOnClickListener(this);
        rightMenuOrderPart.setOnClickListener(this);
        rightMenuCollectPart.setOnClickListener(this);
        rightMenuAnnouncementPart.setOnClickListener(this);
        rightMenuHistoryPart.setOnClickListener(this);
        rightMenuSettingPart.setOnClickListener(this);
        rightMenuPassPart.setOnClickListener(this);
        rightMenuHuodongPart.setOnClickListener(this);

        // Every listener here is this fragment, so each tap reaches onClick, which dispatches on
        // the view id. A view registered here with no matching case there does nothing when
        // tapped.
        wodeDingDan.setOnClickListener(this);
        wodeCar.setOnClickListener(this);
        wodeDianPu.setOnClickListener(this);
        wodeGoodsCollect.setOnClickListener(this);
        wodeQuan.setOnClickListener(this);
        wodeKeFu.setOnClickListener(this);
        wodeAddress.setOnClickListener(this);
        xiaoxiPart.setOnClickListener(this);
        zhanghaoBangDing.setOnClickListener(this);
        rightMenuGuanZhuPart.setOnClickListener(this);
        rightMenuHuatiPart.setOnClickListener(this);
    }

    public void initData() {
        // isLiveCircle is read only when root is first inflated, so a later change does not affect
        // the back button of the cached view.
        if (HomePageActivity.isLiveCircle)//直播圈模式下隐藏返回按钮
        {
            backButton.setVisibility(View.GONE);
        } else
        {
            backButton.setOnClickListener(new BackButtonListener(this));
        }

        PrintLog.printError(TAG, "用户状态改变 刷新导航");
//        确定右侧菜单布局显示
        if (CommonUtils.isLogin(myContext)) {
            // Header text and avatar come from the stored user_customerName and user_customerImg
            // values, the same values onResume reads.
            setRightMenuLogin(SharedPreUtils.getPreStringInfo(myContext, "user_customerName"),
                    SharedPreUtils.getPreStringInfo(myContext, "user_customerImg"));
        } else {
            setNotLoginMessage();
        }
        // Clears the login-change flag after this full refresh, so the next onResume does not see
        // a stale true.
        SharedPreUtils.setBooleanToPre(myContext, changLoginState, false);
        isShowMallLayout();
    }

    /**
     * 判断是否需要显示轻快购模块
     */
    private void isShowMallLayout() {
        PrintLog.printDebug(TAG, "是否显示轻快购模块");

        // The parameters select the showMall method of the common model; the response goes to
        // MallCallback, which is given this fragment.
        HashMap<String, String> appParams = new HashMap<>();
        appParams.put("model", "common");
        appParams.put("method", "showMall");
        ApiRequest request = new ApiRequest<>(appParams, myContext);

        request.sendRequest(new MallCallback(this));
    }


    private void setNotLoginMessage() {
        // Logged-out header: the password entry is hidden and the default avatar is shown, so a
        // tap on the avatar or name then leads to loginPage through onClick.
        rightMenuPassPart.setVisibility(View.GONE);
        rightMenuHeadImg.setImageResource(R.mipmap.general_comment_headimg);
        rightMenuHeadImg.setOnClickListener(this);
        rightMenuCustomerName.setText("未登录");
    }

    @Override
    public void onClick(View view) {
        try {
            // One CommonWebActivity intent is built up front, but only the mall shortcut cases use
            // it. Any exception in a case, such as UnsupportedEncodingException from URLEncoder,
            // is caught and printed, so a failed tap simply does nothing.
            Intent intent = new Intent(myContext, CommonWebActivity.class);
            switch (view.getId()) {

                case R.id.xiaoxiPart:
                    PageRouter.openPage(myContext, "parentMessageList", null, true);
                    break;
                case R.id.rightMenu_settingPart:
                    PrintLog.printError(">>>", "跳转到设置页面 ");
                    PageRouter.openPage(myContext, "settingPage", null, true);
                    break;
                case R.id.rightMenu_headImg:
                // Avatar and name share one branch: it chooses personMessagePage when logged in
                // and loginPage otherwise.
                case R.id.rightMenu_customerName:
                    PrintLog.printError(">>>", "跳转到登录页面 ");
                    if (CommonUtils.isLogin(myContext)) {
                        PageRouter.openPage(myContext, "personMessagePage", null, true);
                    } else {
                        PageRouter.openPage(myContext, "loginPage", null, true);
                    }
                    break;
                case R.id.rightMenu_guanZhuPart://我的关注
                    // The target page opens only when skipLoginPage returns false; the same guard
                    // wraps the other login-only entries below.
                    if (!CommonUtils.skipLoginPage(myContext))//此方法会判断是否登录，如果登录则页面跳转，没登录过则什么都不做
                    {
                        PageRouter.openPage(myContext, "attentionListPage", null, true);
                    }
                    break;
                case R.id.rightMenu_huatiPart://我的话题
                    if (!CommonUtils.skipLoginPage(myContext))//此方法会判断是否登录，如果登录则页面跳转，没登录过则什么都不做
                    {
                        PageRouter.openPage(myContext, "myTopicListPage", null, true);
                    }
                    break;
                case R.id.rightMenu_huodongPart:
                    PrintLog.printError(">>>", "跳转到我的活动 ");
                    if (!CommonUtils.skipLoginPage(myContext))//此方法会判断是否登录，如果登录则页面跳转，没登录过则什么都不做
                    {
                        PageRouter.openPage(myContext, "myCampaignListPage", null, true);
                    }
                    break;
                case R.id.rightMenu_giftPart:
                    PrintLog.printError(">>>", "跳转到我的礼品");
                    if (!CommonUtils.skipLoginPage(myContext))//此方法会判断是否登录，如果登录则页面跳转，没登录过则什么都不做
                    {
                        PageRouter.openPage(myContext, "myGiftPage", null, true);
                    }
                    break;
                case R.id.rightMenu_mallPart:
                    PrintLog.printError(">>>", "跳转到我的轻快购");
// 跳转到我的轻快购页面
                    if (!CommonUtils.skipLoginPage(myContext))//此方法会判断是否登录，如果登录则页面跳转，没登录过则什么都不做
                    {
                        // This case builds its own intent, passes the URL unencoded, and starts it
                        // through the fragment rather than through myContext.
                        Intent dintent = new Intent(myContext, CommonWebActivity.class);
                        String myMallUrl = "http://mall.example/personalcenter/your_app_key?isAPPCenter=true";
                        dintent.putExtra("url", myMallUrl);
                        PrintLog.printError(TAG, "myMallUrl:" + myMallUrl);
                        startActivity(dintent);

                    }
                    break;
                // The order list, announcement, history and password entries open without the
                // skipLoginPage guard.
                case R.id.rightMenu_orderPart:
                    PrintLog.printError(">>>", "跳转到我的预约");
                    PageRouter.openPage(myContext, "orderListPage", null, true);
                    break;
                case R.id.rightMenu_collectPart:
                    PrintLog.printError(">>>", "跳转到我的收藏 ");
                    if (!CommonUtils.skipLoginPage(myContext))//此方法会判断是否登录，如果登录则页面跳转，没登录过则什么都不做
                    {
                        PageRouter.openPage(myContext, "myCollectPage", null, true);
                    }
                    break;
                case R.id.rightMenu_announcementPart:
                    PrintLog.printError(">>>", "跳转到公告列表 ");
                    PageRouter.openPage(myContext, "announcementList", null, true);
                    break;
                case R.id.rightMenu_historyPart:
                    PrintLog.printError(">>>", "跳转到观看记录 ");
                    PageRouter.openPage(myContext, "visitHistoryPage", null, true);
                    break;
                case R.id.rightMenu_passPart:
                    PrintLog.printError(">>>", "跳转到修改密码页面 ");
                    PageRouter.openPage(myContext, "updatePasswordPage", null, true);
                    break;
                case R.id.wodeDingDan://我的订单
                    PrintLog.printDebug(TAG, "我的订单");
                    if (!CommonUtils.skipLoginPage(myContext))//此方法会判断是否登录，如果登录则页面跳转，没登录过则什么都不做
                    {

                        intent.putExtra("url", URLEncoder.encode("http://mall.example/orderlist/your_app_key/all", charSet));
                        myContext.startActivity(intent);
                    }
                    break;
                case R.id.wodeCar://我的购物车
                    PrintLog.printDebug(TAG, "我的购物车");
                    if (!CommonUtils.skipLoginPage(myContext))//此方法会判断是否登录，如果登录则页面跳转，没登录过则什么都不做
                    {
                        intent.putExtra("url", URLEncoder.encode("http://mall.example/shopping/your_app_key", charSet));
                        myContext.startActivity(intent);
                    }
                    break;
                case R.id.wodeGoodsCollect://我的商品
                    PrintLog.printDebug(TAG, "我的商品");
                    if (!CommonUtils.skipLoginPage(myContext))//此方法会判断是否登录，如果登录则页面跳转，没登录过则什么都不做
                    {
                        intent.putExtra("url", URLEncoder.encode("http://mall.example/goods/your_app_key", charSet));
                        myContext.startActivity(intent);
                    }
                    break;
                case R.id.wodeDianPu://我的店铺
                    PrintLog.printDebug(TAG, "我的店铺");
                    if (!CommonUtils.skipLoginPage(myContext))//此方法会判断是否登录，如果登录则页面跳转，没登录过则什么都不做
                    {
                        intent.putExtra("url", URLEncoder.encode("http://mall.example/shop/your_app_key", charSet));
                        myContext.startActivity(intent);
                    }
                    break;
                case R.id.wodeQuan://我的代金券
                    PrintLog.printDebug(TAG, "我的代金券");
                    if (!CommonUtils.skipLoginPage(myContext))//此方法会判断是否登录，如果登录则页面跳转，没登录过则什么都不做
                    {
                        intent.putExtra("url", URLEncoder.encode("http://mall.example/couponlist/your_app_key", charSet));
                        myContext.startActivity(intent);
                    }
                    break;
                case R.id.wodeKeFu://我的客服
                    PrintLog.printDebug(TAG, "我的客服");
                    if (!CommonUtils.skipLoginPage(myContext))//此方法会判断是否登录，如果登录则页面跳转，没登录过则什么都不做
                    {
                        intent.putExtra("url", URLEncoder.encode("http://mall.example/customerlist/your_app_key", charSet));
                        myContext.startActivity(intent);
                    }
                    break;
                case R.id.wodeAddress://我的地址
                    PrintLog.printDebug(TAG, "我的地址");
                    if (!CommonUtils.skipLoginPage(myContext))//此方法会判断是否登录，如果登录则页面跳转，没登录过则什么都不做
                    {
                        intent.putExtra("url", URLEncoder.encode("http://mall.example/address-choiseaddress/your_app_key", charSet));
                        myContext.startActivity(intent);
                    }
                    break;
                case R.id.zhanghaoBangDing://账号绑定
                    // Account binding follows the same login guard as the other account entries.
                    if (!CommonUtils.skipLoginPage(myContext)) {
                        PageRouter.openPage(myContext, "zhangHaoBing", null, true);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // The header is refilled on every resume, for example after coming back from loginPage or
        // personMessagePage, whether or not the flag is set. The flag only decides the log line
        // and its own reset.
        super.onResume();
//将isChangeLoginState设定为false
        boolean isChangeLoginState = SharedPreUtils.getPreBooleanInfo(myContext, changLoginState);
        PrintLog.printError(TAG, "isChangeLoginState:" + String.valueOf(isChangeLoginState));
        if (isChangeLoginState) {
            PrintLog.printError(TAG, "用户状态改变 刷新导航");
            SharedPreUtils.setBooleanToPre(myContext, changLoginState, false);
        }
//        确定右侧菜单布局显示
        if (CommonUtils.isLogin(myContext)) {
            setRightMenuLogin(SharedPreUtils.getPreStringInfo(myContext, "user_customerName"),
                    SharedPreUtils.getPreStringInfo(myContext, "user_customerImg"));
        } else {
            setNotLoginMessage();
        }
    }

    /**
     * 左侧导航栏登录后样式
     */
    private void setRightMenuLogin(String customerName, String customerImg) {
        // Picks the avatar source in order: a non-numeric user_localHeadImg is used as a local
        // file path, then a non-empty customerImg from the server, then the default image.
        rightMenuCustomerName.setText(customerName);
        PrintLog.printDebug(TAG, "----显示头像 ");
        String customer_localHeadImg = SharedPreUtils.getPreStringInfo(myContext, "user_localHeadImg");
        PrintLog.printDebug(TAG, "----显示头像 " + customer_localHeadImg);
        if (!CommonUtils.isNumeric(customer_localHeadImg)) {//使用本地头像
            // RGB_565 takes 2 bytes per pixel instead of 4 for ARGB_8888, so a 200×200 avatar
            // decodes to 80,000 bytes rather than 160,000. fit() scales the image to the view's
            // measured size, and the default image shows while loading and if the file cannot be
            // read.
            Picasso.with(myContext)
                    .load(new File(customer_localHeadImg))
                    .error(R.mipmap.general_comment_headimg)
                    .placeholder(R.mipmap.general_comment_headimg)
                    .config(Bitmap.Config.RGB_565)
                    .fit()
                    .into(rightMenuHeadImg);
        } else if (!CommonUtils.isEmpty(customerImg)) {//使用服务器头像
            CommonUtils.setUserHeadImg(myContext, rightMenuHeadImg, customerImg);
            // Besides showing the server image, also records its address on the AppContext
            // instance.
            AppContext.getInstance().setCustomerHeadImg(customerImg);
        } else {//设置默认头像
            rightMenuHeadImg.setImageResource(R.mipmap.general_comment_headimg);
        }
        // Shows the password entry again and re-attaches the listeners, undoing what
        // setNotLoginMessage hid.
        rightMenuPassPart.setVisibility(View.VISIBLE);
        rightMenuPassPart.setOnClickListener(this);
        rightMenuHeadImg.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field through the binder's unbind while root stays cached; the next
        // onCreateView rebinds them.
        ButterKnife.unbind(this);
    }

    /**
     * May be reached through myInfoStance at any time. The null check makes it do nothing while
     * the views are unbound; otherwise the visibility stays on the cached icon until the next
     * call.
     */
    public void setShowXiaoXi(boolean isShow) {
        if (messageXiaoXi != null) {
            if (isShow) {
                messageXiaoXi.setVisibility(View.VISIBLE);
            } else
            {
                messageXiaoXi.setVisibility(View.GONE);
            }
        }
    }

}
