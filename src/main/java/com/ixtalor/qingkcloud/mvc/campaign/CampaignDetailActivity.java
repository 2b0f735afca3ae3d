package com.ixtalor.qingkcloud.mvc.campaign;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.commonview.BaseWebView;
import com.ixtalor.qingkcloud.general.commonview.NavigaView;
import com.ixtalor.qingkcloud.general.request.ApiRequest;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 活动详情: a campaign (activity, vote, sign-up, questions) is a page of the platform. The page
 * loads the campaign named by the extra activityId; CampaignDataCallback then shows its title and
 * loads its page in the web view, or shows the no-content or the error layer.
 */
public class CampaignDetailActivity extends BaseDetailActivity {
    /** The part under the header: the web view, and the loading, no-content and error layers over it. */
    ViewGroup newsblogDetailLayout;
    BaseWebView webView;
    TextView mLeftTitleView;
    View shareButton;
    View xiaoXiView;

    /** The page the campaign was opened as (extra pageType), named in its share. */
    String pageType;
    String title;
    String shareTitle;
    String shareImg;
    String shareContent;
    String shareUrl;
    /** The campaign's page with the app's flags, as the web view loads it. */
    String temContentString;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_campaign_detail;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    public void initView() {
        CommonUtils.setThemeBackground(this, findViewById(R.id.campaign_header));
        newsblogDetailLayout = (ViewGroup) findViewById(R.id.campaign_contentLayout);
        webView = (BaseWebView) findViewById(R.id.campaign_webView);
        mLeftTitleView = (TextView) findViewById(R.id.leftTitleTextView);
        shareButton = findViewById(R.id.detail_share);
        xiaoXiView = findViewById(R.id.xiaoxi_tiXing);
        CommonUtils.setBasicProperties(this, webView);
        // Links of the campaign's page open in this view, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        findViewById(R.id.backButton2).setOnClickListener(this);
        findViewById(R.id.detail_nagiva).setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        programId = getIntent().getStringExtra("activityId");
        pageType = getIntent().getStringExtra("pageType");
        getDetail();
        CommonUtils.isHasUnreadMessage(this, new CampaignXiaoXiListener(this));
    }

    /** Asks the server for the campaign; CampaignDataCallback fills the page. */
    void getDetail() {
        showLoadingView(true, newsblogDetailLayout);
        Map<String, String> params = new HashMap<String, String>();
        params.put("model", "campaign");
        params.put("method", "detail");
        params.put("activityId", programId);
        params.put("customerId", SharedPreUtils.getPreStringInfo(this, CommonUtils.CUSTOMER_ID));
        new ApiRequest<>(params, this).sendRequest(new CampaignDataCallback(this));
    }

    /** Retry from the no-content or the error layer: the share button those hid comes back. */
    @Override
    public void onRefresh() {
        shareButton.setVisibility(View.VISIBLE);
        getDetail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton2:
                finish();
                break;
            case R.id.detail_nagiva:
                new NavigaView(this, R.style.NobackDialog).showDialog();
                break;
            case R.id.detail_share:
                shareAction(this, newsblogDetailLayout, shareContent, shareContent, shareImg, shareUrl, pageType, shareTitle);
                break;
        }
    }
}
