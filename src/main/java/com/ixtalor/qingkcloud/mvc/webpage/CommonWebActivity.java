/*
 * Shows a web page in a BaseWebView. initView sets up the view and a client that copies each
 * finished page's title into the title bar. initData then decodes the url extra, sets the cookie
 * for it and loads the page. initData uses the webView field that initView assigns.
 */
package com.ixtalor.qingkcloud.mvc.webpage;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.commonview.BaseWebView;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * A web page: the "url" extra, URL-encoded. The title bar shows the page's title.
 */
public class CommonWebActivity extends BaseActivity {
    private BaseWebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_web;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        webView = (BaseWebView) findViewById(R.id.common_webView);
        CommonUtils.setBasicProperties(this, webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                ((TextView) findViewById(R.id.base_title)).setText(view.getTitle());
            }
        });
    }

    @Override
    public void initData() {
        try {
            String url = URLDecoder.decode(getIntent().getStringExtra("url"), "utf-8");
            // Comes before loadUrl, so the cookie is in place for the page's first request.
            CommonUtils.setWebViewCookie(this, url);
            webView.loadUrl(url);
        } catch (UnsupportedEncodingException e) {
            PrintLog.printError(TAG, e.getMessage());
        }
    }
}
