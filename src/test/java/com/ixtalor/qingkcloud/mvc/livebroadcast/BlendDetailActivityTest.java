/*
 * Robolectric tests that drive the mixed live broadcast detail page against a local content server
 * and check both its views and the requests the server logged through ContentServer.received.
 * Before each test, setUp brings the server up and reports Wi-Fi. Each test then opens the page
 * with open(), which passes the broadcast id as the "liveVidoBroadId" extra and waits for the
 * detail and the first feed page. The static helpers read text, fake drag gestures and start
 * whatever activity the page asked for; PlayerTest shares text, pull, started and
 * playToTheEnd-style checks through the player accessor.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast;

import static com.ixtalor.qingkcloud.TestSupport.openPage;
import static com.ixtalor.qingkcloud.TestSupport.waitFor;
import static com.ixtalor.qingkcloud.mvc.player.PlayerTest.player;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.TestSupport;
import com.ixtalor.qingkcloud.general.okhttp.OkHttpUtils;
import com.ixtalor.qingkcloud.mvc.circle.BigImageActivity;
import com.ixtalor.qingkcloud.mvc.player.PlayerTest;
import com.ixtalor.qingkcloud.mvc.video.VideoPlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class BlendDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts with the server up and Wi-Fi reported, because several tests stop the
        // server or switch the network off part-way through.
        TestSupport.startServer();
        PlayerTest.network(ConnectivityManager.TYPE_WIFI);
    }

    /**
     * The cast means the id must name a TextView; a missing id or another view type throws, which
     * fails the test rather than hiding a wrong layout.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Drags the view by dy (down: refresh; up: load more) and lets go. */
    static void pull(View view, int dy) {
        // All four events share the down time t and are 10 ms apart. Starting at y=300, a dy of
        // -200 moves to 200 and then 100 (an upward drag), while 200 moves to 400 and then 500.
        // The halfway move keeps the gesture from being a single jump.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 300 + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 300 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 300 + dy, 0));
    }

    static Activity started() throws Exception {
        // Takes the Intent that the shadowed application recorded as the next started activity and
        // hands it to TestSupport.start, so each call consumes one start request made by the page.
        return TestSupport.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static ListView feed(BlendDetailActivity page) {
        // The feed list lives in the first page of viewList, under the id page_listView.
        return (ListView) page.viewList.get(0).findViewById(R.id.page_listView);
    }

    /** The text of a feed item. */
    private static String item(BlendDetailActivity page, int position) {
        ListView list = feed(page);
        // Builds a fresh row with a null convertView, so any position can be read even when the
        // ListView has not laid it out on screen.
        return text(list.getAdapter().getView(position, null, list), R.id.content_view);
    }

    private static BlendDetailActivity open(String id) throws Exception {
        final BlendDetailActivity page = openPage("mixLive", "liveVidoBroadId", id);
        // Both conditions are needed because the detail and the feed arrive in separate responses;
        // checking only one would let assertions race the other.
        waitFor(() -> page.liveBroadBean != null && feed(page).getAdapter().getCount() > 0);
        return page;
    }

    @Test
    public void tabsChangeByTapAndSwipe() throws Exception {
        final BlendDetailActivity page = open("m1");
        // The detail request carries the id given to open as "modernId".
        assertEquals("m1", ContentServer.received("modern/detail").get(0).get("modernId"));
        assertEquals("直播中", text(page, R.id.videostatus));
        assertEquals("1.3万人观看", text(page, R.id.watchNum));
        assertEquals(View.VISIBLE, page.playBackLayout.getVisibility());

        // A tap on the comment tab shows the broadcast's comments.
        page.commnetTab.performClick();
        assertEquals(1, page.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, page.commentSelectTab.getVisibility());
        assertEquals(View.GONE, page.videoSelectTab.getVisibility());
        final ListView comments = (ListView) page.commentPresent.findViewById(R.id.comment_list);
        waitFor(() -> comments.getAdapter().getCount() == 3);
        assertEquals("给所有跑者加油！", text(comments.getAdapter().getView(1, null, comments), R.id.comment_item_content));
        // Once the detail has loaded, spaceLayout no longer holds a loading text.
        assertEquals(null, page.spaceLayout.findViewById(R.id.loading_text));

        // A swipe to the left shows the description, its HTML in the web view.
        int w = page.viewPager.getWidth();
        long t = SystemClock.uptimeMillis();
        page.viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, 100, 0));
        for (int i = 1; i <= 6; i++) {
            page.viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, w * (0.9f - i * 0.1f), 100, 0));
        }
        page.viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t + 140, MotionEvent.ACTION_UP, w * 0.3f, 100, 0));
        waitFor(() -> page.currentTab == 2);
        assertEquals(View.VISIBLE, page.desSelectTab.getVisibility());
        // Reads the HTML most recently handed to loadDataWithBaseURL on the web view of the third
        // page.
        String html = shadowOf((android.webkit.WebView) page.viewList.get(2).findViewById(R.id.newsblog_content)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<p>本届城市马拉松设全程、半程和迷你跑三个项目"));
    }

    @Test
    public void feedLoadsMoreRefreshesAndChangesItsOrder() throws Exception {
        final BlendDetailActivity page = open("m1");
        final ListView list = feed(page);
        // The first feed page holds 10 items and is requested newest first ("desc").
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("desc", ContentServer.received("imageTextLive/liveItemsList").get(0).get("orderType"));
        // Pinned first, then the newest.
        assertTrue(item(page, 0).startsWith("【置顶】"));
        assertEquals("赛事组委会发布完赛数据。", item(page, 1));
        list.setSelection(9);
        // An always-true wait lets pending main-looper work run, so the scroll to the last row
        // lands before the pull that loads more.
        waitFor(() -> true);
        // The upward drag on the list's parent pages in 4 more items (10 to 14). The downward drag
        // after it refreshes back to one page of 10, which is the third liveItemsList request.
        pull((View) list.getParent(), -200);
        waitFor(() -> list.getAdapter().getCount() == 14);
        pull((View) list.getParent(), 200);
        waitFor(() -> ContentServer.received("imageTextLive/liveItemsList").size() == 3 && list.getAdapter().getCount() == 10);

        // The order button of the first item turns the order over, and back.
        list.setSelection(0);
        waitFor(() -> list.getChildCount() > 0);
        // The order button sits in the first visible row, so the list is scrolled to the top and
        // given time to lay out its children first.
        ImageView order = (ImageView) list.getChildAt(0).findViewById(R.id.orderImg);
        order.performClick();
        // The fourth request asks for "asc". Position 1, the first item after the pinned one, then
        // holds the oldest item, and the button shows bt_zhibo_daoxu; a second tap returns to desc
        // and bt_zhibo_zhengxu.
        waitFor(() -> ContentServer.received("imageTextLive/liveItemsList").size() == 4 && "开跑！两万名跑者从市民广场出发。".equals(item(page, 1)));
        assertEquals("asc", ContentServer.received("imageTextLive/liveItemsList").get(3).get("orderType"));
        assertEquals(R.mipmap.bt_zhibo_daoxu, shadowOf(order.getDrawable()).getCreatedFromResId());
        order.performClick();
        waitFor(() -> "赛事组委会发布完赛数据。".equals(item(page, 1)));
        assertEquals(R.mipmap.bt_zhibo_zhengxu, shadowOf(order.getDrawable()).getCreatedFromResId());
        // Offline the order stays.
        PlayerTest.network(-1);
        // Offline, the tap only shows the toast: the request count stays at 5, which is the 4
        // earlier requests plus the one that switched back to desc.
        order.performClick();
        assertEquals("网络链接异常", ShadowToast.getTextOfLatestToast());
        assertEquals(5, ContentServer.received("imageTextLive/liveItemsList").size());
    }

    @Test
    public void newItemsAreToldByThePollAndATapShowsThem() throws Exception {
        final BlendDetailActivity page = open("m1");
        View presenter = page.viewList.get(0);
        // Reflection reads the first presenter's private timeHandler, so that sending message 1
        // stands in for a timer tick without any waiting.
        Field field = presenter.getClass().getDeclaredField("timeHandler");
        field.setAccessible(true);
        final Handler poll = (Handler) field.get(presenter);
        final View tips = presenter.findViewById(R.id.tipsPart);
        // A tick of the minute timer: nothing new since now.
        poll.sendEmptyMessage(1);
        waitFor(() -> ContentServer.received("imageTextLive/itemsCount").size() == 1);
        // The first wait only sees the itemsCount request go out; this second wait lets its answer
        // be handled before the tips are checked.
        waitFor(() -> true);
        assertEquals(View.GONE, tips.getVisibility());
        // The reporter posts an item; the next tick tells of it.
        JsonObject posted = new JsonObject();
        for (String key : new String[]{"heaerName", "heaerIcon", "isTop", "contentImg", "videoImg", "videoId"}) {
            // Every listed field is an empty string except isTop, which is "0", so the item is not
            // pinned.
            posted.addProperty(key, "isTop".equals(key) ? "0" : "");
        }
        posted.addProperty("itLiveId", "m1");
        posted.addProperty("content", "颁奖仪式开始。");
        // The creation time is one minute ahead, e.g. 10:06 when the clock reads 10:05, so the
        // item counts as newer than the poll's refresh time at minute precision.
        posted.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + 60000)));
        ContentServer.data("moderns").getAsJsonArray("items").add(posted);
        poll.sendEmptyMessage(1);
        waitFor(() -> tips.getVisibility() == View.VISIBLE);
        assertEquals("有1条新消息哦", text(presenter, R.id.tipsText));
        // The refreshTime sent on the first tick has 14 characters.
        assertEquals(ContentServer.received("imageTextLive/itemsCount").get(0).get("refreshTime").length(), 14);
        // Tapping the tips hides them and reloads the feed, putting the posted item at position 1,
        // just after the pinned one.
        tips.performClick();
        assertEquals(View.GONE, tips.getVisibility());
        waitFor(() -> "颁奖仪式开始。".equals(item(page, 1)));
        // Counted from the newest item on.
        poll.sendEmptyMessage(1);
        waitFor(() -> ContentServer.received("imageTextLive/itemsCount").size() == 3);
        waitFor(() -> true);
        assertEquals(View.GONE, tips.getVisibility());
    }

    @Test
    public void aPictureOpensTheViewerAtItAndAVideoThumbnailPlaysItsVideo() throws Exception {
        final BlendDetailActivity page = open("m1");
        ListView list = feed(page);
        // Row 9 carries a grid of two pictures. Clicking position 1 opens BigImageActivity at
        // "2/2", with the picture's sized URL as the imgurl extra.
        ListView pictures = (ListView) list.getAdapter().getView(9, null, list).findViewById(R.id.live_imgGridView);
        assertEquals(2, pictures.getAdapter().getCount());
        pictures.performItemClick(pictures.getAdapter().getView(1, null, pictures), 1, 1);
        Activity viewer = started();
        assertTrue(viewer instanceof BigImageActivity);
        assertEquals("2/2", text(viewer, R.id.bigImage_num));
        assertTrue(viewer.getIntent().getStringExtra("imgurl").endsWith("/img/news1.png?width=320&height=180"));

        // Row 4 carries a video thumbnail, marked by the visible video_imgTab, and tapping it
        // starts VideoPlayActivity.
        ListView videos = (ListView) list.getAdapter().getView(4, null, list).findViewById(R.id.live_imgGridView);
        View thumbnail = videos.getAdapter().getView(0, null, videos);
        assertEquals(View.VISIBLE, thumbnail.findViewById(R.id.video_imgTab).getVisibility());
        videos.performItemClick(thumbnail, 0, 0);
        final Activity player = started();
        assertTrue(player instanceof VideoPlayActivity);
        // The video's page as any other video's: its title, play count and comments.
        waitFor(() -> player.findViewById(R.id.video_detail_list) != null
                && ((ListView) player.findViewById(R.id.video_detail_list)).getAdapter().getCount() == 3);
        assertEquals("新闻联播 12月12日", text(player.getWindow().getDecorView(), R.id.video_detail_title));
        assertTrue(text(player.getWindow().getDecorView(), R.id.video_detail_info).startsWith("播放 1203 次"));
        // Play is only tapped once the media controller exists; an earlier tap would reach a
        // player that is not ready.
        waitFor(() -> player(player).getmMediaController() != null);
        player.findViewById(R.id.broadCastPlay).performClick();
        waitFor(() -> player(player).isPlaying());
        assertTrue(player(player).getmUri().toString().endsWith("/media/v1_sd.m3u8"));
    }

    /** Plays the video to near its end, where the next one starts. */
    static void playToTheEnd(Activity page, final String next) throws Exception {
        // Seeks to two seconds before the end, e.g. to 58000 ms for a 60000 ms video. The wait
        // then holds until the player has switched to the next video's m3u8 and is playing it.
        player(page).seekTo(player(page).getDuration() - 2000);
        waitFor(() -> player(page).getmUri() != null && player(page).getmUri().toString().endsWith("/media/" + next + ".m3u8")
                && player(page).isPlaying());
    }

    @Test
    public void aTappedReplayPlaysAndItsEndPlaysTheNext() throws Exception {
        final BlendDetailActivity page = open("m1");
        page.playBackTab.performClick();
        assertEquals(View.VISIBLE, page.playBackSelectTab.getVisibility());
        final ListView list = (ListView) page.playBackPresenter.findViewById(R.id.page_listView);
        // The tab reloads the list; a pull before that answer comes would page the older load.
        waitFor(() -> ContentServer.received("modern/playBackList").size() == 2
                && OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        waitFor(() -> list.getAdapter().getCount() == 10);
        assertEquals("马拉松直播回顾 第1段", text(list.getAdapter().getView(0, null, list), R.id.playBackTitle));
        list.setSelection(9);
        waitFor(() -> true);
        pull((View) list.getParent(), -200);
        // The replay list pages from 10 to 12 rows.
        waitFor(() -> list.getAdapter().getCount() == 12);

        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        waitFor(() -> player(page).isPlaying());
        assertTrue(player(page).getmUri().toString().endsWith("/media/mv3.m3u8"));
        // The zhezhaoBackground overlay marks the row being played. When mv3 ends, the next-video
        // request names mv3 and the overlay moves from row 2 to row 3.
        assertEquals(View.VISIBLE, list.getAdapter().getView(2, null, list).findViewById(R.id.zhezhaoBackground).getVisibility());
        playToTheEnd(page, "mv4");
        assertEquals("mv3", ContentServer.received("modern/playBackNextVideo").get(0).get("videoId"));
        assertEquals(View.VISIBLE, list.getAdapter().getView(3, null, list).findViewById(R.id.zhezhaoBackground).getVisibility());
        assertEquals(View.GONE, list.getAdapter().getView(2, null, list).findViewById(R.id.zhezhaoBackground).getVisibility());

        // A reload that fails when the user has gone on to another tab keeps the replays and their tab.
        ContentServer.stop();
        page.videoTab.performClick();
        page.playBackTab.performClick();
        page.videoTab.performClick();
        Thread.sleep(300);
        waitFor(() -> true);
        assertEquals(View.VISIBLE, page.playBackLayout.getVisibility());
        assertEquals(4, page.viewPager.getAdapter().getCount());
        // After the failure the replay tab, all four pager pages and the 12 loaded replays are
        // still there.
        assertEquals(12, list.getAdapter().getCount());
    }

    @Test
    public void aReplayPlayedToItsEndAfterTheDetailFailedToReloadPlaysTheNext() throws Exception {
        final BlendDetailActivity page = open("m1");
        final ListView list = (ListView) page.playBackPresenter.findViewById(R.id.page_listView);
        waitFor(() -> list.getAdapter().getCount() == 10);
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        waitFor(() -> player(page).isPlaying());
        // A reload, as a retry asks, finds the broadcast gone.
        ContentServer.data("moderns").getAsJsonArray("moderns").remove(0);
        page.onRefresh();
        waitFor(() -> page.spaceLayout.findViewById(R.id.net_error_tips) != null);
        playToTheEnd(page, "mv4");
        // The next-video request still names "m1", the id the page was opened with.
        assertEquals("m1", ContentServer.received("modern/playBackNextVideo").get(0).get("modernId"));
    }

    @Test
    public void aReplayWithoutAPictureShowsTheDefaultInARowThatHadOne() throws Exception {
        // The second replay's picture is emptied before the page opens.
        ContentServer.data("moderns").getAsJsonArray("replays").get(1).getAsJsonObject().addProperty("modernImg", "");
        final BlendDetailActivity page = open("m1");
        final ListView list = (ListView) page.playBackPresenter.findViewById(R.id.page_listView);
        waitFor(() -> list.getAdapter().getCount() == 10);
        View row = list.getAdapter().getView(0, null, list);
        final ImageView thumb = (ImageView) row.findViewById(R.id.tvDemand_rightImg);
        // The first row's thumbnail must first load a real image, so that the default seen later
        // can only come from rebinding.
        waitFor(() -> shadowOf(thumb.getDrawable()).getCreatedFromResId() != R.mipmap.singlepicdefault);
        // Rebinding the same row view to position 1 reuses it as convertView. The assertion checks
        // that the image left over from row 0 is replaced by singlepicdefault.
        list.getAdapter().getView(1, row, list);
        waitFor(() -> true);
        assertEquals(R.mipmap.singlepicdefault, shadowOf(thumb.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aBroadcastWithoutAStatusShowsItsDetail() throws Exception {
        // The detail is loaded without a modernStatus field and the watch count must still show.
        ContentServer.data("moderns").getAsJsonArray("moderns").get(0).getAsJsonObject().remove("modernStatus");
        final BlendDetailActivity page = open("m1");
        assertEquals("1.3万人观看", text(page, R.id.watchNum));
    }

    @Test
    public void praiseCountsOnceAndShareOpensTheSheet() throws Exception {
        final BlendDetailActivity page = open("m1");
        assertEquals("356", text(page, R.id.priseNum));
        page.findViewById(R.id.priseLayout).performClick();
        // One tap raises 356 to 357, turns the count 0xff909499 and switches the icon to
        // ic_spzb_yizan. A second tap only shows the already-praised toast, and with the server
        // stopped a tap shows the failure toast.
        waitFor(() -> "357".equals(text(page, R.id.priseNum)));
        assertEquals(0xff909499, ((TextView) page.findViewById(R.id.priseNum)).getCurrentTextColor());
        assertEquals(R.mipmap.ic_spzb_yizan, shadowOf(page.findViewById(R.id.priseImage).getBackground()).getCreatedFromResId());
        page.findViewById(R.id.priseLayout).performClick();
        waitFor(() -> "您已经赞过了呢".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("357", text(page, R.id.priseNum));
        ContentServer.stop();
        page.findViewById(R.id.priseLayout).performClick();
        waitFor(() -> "点赞失败".equals(ShadowToast.getTextOfLatestToast()));

        page.findViewById(R.id.xczb_shareImg).performClick();
        // The share button opens the sharePop popup whatever the server state.
        assertTrue(page.sharePop.isShowing());
    }

    @Test
    public void anUnloadedPageShowsTheErrorLayerAndRetryLoadsIt() throws Exception {
        // With the server down from the start, the detail fails, the retry button appears, and the
        // status and share button stay hidden.
        ContentServer.stop();
        final BlendDetailActivity page = openPage("mixLive", "liveVidoBroadId", "m1");
        waitFor(() -> page.spaceLayout.findViewById(R.id.net_error_retry) != null);
        assertEquals(View.GONE, page.findViewById(R.id.videostatus).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.xczb_shareImg).getVisibility());
        TestSupport.startServer();
        page.spaceLayout.findViewById(R.id.net_error_retry).performClick();
        // A retry after restarting the server loads the detail, 10 feed items and the replay tab,
        // and shows the status and share button again.
        waitFor(() -> page.liveBroadBean != null && feed(page).getAdapter().getCount() == 10 && page.playBackLayout.getVisibility() == View.VISIBLE);
        assertEquals("直播中", text(page, R.id.videostatus));
        assertEquals(View.VISIBLE, page.findViewById(R.id.xczb_shareImg).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.videostatus).getVisibility());
        assertEquals(null, page.spaceLayout.findViewById(R.id.loading_text));

        // A broadcast the server does not know: nothing to show, no replay tab.
        final BlendDetailActivity unknown = openPage("mixLive", "liveVidoBroadId", "m9");
        // For "m9" the wait also needs the playBackList request to have been made, since the
        // replay tab is hidden only after that answer.
        waitFor(() -> unknown.spaceLayout.findViewById(R.id.net_error_tips) != null && !ContentServer.received("modern/playBackList").isEmpty());
        waitFor(() -> unknown.playBackLayout.getVisibility() == View.GONE);
        assertEquals("暂无视频内容", text(unknown.spaceLayout, R.id.net_error_tips));
    }

    @Test
    public void aReplayBroadcastWithoutItemsOrTextSaysSoAndPlaysItsReplaysOn() throws Exception {
        final BlendDetailActivity page = open("m4");
        // Broadcast "m4" is in replay state and has no feed items, so the single feed row shows
        // list_zanWuLayout instead of contentPart, and the description page shows its empty layout
        // too.
        assertEquals("回放", text(page, R.id.videostatus));
        ListView list = feed(page);
        View empty = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.list_zanWuLayout).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.contentPart).getVisibility());
        page.desTab.performClick();
        assertEquals(View.VISIBLE, page.viewList.get(2).findViewById(R.id.list_zanWuLayout).getVisibility());

        // The replay the broadcast shows plays, then the one after it.
        page.findViewById(R.id.broadCastPlay).performClick();
        waitFor(() -> player(page).isPlaying());
        assertTrue(player(page).getmUri().toString().endsWith("/media/mv16.m3u8"));
        playToTheEnd(page, "mv17");
        assertEquals("mv16", ContentServer.received("modern/playBackNextVideo").get(0).get("videoId"));
    }

    static String text(Activity page, int id) {
        // Searching the decor view finds ids anywhere in the window, including views outside the
        // content layout.
        return text(page.getWindow().getDecorView(), id);
    }
}
