/*
 * Shows a campaign's detail text as a web page under a fixed title with a back button. initData
 * puts the "paike_content" extra between the web view's opening markup and the closing body and
 * html tags, then loads the whole string.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.commonview.BaseWebView;

/**
 * The detail text of a campaign: the HTML of the "paike_content" extra in a web view.
 */
public class LiveDetailContentActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_detail_content;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected String setTitle() {
        return getString(R.string.pkdetail_content_title);
    }

    @Override
    public void initData() {
        BaseWebView webView = (BaseWebView) findViewById(R.id.detailContent_webView);
        // The opening markup comes from stringToHtml() and the closing tags are added here, so the
        // two must fit together. The extra is inserted as raw HTML and is not escaped.
        webView.loadHtml(webView, webView.stringToHtml() + getIntent().getStringExtra("paike_content") + "\n</body>\n</html>");
    }
}
