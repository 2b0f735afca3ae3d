package com.ixtalor.qingkcloud.general.commonview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Web view of the app's HTML contents: stringToHtml opens a page that fits the screen, and the
 * caller adds the body and closes it.
 */
public class BaseWebView extends WebView {
    private String pageType;

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The page the view belongs to, e.g. "mixLive". */
    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    /**
     * Only the opening part is returned: the caller appends the body and closes body and html.
     * Images are capped at the screen width.
     */
    public String stringToHtml() {
        return "<html>\n<head>\n<meta charset=\"utf-8\">\n"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n"
                + "<style>img{max-width:100%;height:auto;} body{margin:12px;color:#333;}</style>\n"
                + "</head>\n<body>\n";
    }

    public void loadHtml(BaseWebView webView, String html) {
        // With a null base URL, relative links and images in html do not resolve against any site.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
