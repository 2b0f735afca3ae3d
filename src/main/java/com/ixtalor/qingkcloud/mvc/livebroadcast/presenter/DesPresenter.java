/*
 * Shows an introduction text in a BaseWebView, or an empty-data layout when the text is empty. The
 * constructor inflates the layout, binds both views and sets up the web view, so setContent can be
 * called as soon as the object exists.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.commonview.BaseWebView;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.JavaScriptInterface;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 简介详情
 */
public class DesPresenter extends RelativeLayout {

    private Context context;

    @Bind(R.id.newsblog_content)
    BaseWebView webView; //内容显示WEBVIEW控件
    @Bind(R.id.list_zanWuLayout)
    LinearLayout zanWuLayout; //暂无数据层

    public DesPresenter(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.activity_news_blog_detail, this);
        ButterKnife.bind(this);
        AutoUtils.auto(this);
        //初始化webview
        CommonUtils.setBasicProperties(context, webView);
        webView.setPageType("mixLive");
    }

    public void setContent(String content) {
        if(!CommonUtils.isEmpty(content)){
            // The content is wrapped between the web view's HTML prefix and closing body and html
            // tags to form a complete page.
            String data = webView.stringToHtml() + content + "</body>\n" +
                    "</html>";
            webView.loadHtml(webView, data);
            // 接口回调(此处接口回调到javascript)
            webView.addJavascriptInterface(new JavaScriptInterface(context), "imagelistner");
            webView.setVisibility(VISIBLE);
            zanWuLayout.setVisibility(GONE);
        }else {
            webView.setVisibility(GONE);
            zanWuLayout.setVisibility(VISIBLE);
        }
    }
}
