/*
 * Base for the app's screens built on FragmentActivity. onCreate runs a fixed sequence of hooks
 * that subclasses override, and can wrap the screen's layout under a shared title bar tinted with
 * a stored header colour. It also gives each screen one reusable loading layer and one loading
 * dialog, a toast with an icon, a page-view request keyed by pageCode, and a WeChat share sheet.
 * Colours set on one screen are stored in shared preferences, so screens created later apply them
 * in their own onCreate.
 */
package com.ixtalor.qingkcloud.general.baseactivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.callback.DataLoadCallback;
import com.ixtalor.qingkcloud.general.request.ApiRequest;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * Base of every screen. onCreate runs onBeforeSetContentLayout, sets the layout (under a title bar
 * with a back button when the screen asks for them), binds the views, then initView and initData,
 * and counts the page view of pageCode.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Holds the concrete subclass's simple name, so log lines name the actual screen.
     */
    public String TAG = getClass().getSimpleName();
    /** Code of this page in the page-view statistics. */
    public String pageCode;
    /**
     * Replaced on every shareAction call; the sheet's listeners read this field when they are
     * clicked.
     */
    public PopupWindow sharePop;
    /**
     * At most one layer is attached at a time, because showLayer detaches the old one first.
     */
    private View loadingView;
    /**
     * Created on the first show and reused after that.
     */
    private ProgressDialog loadingDialog;

    protected abstract int getLayoutId();

    /**
     * Returning false sets the layout directly, so the back button, the title and the stored
     * header colour are all skipped.
     */
    protected boolean hasToolBar() {
        return true;
    }

    protected boolean hasBackButton() {
        return false;
    }

    /** Title of the title bar. */
    protected String setTitle() {
        return null;
    }

    /**
     * Runs after super.onCreate but before any content is set, so it is the place for window
     * settings that must come before setContentView.
     */
    protected void onBeforeSetContentLayout() {
    }

    public void initView() {
    }

    public void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBeforeSetContentLayout();
        if (hasToolBar()) {
            // The bar is inflated without a root; the screen's layout is then attached inside it,
            // after the bar's own children.
            LinearLayout page = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.base_toolbar_layout, null);
            LayoutInflater.from(this).inflate(getLayoutId(), page, true);
            setContentView(page);
            View back = findViewById(R.id.base_back);
            back.setVisibility(hasBackButton() ? View.VISIBLE : View.GONE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            ((TextView) findViewById(R.id.base_title)).setText(setTitle());
            // A colour saved by setBaseHeaderColor from "#rrggbb" always has alpha 0xFF, so it is
            // never 0; for example "#FF0000" becomes -65536. A value of 0 therefore means that no
            // colour was stored, and the layout's own background stays.
            int headerColor = SharedPreUtils.getPreIntInfo(this, "headerColor");
            if (headerColor != 0) {
                findViewById(R.id.base_toolbar).setBackgroundColor(headerColor);
            }
        } else {
            setContentView(getLayoutId());
        }
        // Binding must follow setContentView so that the annotated views exist, and it must come
        // before initView so that those fields are usable there.
        ButterKnife.bind(this);
        initView();
        initData();
        // Runs last, so pageCode may be set in any earlier hook.
        addPageViewStat();
    }

    @Override
    public void onClick(View v) {
    }

    /** Counts a view of the page pageCode names. */
    public void addPageViewStat() {
        // Screens that never set pageCode send no request.
        if (pageCode == null) {
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("model", "common");
        params.put("method", "pageView");
        params.put("pageCode", pageCode);
        // The callback overrides nothing, so the request's answer has no effect on the screen.
        new ApiRequest<>(params, this).sendRequest(new DataLoadCallback() {
        });
    }

    /** Colours the status bar with the theme colour and keeps it for the other screens. */
    public void setStatusColor(int color) {
        SharedPreUtils.setIntToPre(this, "statusColor", color);
        com.ixtalor.qingkcloud.helper.StatusBarCompat.compat(this, color);
    }

    /** Keeps the header colour ("#rrggbb") of the home template for the other screens. */
    public void setBaseHeaderColor(String headerColor) {
        // Color.parseColor throws IllegalArgumentException on an empty or unknown string;
        // "#336699" is stored as 0xFF336699.
        SharedPreUtils.setIntToPre(this, "headerColor", Color.parseColor(headerColor));
    }

    public void showToast(String msg, int iconRes, int gravity) {
        View view = LayoutInflater.from(this).inflate(R.layout.toast_icon_layout, null);
        ((ImageView) view.findViewById(R.id.toast_icon)).setImageResource(iconRes);
        ((TextView) view.findViewById(R.id.toast_text)).setText(msg);
        Toast toast = new Toast(this);
        toast.setView(view);
        toast.setGravity(gravity, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    // ---------------------------------------------------------------- loading

    /** The loading layer over the whole page. */
    public void showLoadingView(boolean show) {
        // The content frame holds the title bar as well, so the layer covers it too.
        showLoadingView(show, (ViewGroup) findViewById(android.R.id.content));
    }

    /** The loading layer over the given part of the page. */
    public void showLoadingView(boolean show, ViewGroup parent) {
        showLayer(show, parent, R.string.loading_text);
    }

    /** The layer shown while something is being sent. */
    public void showPostLoadingView(boolean show, ViewGroup parent) {
        showLayer(show, parent, R.string.posting_text);
    }

    /**
     * Detaching first means show=false simply hides the layer, show=true replaces it, and
     * show=true with a null parent just hides it.
     */
    private void showLayer(boolean show, ViewGroup parent, int textRes) {
        if (loadingView != null && loadingView.getParent() != null) {
            ((ViewGroup) loadingView.getParent()).removeView(loadingView);
        }
        if (show && parent != null) {
            // Inflating against the parent without attaching gives the layer its root's
            // attributes; it is then added last, filling the parent.
            loadingView = LayoutInflater.from(this).inflate(R.layout.loading_view, parent, false);
            ((TextView) loadingView.findViewById(R.id.loading_text)).setText(textRes);
            parent.addView(loadingView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void showLoadingDialog(boolean show) {
        if (show) {
            if (loadingDialog == null) {
                loadingDialog = new ProgressDialog(this);
                loadingDialog.setMessage(getString(R.string.loading_text));
            }
            loadingDialog.show();
        } else if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    // ---------------------------------------------------------------- share

    public void shareAction(Context context, ViewGroup parent, String title, String description,
                            String imgUrl, String url, String pageType) {
        // The share title defaults to the same text as shareContent.
        shareAction(context, parent, title, description, imgUrl, url, pageType, title);
    }

    /**
     * The share sheet at the bottom of the page: to a WeChat friend or to the moments. WeChat sends
     * its answer to the wxapi entry.
     */
    public void shareAction(final Context context, ViewGroup parent, final String shareContent,
                            final String description, String imgUrl, final String url, final String pageType,
                            final String shareTitle) {
        PrintLog.printDebug(TAG, "share " + pageType + " " + url + " " + imgUrl);
        View sheet = LayoutInflater.from(context).inflate(R.layout.share_pop_layout, null);
        // A focusable popup takes key input, so the back key closes the sheet.
        sharePop = new PopupWindow(sheet, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View.OnClickListener send = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh API object is created and registered on each tap before the request is
                // sent.
                IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
                api.registerApp("YOUR_WX_APP_ID");
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.title = shareTitle;
                // With no description, the share content is used instead.
                req.description = description == null ? shareContent : description;
                req.webpageUrl = url;
                // One listener serves both buttons: the moments button posts to the timeline, and
                // any other posts to a chat.
                req.scene = v.getId() == R.id.share_moments ? SendMessageToWX.Req.WXSceneTimeline
                        : SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
                sharePop.dismiss();
            }
        };
        sheet.findViewById(R.id.share_wechat).setOnClickListener(send);
        sheet.findViewById(R.id.share_moments).setOnClickListener(send);
        sheet.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePop.dismiss();
            }
        });
        // Anchored to parent's window at the bottom edge, with no offset.
        sharePop.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
