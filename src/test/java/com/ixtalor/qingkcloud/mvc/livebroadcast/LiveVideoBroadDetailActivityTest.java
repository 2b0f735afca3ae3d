/*
 * Robolectric tests for the live broadcast detail page, run against the local content server with
 * the network set to Wi-Fi before each test. The open helper starts the page by route with a
 * broadcast id and waits until the page holds its broadcast bean and the server has seen a comment
 * list request, so later checks begin from a loaded page. The strip and playing helpers read the
 * replay strip, where a visible zhezhaoBackground view inside an item marks the replay being
 * shown. The tests cover a replay with its status, viewers, intro, unread dot, comments, replays
 * and mall goods; a tapped replay and the move to the next one when it ends; a broadcast not yet
 * begun; and the offline error layer with its retry. The text, started, playToTheEnd and player
 * helpers come from the other player test classes.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast;

import static com.ixtalor.qingkcloud.TestSupport.openPage;
import static com.ixtalor.qingkcloud.TestSupport.waitFor;
import static com.ixtalor.qingkcloud.mvc.livebroadcast.BlendDetailActivityTest.playToTheEnd;
import static com.ixtalor.qingkcloud.mvc.livebroadcast.BlendDetailActivityTest.started;
import static com.ixtalor.qingkcloud.mvc.livebroadcast.BlendDetailActivityTest.text;
import static com.ixtalor.qingkcloud.mvc.player.PlayerTest.player;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.TestSupport;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.mvc.player.PlayerTest;
import com.ixtalor.qingkcloud.mvc.webpage.CommonWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class LiveVideoBroadDetailActivityTest {

    /**
     * Each test starts with the server up and a Wi-Fi connection; the offline test changes the
     * network only after this has run.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        PlayerTest.network(ConnectivityManager.TYPE_WIFI);
    }

    private static ViewGroup strip(Activity page) {
        return (ViewGroup) page.findViewById(R.id.playBack_strip);
    }

    /**
     * The index is a position in the strip, so it must be below the strip's child count, or
     * getChildAt returns null and the lookup fails.
     */
    private static boolean playing(ViewGroup strip, int index) {
        return strip.getChildAt(index).findViewById(R.id.zhezhaoBackground).getVisibility() == View.VISIBLE;
    }

    /**
     * Both conditions must hold: the bean alone does not show that the comment request has reached
     * the server, and the comment checks below rely on that request.
     */
    private static LiveVideoBroadDetailActivity open(String id) throws Exception {
        final LiveVideoBroadDetailActivity page = openPage("liveVideoBroadDetailPage", "liveVidoBroadId", id);
        waitFor(() -> page.liveBroadBean != null && !ContentServer.received("comment/list").isEmpty());
        waitFor(() -> true);
        return page;
    }

    @Test
    public void aReplayShowsItsStatusIntroReplaysMallAndComments() throws Exception {
        // The stored customer id is what makes this user signed in, and the unread dot checked
        // below depends on it; the not-begun test stores none and expects no dot.
        SharedPreUtils.setStringToPre(RuntimeEnvironment.getApplication(), "user_customerId", "1001");
        final LiveVideoBroadDetailActivity page = open("m2");
        assertEquals("回放", text(page, R.id.videostatus));
        assertEquals("1.5万人观看", text(page, R.id.watchNum));
        assertEquals("新区规划发布会", text(page, R.id.intro_title));
        assertEquals("直播时间： 2024-12-10 09:00 - 2024-12-10 10:30", text(page, R.id.intro_time));
        // The user has unread messages: the player's dot shows.
        waitFor(() -> page.findViewById(R.id.xiaoxi_tiXing).getVisibility() == View.VISIBLE);
        final ListView comments = (ListView) page.findViewById(R.id.comment_list);
        // The adapter holds two comments, so getView at index 1 builds the view of the second one.
        waitFor(() -> comments.getAdapter().getCount() == 2);
        assertEquals("期待新区的地铁线", text(comments.getAdapter().getView(1, null, comments), R.id.comment_item_content));

        // The replays, the one the page shows marked.
        final ViewGroup strip = strip(page);
        // Broadcast m2 has three replays, and the first is marked because it is the one the page
        // shows.
        waitFor(() -> strip.getChildCount() == 3);
        assertEquals(View.VISIBLE, page.liveBroadIntroCommentPresent.getPlayBackView().getVisibility());
        assertEquals("新区规划发布会：发布会开场", text(strip.getChildAt(0), R.id.playBackTitle));
        assertTrue(playing(strip, 0));

        // The mall strip; goods open their mall page.
        final ViewGroup goods = (ViewGroup) page.findViewById(R.id.qkmall_goods);
        waitFor(() -> goods.getChildCount() == 2);
        // The mall strip is shown or hidden through the view three levels above the goods row; the
        // not-begun test climbs the same three levels.
        assertEquals(View.VISIBLE, ((View) goods.getParent().getParent().getParent()).getVisibility());
        assertEquals("有机高山绿茶", text(goods.getChildAt(1), R.id.qkmall_itemName));
        goods.getChildAt(1).performClick();
        Activity mall = started();
        assertTrue(mall instanceof CommonWebActivity);
        // The page passes the url extra URL-encoded, so it is decoded before it is compared; g3 is
        // the id of the second goods item tapped above.
        assertEquals("http://mall.example/goods/your_app_key/g3", URLDecoder.decode(mall.getIntent().getStringExtra("url"), "utf-8"));
    }

    @Test
    public void aTappedReplayPlaysAndItsEndPlaysTheNext() throws Exception {
        final LiveVideoBroadDetailActivity page = open("m2");
        final ViewGroup strip = strip(page);
        waitFor(() -> strip.getChildCount() == 3);
        // Tapping the second replay plays its stream, mv14, and moves the marker from item 0 to
        // item 1.
        strip.getChildAt(1).performClick();
        waitFor(() -> player(page).isPlaying());
        assertTrue(player(page).getmUri().toString().endsWith("/media/mv14.m3u8"));
        assertTrue(playing(strip, 1) && !playing(strip, 0));
        // When the replay ends, the page asks for the next video and sends the finished id mv14,
        // and the marker moves on to the third item.
        playToTheEnd(page, "mv15");
        assertEquals("mv14", ContentServer.received("modern/playBackNextVideo").get(0).get("videoId"));
        assertTrue(playing(strip, 2) && !playing(strip, 1));
    }

    @Test
    public void aBroadcastNotBegunHasNoViewersReplaysOrMall() throws Exception {
        // Broadcast m3 has not begun: the status label and liveStatusview show, and the viewer
        // count is hidden.
        final LiveVideoBroadDetailActivity page = open("m3");
        assertEquals("未开始", text(page, R.id.videostatus));
        assertEquals(View.VISIBLE, page.findViewById(R.id.liveStatusview).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.watchNum).getVisibility());
        // The replay list is still requested for a broadcast not yet begun, but the replay view
        // stays hidden and no goods list is asked for.
        waitFor(() -> !ContentServer.received("modern/playBackList").isEmpty());
        waitFor(() -> true);
        assertEquals(View.GONE, page.liveBroadIntroCommentPresent.getPlayBackView().getVisibility());
        assertTrue(ContentServer.received("qkMall/goodsList").isEmpty());
        assertEquals(View.GONE, ((View) page.findViewById(R.id.qkmall_goods).getParent().getParent().getParent()).getVisibility());
        // Without a login there is no unread dot.
        assertEquals(View.GONE, page.findViewById(R.id.xiaoxi_tiXing).getVisibility());
    }

    @Test
    public void offlineTheErrorLayerTellsOfTheNetworkAndRetryLoads() throws Exception {
        // A type that matches none of ConnectivityManager's connection types makes the page start
        // offline.
        PlayerTest.network(-1);
        final LiveVideoBroadDetailActivity page = openPage("liveVideoBroadDetailPage", "liveVidoBroadId", "m2");
        // One layer, and it tells of the network.
        ViewGroup area = (ViewGroup) page.findViewById(R.id.liveBroadIntroCommentLayout);
        // The error layer is added as the last child of the intro and comment area, which is why
        // that area then holds exactly two children.
        View layer = area.getChildAt(area.getChildCount() - 1);
        assertEquals(2, area.getChildCount());
        assertEquals("网络不给力，请稍后重试", text(layer, R.id.net_error_tips));
        View retry = layer.findViewById(R.id.net_error_retry);
        // The share image stays hidden while the error shows and only comes back once the retried
        // load has filled the page.
        assertEquals(View.GONE, page.findViewById(R.id.xczb_shareImg).getVisibility());
        // The network is restored before the tap, so the retried load can reach the server.
        PlayerTest.network(ConnectivityManager.TYPE_WIFI);
        retry.performClick();
        waitFor(() -> page.liveBroadBean != null);
        assertEquals("新区规划发布会", text(page, R.id.intro_title));
        assertEquals(View.VISIBLE, page.findViewById(R.id.xczb_shareImg).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.videostatus).getVisibility());
        // Once the load is done, the loading text is no longer in the page's view tree.
        assertEquals(null, page.findViewById(R.id.loading_text));
    }
}
