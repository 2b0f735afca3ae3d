/*
 * Drives CircleDetailActivity against the local ContentServer. It covers the circle header and
 * pinned topics, paging the topic list by pull-up and pull-down, and tapping topics. It also
 * covers the add-topic flow with its login and permission checks, sharing, the navigation dialog,
 * the unread dot, going back, and the error, empty and unknown-circle states. Login is simulated
 * by writing a customer id into shared preferences. Pages the app cannot open here show up in the
 * PageRouter log, whose last entry lastRouted returns, and requests the page sends are checked
 * through ContentServer.received by path.
 */
package com.ixtalor.qingkcloud.mvc.circle;

import static com.ixtalor.qingkcloud.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.TestSupport;
import com.ixtalor.qingkcloud.bean.Topic;
import com.ixtalor.qingkcloud.general.commonview.NavigaView;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.lanbeto.arvuceavtadrsqoewwtfcobtofrbxtte.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class CircleDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    private static void login(String customerId) {
        // Each call replaces the stored customer id, which is what the page reads to treat the
        // user as logged in.
        SharedPreUtils.setStringToPre(RuntimeEnvironment.getApplication(), CommonUtils.CUSTOMER_ID, customerId);
    }

    /** The circle page as the circle index opens it, once its topics (or its error layer) are in. */
    private static CircleDetailActivity open(String circleId) throws Exception {
        final CircleDetailActivity page = TestSupport.openPage("circleDetailPage", "circleId", circleId);
        waitFor(() -> page.findViewById(R.id.loading_text) == null);
        return page;
    }

    private static List<String> topics(CircleDetailActivity page) {
        List<String> titles = new ArrayList<String>();
        ListView list = (ListView) page.findViewById(R.id.page_listView);
        // The list carries header views, so its adapter is a HeaderViewListAdapter, and only the
        // wrapped adapter's items are the Topic rows read here.
        android.widget.ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            titles.add(((Topic) rows.getItem(i)).getTopicTitle());
        }
        return titles;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(CircleDetailActivity page, int id) {
        // Delegates to the view overload with the page's whole window as the root.
        return text(page.getWindow().getDecorView(), id);
    }

    private static ViewGroup pinned(CircleDetailActivity page) {
        return (ViewGroup) page.findViewById(R.id.circleDetail_topPart);
    }

    /** What the router was last asked to open and could not: "no such page: name {params}". */
    private static String lastRouted() {
        String last = null;
        // Every PageRouter entry is walked and the last one kept, giving null if the router logged
        // nothing.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PageRouter")) {
            last = item.msg;
        }
        return last;
    }

    /** A finger drag over the view, from fromY to toY. */
    private static void drag(View view, float fromY, float toY) {
        // All four events share one down time. The two moves pass through the midpoint, so the
        // refresh view sees a drag rather than a single jump.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void showsTheCircleHeaderAndItsFirstPageOfTopics() throws Exception {
        final CircleDetailActivity page = open("ci1");
        // currentItem stays null until the circle's own detail is in, which can come after the
        // loading layer is gone.
        waitFor(() -> page.currentItem != null);
        assertEquals("摄影爱好者", text(page, R.id.circleDetail_name));
        assertEquals("用镜头记录城市的四季，分享你的拍摄心得与作品。", text(page, R.id.circleDetail_description));
        assertEquals(10, topics(page).size());
        assertEquals("清晨的江边日出", topics(page).get(0));
        assertEquals(1, pinned(page).getChildCount());
        assertEquals("[置顶]清晨的江边日出", ((TextView) pinned(page).getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.cirDetail_addTopic).getVisibility());
        // The page sends its circle id as circelId to circel/detail.
        assertEquals("ci1", ContentServer.received("circel/detail").get(0).get("circelId"));

        // A circle that takes no topics from users shows no add button.
        final CircleDetailActivity closed = open("ci4");
        waitFor(() -> closed.currentItem != null);
        assertEquals(View.GONE, closed.findViewById(R.id.cirDetail_addTopic).getVisibility());
    }

    @Test
    public void pullUpLoadsTheNextPageUntilTheLastAndPullDownReloadsTheFirst() throws Exception {
        final CircleDetailActivity page = open("ci1");
        final ListView list = (ListView) page.findViewById(R.id.page_listView);
        View refresh = page.findViewById(R.id.pkDetail_xRefreshView);
        // Selecting the last row and waiting until the list cannot scroll down puts it at the
        // bottom, where an upward drag asks for the next page.
        list.setSelection(10);
        waitFor(() -> !list.canScrollVertically(1));
        drag(refresh, 300, 100);
        // 13 rows are page 1's 10 plus page 2's 3, and the second topic/list request carries page
        // "2".
        waitFor(() -> topics(page).size() == 13);
        assertEquals("年度最佳照片征集", topics(page).get(12));
        assertEquals("2", ContentServer.received("topic/list").get(1).get("page"));
        // The second pinned topic came with the second page.
        assertEquals(2, pinned(page).getChildCount());

        list.setSelection(13);
        waitFor(() -> !list.canScrollVertically(1));
        drag(refresh, 300, 100);
        // After the last page, a further pull-up must send nothing. The test sleeps and drains
        // pending work before checking that only two topic/list requests were made.
        Thread.sleep(300);
        waitFor(() -> true);
        assertEquals(2, ContentServer.received("topic/list").size());

        list.setSelection(0);
        // At the top, a downward drag reloads from page "1", and the list goes back to 10 rows.
        waitFor(() -> !list.canScrollVertically(-1));
        drag(refresh, 100, 300);
        waitFor(() -> topics(page).size() == 10);
        assertEquals("1", ContentServer.received("topic/list").get(2).get("page"));
    }

    @Test
    public void tappedTopicOpensItsTopicPage() throws Exception {
        final CircleDetailActivity page = open("ci1");
        ListView list = (ListView) page.findViewById(R.id.page_listView);
        // Tapping the row at position 0 routes nothing, so the router log stays empty.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertNull(lastRouted());
        list.performItemClick(list.getChildAt(2), 2, 2);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The topic page may be started directly, which leaves an intent, or asked of the router,
        // which logs it as unknown. Either way the topicId must be t2.
        if (next != null) {
            assertEquals("t2", next.getStringExtra("topicId"));
        } else {
            assertTrue(lastRouted(), lastRouted().startsWith("no such page: topicDetailPage") && lastRouted().contains("topicId=t2"));
        }
    }

    @Test
    public void addTopicAsksForLoginThenChecksThePermission() throws Exception {
        final CircleDetailActivity page = open("ci1");
        waitFor(() -> page.currentItem != null);
        View add = page.findViewById(R.id.cirDetail_addTopic);
        // While logged out, the tap routes to the login page and sends no permission check.
        add.performClick();
        assertTrue(lastRouted(), lastRouted().startsWith("no such page: loginPage"));
        assertTrue(ContentServer.received("customer/checkPermission").isEmpty());

        login("1001");
        add.performClick();
        // While the permission check runs, the loading layer shows the posting text. The layer is
        // removed once the answer is handled.
        assertEquals(getString(R.string.posting_text), text(page, R.id.loading_text));
        waitFor(() -> lastRouted().startsWith("no such page: addTopicPage"));
        assertTrue(lastRouted(), lastRouted().contains("circleId=ci1"));
        assertEquals("topic", ContentServer.received("customer/checkPermission").get(0).get("type"));
        assertNull(page.findViewById(R.id.loading_text));

        // Customer 1002 lacks the permission, so the answer is a toast rather than a route.
        login("1002");
        add.performClick();
        waitFor(() -> "您暂无发表话题的权限".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(page.findViewById(R.id.loading_text));

        // A failed permission request toasts the network-error text and still clears the loading
        // layer.
        ContentServer.stop();
        add.performClick();
        waitFor(() -> getString(R.string.net_error_tips).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(page.findViewById(R.id.loading_text));
    }

    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void shareSendsTheCircleWithItsImageToWeChat() throws Exception {
        final CircleDetailActivity page = open("ci1");
        waitFor(() -> page.currentItem != null);
        page.findViewById(R.id.detail_share).performClick();
        assertTrue(page.sharePop.isShowing());
        // The last log line under the page's TAG holds the page name, the circle link and its
        // image address.
        String shared = ShadowLog.getLogsForTag(page.TAG).get(ShadowLog.getLogsForTag(page.TAG).size() - 1).msg;
        assertTrue(shared, shared.matches("share circleDetailPage http://\\S+/h5/circle\\?circelId=ci1 http://\\S+/img/circle1.png"));
        page.sharePop.getContentView().findViewById(R.id.share_wechat).performClick();
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());

        // A circle whose image is not for sharing is shared without one.
        final CircleDetailActivity noImg = open("ci2");
        waitFor(() -> noImg.currentItem != null);
        noImg.findViewById(R.id.detail_share).performClick();
        shared = ShadowLog.getLogsForTag(noImg.TAG).get(ShadowLog.getLogsForTag(noImg.TAG).size() - 1).msg;
        assertTrue(shared, shared.endsWith("circelId=ci2 "));
    }

    @Test
    public void navigationButtonOpensTheNavigationDialog() throws Exception {
        CircleDetailActivity page = open("ci1");
        page.findViewById(R.id.detail_nagiva).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof NavigaView);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unreadDotShowsWhileTheUserHasUnreadMessages() throws Exception {
        login("1001");
        final CircleDetailActivity unread = open("ci1");
        // Customer 1001 has unread messages and 1002 has none. The second page's dot is checked
        // only after its unreadMessage request was received and pending work was drained.
        waitFor(() -> unread.findViewById(R.id.xiaoxi_tiXing).getVisibility() == View.VISIBLE);
        login("1002");
        final CircleDetailActivity read = open("ci1");
        waitFor(() -> ContentServer.received("customer/unreadMessage").size() == 2);
        waitFor(() -> true);
        assertEquals(View.GONE, read.findViewById(R.id.xiaoxi_tiXing).getVisibility());
    }

    @Test
    public void backClosesThePage() throws Exception {
        CircleDetailActivity page = open("ci1");
        page.findViewById(R.id.pkSubject_topBackPart).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void errorLayerWhileTheServerIsDownAndRetryLoadsThePage() throws Exception {
        ContentServer.stop();
        final CircleDetailActivity page = open("ci1");
        final ViewGroup space = (ViewGroup) page.findViewById(R.id.spaceLayout);
        // With the server down, the page puts two children into spaceLayout for its error state,
        // and a retry after restart must clear all of them.
        waitFor(() -> space.getChildCount() == 2);
        assertEquals(getString(R.string.net_error_tips), text(page, R.id.net_error_tips));
        assertEquals(View.GONE, page.findViewById(R.id.cirDetail_addTopic).getVisibility());
        TestSupport.startServer();
        page.findViewById(R.id.net_error_retry).performClick();
        waitFor(() -> topics(page).size() == 10 && page.currentItem != null);
        assertEquals(0, space.getChildCount());
        assertEquals("摄影爱好者", text(page, R.id.circleDetail_name));
    }

    @Test
    public void emptyCircleShowsTheNoTopicRowAndUnknownCircleTheNoContentLayer() throws Exception {
        final CircleDetailActivity empty = open("ci3");
        waitFor(() -> empty.currentItem != null);
        ListView list = (ListView) empty.findViewById(R.id.page_listView);
        // Position 1 of the header-wrapped adapter is the no-topic row built for an empty circle,
        // made straight from the adapter.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("暂无话题", text(row, R.id.topic_noContentText));
        assertEquals("快来发表第一条吧", text(row, R.id.topic_secondText));
        assertEquals(View.VISIBLE, row.findViewById(R.id.topic_noContentAdd).getVisibility());
        row.findViewById(R.id.topic_noContentAdd).performClick();
        assertTrue(lastRouted(), lastRouted().startsWith("no such page: loginPage"));
        // Tapping the no-topic row itself opens nothing.
        list.performItemClick(row, 1, 1);
        assertTrue(lastRouted(), lastRouted().startsWith("no such page: loginPage"));

        final CircleDetailActivity closed = open("ci7");
        waitFor(() -> closed.currentItem != null);
        ListView closedList = (ListView) closed.findViewById(R.id.page_listView);
        View closedRow = closedList.getAdapter().getView(1, null, closedList);
        // ci7 is empty but takes no user topics, so its no-topic row hides the add button.
        assertEquals(View.GONE, closedRow.findViewById(R.id.topic_noContentAdd).getVisibility());

        final CircleDetailActivity unknown = open("ci99");
        waitFor(() -> unknown.findViewById(R.id.net_error_tips) != null);
        // An id the server does not know gets the no-content text in the error layer instead of
        // the network-error text.
        assertEquals(getString(R.string.nocontent_zixun), text(unknown, R.id.net_error_tips));
    }
}
