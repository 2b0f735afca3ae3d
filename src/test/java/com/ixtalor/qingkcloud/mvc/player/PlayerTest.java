/*
 * Robolectric tests of the video player on the detail pages, run against the local content server
 * that each test starts in setUp alongside a faked Wi-Fi connection. A test opens a page through
 * TestSupport, lets its detail load, taps play, and then checks the player, the views of its
 * current controller and the requests the server recorded. The static helpers are shared: network
 * only changes what ConnectivityManager reports, while networkChanges also broadcasts the change
 * so the app reacts to it. Seeks go through the seek bar's own listener in the start, progress,
 * stop order a finger produces.
 */
package com.ixtalor.qingkcloud.mvc.player;

import static com.ixtalor.qingkcloud.TestSupport.openPage;
import static com.ixtalor.qingkcloud.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.TestSupport;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /**
     * The server has to be up before any page opens, because pages ask it for their detail and
     * play address; Wi-Fi is the default so playback is not held at the mobile-data prompt that
     * the last test covers.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        network(ConnectivityManager.TYPE_WIFI);
    }

    /** The connection of the device: a ConnectivityManager type, or -1 for none. */
    public static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A negative type installs no active network, so the app sees no connection; any other
        // type installs a connected NetworkInfo of that type, e.g. network(-1) gives null and
        // network(TYPE_MOBILE) a connected mobile network.
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Changes the connection and tells the app, as the system does. */
    static void networkChanges(int type) throws Exception {
        network(type);
        // Changing the shadow alone reaches no receiver, so the connectivity broadcast is sent for
        // the app to notice.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The condition is already true; the call is made only so the broadcast can be handled
        // before the caller looks at the player.
        waitFor(() -> true);
    }

    public static IjkVideoView player(Activity page) {
        // All three page types host their player under this one id, live or not.
        return (IjkVideoView) page.findViewById(R.id.livevideoview);
    }

    /** Opens the page, waits for its detail, taps the player's play button and waits until it plays. */
    public static Activity openAndPlay(String page, String... params) throws Exception {
        final Activity activity = openPage(page, params);
        // The controller is attached once the detail has arrived, so a non-null controller marks
        // the page as ready to play.
        waitFor(() -> player(activity).getmMediaController() != null);
        activity.findViewById(R.id.broadCastPlay).performClick();
        waitFor(() -> player(activity).isPlaying());
        return activity;
    }

    private static View control(IMediaController controller, int id) {
        // Controllers are Views here, so each control is looked up inside that controller's own
        // layout.
        return ((View) controller).findViewById(id);
    }

    /**
     * permille is the bar's progress; the waits in the tests read it as thousandths of the
     * duration, e.g. 500 on a 185000 ms video leads to a wait for 92500 ms.
     */
    private static void seek(IMediaController controller, int permille) {
        SeekBar bar = (SeekBar) control(controller, R.id.mediacontroller_seekbar_big);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        // Start, change and stop tracking are called in the order a drag produces them; a seek
        // applied only on release would be missed without the stop call.
        listener.onStartTrackingTouch(bar);
        listener.onProgressChanged(bar, permille, true);
        listener.onStopTrackingTouch(bar);
    }

    @Test
    public void videoPlaysPausesSeeksAndMovesOnToTheNextAtItsEnd() throws Exception {
        final Activity page = openAndPlay("videoDetail", "videoType", "video", "videoID", "v1");
        final IjkVideoView player = player(page);
        assertTrue(player.getmUri().toString().endsWith("/media/v1_sd.m3u8"));
        // 185000 ms is the 03:05 checked on the time label below.
        assertEquals(185000, player.getDuration());
        assertEquals("v1", ContentServer.received("video/playUrl").get(0).get("videoId"));

        IMediaController controller = player.getmMediaController();
        assertTrue(controller instanceof VideoSmallMediaController);
        // A tap on the picture shows the controls, a tap on them hides them.
        long t = android.os.SystemClock.uptimeMillis();
        player.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(controller.isShowing());
        // The total-time label reads 00:00 until the duration is filled in, so the test waits for
        // that before comparing.
        waitFor(() -> !"00:00".equals(((TextView) control(controller, R.id.big_mediacontroller_time_total)).getText().toString()));
        // 185000 ms is 185 s, which is 3 min 5 s, shown as 03:05.
        assertEquals("03:05", ((TextView) control(controller, R.id.big_mediacontroller_time_total)).getText().toString());
        control(controller, R.id.mediacontroller_extra_area).performClick();
        assertFalse(controller.isShowing());
        View pause = control(controller, R.id.broadCastPlay);
        pause.performClick();
        assertFalse(player.isPlaying());
        long pausedAt = player.getCurrentPosition();
        // Time is let pass so a position that kept moving while paused would differ.
        waitFor(() -> true);
        assertEquals(pausedAt, player.getCurrentPosition());
        pause.performClick();
        assertTrue(player.isPlaying());
        // A touch on the bar released without a move leaves the video where it was.
        waitFor(() -> player.getCurrentPosition() >= 2000);
        SeekBar bar = (SeekBar) control(controller, R.id.mediacontroller_seekbar_big);
        shadowOf(bar).getOnSeekBarChangeListener().onStartTrackingTouch(bar);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // Having reached 2000 ms, a position still at or above 1000 shows the touch did not seek
        // back to the start.
        assertTrue(player.getCurrentPosition() >= 1000);

        seek(controller, 500);
        // 500 thousandths of 185000 ms is 92500 ms; the upper bound 100000 rules out a seek that
        // went much further.
        waitFor(() -> player.getCurrentPosition() >= 92500);
        assertTrue(player.getCurrentPosition() < 100000);

        // Near the end: the end of the video plays the next one of its group, and counts its view.
        seek(player.getmMediaController(), 997);
        waitFor(() -> player.getmUri() != null && player.getmUri().toString().endsWith("/media/v2_sd.m3u8") && player.isPlaying());
        // The next video is asked for with the finished one's id, and the view is counted for the
        // one that follows.
        assertEquals("v1", ContentServer.received("video/nextDetail").get(0).get("videoId"));
        assertEquals("v2", ContentServer.received("common/programView").get(0).get("programId"));
        TextView title = (TextView) page.findViewById(R.id.video_detail_title);
        assertEquals("城市零距离", title.getText().toString());
    }

    @Test
    public void smallControllersShareButtonPausesTheVideoAndOpensTheShareSheet() throws Exception {
        final Activity page = openAndPlay("videoDetail", "videoType", "video", "videoID", "v1");
        IjkVideoView player = player(page);
        player.getmMediaController().show();
        // Sharing pauses playback before the share popup shows.
        control(player.getmMediaController(), R.id.detail_share).performClick();
        assertFalse(player.isPlaying());
        assertTrue(((BaseActivity) page).sharePop.isShowing());
    }

    @Test
    public void backOutsideFullScreenKeepsThePositionTheVideoWasAt() throws Exception {
        final Activity page = openAndPlay("videoDetail", "videoType", "video", "videoID", "v1");
        waitFor(() -> player(page).getCurrentPosition() >= 1000);
        // Outside full screen, back finishes the page at once.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
        // The page keeps the position reached, at least the 1000 ms waited for above.
        waitFor(() -> ((BaseDetailActivity) page).getBroadLength() >= 1000);
    }

    @Test
    public void fullScreenShowsTheBigControllerWhoseClaritySwitchPlaysTheOtherStream() throws Exception {
        // v2 is used because it has no super-clarity stream.
        final Activity page = openAndPlay("videoDetail", "videoType", "video", "videoID", "v2");
        final IjkVideoView player = player(page);
        page.findViewById(R.id.small_to_full).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
        // The orientation request alone does not change the configuration here, so the landscape
        // qualifier is set and the change delivered to the page by hand.
        RuntimeEnvironment.setQualifiers("+land");
        page.onConfigurationChanged(page.getResources().getConfiguration());
        IMediaController big = player.getmMediaController();
        assertTrue(big instanceof VideoBigMediaController);
        assertEquals(View.GONE, page.findViewById(R.id.bottomCommentPart).getVisibility());
        // v2 has no super clarity stream, so the big controller offers none.
        assertEquals(View.GONE, control(big, R.id.superlight_video).getVisibility());

        seek(big, 200);
        waitFor(() -> player.getCurrentPosition() >= 37000);
        control(big, R.id.highlight_video).performClick();
        waitFor(() -> player.getmUri().toString().endsWith("/media/v2_hd.m3u8") && player.isPlaying());
        // Switching clarity resumes from where the video was, not from the start.
        assertTrue(player.getCurrentPosition() >= 37000);
        assertEquals("高清", ((TextView) control(big, R.id.big_controller_clarity)).getText().toString());

        // The program list offers the column's videos; a chosen one plays.
        control(big, R.id.big_media_programlist).performClick();
        android.widget.PopupWindow list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        final android.widget.ListView rows = (android.widget.ListView) list.getContentView().findViewById(R.id.program_list);
        // The list fills once the column's two videos arrive; row 0 is v1.
        waitFor(() -> rows.getAdapter().getCount() == 2);
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        assertFalse(list.isShowing());
        waitFor(() -> player.getmUri().toString().endsWith("/media/v1_hd.m3u8") && player.isPlaying());
        assertEquals("v1", ContentServer.received("common/programView").get(0).get("programId"));
        // After a new video starts, the controller is read from the player again.
        big = player.getmMediaController();

        // Back leaves full screen first, then the page.
        control(big, R.id.big_controller_back).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.getRequestedOrientation());
        // As on entry, the configuration change back to portrait is delivered by hand.
        RuntimeEnvironment.setQualifiers("+port");
        page.onConfigurationChanged(page.getResources().getConfiguration());
        assertTrue(player.getmMediaController() instanceof VideoSmallMediaController);
        assertEquals(View.VISIBLE, page.findViewById(R.id.bottomCommentPart).getVisibility());
        // The chosen clarity is kept for the next program.
        final Activity next = openAndPlay("categoryVideoDetail", "videoType", "categoryVideo", "categoryVideoID", "cv1");
        // The clarity picked on the earlier page, high, is used for the new page's stream.
        assertTrue(player(next).getmUri().toString().endsWith("/media/cv1_hd.m3u8"));
        page.findViewById(R.id.backPart).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void unreachableStreamShowsTheErrorAndSendsTheErrorLog() throws Exception {
        // lv5's stream address cannot be reached, so loading fails.
        final Activity page = openPage("liveVideoDetail", "videoType", "liveVideo", "liveVideoID", "lv5");
        waitFor(() -> player(page).getmMediaController() != null);
        page.findViewById(R.id.broadCastPlay).performClick();
        final TextView tip = (TextView) page.findViewById(R.id.mediacontroller_loading_text);
        waitFor(() -> "加载失败 :(".equals(tip.getText().toString()));
        assertEquals(View.VISIBLE, page.findViewById(R.id.playvideo_reload).getVisibility());
        assertFalse(player(page).isPlaying());
        waitFor(() -> !ContentServer.received("common/commonLog").isEmpty());
        // The error log names the stream that failed.
        assertTrue(ContentServer.received("common/commonLog").get(0).get("logStr").contains("/media/lv5.m3u8"));

        // Without an address from the server the player tells so as well.
        final Activity video = openPage("videoDetail", "videoType", "video", "videoID", "v3");
        waitFor(() -> player(video).getmMediaController() != null);
        // The server is stopped only after the detail has loaded, so just the play-address request
        // fails.
        ContentServer.stop();
        video.findViewById(R.id.broadCastPlay).performClick();
        final TextView videoTip = (TextView) video.findViewById(R.id.mediacontroller_loading_text);
        waitFor(() -> "加载失败 :(".equals(videoTip.getText().toString()));
    }

    @Test
    public void losingTheNetworkPausesItsReturnResumesAndMobileDataAsksFirst() throws Exception {
        final Activity page = openAndPlay("liveVideoDetail", "videoType", "liveVideo", "liveVideoID", "lv1");
        final IjkVideoView player = player(page);
        assertTrue(player.getmUri().toString().endsWith("/media/lv1.m3u8"));
        // A live stream reports a duration of 0.
        assertEquals(0, player.getDuration());

        networkChanges(-1);
        assertFalse(player.isPlaying());
        networkChanges(ConnectivityManager.TYPE_WIFI);
        assertTrue(player.isPlaying());
        assertFalse(SharedPreUtils.getPreBooleanInfo(page, "broadcastPlayState"));
        // The same type of network coming back resumes as well.
        networkChanges(-1);
        assertFalse(player.isPlaying());
        networkChanges(ConnectivityManager.TYPE_WIFI);
        assertTrue(player.isPlaying());

        networkChanges(-1);
        // Mobile data after no network does not resume; it shows the prompt and keeps the player
        // paused.
        networkChanges(ConnectivityManager.TYPE_MOBILE);
        View tips = page.findViewById(R.id.videoView_mobileTipsPart);
        assertEquals(View.VISIBLE, tips.getVisibility());
        assertFalse(player.isPlaying());
        page.findViewById(R.id.mobile_tipsButton).performClick();
        assertEquals(View.GONE, tips.getVisibility());
        waitFor(player::isPlaying);

        // On mobile data the first play asks too, and plays once told to.
        final Activity video = openPage("videoDetail", "videoType", "video", "videoID", "v2");
        waitFor(() -> player(video).getmMediaController() != null);
        video.findViewById(R.id.broadCastPlay).performClick();
        assertEquals(View.VISIBLE, video.findViewById(R.id.videoView_mobileTipsPart).getVisibility());
        // The play address is not asked for before the prompt is accepted.
        assertEquals(0, ContentServer.received("video/playUrl").size());
        video.findViewById(R.id.mobile_tipsButton).performClick();
        waitFor(() -> player(video).isPlaying());
    }
}
