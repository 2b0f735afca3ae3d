/*
 * Binds the live broadcast's image-and-text posts: author, time, text, a pinned marker and, when
 * present, a nested grid of pictures or video thumbnails. Row 0 also carries the sort button. A
 * tap on it goes through OrderClickListener to the listener set by setOrderListener, and
 * setOrderImg records the order the next tap asks for. When the owner marks the list as empty,
 * every row shows a fixed-height placeholder instead of a post. Taps in the nested grid come back
 * through ImgItemClickListener to changeToBigPic or go to the video player.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.ImgTextBean;
import com.ixtalor.qingkcloud.general.baseadpater.IPullToRefreshListAdapter;
import com.ixtalor.qingkcloud.general.commonview.MyListView;
import com.ixtalor.qingkcloud.general.listener.OrderStatusListener;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.mvc.circle.BigImageActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.Arrays;
import java.util.List;

public class LiveImgTextAdapter extends IPullToRefreshListAdapter<ImgTextBean> {

    private static final String LOG_TAG = "LiveImgTextAdapter";

    /**
     * Receives sort taps; while null, a tap does nothing after the network check.
     */
    OrderStatusListener orderListener;

    // The order a tap asks for: the list starts newest first.
    String orderStatus = "asc";

    /**
     * True makes getView show the placeholder for every position; it takes effect on the next
     * bind.
     */
    public void isNoContent(boolean hasNoContent) {
        this.hasNoContent = hasNoContent;
    }

    //没有内容黙认
    private boolean hasNoContent = false;

    public LiveImgTextAdapter(Context context) {
        super(context);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {

        TextItemHolder holder;
        if (v == null) {
            holder = new TextItemHolder();
            v = inflater.inflate(R.layout.live_imgtext_layout, null);

            holder.timeView = (TextView) v.findViewById(R.id.live_timeView);
            holder.headImage = (ImageView) v.findViewById(R.id.head_imageview);
            holder.nameView = (TextView) v.findViewById(R.id.name_view);
            holder.contentView = (TextView) v.findViewById(R.id.content_view);
            holder.imgGridView = (MyListView) v.findViewById(R.id.live_imgGridView);
            holder.orderLayout= (RelativeLayout) v.findViewById(R.id.list_order);
            holder.orderImg= (ImageView) v.findViewById(R.id.orderImg);
            holder.topImg= (ImageView) v.findViewById(R.id.zhiBo_zhiDingImg);
            holder.contentPart= (LinearLayout) v.findViewById(R.id.contentPart);
            //当前无更多预告
            holder.noContentLayout= (LinearLayout) v.findViewById(R.id.list_zanWuLayout);
            v.setTag(holder);
        } else {
            holder = (TextItemHolder) v.getTag();
        }
        AutoUtils.autoSize(v);

        //没有更多内容
        if(hasNoContent) {
            holder.contentPart.setVisibility(View.GONE);
            holder.noContentLayout.setVisibility(View.VISIBLE);
            //计算高度
            int height =(int)(824*AutoUtils.getPercentHeight1px());
            LinearLayout.LayoutParams paramsImg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            holder.noContentLayout.setLayoutParams(paramsImg);
            return  v;
        }

        holder.noContentLayout.setVisibility(View.GONE);
        holder.contentPart.setVisibility(View.VISIBLE);

        //如果是第一个列表 显示排序按钮
        if(position == 0 ) {
            holder.orderLayout.setVisibility(View.VISIBLE);
            // A new listener is attached on each bind of row 0 and holds that bind's holder, so a
            // tap can pass its sort icon on.
            holder.orderImg.setOnClickListener(new OrderClickListener( this ,holder));
        }else {
            holder.orderLayout.setVisibility(View.GONE);
        }

        // Time, name and avatar come from the bean as given, with no formatting here.
        final ImgTextBean item = getItem(position);
        holder.timeView.setText(item.getCreateTime());
        holder.nameView.setText(item.getHeaerName());

        //设置头像
        CommonUtils.setUserHeadImg(context,holder.headImage,item.getHeaerIcon());

        holder.contentView.setText(item.getContent());

        //判断是否显示置顶按钮
        if("1".equals(item.getIsTop())){
            holder.topImg.setVisibility(View.VISIBLE);
        }else{
            holder.topImg.setVisibility(View.GONE);
        }

        // Content images win over video thumbnails when a post has both; a new nested adapter is
        // created on every bind.
        if(! CommonUtils.isEmpty(item.getContentImg()) || ! CommonUtils.isEmpty(item.getVideoImg())){

            String imgs = "";

            final LiveImgAdapter liveImgAdapter = new LiveImgAdapter(context);

            holder.imgGridView.setAdapter(liveImgAdapter);

            //判断是图文 还是视频
            if( ! CommonUtils.isEmpty(item.getContentImg()) ){
               imgs = item.getContentImg();
               liveImgAdapter.setPageType("img");

            }else if( ! CommonUtils.isEmpty(item.getVideoImg()) ){

               imgs = item.getVideoImg();
               liveImgAdapter.setPageType("video");
            }

            //去掉末尾的逗号
            if( imgs.endsWith(",")){
                // E.g. "a.jpg,b.jpg," becomes "a.jpg,b.jpg"; this trimmed string is also what the
                // click listener passes to the big-picture viewer.
                imgs = imgs.substring(0,imgs.length() - 1);
            }

            String[] array = imgs.split(",");

            List<String> list = Arrays.asList(array);

            liveImgAdapter.setResultList(list);
            liveImgAdapter.notifyDataSetChanged();

            holder.imgGridView.setVisibility(View.VISIBLE);

            holder.imgGridView.setOnItemClickListener(new ImgItemClickListener( this,item , imgs));

        }else{
            holder.imgGridView.setVisibility(View.GONE);
        }

        return v;
    }

    public void setOrderListener(OrderStatusListener listener){
        this.orderListener = listener;
    }

    /**
     * 打开大图页面
     */
    final void changeToBigPic(String images, int position) {

        // The viewer gets the whole comma-separated list plus the tapped index as a string, e.g.
        // "a,b,c" and "1".
        PrintLog.printDebug(LOG_TAG, "==" + "selectNum===" + position);

        Intent mIntent = new Intent(context, BigImageActivity.class);

        mIntent.putExtra("imgurl", images);

        mIntent.putExtra("currentNum", Integer.toString(position));

        context.startActivity(mIntent);
    }

    /**
     * Shows the icon for the given order and stores the opposite order as the one the next tap
     * asks for, e.g. "desc" stores "asc"; any other value stores "desc". A null image view changes
     * nothing, the stored order included.
     */
    public void setOrderImg(String orderStatus, ImageView orderImg) {

        if(orderImg != null){

            if("desc".equals(orderStatus)){

                orderImg.setImageResource(R.mipmap.bt_zhibo_zhengxu);
                this.orderStatus= "asc";

            }else{
                orderImg.setImageResource(R.mipmap.bt_zhibo_daoxu);
                this.orderStatus= "desc";
            }
        }
    }


    /**
     * Child views of one post row, kept in the row's tag so recycled rows skip the lookups.
     */
    static class TextItemHolder {
        ImageView headImage;
        TextView nameView ;
        TextView timeView;
        TextView contentView;
        MyListView imgGridView;
        RelativeLayout orderLayout;
        ImageView orderImg ;
        ImageView topImg;
        LinearLayout contentPart;
        LinearLayout noContentLayout ;
    }
}
