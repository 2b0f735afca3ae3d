/*
 * Robolectric tests for the PaiKe campaign detail page, opened by route or by path against the
 * local content server, with checks that read the page's fields directly. The works helper lists
 * the titles of every grid item through the adapter, and drag sends a touch drag to the
 * pull-to-refresh view: a negative dy pulls up for the next page and a positive one pulls down for
 * the first page again. The tests cover the header, intro and hot works; cached works on a second
 * visit; tab switching with refresh and paging; an empty campaign; opening a work and the campaign
 * content; the join check; the share sheet; the tab bar pinned on scroll; the unread dot; the
 * navigation dialog; and the error layer with its retry.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import static com.ixtalor.qingkcloud.TestSupport.openPage;
import static com.ixtalor.qingkcloud.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.TestSupport;
import com.ixtalor.qingkcloud.general.router.PageRouter;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.mvc.livebroadcast.LiveDetailContentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class PaiKeDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    private static void login(String customerId) {
        // The customer id is stored under the key the app reads it from, which is what makes the
        // page treat the user as signed in.
        SharedPreUtils.setStringToPre(RuntimeEnvironment.getApplication(), CommonUtils.CUSTOMER_ID, customerId);
    }

    private static String text(PaiKeDetailActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Titles of the works the grid shows. */
    private static List<String> works(PaiKeDetailActivity page) {
        // Each item view is built fresh from the adapter, so titles come back in list order even
        // for items not laid out on screen.
        GridView grid = page.pullToRefreshGridView;
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            titles.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.item_title)).getText().toString());
        }
        return titles;
    }

    /** A finger drag over the pull-to-refresh view: down, two moves and up, dy pixels in all. */
    private static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        // The drag starts at the view's vertical middle; for dy -200 it moves to y - 100, then y -
        // 200, then lifts there.
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, y + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, y + dy, 0));
    }

    @Test
    public void campaignHeaderIntroAndHotWorksShow() throws Exception {
        // Opened by path, as a home screen item does.
        PageRouter.openPath(RuntimeEnvironment.getApplication(), "snapDetailPage?snapId=sn1");
        // Opening by path only records an intent, and TestSupport.start builds the activity from
        // it.
        final PaiKeDetailActivity page = (PaiKeDetailActivity) TestSupport.start(
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Campaign sn1 shows ten hot works, and the header shows its status with dates and its
        // work count.
        waitFor(() -> works(page).size() == 10);
        assertEquals("征集中 · 2024.03.01-2099.12.31", text(page, R.id.pkDetail_statusView));
        assertEquals("13件作品", text(page, R.id.pkDetail_numView));
        assertEquals("我眼中的城市之美", text(page, R.id.intro_title));
        assertTrue(text(page, R.id.intro_content).startsWith("用镜头记录你眼中的城市"));
        // Most praised first; the loading layer under the picture is gone.
        assertEquals("夜色中的大桥", works(page).get(0));
        assertEquals(View.VISIBLE, page.pullToRefreshGridView.getVisibility());
        // No theme colour stored yet: the active tab takes the page's own colour.
        assertEquals(page.getResources().getColor(R.color.pkdetail_xqbutton_color), page.pkDetailHotTextView.getCurrentTextColor());
        // The loading text is gone from the view tree once the works have loaded.
        assertNull(page.findViewById(R.id.loading_text));
        // The first works request asks for the hot type.
        assertEquals("hot", ContentServer.received("snap/worksList").get(0).get("type"));
    }

    @Test
    public void cachedWorksShowAtOnceOnTheNextVisit() throws Exception {
        // Campaign sn2 has four works; the second visit shows the stored list before its own
        // refresh returns.
        final PaiKeDetailActivity first = openPage("snapDetailPage", "snapId", "sn2");
        waitFor(() -> works(first).size() == 4);
        final PaiKeDetailActivity again = openPage("snapDetailPage", "snapId", "sn2");
        waitFor(() -> works(again).size() == 4);
        // The cached list is shown while the refresh is on its way, as works the grid can draw.
        assertEquals("外婆的饺子", works(again).get(0));
        // Each visit sends one request; the second is the refresh behind the cached list.
        waitFor(() -> ContentServer.received("snap/worksList").size() == 2);
    }

    @Test
    public void newTabRefreshAndLoadMore() throws Exception {
        final PaiKeDetailActivity page = openPage("snapDetailPage", "snapId", "sn1");
        waitFor(() -> works(page).size() == 10);
        // The new tab loads its own first page and moves the underline from the hot tab to the new
        // tab.
        page.pkDetailNewTextView.performClick();
        waitFor(() -> "早点摊".equals(works(page).get(0)));
        assertEquals(View.VISIBLE, page.pkDetailNewLine.getVisibility());
        assertEquals(View.GONE, page.pkDetailHotLine.getVisibility());

        // Pull up at the bottom: the next page is added.
        page.myScrollView.scrollTo(0, 100000);
        // Scrolling far past the end stops at the bottom, so the pull counts as one made at the
        // end of the list.
        drag(page.xRefreshView, -200);
        waitFor(() -> works(page).size() == 13);
        // The requests so far are the hot list, the new list and this one, so page 2 is read at
        // index 2.
        assertEquals("2", ContentServer.received("snap/worksList").get(2).get("page"));
        // Past the last page: the list stays, no "no content" under it, the tabs still work.
        page.myScrollView.scrollTo(0, 100000);
        drag(page.xRefreshView, -200);
        // The fourth request, past the last page, adds nothing, so the list keeps its 13 works.
        waitFor(() -> ContentServer.received("snap/worksList").size() == 4);
        waitFor(() -> true);
        assertEquals(13, works(page).size());
        assertEquals(View.GONE, page.pkDeitalNoContent.getVisibility());
        assertTrue(page.pkDetailHotTextView.isClickable());

        // Pull down at the top: the first page again.
        page.myScrollView.scrollTo(0, 0);
        // Pulling down at the top sends the fifth request, for page 1, and the list goes back to
        // ten.
        drag(page.xRefreshView, 200);
        waitFor(() -> works(page).size() == 10);
        assertEquals("1", ContentServer.received("snap/worksList").get(4).get("page"));

        // After a load-more, the other tab shows its own first page, not appended to this list.
        page.myScrollView.scrollTo(0, 100000);
        drag(page.xRefreshView, -200);
        waitFor(() -> works(page).size() == 13);
        page.pkDetailHotTextView.performClick();
        // After one more load-more, the hot tab's request is the seventh, and it replaces the list
        // with hot page 1 rather than adding to it.
        waitFor(() -> ContentServer.received("snap/worksList").size() == 7);
        waitFor(() -> true);
        assertEquals(10, works(page).size());
        assertEquals("夜色中的大桥", works(page).get(0));
    }

    @Test
    public void emptyCampaignShowsNoContentAndLocksTheTabsUntilWorksCome() throws Exception {
        final PaiKeDetailActivity page = openPage("snapDetailPage", "snapId", "sn3");
        // Campaign sn3 has no works: the no-content view shows and both tabs are not clickable.
        waitFor(() -> page.pkDeitalNoContent.getVisibility() == View.VISIBLE);
        assertEquals(0, works(page).size());
        assertFalse(page.pkDetailHotTextView.isClickable());
        assertFalse(page.pkDetailNewTextView.isClickable());

        // A first work comes in: pulled down, the list shows it and the tabs switch again.
        JsonArray snaps = ContentServer.data("snaps").getAsJsonArray("snaps");
        // One work is copied into the third campaign's list in the server data, so the next load
        // returns a single work; the deep copy keeps the two entries separate.
        snaps.get(2).getAsJsonObject().getAsJsonArray("works").add(snaps.get(1).getAsJsonObject().getAsJsonArray("works").get(0).deepCopy());
        // A pull down reloads the list, which now holds that one work, hides the no-content view
        // and unlocks both tabs.
        drag(page.xRefreshView, 200);
        waitFor(() -> works(page).size() == 1);
        assertEquals(View.GONE, page.pkDeitalNoContent.getVisibility());
        assertTrue(page.pkDetailHotTextView.isClickable());
        assertTrue(page.pkDetailNewTextView.isClickable());
    }

    @Test
    public void tappedWorkOpensItsDetail() throws Exception {
        final PaiKeDetailActivity page = openPage("snapDetailPage", "snapId", "sn1");
        waitFor(() -> works(page).size() == 10);
        GridView grid = page.pullToRefreshGridView;
        // Tapping the first work sends its id and a currentType of 2 to the work detail.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals("w103", intent.getStringExtra("worksId"));
        assertEquals("2", intent.getStringExtra("currentType"));
        // The work detail shows the work's title, praise count and video mark.
        final PaiKeWorksDetailActivity works = (PaiKeWorksDetailActivity) TestSupport.start(intent);
        waitFor(() -> "夜色中的大桥".equals(((TextView) works.findViewById(R.id.pkWorks_title)).getText().toString()));
        assertEquals("作品详情", ((TextView) works.findViewById(R.id.base_title)).getText().toString());
        assertEquals("240", ((TextView) works.findViewById(R.id.pkWorks_praise)).getText().toString());
        assertEquals(View.VISIBLE, works.findViewById(R.id.pkWorks_videoMark).getVisibility());
    }

    @Test
    public void detailsButtonOpensTheCampaignContent() throws Exception {
        final PaiKeDetailActivity page = openPage("snapDetailPage", "snapId", "sn1");
        waitFor(() -> works(page).size() == 10);
        // The details button opens the content page, whose WebView is given the campaign HTML as
        // data.
        page.pkDetailXqButton.performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(LiveDetailContentActivity.class.getName(), intent.getComponent().getClassName());
        LiveDetailContentActivity content = (LiveDetailContentActivity) TestSupport.start(intent);
        String html = shadowOf((android.webkit.WebView) content.findViewById(R.id.detailContent_webView))
                .getLastLoadDataWithBaseURL().data;
        // The HTML itself is the failure message, so a failing check shows what was loaded.
        assertTrue(html, html.contains("<h3>活动规则</h3>"));
    }

    @Test
    public void joinChecksWhetherTheUserMayTakePart() throws Exception {
        // Not signed in: the login page is asked for, no check is sent.
        final PaiKeDetailActivity open = openPage("snapDetailPage", "snapId", "sn1");
        waitFor(() -> works(open).size() == 10);
        // Signed out, the tap sends no check request.
        open.pkDetailAddButton.performClick();
        assertTrue(ContentServer.received("snap/check").isEmpty());

        // Allowed: the share sheet opens and the posting layer goes away.
        login("1001");
        Thread.sleep(1100);
        open.pkDetailAddButton.performClick();
        // The check allows the user: the share popup shows, the loading text is gone and the
        // button stays clickable.
        waitFor(() -> open.sharePop != null && open.sharePop.isShowing());
        assertNull(open.findViewById(R.id.loading_text));
        assertTrue(open.pkDetailAddButton.isClickable());

        // Refused: the server's reason, and the button turns to "invite friends" and locks.
        final PaiKeDetailActivity ended = openPage("snapDetailPage", "snapId", "sn2");
        waitFor(() -> works(ended).size() == 4);
        Thread.sleep(1100);
        // For sn2 the check refuses: the server's reason shows as a toast, the button text changes
        // and locks, and no popup is made.
        ended.pkDetailAddButton.performClick();
        waitFor(() -> "邀请好友".equals(text(ended, R.id.pkDetail_addButton)));
        assertEquals("活动已结束，去看看其他活动吧", ShadowToast.getTextOfLatestToast());
        assertFalse(ended.pkDetailAddButton.isClickable());
        assertNull(ended.sharePop);
        assertNull(ended.findViewById(R.id.loading_text));
    }

    @Test
    public void shareButtonOpensTheShareSheet() throws Exception {
        final PaiKeDetailActivity page = openPage("snapDetailPage", "snapId", "sn1");
        waitFor(() -> works(page).size() == 10);
        page.pkDetailTopShare.performClick();
        assertTrue(page.sharePop.isShowing());
    }

    @Test
    public void tabBarPinsUnderTheTitleOnScroll() throws Exception {
        final PaiKeDetailActivity page = openPage("snapDetailPage", "snapId", "sn1");
        waitFor(() -> works(page).size() == 10);
        // The scroll at which the tab's top meets the bottom of the title bar.
        int meet = page.findViewById(R.id.pkDetail_topPart).getTop() + page.search02.getTop()
                - page.findViewById(R.id.pkDetail_header).getBottom();
        // The tab bar stays in search02 at 20 pixels before the meeting point, and at 40 past it
        // moves into search01, which shows along with the campaign title.
        page.myScrollView.scrollTo(0, meet - 20);
        assertEquals(page.search02, page.pkdetailPaikeTab.getParent());
        page.myScrollView.scrollTo(0, meet + 40);
        assertEquals(page.search01, page.pkdetailPaikeTab.getParent());
        assertEquals(View.VISIBLE, page.search01.getVisibility());
        assertEquals(View.VISIBLE, page.titleTextView.getVisibility());
        assertEquals("我眼中的城市之美", page.titleTextView.getText().toString());
        // Back at the top, the tab bar returns to search02 and search01 hides.
        page.myScrollView.scrollTo(0, 0);
        assertEquals(page.search02, page.pkdetailPaikeTab.getParent());
        assertEquals(View.GONE, page.search01.getVisibility());
    }

    @Test
    public void unreadDotFollowsTheMessages() throws Exception {
        // User 1001 has unread messages and user 1002 has none; the second wait makes sure the
        // second user's request was answered before its dot is checked.
        login("1001");
        final PaiKeDetailActivity unread = openPage("snapDetailPage", "snapId", "sn1");
        waitFor(() -> unread.xiaoxiTiXing.getVisibility() == View.VISIBLE);
        login("1002");
        final PaiKeDetailActivity read = openPage("snapDetailPage", "snapId", "sn1");
        waitFor(() -> ContentServer.received("customer/unreadMessage").size() == 2);
        waitFor(() -> true);
        assertEquals(View.GONE, read.xiaoxiTiXing.getVisibility());
    }

    @Test
    public void menuButtonOpensTheNavigationDialog() throws Exception {
        final PaiKeDetailActivity page = openPage("snapDetailPage", "snapId", "sn1");
        // The menu button opens a dialog.
        page.detailNagivaButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void errorPageAndRetry() throws Exception {
        // With the server stopped, the error tip shows the no-content text and the grid is hidden;
        // after the server is back, the retry loads ten works and hides the error layout.
        ContentServer.stop();
        final PaiKeDetailActivity page = openPage("snapDetailPage", "snapId", "sn1");
        waitFor(() -> page.findViewById(R.id.net_error_retry) != null);
        assertEquals(page.getString(R.string.nocontent_zixun), text(page, R.id.net_error_tips));
        assertEquals(View.GONE, page.pullToRefreshGridView.getVisibility());
        TestSupport.startServer();
        page.findViewById(R.id.net_error_retry).performClick();
        waitFor(() -> works(page).size() == 10);
        assertEquals(View.VISIBLE, page.pullToRefreshGridView.getVisibility());
        assertEquals(View.GONE, page.netErrorLayout.getVisibility());
    }
}
