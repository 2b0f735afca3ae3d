package com.ixtalor.qingkcloud.mvc.homepage;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.ixtalor.qingkcloud.bean.TitleBar;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * The home template's logo for the title bar. When it cannot be loaded the logo is hidden, and a
 * logo-only title bar shows the title text instead.
 */
class LogoLoadTarget implements Target {
    /**
     * Picasso holds a Target only weakly, so whoever starts the load has to keep this object
     * referenced until a callback runs.
     */
    final HomePageActivity activity;
    final TitleBar titleBar;

    LogoLoadTarget(HomePageActivity activity, TitleBar titleBar) {
        this.activity = activity;
        this.titleBar = titleBar;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        activity.logoImage.setImageBitmap(bitmap);
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        // The logo is hidden and the title text shown in its place, so the bar is not left empty.
        PrintLog.printError(activity.TAG, "logo not loaded: " + titleBar.getLogo());
        activity.logoImage.setVisibility(View.GONE);
        activity.leftTitleTextView.setVisibility(View.VISIBLE);
    }

    /**
     * While loading, the logo keeps whatever it already shows.
     */
    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
