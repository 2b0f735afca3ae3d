package com.ixtalor.qingkcloud.mvc.video.qkmall;

import android.content.Intent;
import android.view.View;

import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.mvc.webpage.CommonWebActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * A tap on goods of the mall strip opens its mall page (the url goes URL-encoded, as the web page
 * reads it).
 */
class GoodsClickListener implements View.OnClickListener {
    private final String mallUrl;

    GoodsClickListener(String mallUrl) {
        this.mallUrl = mallUrl;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent = new Intent(v.getContext(), CommonWebActivity.class);
            // The url is encoded because CommonWebActivity decodes the extra. A raw url containing
            // % or + would be changed by that decode.
            intent.putExtra("url", URLEncoder.encode(mallUrl, "utf-8"));
            v.getContext().startActivity(intent);
        } catch (UnsupportedEncodingException e) {
            PrintLog.printError("QkmallLayout", e.getMessage());
        }
    }
}
