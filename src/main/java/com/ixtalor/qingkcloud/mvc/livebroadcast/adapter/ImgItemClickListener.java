/*
 * Handles a tap on one picture in an image-and-text post. The post's bean decides whether the tap
 * opens the big-picture viewer or the video player.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixtalor.qingkcloud.bean.ImgTextBean;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.mvc.video.VideoPlayActivity;

//列表写入图片点击监听
class ImgItemClickListener implements AdapterView.OnItemClickListener {

    final String imageUrls;
    final LiveImgTextAdapter liveImgTextAdapter;
    final ImgTextBean bean;

    ImgItemClickListener(LiveImgTextAdapter liveImgTextAdapter, ImgTextBean item, String imageUrls) {
        this.liveImgTextAdapter=liveImgTextAdapter;
        this.bean=item;
        this.imageUrls=imageUrls;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        //如果是图文,查看大图
        if(! CommonUtils.isEmpty(bean.getContentImg())){

            // The viewer gets the whole comma-separated list plus the tapped index.
            liveImgTextAdapter.changeToBigPic(imageUrls , position);

        }else {

            //如有视频  跳转视频页面  videoId 对应一张图片拆
            String[] videoIds = bean.getVideoId().split(",");
            Intent intent = new Intent(liveImgTextAdapter.context, VideoPlayActivity.class);
            intent.putExtra("videoId",videoIds[position] );
            liveImgTextAdapter.context.startActivity(intent);
        }
    }
}
