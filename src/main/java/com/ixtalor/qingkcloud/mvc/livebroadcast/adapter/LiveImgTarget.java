/*
 * Receives a picture LiveImgAdapter downloaded because its URL gave no size, and sizes the row's
 * image view from the bitmap itself. It writes into the LayoutParams and holder that getView
 * created. It applies the same fit-to-width step and 1920 height cap before showing the bitmap.
 * Load failures and any exception while sizing are only logged.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import com.ixtalor.qingkcloud.helper.PrintLog;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.zhy.autolayout.utils.AutoUtils;

class  LiveImgTarget implements Target {
    RelativeLayout.LayoutParams layoutParams;
    LiveImgAdapter.ImgItemHolder holder;
    final LiveImgAdapter liveImgAdapter;
   final int screenwidth;

    LiveImgTarget(LiveImgAdapter liveImgAdapter, int screenwidth, RelativeLayout.LayoutParams layoutParams, LiveImgAdapter.ImgItemHolder holder) {
    this.liveImgAdapter=liveImgAdapter;
   this.screenwidth=screenwidth;
   this.layoutParams=layoutParams;
   this.holder=holder;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            // A bitmap with a zero side skips resizing and is shown with the view's current
            // params.
            if (width > 0 && height > 0) {

                //如果图片宽度大小超过屏幕 按照比例缩放
                if (width > screenwidth) {
                    // E.g. 1600x1200 on an 800 width gives 800x600; a 1000x4000 bitmap that fits
                    // the width becomes 480x1920 at the cap.
                    height = height * screenwidth / width;
                    width = screenwidth;
                }

                //判断缩放完成宽高的高度  对于高度特别大的图片设置最大高度
                int maxHeight = 1920;
                if (height > maxHeight) {
                    width = width * maxHeight / height;

                    height = maxHeight;
                }
                layoutParams.width = width;
                layoutParams.height = height;
                layoutParams.bottomMargin = (int) (AutoUtils.getPercentHeight1px() * 10);
                holder.itemImage.setLayoutParams(layoutParams);
            }

            holder.itemImage.setImageBitmap(bitmap);

        }catch (Exception e){
            PrintLog.printError("LiveImgAdapter","图片读取错误");
        }
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        PrintLog.printError("LiveImgAdapter","图片读取错误");
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        // No placeholder is set, so the view keeps whatever it last showed until the bitmap
        // arrives.
        PrintLog.printDebug("LiveImgAdapter","onPrepareLoad");
    }
}
