/*
 * Drives CampaignDetailActivity under Robolectric against the local ContentServer. It covers
 * opening the page from the home screen and the campaign list, the web address the page builds and
 * loads, sharing, and the no-content, network-error and error-answer cases. Pages are opened
 * through TestSupport.openPage as the router would open them, and open waits until the loading
 * layer is gone before a test inspects the page. What the web view loaded is read from its
 * Robolectric shadow. The visible NetErrorLayout child of the detail layout stands for the error
 * or empty state.
 */
package com.ixtalor.qingkcloud.mvc.campaign;

import static com.ixtalor.qingkcloud.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.GridView;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.TestSupport;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.mvc.homepage.HomePageActivity;
import com.lanbeto.arvuceavtadrsqoewwtfcobtofrbxtte.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class CampaignDetailActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /** The campaign page as the router opens it, once its answer is in (the loading layer gone). */
    private static CampaignDetailActivity open(String activityId) throws Exception {
        final CampaignDetailActivity page = TestSupport.openPage("campaignDetail", "activityId", activityId,
                "pageType", "campaignDetail");
        // The loading_text view leaves the tree once the detail answer is handled, whatever the
        // outcome, so its absence marks the request as finished.
        waitFor(() -> page.findViewById(R.id.loading_text) == null);
        return page;
    }

    private static String loadedUrl(CampaignDetailActivity page) {
        // Stays null until the page calls loadUrl, which is how the tests tell that no page was
        // loaded.
        return shadowOf(page.webView).getLastLoadedUrl();
    }

    /** The no-content or error layer the page shows, or null. */
    private static NetErrorLayout layer(CampaignDetailActivity page) {
        // Only the direct children of the detail layout are scanned, and a NetErrorLayout that is
        // present but not visible counts as no layer.
        for (int i = 0; i < page.newsblogDetailLayout.getChildCount(); i++) {
            View child = page.newsblogDetailLayout.getChildAt(i);
            if (child instanceof NetErrorLayout && child.getVisibility() == View.VISIBLE) {
                return (NetErrorLayout) child;
            }
        }
        return null;
    }

    private static String tips(NetErrorLayout layer) {
        return ((TextView) layer.findViewById(R.id.net_error_tips)).getText().toString();
    }

    @Test
    public void homeScreenItemAndCampaignListRowOpenTheCampaign() throws Exception {
        // The launch intent of the app's own package starts HomePageActivity as a user would, and
        // setup runs it through to resumed.
        ActivityController<HomePageActivity> launched = Robolectric.buildActivity(HomePageActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        HomePageActivity home = launched.get();
        try {
            final ViewGroup groups = (ViewGroup) home.findViewById(R.id.index_recomLayout);
            // The recommendation groups fill in asynchronously. The third group holds the campaign
            // grid, which must show its three items before one can be tapped.
            waitFor(() -> groups.getChildCount() == 4
                    && ((GridView) groups.getChildAt(2).findViewById(R.id.contentGridView)).getChildCount() == 3);
            GridView campaigns = (GridView) groups.getChildAt(2).findViewById(R.id.contentGridView);
            campaigns.performItemClick(campaigns.getChildAt(0), 0, 0);
            // The tap only records the intent with the shadow application, so the test starts the
            // activity itself from that intent.
            Intent fromHome = shadowOf(app).getNextStartedActivity();
            assertEquals("ac1", fromHome.getStringExtra("activityId"));
            assertEquals("campaignDetail", fromHome.getStringExtra("pageType"));
            final CampaignDetailActivity page = (CampaignDetailActivity) TestSupport.start(fromHome);
            waitFor(() -> loadedUrl(page) != null);
            assertEquals("寻找最美家乡味", page.mLeftTitleView.getText().toString());

            // The campaign list is the home screen's last tab.
            ((ViewGroup) home.findViewById(R.id.index_recomTabs)).getChildAt(5).performClick();
            // camInstance is a static handle on the fragment. The wait covers the fragment being
            // created, its view inflated and its grid filled with three rows.
            waitFor(() -> CampainListFragment.camInstance != null && CampainListFragment.camInstance.getView() != null
                    && ((GridView) CampainListFragment.camInstance.getView().findViewById(R.id.page_grid)).getChildCount() == 3);
            GridView rows = (GridView) CampainListFragment.camInstance.getView().findViewById(R.id.page_grid);
            // Tapping the row at position 1 must open the second campaign, ac2.
            rows.performItemClick(rows.getChildAt(1), 1, 0);
            Intent fromList = shadowOf(app).getNextStartedActivity();
            assertEquals("ac2", fromList.getStringExtra("activityId"));
            assertEquals("campaignDetail", fromList.getStringExtra("pageType"));
            final CampaignDetailActivity second = (CampaignDetailActivity) TestSupport.start(fromList);
            waitFor(() -> loadedUrl(second) != null);
            assertEquals("年度十大新闻评选", second.mLeftTitleView.getText().toString());
        } finally {
            launched.destroy();
        }
    }

    @Test
    public void campaignPageLoadsWithTheAppFlagsCookieHistoryAndUnreadDot() throws Exception {
        // The page turns this stored customer id into the customerId cookie on the loaded address.
        SharedPreUtils.setStringToPre(app, CommonUtils.CUSTOMER_ID, "1001");
        final CampaignDetailActivity page = open("ac1");
        waitFor(() -> loadedUrl(page) != null && page.xiaoXiView.getVisibility() == View.VISIBLE);
        String url = loadedUrl(page);
        // The flags are joined with & because the server's address for ac1 already carries an
        // activityId query.
        assertTrue(url, url.matches("http://[^/]+/h5/campaign\\?activityId=ac1&app_flag=true&app_v=4\\.5\\.0\\.1"));
        assertEquals("customerId=1001", CookieManager.getInstance().getCookie(url));
        assertTrue(SharedPreUtils.getPreStringInfo(app, "visitHistory").contains("\"id\":\"ac1\""));
        assertEquals(View.VISIBLE, page.shareButton.getVisibility());
        // The address the web view loads is a page the server serves.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h2>寻找最美家乡味</h2>"));
        }

        // An address without a query gets the flags as its query.
        final CampaignDetailActivity second = open("ac2");
        waitFor(() -> loadedUrl(second) != null);
        assertTrue(loadedUrl(second), loadedUrl(second).endsWith("/h5/campaign/ac2?app_flag=true&app_v=4.5.0.1"));
    }

    @Test
    public void shareSendsTheCampaignToWeChatWhoseAnswerToasts() throws Exception {
        final CampaignDetailActivity page = open("ac1");
        waitFor(() -> loadedUrl(page) != null);
        page.shareButton.performClick();
        assertTrue(page.sharePop.isShowing());
        // The page logs what it shares under its TAG. The last entry holds the page type, the
        // shared link and the image address, separated by spaces.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(page.TAG);
        String shared = logs.get(logs.size() - 1).msg;
        assertTrue(shared, shared.matches("share campaignDetail http://\\S+/h5/campaign\\?activityId=ac1 http://\\S+/img/campaign1.png"));
        page.sharePop.getContentView().findViewById(R.id.share_wechat).performClick();
        Intent answer = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        // Starting the captured intent runs WXEntryActivity, which finishes at once and leaves the
        // success toast.
        assertTrue(TestSupport.start(answer).isFinishing());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        // A campaign whose picture is not for sharing is shared without one.
        final CampaignDetailActivity second = open("ac2");
        waitFor(() -> loadedUrl(second) != null);
        second.shareButton.performClick();
        logs = ShadowLog.getLogsForTag(second.TAG);
        // With no picture, the message ends in the space after the link, where the image address
        // would otherwise go.
        assertTrue(logs.get(logs.size() - 1).msg.endsWith("/h5/campaign/ac2 "));
    }

    @Test
    public void campaignWithoutAPageShowsTheNoContentLayerWhoseRetryLoadsAgain() throws Exception {
        // ac3 has a title but no page address, so the title still shows while no URL is loaded and
        // the share button stays hidden.
        CampaignDetailActivity page = open("ac3");
        assertEquals("暂无活动内容", tips(layer(page)));
        assertEquals(View.GONE, page.shareButton.getVisibility());
        assertEquals("少儿主持人大赛报名", page.mLeftTitleView.getText().toString());
        assertNull(loadedUrl(page));
        layer(page).findViewById(R.id.net_error_retry).performClick();
        // Two received detail requests prove the retry asked again, and the loading layer's
        // removal shows the second answer was handled.
        waitFor(() -> ContentServer.received("campaign/detail").size() == 2 && page.findViewById(R.id.loading_text) == null);
        assertEquals("暂无活动内容", tips(layer(page)));
    }

    @Test
    public void failedRequestShowsTheErrorLayerWhoseRetryLoadsThePage() throws Exception {
        // The server is stopped before opening, so the very first detail request fails and the
        // network-error layer shows.
        ContentServer.stop();
        final CampaignDetailActivity page = open("ac1");
        assertEquals(app.getString(R.string.net_error_tips), tips(layer(page)));
        assertEquals(View.GONE, page.shareButton.getVisibility());
        // Restarting the server lets the retry tap succeed without reopening the page.
        ContentServer.start();
        layer(page).findViewById(R.id.net_error_retry).performClick();
        waitFor(() -> loadedUrl(page) != null);
        assertNull(layer(page));
        assertEquals(View.VISIBLE, page.shareButton.getVisibility());
        assertEquals("寻找最美家乡味", page.mLeftTitleView.getText().toString());
    }

    @Test
    public void errorAnswerToastsTheServersMsg() throws Exception {
        // ac9 gets an error answer. Its msg is toasted, and the page shows no layer, loads no URL
        // and leaves the title empty.
        CampaignDetailActivity page = open("ac9");
        assertEquals("该活动不存在或已下线", ShadowToast.getTextOfLatestToast());
        assertNull(layer(page));
        assertNull(loadedUrl(page));
        assertEquals("", page.mLeftTitleView.getText().toString());
    }
}
