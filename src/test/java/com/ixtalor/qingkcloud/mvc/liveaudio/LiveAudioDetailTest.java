/*
 * Drives the audio and live-radio detail pages against the local ContentServer with a simulated
 * network. It covers opening them from the home screen, play, pause and seek, stream errors and
 * retries, playback reaching its end, and load failures. It also covers taps before the detail
 * arrives, sharing, collecting, the navigation dialog, leaving the page, and comments. Both kinds
 * of page are LiveAudioDetailActivity, told apart by the videoType extra. The media engine lives
 * in the static MusicMediaPlayerView.mMediaPlayer and is shared by every page in a run, so
 * tearDown releases it, nulls the field, and destroys the home screen if a test built one.
 */
package com.ixtalor.qingkcloud.mvc.liveaudio;

import static com.ixtalor.qingkcloud.TestSupport.openPage;
import static com.ixtalor.qingkcloud.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.TestSupport;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.mvc.homepage.HomePageActivity;
import com.ixtalor.qingkcloud.mvc.player.PlayerTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class LiveAudioDetailTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by the test that starts from the home screen, and destroyed in tearDown when
     * present.
     */
    private ActivityController<HomePageActivity> home;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // PlayerTest.network sets the simulated connection type, so every test starts on Wi-Fi.
        PlayerTest.network(ConnectivityManager.TYPE_WIFI);
    }

    @After
    public void tearDown() {
        if (home != null) {
            home.destroy();
        }
        // The player is static, so without this step one test's engine would still exist, and
        // maybe play, in the next test.
        if (MusicMediaPlayerView.mMediaPlayer != null) {
            MusicMediaPlayerView.mMediaPlayer.release();
            MusicMediaPlayerView.mMediaPlayer = null;
        }
    }

    private static MusicMediaPlayerView player(Activity page) {
        return (MusicMediaPlayerView) page.findViewById(R.id.liveaudio_detail_player_view);
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity page, int id) {
        View view = page.findViewById(id);
        // A view missing from the tree counts as not shown, so callers need not check for null.
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    private static boolean playing() {
        return MusicMediaPlayerView.mMediaPlayer != null && MusicMediaPlayerView.mMediaPlayer.isPlaying();
    }

    /** Opens the page and waits for its detail. */
    private static Activity open(String page, String... params) throws Exception {
        final Activity activity = openPage(page, params);
        // The music_name text stays empty until the detail arrives, so a non-empty name marks it
        // as loaded.
        waitFor(() -> text(activity, R.id.music_name).length() > 0);
        return activity;
    }

    /** Opens an audio, taps play and waits until it plays. */
    private static Activity openAndPlay(String audioId) throws Exception {
        Activity page = open("audioDetail", "videoType", "audio", "audioID", audioId);
        page.findViewById(R.id.music_play).performClick();
        waitFor(() -> playing());
        return page;
    }

    /** Drags the progress bar to percent and lets go, as a user does. */
    private static void seek(Activity page, int percent) {
        SeekBar bar = (SeekBar) page.findViewById(R.id.music_progress);
        // The shadow returns the listener the page registered. Calling start, change with fromUser
        // true, and stop in that order mimics a user's drag.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(percent);
        listener.onProgressChanged(bar, percent, true);
        listener.onStopTrackingTouch(bar);
    }

    private static int icon(View image) {
        // Reads which resource the image's drawable was made from, so the collect icon state can
        // be compared with a mipmap id.
        return shadowOf(((android.widget.ImageView) image).getDrawable()).getCreatedFromResId();
    }

    private static void login() {
        // Stores customer 1001, which the page then accepts as a login for collecting and
        // commenting.
        SharedPreUtils.setStringToPre(RuntimeEnvironment.getApplication(), "user_customerId", "1001");
    }

    @Test
    public void liveChannelAndAudioOpenFromTheHomeScreensRecommendationItems() throws Exception {
        home = Robolectric.buildActivity(HomePageActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        final ViewGroup groups = (ViewGroup) home.get().findViewById(R.id.index_recomLayout);
        waitFor(() -> groups.getChildCount() == 4);
        final GridView radio = (GridView) groups.getChildAt(1)
                .findViewById(R.id.contentGridView);
        // The second recommendation group is the radio grid, whose two items lead to the live
        // channel la1 and the audio a1.
        waitFor(() -> radio.getAdapter() != null && radio.getAdapter().getCount() == 2);

        // The item view is built by the adapter and passed along with its position.
        radio.performItemClick(radio.getAdapter().getView(0, null, radio), 0, 0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveAudioDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("la1", intent.getStringExtra("liveVideoID"));
        final Activity live = TestSupport.start(intent);
        waitFor(() -> shown(live, R.id.music_program) && text(live, R.id.live_top_now).length() > 0);
        assertEquals("新闻广播 FM98.6", text(live, R.id.music_name));
        assertEquals("新闻广播 FM98.6", text(live, R.id.live_top_name));
        // The player names what is on air, as the head of the list does.
        assertEquals("正在播放：" + text(live, R.id.music_program), text(live, R.id.live_top_now));
        // The live detail request carries programType liveAudio.
        assertEquals("liveAudio", ContentServer.received("liveVideo/broadcast").get(0).get("programType"));
        // A live channel has no seek bar and no collect button, while the audio opened below has
        // both.
        assertFalse(shown(live, R.id.music_seek_part));
        assertFalse(shown(live, R.id.detail_collection));

        radio.performItemClick(radio.getAdapter().getView(1, null, radio), 1, 1);
        intent = shadowOf(app).getNextStartedActivity();
        assertEquals("a1", intent.getStringExtra("audioID"));
        final Activity audio = TestSupport.start(intent);
        waitFor(() -> "午间音乐会".equals(text(audio, R.id.music_name)) && audio.findViewById(R.id.video_detail_title) != null);
        assertEquals("午间音乐会", text(audio, R.id.video_detail_title));
        assertTrue(shown(audio, R.id.music_seek_part));
        assertTrue(shown(audio, R.id.detail_collection));
    }

    @Test
    public void audioAndLiveChannelPlayAndPause() throws Exception {
        final Activity page = open("audioDetail", "videoType", "audio", "audioID", "a1");
        page.findViewById(R.id.music_play).performClick();
        // The loading ring turns while the address is asked and the stream loads.
        assertTrue(shown(page, R.id.music_loading));
        waitFor(() -> playing());
        assertFalse(shown(page, R.id.music_loading));
        assertEquals("a1", ContentServer.received("audio/playUrl").get(0).get("audioId"));
        // a1 lasts four minutes. The elapsed-time check compares strings, which works because both
        // values are zero-padded mm:ss.
        assertEquals("04:00", text(page, R.id.music_total));
        waitFor(() -> text(page, R.id.music_time).compareTo("00:01") > 0);

        page.findViewById(R.id.music_play).performClick();
        assertFalse(playing());
        // While paused, the position must not move across a drained round of pending work.
        long pausedAt = MusicMediaPlayerView.mMediaPlayer.getCurrentPosition();
        waitFor(() -> true);
        assertEquals(pausedAt, MusicMediaPlayerView.mMediaPlayer.getCurrentPosition());
        // Tapping the cover resumes playback just as the play button does.
        page.findViewById(R.id.music_cover).performClick();
        assertTrue(playing());

        // A live stream takes the engine over; it has no end: it plays on, and the page is not reloaded.
        final Activity live = open("liveAudioDetail", "videoType", "liveAudio", "liveVideoID", "la1");
        live.findViewById(R.id.music_play).performClick();
        // A duration of 0 marks the live stream, so this wait also ensures that la1, not a1, is
        // what plays.
        waitFor(() -> ContentServer.received("liveAudio/playUrl").size() == 1 && playing()
                && MusicMediaPlayerView.mMediaPlayer.getDuration() == 0);
        assertEquals("la1", ContentServer.received("liveAudio/playUrl").get(0).get("liveAudioId"));
        // Forty drains of pending work give the page the chance to react to an end of stream. It
        // must keep playing and ask for the detail only once.
        for (int i = 0; i < 40; i++) {
            waitFor(() -> true);
        }
        assertTrue(playing());
        assertEquals(1, ContentServer.received("liveAudio/detail").size());
        live.findViewById(R.id.music_play).performClick();
        assertFalse(playing());
    }

    @Test
    public void seekingAnAudioShowsTheBufferingRingUntilItPlaysOn() throws Exception {
        final Activity page = openAndPlay("a1");
        // 50 percent of the 4:00 audio is 2:00, which the time label shows at once while the
        // buffering ring turns.
        seek(page, 50);
        assertEquals("02:00", text(page, R.id.music_time));
        assertTrue(shown(page, R.id.music_loading));
        waitFor(() -> !shown(page, R.id.music_loading));
        // 120000 ms is that 2:00 mark.
        assertTrue(MusicMediaPlayerView.mMediaPlayer.getCurrentPosition() >= 120000);
        waitFor(() -> ((SeekBar) page.findViewById(R.id.music_progress)).getProgress() == 50);

        // Paused, a seek plays on from the new place.
        page.findViewById(R.id.music_play).performClick();
        seek(page, 25);
        waitFor(() -> playing() && !shown(page, R.id.music_loading));
        // 25 percent is 1:00, so a position under 70000 ms shows the seek went back rather than
        // playing on from 2:00.
        assertTrue(MusicMediaPlayerView.mMediaPlayer.getCurrentPosition() < 70000);
    }

    @Test
    public void anUnreachableStreamShowsTheErrorWhoseTapTriesAgainOrTellsTheNetIsDown() throws Exception {
        // The traffic channel is off air: its stream cannot be had.
        final Activity page = open("liveAudioDetail", "videoType", "liveAudio", "liveVideoID", "la2");
        page.findViewById(R.id.music_play).performClick();
        waitFor(() -> shown(page, R.id.music_error));
        // No engine is created, because no stream address was obtained.
        assertNull(MusicMediaPlayerView.mMediaPlayer);
        assertFalse(shown(page, R.id.music_loading));

        // Marking the second entry of the server's liveAudios data as on air lets the next tap on
        // the error view get a stream.
        ContentServer.data("liveaudios").getAsJsonArray("liveAudios").get(1).getAsJsonObject().addProperty("onAir", true);
        page.findViewById(R.id.music_error).performClick();
        waitFor(() -> playing());
        assertFalse(shown(page, R.id.music_error));

        // The sequence is pause, cut the network, then tap play. The page shows the error view,
        // and tapping it only toasts net_fail without playing.
        page.findViewById(R.id.music_play).performClick();
        PlayerTest.network(-1);
        page.findViewById(R.id.music_play).performClick();
        assertTrue(shown(page, R.id.music_error));
        page.findViewById(R.id.music_error).performClick();
        assertEquals(app.getString(R.string.net_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(playing());

        // The address cannot be asked: the error shows in place of the loading ring.
        PlayerTest.network(ConnectivityManager.TYPE_WIFI);
        final Activity live = open("liveAudioDetail", "videoType", "liveAudio", "liveVideoID", "la1");
        // The server stops after the detail is in, so only the play-address request fails.
        ContentServer.stop();
        live.findViewById(R.id.music_play).performClick();
        waitFor(() -> shown(live, R.id.music_error));
        assertFalse(shown(live, R.id.music_loading));
    }

    @Test
    public void anAudioPlayedToItsEndResetsThePlayerAndReloadsItsDetail() throws Exception {
        final Activity page = openAndPlay("a3");
        assertEquals("01:30", text(page, R.id.music_total));
        // Seeking to 99 percent of the 1:30 audio leaves under a second, so playback ends soon and
        // the page reloads the a3 detail.
        seek(page, 99);
        waitFor(() -> ContentServer.received("audio/detail").size() == 2);
        assertEquals("a3", ContentServer.received("audio/detail").get(1).get("audioId"));
        assertNull(MusicMediaPlayerView.mMediaPlayer);
        // After the end, the engine is freed, and the progress, time and play button are all
        // reset.
        assertEquals(0, ((SeekBar) page.findViewById(R.id.music_progress)).getProgress());
        assertEquals("00:00", text(page, R.id.music_time));
        assertTrue(shown(page, R.id.music_play));
        // It plays again from the start.
        page.findViewById(R.id.music_play).performClick();
        waitFor(() -> playing());
        // A position under 10 s shows playback restarted rather than resumed near the end.
        assertTrue(MusicMediaPlayerView.mMediaPlayer.getCurrentPosition() < 10000);
    }

    @Test
    public void aDetailThatCannotBeLoadedShowsTheErrorLayerWhoseRetryLoadsIt() throws Exception {
        ContentServer.stop();
        // openPage is used here, not open, because open would wait for a music name that never
        // comes.
        final Activity live = openPage("liveAudioDetail", "videoType", "liveAudio", "liveVideoID", "la1");
        waitFor(() -> live.findViewById(R.id.net_error_retry) != null);
        assertFalse(shown(live, R.id.music_play));
        TestSupport.startServer();
        live.findViewById(R.id.net_error_retry).performClick();
        waitFor(() -> "新闻广播 FM98.6".equals(text(live, R.id.live_top_name)));
        assertEquals("新闻广播 FM98.6", text(live, R.id.music_name));
        assertTrue(shown(live, R.id.music_play));
        assertTrue(shown(live, R.id.liveDetail_layout));

        // An audio the server does not know.
        final Activity page = openPage("audioDetail", "videoType", "audio", "audioID", "a9");
        waitFor(() -> page.findViewById(R.id.net_error_retry) != null);
        // An unknown audio also ends in the retry layer, with no play button.
        assertFalse(shown(page, R.id.music_play));
    }

    @Test
    public void tapsOnTheCommentBarAndShareBeforeTheDetailHasComeDoNothing() throws Exception {
        // Each row holds the page name, the videoType, the id extra's name and the id, so the test
        // runs once for the live channel and once for the audio.
        for (String[] params : new String[][]{{"liveAudioDetail", "liveAudio", "liveVideoID", "la1"}, {"audioDetail", "audio", "audioID", "a1"}}) {
            final Activity page;
            // The server holds the detail until the taps are done.
            synchronized (ContentServer.class) {
                page = openPage(params[0], "videoType", params[1], params[2], params[3]);
                page.findViewById(R.id.comment_commitPart).performClick();
                page.findViewById(R.id.comment_shareView).performClick();
            }
            // No share sheet was created, because the detail was not in when share was tapped.
            assertNull(((LiveAudioDetailActivity) page).sharePop);
            // This wait lets the held answer arrive so that the page settles before the next
            // round.
            waitFor(() -> text(page, R.id.music_name).length() > 0);
        }
    }

    @Test
    public void shareAndCollect() throws Exception {
        final Activity page = open("audioDetail", "videoType", "audio", "audioID", "a1");
        LiveAudioDetailActivity audio = (LiveAudioDetailActivity) page;
        page.findViewById(R.id.comment_shareView).performClick();
        assertTrue(audio.sharePop.isShowing());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("LiveAudioDetailActivity");
        // The last logged share message holds the link built from the program type and id.
        assertTrue(logs.get(logs.size() - 1).msg.contains("/share/audio/a1"));

        // Collecting asks for a login first.
        final View collect = page.findViewById(R.id.detail_collection);
        collect.performClick();
        // While logged out, the tap sends no collection/add request.
        assertEquals(0, ContentServer.received("collection/add").size());
        login();
        // The icon tells the state the reloaded detail gives.
        collect.performClick();
        // Each tap toggles the state through collection/add, and the removecollect icon means the
        // audio is collected.
        waitFor(() -> icon(collect) == R.mipmap.general_removecollect);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("audio", ContentServer.received("collection/add").get(0).get("programType"));
        collect.performClick();
        waitFor(() -> icon(collect) == R.mipmap.general_collect);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        collect.performClick();
        // A third tap collects again and sends a second collection/add request.
        waitFor(() -> ContentServer.received("collection/add").size() == 2);

        // A live channel shares its own name and link.
        final Activity live = open("liveAudioDetail", "videoType", "liveAudio", "liveVideoID", "la1");
        live.findViewById(R.id.comment_shareView).performClick();
        assertTrue(((LiveAudioDetailActivity) live).sharePop.isShowing());
        logs = ShadowLog.getLogsForTag("LiveAudioDetailActivity");
        assertTrue(logs.get(logs.size() - 1).msg.contains("/share/liveAudio/la1"));
    }

    @Test
    public void theNavigationDialogPausesTheAudioAndGoesHome() throws Exception {
        final Activity page = openAndPlay("a1");
        page.findViewById(R.id.detail_nagiva).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Home, chosen from the dialog, pauses playback, starts HomePageActivity and finishes this
        // page.
        dialog.findViewById(R.id.naviga_home).performClick();
        assertFalse(playing());
        assertEquals(HomePageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void backLeavesThePageAndFreesThePlayer() throws Exception {
        final Activity page = openAndPlay("a1");
        page.findViewById(R.id.pkSubject_topBackPart).performClick();
        assertTrue(page.isFinishing());
        // Leaving releases the shared engine and nulls the static field.
        assertNull(MusicMediaPlayerView.mMediaPlayer);

        // The back key first closes the share sheet.
        final Activity again = openAndPlay("a2");
        again.findViewById(R.id.comment_shareView).performClick();
        // The first back key only dismisses the share sheet while playback continues. The second
        // key finishes the page and clears both static references.
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(again.isFinishing());
        assertTrue(playing());
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
        assertNull(MusicMediaPlayerView.mMediaPlayer);
        assertNull(LiveAudioDetailActivity.liveAudioDetailActivityInstance);
    }

    @Test
    public void commentsLoadAndArePosted() throws Exception {
        final Activity page = open("audioDetail", "videoType", "audio", "audioID", "a1");
        waitFor(() -> page.findViewById(R.id.video_detail_list) != null);
        final ListView list = (ListView) page.findViewById(R.id.video_detail_list);
        // The adapter counts its header views too, so they are subtracted to leave the two
        // comments.
        waitFor(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() == 2);
        assertEquals("2", text(page, R.id.comment_totalCountView));
        login();
        // Tapping the comment bar opens the input, and once the comment is sent the total rises
        // from 2 to 3.
        page.findViewById(R.id.comment_content_textview).performClick();
        ((EditText) page.findViewById(R.id.comment_input_edit)).setText("好听");
        page.findViewById(R.id.comment_input_send).performClick();
        waitFor(() -> "3".equals(text(page, R.id.comment_totalCountView)));
        assertEquals("a1", ContentServer.received("comment/add").get(0).get("programId"));
        assertEquals("audio", ContentServer.received("comment/add").get(0).get("programType"));

        final Activity live = open("liveAudioDetail", "videoType", "liveAudio", "liveVideoID", "la1");
        waitFor(() -> "1".equals(text(live, R.id.comment_totalCountView)));
        // The last comment/list request, which is the live page's, carries programType liveAudio.
        assertEquals("liveAudio", ContentServer.received("comment/list").get(ContentServer.received("comment/list").size() - 1).get("programType"));
    }
}
