/*
 * Binds the picture URLs of one post, sizing each picture to the row width before it is shown.
 * Video thumbnails get a fixed 4:3 box and a visible video tab. Other pictures take their size
 * from width and height in the URL query, or else from the downloaded bitmap through a
 * LiveImgTarget. Both size paths first shrink to the available width and then cap the height at
 * 1920, keeping the aspect ratio.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.baseadpater.IPullToRefreshListAdapter;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.utils.AutoUtils;

public class LiveImgAdapter extends IPullToRefreshListAdapter<String>{

    /**
     * Set by the owner before binding; "video" selects the thumbnail layout, and any other value
     * or null selects the picture layout.
     */
    private String pageType ;

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public LiveImgAdapter(Context context) {
        super(context);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ImgItemHolder holder;
        if (v == null) {
            v = inflater.inflate(R.layout.live_img_layout, parent, false);
            holder = new ImgItemHolder();
            holder.itemImage = (ImageView) v.findViewById(R.id.img_itemView);

            holder.videoTab = (ImageView) v.findViewById(R.id.video_imgTab);

            v.setTag(holder);
        } else {
            holder = (ImgItemHolder) v.getTag();
        }
        AutoUtils.autoSize(v);
        final String imgUrl = getItem(position);

        // Available width is the screen width less 120 scaled units, e.g. 1080 - 1.5 * 120 = 900.
        int screenwidth = (int) (CommonUtils.getScreenWidth(context) - AutoUtils.getPercentWidth1px() * 120);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT,  RelativeLayout.LayoutParams.MATCH_PARENT);

        int width = 0;
        int height = 0;

        //图片来源为视频
        if(  "video".equals(pageType) ){
            // Thumbnails are 4:3, e.g. 900 wide gives 675 high.
            int videoHeight= screenwidth *3 /4;
            layoutParams.bottomMargin = (int) (AutoUtils.getPercentHeight1px() * 10);
            holder.videoTab.setVisibility(View.VISIBLE);
            layoutParams.width = screenwidth;
            layoutParams.height = videoHeight ;
            layoutParams.bottomMargin = (int) (AutoUtils.getPercentHeight1px() * 10);

            holder.itemImage.setLayoutParams(layoutParams);

            Picasso.with(context).load(imgUrl).placeholder(R.color.pk_title_color).error(R.color.pk_title_color).config(Bitmap.Config.RGB_565).into(holder.itemImage);

            return  v;

        }

        holder.videoTab.setVisibility(View.GONE);

        //判断图片来源 看是否有宽高 有就直接计算，否则用PICASSO请求图片计算
        if(!( imgUrl.contains("?") && imgUrl.contains("&") && imgUrl.contains("width=") )  ) {

            LiveImgTarget target = new LiveImgTarget(this,screenwidth, layoutParams,  holder);
            Picasso.with(context).load(imgUrl).into(target);
            // Picasso holds targets only weakly, so tagging the view with this one keeps it
            // reachable until the load ends.
            holder.itemImage.setTag(target);

            return v;
        }

        String[] strArray = imgUrl.split("\\?");

        String imgload = strArray[0];

        // E.g. "a.jpg?width=800&height=600" gives "width=800" and "height=600"; the first pair
        // must be width and the second height, or that side stays 0.
        String[] giveSize = strArray[1].split("&");


        if ("width".equals(giveSize[0].split("=")[0])) {
            width = Integer.parseInt(giveSize[0].split("=")[1]);
        }

        if ("height".equals(giveSize[1].split("=")[0])) {
            height = Integer.parseInt(giveSize[1].split("=")[1]);

        }

        //对图片的宽高进行处理

        //如果图片宽度大小超过屏幕 按照比例缩放
        if (width > screenwidth) {
            height = height * screenwidth / width;
            width = screenwidth;
        }

        //判断缩放完成宽高的高度  对于高度特别大的图片设置最大高度
        int maxHeight = 1920;
        // E.g. 900x3000 becomes 576x1920.
        if (height > maxHeight) {
            width = width * maxHeight / height;

            height = maxHeight;
        }


        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.bottomMargin = (int) (AutoUtils.getPercentHeight1px() * 10);
        holder.itemImage.setLayoutParams(layoutParams);

        // The full URL, query included, is what gets loaded.
        Picasso.with(context).load(imgUrl).placeholder(R.color.pk_title_color).error(R.color.pk_title_color).config(Bitmap.Config.RGB_565).into(holder.itemImage);

        return v;
    }


    class ImgItemHolder {
        ImageView itemImage;
        ImageView videoTab;

    }

}
