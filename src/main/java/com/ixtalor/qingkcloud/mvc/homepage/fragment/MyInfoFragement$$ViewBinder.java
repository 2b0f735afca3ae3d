package com.ixtalor.qingkcloud.mvc.homepage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.commonview.RoundImageView;

/**
 * View binder for MyInfoFragement. Each bind call fills every annotated field from the root, and
 * unbind nulls them all again.
 */
public class MyInfoFragement$$ViewBinder<T extends MyInfoFragement>
        implements ButterKnife.ViewBinder<T>
{
    /**
     * Only the Hack class is referenced here; the binder holds no state.
     */
    public MyInfoFragement$$ViewBinder()
    {
        // 引用 Nuwa 热修复的 Hack 类
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Each view is found by id and cast to its field type. The field description names the field
     * in any lookup or cast failure, so every id listed must exist in the inflated layout.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        // This field is declared as a plain View, so no cast check is made.
        target.rightMenuLineBar = (View) finder.findRequiredView(source, R.id.rightMenu_lineBar, "field 'rightMenuLineBar'");
        target.backButton = ((ImageView)finder.castView((View) finder.findRequiredView(source, R.id.backButton, "field 'backButton'"), R.id.backButton, "field 'backButton'"));
        target.xiaoxiPart = ((RelativeLayout)finder.castView((View) finder.findRequiredView(source, R.id.xiaoxiPart, "field 'xiaoxiPart'"), R.id.xiaoxiPart, "field 'xiaoxiPart'"));
        target.rightMenuSettingPart = ((ImageView)finder.castView((View) finder.findRequiredView(source, R.id.rightMenu_settingPart, "field 'rightMenuSettingPart'"), R.id.rightMenu_settingPart, "field 'rightMenuSettingPart'"));
        target.rightMenuHeadImg = ((RoundImageView)finder.castView((View) finder.findRequiredView(source, R.id.rightMenu_headImg, "field 'rightMenuHeadImg'"), R.id.rightMenu_headImg, "field 'rightMenuHeadImg'"));
        target.rightMenuCustomerName = ((TextView)finder.castView((View) finder.findRequiredView(source, R.id.rightMenu_customerName, "field 'rightMenuCustomerName'"), R.id.rightMenu_customerName, "field 'rightMenuCustomerName'"));
        target.rightMenuHuodongPart = ((LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.rightMenu_huodongPart, "field 'rightMenuHuodongPart'"), R.id.rightMenu_huodongPart, "field 'rightMenuHuodongPart'"));
        target.rightMenuGiftPart = ((LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.rightMenu_giftPart, "field 'rightMenuGiftPart'"), R.id.rightMenu_giftPart, "field 'rightMenuGiftPart'"));
        target.rightMenuCollectPart = ((RelativeLayout)finder.castView((View) finder.findRequiredView(source, R.id.rightMenu_collectPart, "field 'rightMenuCollectPart'"), R.id.rightMenu_collectPart, "field 'rightMenuCollectPart'"));
        target.myInfoTopPart = ((LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.myInfo_topPart, "field 'myInfoTopPart'"), R.id.myInfo_topPart, "field 'myInfoTopPart'"));
        target.wodeDingDan = ((LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.wodeDingDan, "field 'wodeDingDan'"), R.id.wodeDingDan, "field 'wodeDingDan'"));
        target.wodeCar = ((LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.wodeCar, "field 'wodeCar'"), R.id.wodeCar, "field 'wodeCar'"));
        target.wodeGoodsCollect = ((LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.wodeGoodsCollect, "field 'wodeGoodsCollect'"), R.id.wodeGoodsCollect, "field 'wodeGoodsCollect'"));
        target.wodeDianPu = ((LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.wodeDianPu, "field 'wodeDianPu'"), R.id.wodeDianPu, "field 'wodeDianPu'"));
        target.wodeQuan = ((LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.wodeQuan, "field 'wodeQuan'"), R.id.wodeQuan, "field 'wodeQuan'"));
        target.wodeKeFu = ((LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.wodeKeFu, "field 'wodeKeFu'"), R.id.wodeKeFu, "field 'wodeKeFu'"));
        target.wodeAddress = ((LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.wodeAddress, "field 'wodeAddress'"), R.id.wodeAddress, "field 'wodeAddress'"));
        target.rightMenuHistoryPart = ((RelativeLayout)finder.castView((View) finder.findRequiredView(source, R.id.rightMenu_historyPart, "field 'rightMenuHistoryPart'"), R.id.rightMenu_historyPart, "field 'rightMenuHistoryPart'"));
        target.rightMenuOrderPart = ((RelativeLayout)finder.castView((View) finder.findRequiredView(source, R.id.rightMenu_orderPart, "field 'rightMenuOrderPart'"), R.id.rightMenu_orderPart, "field 'rightMenuOrderPart'"));
        target.rightMenuAnnouncementPart = ((RelativeLayout)finder.castView((View) finder.findRequiredView(source, R.id.rightMenu_announcementPart, "field 'rightMenuAnnouncementPart'"), R.id.rightMenu_announcementPart, "field 'rightMenuAnnouncementPart'"));
        target.rightMenuPassPart = ((RelativeLayout)finder.castView((View) finder.findRequiredView(source, R.id.rightMenu_passPart, "field 'rightMenuPassPart'"), R.id.rightMenu_passPart, "field 'rightMenuPassPart'"));
        target.zhanghaoBangDing = ((RelativeLayout)finder.castView((View) finder.findRequiredView(source, R.id.zhanghaoBangDing, "field 'zhanghaoBangDing'"), R.id.zhanghaoBangDing, "field 'zhanghaoBangDing'"));
        target.messageXiaoXi = ((ImageView)finder.castView((View) finder.findRequiredView(source, R.id.message_xiaoXi, "field 'messageXiaoXi'"), R.id.message_xiaoXi, "field 'messageXiaoXi'"));
        target.rightMenuGuanZhuPart = ((LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.rightMenu_guanZhuPart, "field 'rightMenuGuanZhuPart'"), R.id.rightMenu_guanZhuPart, "field 'rightMenuGuanZhuPart'"));
        target.rightMenuHuatiPart = ((LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.rightMenu_huatiPart, "field 'rightMenuHuatiPart'"), R.id.rightMenu_huatiPart, "field 'rightMenuHuatiPart'"));
        // mallLayout is bound here but is not given a click listener by initView.
        target.mallLayout = ((LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.wode_mallLayout, "field 'mallLayout'"), R.id.wode_mallLayout, "field 'mallLayout'"));
    }

    /**
     * This runs from onDestroyView. Any code that uses these fields afterwards must check them for
     * null until the next bind.
     */
    @Override
    public void unbind(T target)
    {
        target.rightMenuLineBar = null;
        target.backButton = null;
        target.xiaoxiPart = null;
        target.rightMenuSettingPart = null;
        target.rightMenuHeadImg = null;
        target.rightMenuCustomerName = null;
        target.rightMenuHuodongPart = null;
        target.rightMenuGiftPart = null;
        target.rightMenuCollectPart = null;
        target.myInfoTopPart = null;
        target.wodeDingDan = null;
        target.wodeCar = null;
        target.wodeGoodsCollect = null;
        target.wodeDianPu = null;
        target.wodeQuan = null;
        target.wodeKeFu = null;
        target.wodeAddress = null;
        target.rightMenuHistoryPart = null;
        target.rightMenuOrderPart = null;
        target.rightMenuAnnouncementPart = null;
        target.rightMenuPassPart = null;
        target.zhanghaoBangDing = null;
        target.messageXiaoXi = null;
        target.rightMenuGuanZhuPart = null;
        target.rightMenuHuatiPart = null;
        target.mallLayout = null;
    }
}
