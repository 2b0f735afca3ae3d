/*
 * Forwards a tap on the sort button to the adapter's order listener. It passes the order the
 * adapter wants next and the sort icon from the row it was bound with.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.adapter;

import android.view.View;
import android.widget.Toast;

import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;

//点击置顶排序
class OrderClickListener implements View.OnClickListener {
    final LiveImgTextAdapter liveImgTextAdapter;
   final LiveImgTextAdapter.TextItemHolder holder;

    OrderClickListener(LiveImgTextAdapter liveImgTextAdapter, LiveImgTextAdapter.TextItemHolder textItemHolder) {
        this.liveImgTextAdapter=liveImgTextAdapter;
        this. holder=textItemHolder;
    }

    @Override
    public void onClick(View v) {

        PrintLog.printDebug("LiveImgTextAdapter","切换排序");

        // With no network the tap only shows a toast, so the stored order is left as it was.
        if(!CommonUtils.isNetOk(liveImgTextAdapter.context)){
            Toast.makeText(liveImgTextAdapter.context,"网络链接异常",Toast.LENGTH_SHORT).show();
           return;
        }

        if(liveImgTextAdapter.orderListener != null){
            liveImgTextAdapter.orderListener.setOrderStatus(liveImgTextAdapter.orderStatus,holder.orderImg);
        }
    }
}
