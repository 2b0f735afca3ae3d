/*
 * Error or empty layer for a page: a picture, a tip and a retry button. The retry hides the layer
 * before calling the page back, so a retry that fails again must show it anew. One constructor
 * adapts a RefreshListener to the NetErrorCallBack that the other constructor takes.
 */
package com.ixtalor.qingkcloud.general.commonview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.listener.NetErrorCallBack;

/**
 * The layer of a page whose load failed, or that has no content: a picture, a tip and a retry
 * button. Retry hides the layer and hands on to the page.
 */
public class NetErrorLayout extends RelativeLayout {
    private final TextView tipsView;

    public NetErrorLayout(Context context, final RefreshListener listener) {
        this(context, new NetErrorCallBack() {
            @Override
            public void callBack() {
                listener.refresh();
            }
        });
    }

    public NetErrorLayout(Context context, final NetErrorCallBack callBack) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.net_error_layout, this, true);
        tipsView = (TextView) findViewById(R.id.net_error_tips);
        // Clickable so taps on the layer are consumed rather than reaching the views beneath it.
        setClickable(true);
        findViewById(R.id.net_error_retry).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden first, so the outcome of the retry decides whether the layer comes back.
                setShowErrorView(false);
                callBack.callBack();
            }
        });
    }

    public void setErrorTips(String tips) {
        tipsView.setText(tips);
    }

    /**
     * Removes only the picture; the tip and retry button stay.
     */
    public void hiddLoadImg() {
        findViewById(R.id.net_error_img).setVisibility(GONE);
    }

    /**
     * Only VISIBLE counts as shown; setShowErrorView switches between VISIBLE and GONE.
     */
    public boolean isShowErrorView() {
        return getVisibility() == VISIBLE;
    }

    public void setShowErrorView(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }
}
