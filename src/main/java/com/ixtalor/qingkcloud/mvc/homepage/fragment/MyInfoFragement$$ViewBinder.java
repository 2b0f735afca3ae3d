/*
 * Connects the fields of a MyInfoFragement to the views of an inflated layout, and later releases
 * them. bind looks up each id in the source through the finder, casts the view to the field's
 * declared type and stores it on the target. unbind sets the same fields back to null. The
 * fragment calls ButterKnife.bind with its root view in onCreateView and ButterKnife.unbind in
 * onDestroyView, and ButterKnife routes those calls to these two methods. Every field assigned in
 * bind therefore has to be cleared in unbind, or the fragment keeps references to a destroyed view
 * tree.
 */
package com.ixtalor.qingkcloud.mvc.homepage.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;

/**
 * The bound T extends MyInfoFragement, so the same binder also fills the fields a subclass
 * inherits.
 */
public class MyInfoFragement$$ViewBinder<T extends MyInfoFragement>
        implements ButterKnife.ViewBinder<T>
{
    public MyInfoFragement$$ViewBinder()
    {
        // 引用 Nuwa 热修复的 Hack 类
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Each assignment fails fast. findRequiredView throws when the id is absent from source, and
     * castView throws when the view is not of the field's type, with the quoted field description
     * in the message. A layout that drops or retypes one of these ids therefore breaks here, at
     * bind time, rather than with a later null pointer.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        // rightMenuLineBar is declared as a plain View, so the found view is stored without a
        // castView step.
        target.rightMenuLineBar = finder.findRequiredView(source, R.id.rightMenu_lineBar, "field 'rightMenuLineBar'");
        target.backButton = finder.castView(finder.findRequiredView(source, R.id.backButton, "field 'backButton'"), R.id.backButton, "field 'backButton'");
        target.xiaoxiPart = finder.castView(finder.findRequiredView(source, R.id.xiaoxiPart, "field 'xiaoxiPart'"), R.id.xiaoxiPart, "field 'xiaoxiPart'");
        target.rightMenuSettingPart = finder.castView(finder.findRequiredView(source, R.id.rightMenu_settingPart, "field 'rightMenuSettingPart'"), R.id.rightMenu_settingPart, "field 'rightMenuSettingPart'");
        target.rightMenuHeadImg = finder.castView(finder.findRequiredView(source, R.id.rightMenu_headImg, "field 'rightMenuHeadImg'"), R.id.rightMenu_headImg, "field 'rightMenuHeadImg'");
        target.rightMenuCustomerName = finder.castView(finder.findRequiredView(source, R.id.rightMenu_customerName, "field 'rightMenuCustomerName'"), R.id.rightMenu_customerName, "field 'rightMenuCustomerName'");
        target.rightMenuHuodongPart = finder.castView(finder.findRequiredView(source, R.id.rightMenu_huodongPart, "field 'rightMenuHuodongPart'"), R.id.rightMenu_huodongPart, "field 'rightMenuHuodongPart'");
        target.rightMenuGiftPart = finder.castView(finder.findRequiredView(source, R.id.rightMenu_giftPart, "field 'rightMenuGiftPart'"), R.id.rightMenu_giftPart, "field 'rightMenuGiftPart'");
        target.rightMenuCollectPart = finder.castView(finder.findRequiredView(source, R.id.rightMenu_collectPart, "field 'rightMenuCollectPart'"), R.id.rightMenu_collectPart, "field 'rightMenuCollectPart'");
        target.myInfoTopPart = finder.castView(finder.findRequiredView(source, R.id.myInfo_topPart, "field 'myInfoTopPart'"), R.id.myInfo_topPart, "field 'myInfoTopPart'");
        target.wodeDingDan = finder.castView(finder.findRequiredView(source, R.id.wodeDingDan, "field 'wodeDingDan'"), R.id.wodeDingDan, "field 'wodeDingDan'");
        target.wodeCar = finder.castView(finder.findRequiredView(source, R.id.wodeCar, "field 'wodeCar'"), R.id.wodeCar, "field 'wodeCar'");
        target.wodeGoodsCollect = finder.castView(finder.findRequiredView(source, R.id.wodeGoodsCollect, "field 'wodeGoodsCollect'"), R.id.wodeGoodsCollect, "field 'wodeGoodsCollect'");
        target.wodeDianPu = finder.castView(finder.findRequiredView(source, R.id.wodeDianPu, "field 'wodeDianPu'"), R.id.wodeDianPu, "field 'wodeDianPu'");
        target.wodeQuan = finder.castView(finder.findRequiredView(source, R.id.wodeQuan, "field 'wodeQuan'"), R.id.wodeQuan, "field 'wodeQuan'");
        target.wodeKeFu = finder.castView(finder.findRequiredView(source, R.id.wodeKeFu, "field 'wodeKeFu'"), R.id.wodeKeFu, "field 'wodeKeFu'");
        target.wodeAddress = finder.castView(finder.findRequiredView(source, R.id.wodeAddress, "field 'wodeAddress'"), R.id.wodeAddress, "field 'wodeAddress'");
        target.rightMenuHistoryPart = finder.castView(finder.findRequiredView(source, R.id.rightMenu_historyPart, "field 'rightMenuHistoryPart'"), R.id.rightMenu_historyPart, "field 'rightMenuHistoryPart'");
        target.rightMenuOrderPart = finder.castView(finder.findRequiredView(source, R.id.rightMenu_orderPart, "field 'rightMenuOrderPart'"), R.id.rightMenu_orderPart, "field 'rightMenuOrderPart'");
        target.rightMenuAnnouncementPart = finder.castView(finder.findRequiredView(source, R.id.rightMenu_announcementPart, "field 'rightMenuAnnouncementPart'"), R.id.rightMenu_announcementPart, "field 'rightMenuAnnouncementPart'");
        target.rightMenuPassPart = finder.castView(finder.findRequiredView(source, R.id.rightMenu_passPart, "field 'rightMenuPassPart'"), R.id.rightMenu_passPart, "field 'rightMenuPassPart'");
        target.zhanghaoBangDing = finder.castView(finder.findRequiredView(source, R.id.zhanghaoBangDing, "field 'zhanghaoBangDing'"), R.id.zhanghaoBangDing, "field 'zhanghaoBangDing'");
        target.messageXiaoXi = finder.castView(finder.findRequiredView(source, R.id.message_xiaoXi, "field 'messageXiaoXi'"), R.id.message_xiaoXi, "field 'messageXiaoXi'");
        target.rightMenuGuanZhuPart = finder.castView(finder.findRequiredView(source, R.id.rightMenu_guanZhuPart, "field 'rightMenuGuanZhuPart'"), R.id.rightMenu_guanZhuPart, "field 'rightMenuGuanZhuPart'");
        target.rightMenuHuatiPart = finder.castView(finder.findRequiredView(source, R.id.rightMenu_huatiPart, "field 'rightMenuHuatiPart'"), R.id.rightMenu_huatiPart, "field 'rightMenuHuatiPart'");
        // The id wode_mallLayout and the field name mallLayout differ; the description string
        // names the field, and that is what an error message would show.
        target.mallLayout = finder.castView(finder.findRequiredView(source, R.id.wode_mallLayout, "field 'mallLayout'"), R.id.wode_mallLayout, "field 'mallLayout'");
    }

    /**
     * Clears exactly the fields set in bind, so the fragment holds no views after onDestroyView.
     * Until the next bind, any use of these fields sees null, which is why the fragment's
     * setShowXiaoXi checks messageXiaoXi before touching it.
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
