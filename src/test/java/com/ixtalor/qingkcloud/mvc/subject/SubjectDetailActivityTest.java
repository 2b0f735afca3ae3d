/*
 * Drives the subject detail page under Robolectric against the test content server and checks four
 * things: what the page requests, which header and groups it shows, where taps lead, and how it
 * copes with pull-to-refresh, lost network and missing data. setUp starts the server and reports
 * Wi-Fi before every test. Each test then opens the page by its route name and subject id, mostly
 * through open, which returns only once loading has ended. The private helpers read the result
 * from the view tree: bars collects the group bars, grid and items read a bar's grid through its
 * adapter, and intros and shown count intro views and visible texts. Tests that edit the server's
 * data, stop it or cut the network do so before the step that should see the change.
 */
package com.ixtalor.qingkcloud.mvc.subject;

import static com.ixtalor.qingkcloud.TestSupport.openPage;
import static com.ixtalor.qingkcloud.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.TestSupport;
import com.ixtalor.qingkcloud.general.baseadpater.PureTextAdapter;
import com.ixtalor.qingkcloud.general.baseadpater.SinglePicAdapter;
import com.ixtalor.qingkcloud.general.baseadpater.ThirdPicAdapter;
import com.ixtalor.qingkcloud.general.baseadpater.TwoPicAdapter;
import com.ixtalor.qingkcloud.general.commonview.IntroView;
import com.ixtalor.qingkcloud.general.commonview.NavigaView;
import com.ixtalor.qingkcloud.general.okhttp.OkHttpUtils;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.mvc.livevideo.LiveVideoDetailActivity;
import com.ixtalor.qingkcloud.mvc.paike.PaiKeDetailActivity;
import com.ixtalor.qingkcloud.mvc.player.IjkVideoView;
import com.ixtalor.qingkcloud.mvc.player.PlayerTest;
import com.ixtalor.qingkcloud.mvc.subject.view.SubjectRecommendBar;
import com.ixtalor.qingkcloud.mvc.webpage.CommonWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;
import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class SubjectDetailActivityTest {

    /**
     * Runs before each test, so every test starts with the server up and Wi-Fi reported. Tests
     * that need no network or no server switch these off afterwards and turn them back on
     * themselves.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        PlayerTest.network(ConnectivityManager.TYPE_WIFI);
    }

    /** Opens the subject and waits until its groups have all answered (the loading tip is gone). */
    private static SubjectDetailActivity open(String subjectId) throws Exception {
        final SubjectDetailActivity page = openPage("subjectDetailPage", "subjectId", subjectId);
        // The loading tip turning GONE is taken as the end of loading. Tests that expect an error
        // call openPage directly instead, because the error layer sits inside the tip and keeps it
        // visible.
        waitFor(() -> page.loadedtip.getVisibility() == View.GONE);
        return page;
    }

    /** The group bars under the intro, in order. */
    private static List<SubjectRecommendBar> bars(View view) {
        // Searches depth first in child order, which the tests take as the groups' order. Hidden
        // bars are collected too, so a GONE bar still counts in the size checks.
        List<SubjectRecommendBar> bars = new ArrayList<SubjectRecommendBar>();
        if (view instanceof SubjectRecommendBar) {
            bars.add((SubjectRecommendBar) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                bars.addAll(bars(((ViewGroup) view).getChildAt(i)));
            }
        }
        return bars;
    }

    private static GridView grid(View bar) {
        // Throws if the bar has no view with this id or that view is not a GridView, which fails
        // the test at the first lookup.
        return (GridView) bar.findViewById(R.id.contentGridView);
    }

    private static List<String> items(View bar) {
        GridView grid = grid(bar);
        List<String> names = new ArrayList<String>();
        // Asks the adapter for a fresh view for each position (convertView null), so the list
        // covers every item the adapter holds, not only the children the grid has laid out. An
        // empty adapter gives an empty list.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.item_title)).getText().toString());
        }
        return names;
    }

    private static String text(View parent, int id) {
        // Throws a NullPointerException if no view under parent has the id, so a missing field
        // fails the test here.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** How many IntroViews the column holds. */
    private static int intros(ViewGroup column) {
        int n = 0;
        // Only direct children of the column are counted, unlike bars, which searches the whole
        // tree.
        for (int i = 0; i < column.getChildCount(); i++) {
            n += column.getChildAt(i) instanceof IntroView ? 1 : 0;
        }
        return n;
    }

    /** How many views under the column show the text. */
    private static int shown(ViewGroup column, String text) {
        ArrayList<View> found = new ArrayList<View>();
        column.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        int n = 0;
        for (View v : found) {
            // isShown needs the view and all its ancestors to be VISIBLE, so matching text inside
            // a GONE bar or layer is not counted.
            n += v.isShown() ? 1 : 0;
        }
        return n;
    }

    /** A finger pulling the view down by dy pixels. */
    private static void pull(View view, float dy) {
        // All four events share the down time t, and each event time is 10 ms later than the one
        // before.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // With dy 300 the moves land at y 160 and 310, that is 150 and 300 px below the down
        // point. Both are past the touch slop XRefreshView compares against, so the view takes the
        // gesture and the release starts a refresh.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 10 + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 10 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 10 + dy, 0));
    }

    @Test
    public void subjectRowOpensThePictureSubjectWithItsIntro() throws Exception {
        final Activity list = openPage("subject-list", "componentId", "101");
        final GridView rows = (GridView) list.findViewById(R.id.page_grid);
        // Clicking before the adapter fills would find no child at position 0, so the test first
        // waits for the list's ten rows.
        waitFor(() -> rows.getAdapter().getCount() == 10);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        // The click's intent is taken from Robolectric's record of started activities instead of
        // being launched. TestSupport.start then opens it as the detail page.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("s1", intent.getStringExtra("subjectId"));
        final SubjectDetailActivity page = (SubjectDetailActivity) TestSupport.start(intent);
        waitFor(() -> page.loadedtip.getVisibility() == View.GONE);

        // Checks that the id reached the server's detail request itself, not only the intent
        // extra.
        assertEquals("s1", ContentServer.received("subject/detail").get(0).get("subjectId"));
        // s1 is a picture subject: the picture header shows and the video header stays GONE.
        assertEquals(View.VISIBLE, page.subejctPicLayout.getVisibility());
        assertEquals(View.GONE, page.subejctVideoLayout.getVisibility());
        assertEquals("春节联欢晚会特别报道", text(page.scroolPicLayout, R.id.intro_title));
        assertTrue(text(page.scroolPicLayout, R.id.intro_content).startsWith("除夕夜的舞台背后"));
        assertEquals("春节联欢晚会特别报道", page.leftTitleTextView.getText().toString());
    }

    /** Native graphics: the player's cover is the subject's picture, blurred pixel by pixel. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void videoSubjectPlaysItsHeaderVideoThroughThePlayer() throws Exception {
        SubjectDetailActivity page = (SubjectDetailActivity) PlayerTest.openAndPlay("subjectDetailPage", "subjectId", "s2");
        assertEquals(View.VISIBLE, page.subejctVideoLayout.getVisibility());
        assertEquals(View.GONE, page.subejctPicLayout.getVisibility());
        IjkVideoView player = PlayerTest.player(page);
        assertTrue(player.getmUri().toString().endsWith("/media/s2_sd.m3u8"));
        // 240000 ms, a four-minute video, read through the player after openAndPlay has started
        // it.
        assertEquals(240000, player.getDuration());
        assertEquals("城市马拉松全程回顾", text(page.scroolVideoLayout, R.id.intro_title));
        // On the video header the player's own share button shares the subject.
        page.playVideoView.findViewById(R.id.detail_share).performClick();
        assertTrue(page.sharePop.isShowing());
        // So does the small controller's share button, with the subject's share bean.
        page.sharePop.dismiss();
        player.getmMediaController().show();
        ((View) player.getmMediaController()).findViewById(R.id.detail_share).performClick();
        String shared = null;
        // Scans every log item for the tag and keeps the last one that starts with "share ", so
        // the controller's share, made after the header button's share, is the one checked.
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("SubjectDetailActivity")) {
            shared = log.msg.startsWith("share ") ? log.msg : shared;
        }
        // The message argument is the captured text, so a failing match prints it. The pattern
        // asks for "share videoDetail", then the share address for s2, then one space and anything
        // after it.
        assertTrue(shared, shared.matches("share videoDetail http://\\S+/share/subject/s2 .*"));
    }

    @Test
    public void groupsShowInTheirFourStylesAndAnEmptyGroupIsHidden() throws Exception {
        SubjectDetailActivity page = open("s1");
        List<SubjectRecommendBar> bars = bars(page.scroolPicLayout);
        // Five bars, the fifth hidden. Only the first four are checked against the parallel arrays
        // below.
        assertEquals(5, bars.size());
        String[] titles = {"精彩视频", "直播现场", "互动参与", "延伸阅读"};
        Class<?>[] adapters = {TwoPicAdapter.class, SinglePicAdapter.class, ThirdPicAdapter.class, PureTextAdapter.class};
        int[] columns = {2, 1, 3, 1};
        // Index i of titles, adapters, columns and counts describes group i. For example, group 1
        // uses SinglePicAdapter in one column with five items.
        int[] counts = {4, 5, 4, 4};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], text(bars.get(i), R.id.recommend_title));
            assertEquals(adapters[i], grid(bars.get(i)).getAdapter().getClass());
            assertEquals(columns[i], grid(bars.get(i)).getNumColumns());
            assertEquals(counts[i], items(bars.get(i)).size());
        }
        assertEquals("城市零距离", items(bars.get(0)).get(0));
        assertEquals("手工青瓷茶具", items(bars.get(3)).get(3));
        // The fifth group has no items: its bar is hidden, and the others still show.
        assertEquals(View.GONE, bars.get(4).getVisibility());
        // The bars ask at once, so their requests come in any order.
        assertTrue(ContentServer.received("subject/recomList").stream().anyMatch(r -> "sg5".equals(r.get("recomId"))));

        // Items come to that group later: loaded again, its bar shows them.
        JsonObject item = ContentServer.data("home").getAsJsonArray("recomItems").get(0).getAsJsonObject().deepCopy();
        // The copy of the first home item is moved into group sg5. deepCopy keeps the original
        // entry, and so its own group, unchanged.
        item.addProperty("recomId", "sg5");
        ContentServer.data("home").getAsJsonArray("recomItems").add(item);
        // refreshData asks the server again for this bar's items; the wait below polls until the
        // one added item is rendered.
        bars.get(4).refreshData();
        waitFor(() -> items(bars.get(4)).size() == 1);
        assertEquals(View.VISIBLE, bars.get(4).getVisibility());
    }

    @Test
    public void allGroupsEmptyShowsNoContent() throws Exception {
        SubjectDetailActivity page = open("s13");
        assertEquals("中秋诗会", text(page.scroolPicLayout, R.id.intro_title));
        // The empty groups' bars are taken away and "暂无内容" shows in their place.
        assertEquals(0, bars(page.scroolPicLayout).size());
        // Exactly one visible "暂无内容" for the whole column, not one per empty group.
        assertEquals(1, shown(page.scroolPicLayout, "暂无内容"));
    }

    @Test
    public void tappedItemsOpenTheirPages() throws Exception {
        SubjectDetailActivity page = open("s1");
        List<SubjectRecommendBar> bars = bars(page.scroolPicLayout);
        GridView videos = grid(bars.get(0));
        // Position 0 of the first group is the video item, expected to open the live-video page as
        // type "video".
        videos.performItemClick(videos.getChildAt(0), 0, 0);
        Intent video = shadowOf(page).getNextStartedActivity();
        assertEquals(LiveVideoDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("v2", video.getStringExtra("videoID"));
        assertEquals("video", video.getStringExtra("videoType"));

        GridView campaigns = grid(bars.get(2));
        // Position 3 of the third group is a campaign that opens its snap page with snapId sn2.
        campaigns.performItemClick(campaigns.getChildAt(3), 3, 3);
        Intent snap = shadowOf(page).getNextStartedActivity();
        assertEquals(PaiKeDetailActivity.class.getName(), snap.getComponent().getClassName());
        assertEquals("sn2", snap.getStringExtra("snapId"));

        // A goods item opens its mall page in the web page, its address URL-encoded.
        GridView reading = grid(bars.get(3));
        // Position 3 of the reading group is the goods item "手工青瓷茶具" checked earlier.
        reading.performItemClick(reading.getChildAt(3), 3, 3);
        Intent mall = shadowOf(page).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), mall.getComponent().getClassName());
        // In the expected extra each ':' is encoded as %3A and each '/' as %2F, so the whole
        // address travels as one encoded string.
        assertEquals("http%3A%2F%2Fmall.example%2Fgoods%2Fyour_app_key%2Fg2", mall.getStringExtra("url"));
    }

    @Test
    public void pullToRefreshShowsTheSubjectAnew() throws Exception {
        final SubjectDetailActivity page = open("s1");
        // Edits the first subject entry, which the wait below expects s1's intro to show after the
        // refresh.
        ContentServer.data("subjects").getAsJsonArray("subjects").get(0).getAsJsonObject()
                .addProperty("description", "节目单已更新");
        pull(page.xRefreshView, 300);
        waitFor(() -> "节目单已更新".equals(text(page.scroolPicLayout, R.id.intro_content)));
        // Ten group requests: five from the first load and five from the refresh, one per bar.
        waitFor(() -> ContentServer.received("subject/recomList").size() == 10);
        waitFor(() -> true);
        // The intro and the groups are shown once, not added a second time.
        assertEquals(1, intros(page.scroolPicLayout));
        assertEquals(5, bars(page.scroolPicLayout).size());
        assertEquals(4, items(bars(page.scroolPicLayout).get(0)).size());
        // XRefreshView grows its header when a refresh starts and sets it back to 0 only in
        // stopRefresh, so height 0 shows the page ended the refresh.
        assertEquals(0, page.xRefreshView.mHeaderView.getLayoutParams().height);
    }

    @Test
    public void pullToRefreshAfterAFailedFirstLoadShowsTheSubject() throws Exception {
        ContentServer.stop();
        final SubjectDetailActivity page = openPage("subjectDetailPage", "subjectId", "s1");
        // The retry view exists only once the error layer is inflated, so its appearance marks the
        // failed load.
        waitFor(() -> page.findViewById(R.id.net_error_retry) != null);
        TestSupport.startServer();
        pull(page.xRefreshView, 300);
        waitFor(() -> page.loadedtip.getVisibility() == View.GONE);
        assertEquals("春节联欢晚会特别报道", text(page.scroolPicLayout, R.id.intro_title));
        // One intro, five bars and four items in the first bar show the refresh filled the page
        // once, with nothing left over from the failed attempt.
        assertEquals(1, intros(page.scroolPicLayout));
        assertEquals(5, bars(page.scroolPicLayout).size());
        assertEquals(4, items(bars(page.scroolPicLayout).get(0)).size());
    }

    @Test
    public void headerFadesInOnScroll() throws Exception {
        // A white header colour is stored before the page opens, so the page sees it from the
        // start.
        SharedPreUtils.setIntToPre(RuntimeEnvironment.getApplication(), "headerColor", Color.WHITE);
        SubjectDetailActivity page = open("s1");
        // 130 dp in pixels is the scroll distance over which the header fades in.
        int fade = CommonUtils.dip2px(page, 130);
        page.subjectPicScroolView.scrollTo(0, fade / 2);
        // Half the fade distance should give about half of full alpha 255, that is 127.5. The
        // delta of 1 accepts 127 or 128, whichever way the page rounds.
        assertEquals(127, Color.alpha(((ColorDrawable) page.livevideoDetailHeader.getBackground()).getColor()), 1);
        assertEquals(View.GONE, page.leftTitleTextView.getVisibility());

        // Past the fade the title shows; with a white header kept the title and the icons turn dark.
        page.subjectPicScroolView.scrollTo(0, fade + 40);
        // Past the fade the colour is plain white at full alpha, compared exactly.
        assertEquals(Color.WHITE, ((ColorDrawable) page.livevideoDetailHeader.getBackground()).getColor());
        assertEquals(View.VISIBLE, page.leftTitleTextView.getVisibility());
        assertEquals(page.getResources().getColor(R.color.headwhitefontcolor), page.leftTitleTextView.getCurrentTextColor());
        assertEquals(View.VISIBLE, page.lineView.getVisibility());

        page.subjectPicScroolView.scrollTo(0, 0);
        // Back at the top the header is fully transparent and the title and divider are hidden
        // again.
        assertEquals(0, Color.alpha(((ColorDrawable) page.livevideoDetailHeader.getBackground()).getColor()));
        assertEquals(View.GONE, page.leftTitleTextView.getVisibility());
        assertEquals(View.GONE, page.lineView.getVisibility());
    }

    @Test
    public void shareButtonOpensTheShareSheet() throws Exception {
        // Offline the subject never comes, and the tap does nothing.
        PlayerTest.network(-1);
        SubjectDetailActivity offline = openPage("subjectDetailPage", "subjectId", "s1");
        offline.detailShare.performClick();
        // With no subject loaded the tap does not even create the share popup, so the field stays
        // null.
        assertNull(offline.sharePop);
        PlayerTest.network(ConnectivityManager.TYPE_WIFI);
        SubjectDetailActivity page = open("s1");
        page.detailShare.performClick();
        assertTrue(page.sharePop.isShowing());
    }

    @Test
    public void menuButtonOpensTheNavigationDialog() throws Exception {
        SubjectDetailActivity page = open("s1");
        page.detailNagivaButton.performClick();
        // Robolectric keeps the most recently created dialog, which must be the navigation dialog
        // and be showing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof NavigaView);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unreadDotShowsForUnreadMessages() throws Exception {
        // Stores a customer id under CUSTOMER_ID before opening, so the page has a customer to
        // look up unread messages for.
        SharedPreUtils.setStringToPre(RuntimeEnvironment.getApplication(), CommonUtils.CUSTOMER_ID, "1001");
        final SubjectDetailActivity page = open("s1");
        // Waited for separately, because the dot may turn visible only after the loading tip is
        // gone.
        waitFor(() -> page.xiaoXiView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void backButtonLeavesThePage() throws Exception {
        SubjectDetailActivity page = open("s1");
        page.backButton.performClick();
        // isFinishing shows the back button called finish on the page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void errorLayerAndRetry() throws Exception {
        ContentServer.stop();
        final SubjectDetailActivity page = openPage("subjectDetailPage", "subjectId", "s1");
        waitFor(() -> page.findViewById(R.id.net_error_retry) != null);
        assertTrue(page.findViewById(R.id.net_error_retry).isShown());
        TestSupport.startServer();
        // After the server restarts, the retry must load the same subject in place, without
        // reopening the page.
        page.findViewById(R.id.net_error_retry).performClick();
        waitFor(() -> page.loadedtip.getVisibility() == View.GONE);
        assertEquals("春节联欢晚会特别报道", text(page.scroolPicLayout, R.id.intro_title));

        // Offline at the start: no request, the error layer; its retry loads once online.
        PlayerTest.network(-1);
        final SubjectDetailActivity offline = openPage("subjectDetailPage", "subjectId", "s3");
        // No wait is needed here: offline the page sends no request and shows the error layer at
        // once.
        assertTrue(offline.findViewById(R.id.net_error_retry).isShown());
        PlayerTest.network(ConnectivityManager.TYPE_WIFI);
        offline.findViewById(R.id.net_error_retry).performClick();
        waitFor(() -> offline.loadedtip.getVisibility() == View.GONE);
        assertEquals("两会热点面对面", text(offline.scroolPicLayout, R.id.intro_title));
        // Two detail requests: the retry in the first half and the retry here. The first attempt
        // met a stopped server and the offline open sent nothing.
        assertEquals(2, ContentServer.received("subject/detail").size());
    }

    @Test
    public void subjectWithoutTitleIsNoContent() throws Exception {
        JsonObject s3 = ContentServer.data("subjects").getAsJsonArray("subjects").get(2).getAsJsonObject();
        // s3 is the third subject entry. Without its title it should show the same no-content tip
        // as the unknown id s99.
        s3.remove("subjectTitle");
        for (String id : new String[]{"s3", "s99"}) {
            final SubjectDetailActivity page = openPage("subjectDetailPage", "subjectId", id);
            waitFor(() -> page.findViewById(R.id.net_error_tips) != null);
            assertEquals(page.getString(R.string.nocontent_zixun), text(page.loadedtip, R.id.net_error_tips));
            assertTrue(page.loadedtip.findViewById(R.id.net_error_tips).isShown());
            // With no subject the share part stays GONE and no intro is added.
            assertEquals(View.GONE, page.detailSharePart.getVisibility());
            assertEquals(0, intros(page.scroolPicLayout));
        }
    }

    @Test
    public void groupCountingTakesInFailedGroups() throws Exception {
        final SubjectDetailActivity page;
        // The server answers the detail only once the page is up, and is gone when the groups ask.
        synchronized (ContentServer.class) {
            page = openPage("subjectDetailPage", "subjectId", "s1");
        }
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // Polls every 20 ms until the detail request is recorded and the shared OkHttp client has
        // no running calls. Stopping the server only after that makes the group requests that
        // follow fail while the detail has already been answered.
        for (long end = System.currentTimeMillis() + 10000; ContentServer.received("subject/detail").isEmpty()
                || calls.runningCallsCount() > 0; Thread.sleep(20)) {
            // Fails the test if these conditions are not met within 10 seconds.
            assertTrue(System.currentTimeMillis() < end);
        }
        ContentServer.stop();
        // The tip still goes GONE although all five group requests failed, so failed groups count
        // toward finishing the load.
        waitFor(() -> page.loadedtip.getVisibility() == View.GONE);
        assertEquals("春节联欢晚会特别报道", text(page.scroolPicLayout, R.id.intro_title));
        assertEquals(5, bars(page.scroolPicLayout).size());
        // Failed groups keep their bars and are not treated as empty: no "暂无内容" is shown.
        assertEquals(0, shown(page.scroolPicLayout, "暂无内容"));
    }
}
