/*
 * Robolectric tests for the video detail pages: a live channel, a plain video and a category
 * video, each opened by route against the local content server with Wi-Fi set before every test.
 * The helpers read text from views, count and build list rows past any header and footer views,
 * send a touch drag that pulls a list up, and format dates a given number of days from today. The
 * tests check the day-by-day schedule, a race between two day loads, the full-screen programme
 * list, mall goods, the error layer and its retry, comment paging with posting, answering,
 * praising and deleting, an empty comment list, and collecting from the small player. Some
 * expected values depend on the clock: the date strings and whether today's first programme is
 * still live before 06:00.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import static com.ixtalor.qingkcloud.TestSupport.openPage;
import static com.ixtalor.qingkcloud.TestSupport.waitFor;
import static com.ixtalor.qingkcloud.mvc.player.PlayerTest.player;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.TestSupport;
import com.ixtalor.qingkcloud.bean.BroadcastProgramRealation;
import com.ixtalor.qingkcloud.general.commonview.typesView.ItemTypeScroolView;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.mvc.player.PlayerTest;
import com.ixtalor.qingkcloud.mvc.webpage.CommonWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class LiveVideoDetailTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        PlayerTest.network(ConnectivityManager.TYPE_WIFI);
    }

    /**
     * Storing a customer id is what the pages take as a signed-in user; tests that check the
     * signed-out case do so before calling this.
     */
    private static void login() {
        SharedPreUtils.setStringToPre(RuntimeEnvironment.getApplication(), "user_customerId", "1001");
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity page, int id) {
        return text(page.getWindow().getDecorView(), id);
    }

    /** The rows of a list below its head as their views. */
    private static View row(ListView list, int index) {
        // The header count is added, so row(list, 0) is the first comment whatever header views
        // the list carries.
        return list.getAdapter().getView(index + list.getHeaderViewsCount(), null, list);
    }

    private static int rows(ListView list) {
        // Header and footer views are taken off the adapter count; an empty comment list that
        // shows only its footer gives 0.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Drags the list up past its end and lets go, as a user asks for more. */
    private static void pullUp(View refresh) {
        // All four events share the same down time and run from y 300 to y 100 in two 100-pixel
        // steps at x 100, a 200-pixel drag upward.
        long t = android.os.SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 200, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    private static String day(int after, String pattern) {
        // The date is today plus the given number of days, in the default locale; for example
        // day(1, "MM-dd") gives tomorrow in the form the day tabs use.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, after);
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }

    @Test
    public void liveChannelShowsItsScheduleByDayAndPlaysAChosenProgramme() throws Exception {
        // Opened from its row in the channel list.
        final Activity channels = openPage("medialive-list");
        final GridView grid = (GridView) channels.findViewById(R.id.page_grid);
        // The channel list shows three channels, and the first one opens the detail.
        waitFor(() -> grid.getChildCount() == 3);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // The click only records the intent; TestSupport.start builds the detail activity from it.
        final Activity page = TestSupport.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(page instanceof LiveVideoDetailActivity);
        waitFor(() -> page.findViewById(R.id.broadcatlist) != null && !text(page, R.id.live_top_now).isEmpty());
        final ListView schedule = (ListView) page.findViewById(R.id.broadcatlist);
        // Today's schedule holds ten programmes, and the first broadcast request carries today's
        // date as dayTime.
        waitFor(() -> schedule.getAdapter().getCount() == 10);
        assertEquals("综合频道", text(page, R.id.live_top_name));
        assertEquals(day(0, "yyyy-MM-dd"), ContentServer.received("liveVideo/broadcast").get(0).get("dayTime"));

        // The schedule button shows the broadcast layout, whose day strip offers five days with
        // tomorrow at index 1.
        page.findViewById(R.id.live_top_schedule).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.liveVideo_broadcatLayout).getVisibility());
        GridView days = ((ItemTypeScroolView) page.findViewById(R.id.months)).getQxsxGridView();
        assertEquals(5, days.getAdapter().getCount());
        assertEquals(day(1, "MM-dd"), days.getAdapter().getItem(1));
        days.performItemClick(days.getAdapter().getView(1, null, days), 1, 1);
        // The request for tomorrow is the third the server gets, so its dayTime is read at index
        // 2.
        waitFor(() -> ContentServer.received("liveVideo/broadcast").size() == 3 && schedule.getAdapter().getCount() == 10);
        assertEquals(day(1, "yyyy-MM-dd"), ContentServer.received("liveVideo/broadcast").get(2).get("dayTime"));
        View tomorrow = schedule.getAdapter().getView(0, null, schedule);
        // Tomorrow's first programme has not begun, so tapping it only shows a toast.
        assertEquals("未开始", text(tomorrow, R.id.broadcast_item_state));
        tomorrow.performClick();
        assertEquals("节目尚未开始", ShadowToast.getTextOfLatestToast());

        // Today's first programme has begun: its recording plays (or the live stream while it is on).
        days.performItemClick(days.getAdapter().getView(0, null, days), 0, 0);
        waitFor(() -> ContentServer.received("liveVideo/broadcast").size() == 4 && schedule.getAdapter().getCount() == 10);
        View first = schedule.getAdapter().getView(0, null, schedule);
        // Zero-padded HH:mm strings sort like times, so compareTo works: at 05:30 the first
        // programme is expected live, at 14:00 its recording.
        boolean onAir = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()).compareTo("06:00") < 0;
        assertEquals(onAir ? "直播中" : "回看", text(first, R.id.broadcast_item_state));
        first.performClick();
        waitFor(() -> player(page).isPlaying());
        // The recording's stream name is the channel id, a dash, today's yyyyMMdd and 0000, while
        // the live stream is the channel id alone.
        String stream = onAir ? "/media/lv1.m3u8" : "/media/lv1-" + day(0, "yyyyMMdd") + "0000.m3u8";
        assertTrue(player(page).getmUri().toString().endsWith(stream));

        // The close button hides the broadcast layout again.
        page.findViewById(R.id.programCloseButton).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.liveVideo_broadcatLayout).getVisibility());
    }

    @Test
    public void aDayChosenWhileAnotherDaysScheduleLoadsShowsOnlyItsOwn() throws Exception {
        // The channel is opened straight by route here, without going through the channel list.
        final Activity page = openPage("liveVideoDetail", "videoType", "liveVideo", "liveVideoID", "lv1");
        waitFor(() -> page.findViewById(R.id.broadcatlist) != null);
        final ListView schedule = (ListView) page.findViewById(R.id.broadcatlist);
        waitFor(() -> schedule.getAdapter().getCount() == 10);
        // A one-element array lets the anonymous observer set the flag from inside its callback.
        final boolean[] tomorrowShown = {false};
        // The observer checks the list after every data change, so a tomorrow list shown even
        // briefly would set the flag.
        schedule.getAdapter().registerDataSetObserver(new android.database.DataSetObserver() {
            @Override
            public void onChanged() {
                for (int i = 0; i < schedule.getAdapter().getCount(); i++) {
                    tomorrowShown[0] |= ((BroadcastProgramRealation) schedule.getAdapter().getItem(i)).getProgramId().contains(day(1, "yyyyMMdd"));
                }
            }
        });
        GridView days = ((ItemTypeScroolView) page.findViewById(R.id.months)).getQxsxGridView();
        // The server holds tomorrow's answer until the day after is chosen.
        synchronized (ContentServer.class) {
            // Both taps happen inside the block, 300 ms apart, so the later day is chosen while
            // tomorrow's request is still waiting for its answer.
            days.performItemClick(days.getAdapter().getView(1, null, days), 1, 1);
            Thread.sleep(300);
            days.performItemClick(days.getAdapter().getView(2, null, days), 2, 2);
        }
        waitFor(() -> schedule.getAdapter().getCount() == 10);
        // The final list belongs to the day after tomorrow, and the flag shows that tomorrow's
        // late answer never reached the list.
        assertTrue(((BroadcastProgramRealation) schedule.getAdapter().getItem(0)).getProgramId().contains(day(2, "yyyyMMdd")));
        assertFalse(tomorrowShown[0]);
    }

    @Test
    public void aProgrammeChosenInTheFullScreenListPlaysAndTheListCloses() throws Exception {
        final Activity page = PlayerTest.openAndPlay("liveVideoDetail", "videoType", "liveVideo", "liveVideoID", "lv1");
        // After the switch to full screen, the qualifiers turn to landscape and the new
        // configuration is handed to the page, as a rotation would do.
        page.findViewById(R.id.small_to_full).performClick();
        RuntimeEnvironment.setQualifiers("+land");
        page.onConfigurationChanged(page.getResources().getConfiguration());
        ((View) player(page).getmMediaController()).findViewById(R.id.big_media_programlist).performClick();
        // The programme list opens in a popup, taken as the latest popup window the shadow
        // application has recorded.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        final ListView list = (ListView) popup.getContentView().findViewById(R.id.program_list);
        waitFor(() -> list.getAdapter().getCount() == 10);
        list.getAdapter().getView(0, null, list).performClick();
        // Choosing a row closes the popup at once, while the stream change is only waited for
        // afterwards.
        assertFalse(popup.isShowing());
        boolean onAir = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()).compareTo("06:00") < 0;
        final String stream = onAir ? "/media/lv1.m3u8" : "/media/lv1-" + day(0, "yyyyMMdd") + "0000.m3u8";
        waitFor(() -> player(page).getmUri().toString().endsWith(stream) && player(page).isPlaying());
    }

    @Test
    public void aVideoWithMallGoodsShowsTheirStripWhoseGoodOpensItsMallPage() throws Exception {
        // Video v3 has two goods, shown in a strip whose items open their mall page.
        final Activity page = openPage("videoDetail", "videoType", "video", "videoID", "v3");
        waitFor(() -> page.findViewById(R.id.qkmall_goods) != null
                && ((ViewGroup) page.findViewById(R.id.qkmall_goods)).getChildCount() == 2);
        ViewGroup goods = (ViewGroup) page.findViewById(R.id.qkmall_goods);
        assertEquals(View.VISIBLE, ((View) goods.getParent().getParent().getParent()).getVisibility());
        assertEquals("手工青瓷茶具", text(goods.getChildAt(0), R.id.qkmall_itemName));
        goods.getChildAt(0).performClick();
        Intent mall = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), mall.getComponent().getClassName());
        // The url extra is sent URL-encoded, so the expected value is encoded the same way.
        assertEquals(URLEncoder.encode("http://mall.example/goods/your_app_key/g2", "utf-8"), mall.getStringExtra("url"));

        // A video without goods asks for none and shows no strip.
        final Activity plain = openPage("videoDetail", "videoType", "video", "videoID", "v1");
        waitFor(() -> plain.findViewById(R.id.video_detail_title) != null && !text(plain, R.id.video_detail_title).isEmpty());
        // The single goods request is the one made for v3, so opening v1 sent none.
        assertEquals(1, ContentServer.received("qkMall/goodsList").size());
        assertEquals(View.GONE, ((View) plain.findViewById(R.id.qkmall_goods).getParent().getParent().getParent()).getVisibility());
    }

    @Test
    public void aDetailThatCannotBeLoadedShowsTheErrorLayerWhoseRetryLoadsIt() throws Exception {
        // With the server stopped the detail cannot load, so the error layer shows and both the
        // detail layout and the comment bar stay hidden.
        ContentServer.stop();
        final Activity page = openPage("liveVideoDetail", "videoType", "liveVideo", "liveVideoID", "lv1");
        waitFor(() -> page.findViewById(R.id.net_error_retry) != null);
        assertEquals(View.GONE, page.findViewById(R.id.bottomCommentPart).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.liveDetail_layout).getVisibility());
        // The server is started again before the retry so that the reload succeeds.
        TestSupport.startServer();
        page.findViewById(R.id.net_error_retry).performClick();
        waitFor(() -> "综合频道".equals(text(page, R.id.live_top_name)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.liveDetail_layout).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.bottomCommentPart).getVisibility());
    }

    @Test
    public void commentsPageInAndArePostedAnsweredPraisedAndDeleted() throws Exception {
        final Activity page = openPage("liveVideoDetail", "videoType", "liveVideo", "liveVideoID", "lv1");
        waitFor(() -> page.findViewById(R.id.liveVideo_listView) != null);
        final ListView list = (ListView) page.findViewById(R.id.liveVideo_listView);
        // The first page holds ten of the twelve comments the count shows.
        waitFor(() -> rows(list) == 10);
        assertEquals("12", text(page, R.id.comment_totalCountView));
        assertEquals("这个频道的节目越来越好看了", text(row(list, 0), R.id.comment_item_content));
        // Selecting the last item puts the list at its end, so the pull below asks for the next
        // page, which brings the other two.
        list.setSelection(list.getAdapter().getCount() - 1);
        waitFor(() -> true);
        pullUp(page.findViewById(R.id.liveVideo_xRefreshView));
        waitFor(() -> rows(list) == 12);

        // Writing asks for a login first.
        page.findViewById(R.id.comment_content_textview).performClick();
        // Signed out, the tap opens no input.
        assertEquals(null, page.findViewById(R.id.comment_input_edit));
        login();
        // Back closes the input before it leaves the page.
        page.findViewById(R.id.comment_content_textview).performClick();
        // The first back press only closes the open input, so the page keeps running.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(null, page.findViewById(R.id.comment_input_edit));
        assertFalse(page.isFinishing());
        page.findViewById(R.id.comment_content_textview).performClick();
        ((EditText) page.findViewById(R.id.comment_input_edit)).setText("节目单很清楚");
        page.findViewById(R.id.comment_input_send).performClick();
        // Sending closes the input and reloads the first page of ten, with the new comment on top
        // under the signed-in user's name and the count raised to 13.
        assertEquals(null, page.findViewById(R.id.comment_input_edit));
        waitFor(() -> rows(list) == 10 && "节目单很清楚".equals(text(row(list, 0), R.id.comment_item_content)));
        assertEquals("13", text(page, R.id.comment_totalCountView));
        assertEquals("李小明", text(row(list, 0), R.id.comment_item_name));

        // An answer names the one it answers.
        row(list, 1).findViewById(R.id.comment_item_reply).performClick();
        // The input's hint names the author of the comment being answered, and the posted answer
        // appears on top with that prefix before its text.
        EditText input = (EditText) page.findViewById(R.id.comment_input_edit);
        assertEquals("回复 李小明：", input.getHint().toString());
        input.setText("同感");
        page.findViewById(R.id.comment_input_send).performClick();
        waitFor(() -> "回复 李小明：同感".equals(text(row(list, 0), R.id.comment_item_content)));

        // Praise counts once.
        View praised = row(list, 2);
        // The count is read before the tap so the rise of one can be checked; a second tap changes
        // nothing and only shows a toast.
        String before = text(praised, R.id.comment_item_praise);
        praised.findViewById(R.id.comment_item_praise).performClick();
        waitFor(() -> !before.equals(text(praised, R.id.comment_item_praise)));
        assertEquals(String.valueOf(Integer.parseInt(before) + 1), text(praised, R.id.comment_item_praise));
        praised.findViewById(R.id.comment_item_praise).performClick();
        waitFor(() -> "您已经赞过了".equals(ShadowToast.getTextOfLatestToast()));

        // Only one's own comments can be deleted; a deleted one goes.
        assertEquals(View.GONE, row(list, 3).findViewById(R.id.comment_item_delete).getVisibility());
        // Deleting the comment on top brings the earlier post back to the top, and the count then
        // reads 13.
        row(list, 0).findViewById(R.id.comment_item_delete).performClick();
        waitFor(() -> "节目单很清楚".equals(text(row(list, 0), R.id.comment_item_content)));
        assertEquals("13", text(page, R.id.comment_totalCountView));
    }

    @Test
    public void aVideoWithoutCommentsSaysSoAndItsFirstCommentShows() throws Exception {
        // A category video is opened by its own route and id keys.
        final Activity page = openPage("categoryVideoDetail", "videoType", "categoryVideo", "categoryVideoID", "cv1");
        waitFor(() -> page.findViewById(R.id.video_detail_list) != null);
        final ListView list = (ListView) page.findViewById(R.id.video_detail_list);
        // With no comments the list shows one footer and no rows, and the total count is hidden.
        waitFor(() -> list.getFooterViewsCount() == 1);
        assertEquals(0, rows(list));
        assertEquals(View.GONE, page.findViewById(R.id.comment_totalCountView).getVisibility());
        login();
        page.findViewById(R.id.video_detail_write).performClick();
        ((EditText) page.findViewById(R.id.comment_input_edit)).setText("第一个评论");
        page.findViewById(R.id.comment_input_send).performClick();
        // The first comment shows as one row and the footer goes; the post carries categoryVideo
        // as its programme type.
        waitFor(() -> rows(list) == 1);
        assertEquals(0, list.getFooterViewsCount());
        assertEquals("categoryVideo", ContentServer.received("comment/add").get(0).get("programType"));
    }

    @Test
    public void theSmallPlayerCollectsAndUncollectsForASignedInUser() throws Exception {
        // The collect button sits in the small player's controller, so the test waits for the
        // controller to exist.
        final Activity page = openPage("liveVideoDetail", "videoType", "liveVideo", "liveVideoID", "lv2");
        waitFor(() -> player(page).getmMediaController() != null);
        View collect = ((View) player(page).getmMediaController()).findViewById(R.id.detail_collection);
        // Signed out, the tap sends no add request.
        collect.performClick();
        assertEquals(0, ContentServer.received("collection/add").size());
        login();
        collect.performClick();
        // The add sends programme id lv2; the next tap removes the collection using col1, the id
        // given for it.
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("lv2", ContentServer.received("collection/add").get(0).get("programId"));
        collect.performClick();
        waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("col1", ContentServer.received("collection/remove").get(0).get("collectId"));
        collect.performClick();
        waitFor(() -> ContentServer.received("collection/add").size() == 2);
        // The detail tells a collected channel when the page opens again.
        final Activity again = openPage("liveVideoDetail", "videoType", "liveVideo", "liveVideoID", "lv2");
        waitFor(() -> player(again).getmMediaController() != null);
        ((View) player(again).getmMediaController()).findViewById(R.id.detail_collection).performClick();
        waitFor(() -> ContentServer.received("collection/remove").size() == 2);
        assertEquals("col2", ContentServer.received("collection/remove").get(1).get("collectId"));
    }
}
