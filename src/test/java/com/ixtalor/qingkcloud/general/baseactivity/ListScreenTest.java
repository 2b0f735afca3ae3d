package com.ixtalor.qingkcloud.general.baseactivity;

import static com.ixtalor.qingkcloud.TestSupport.openPage;
import static com.ixtalor.qingkcloud.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.TestSupport;
import com.ixtalor.qingkcloud.general.commonview.typesView.ItemTypeScroolView;
import com.ixtalor.qingkcloud.mvc.livebroadcast.BlendDetailActivity;
import com.ixtalor.qingkcloud.mvc.livebroadcast.LiveBroadcastListActivity;
import com.ixtalor.qingkcloud.mvc.livebroadcast.LiveVideoBroadDetailActivity;
import com.ixtalor.qingkcloud.mvc.livevideo.LiveVideoListActivity;
import com.ixtalor.qingkcloud.mvc.subject.SubjectListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class ListScreenTest {

    @Before
    public void setUp() throws Exception {
        // A fresh server for each test means ContentServer.received counts only this test's
        // requests.
        TestSupport.startServer();
    }

    private static GridView grid(Activity activity) {
        return (GridView) activity.findViewById(R.id.page_grid);
    }

    /**
     * Builds every row from the adapter with no recycled view, so it reads all loaded rows,
     * including those the grid has not laid out. Each entry is the row's item_title text.
     */
    static List<String> rows(Activity activity) {
        GridView grid = grid(activity);
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View row = grid.getAdapter().getView(i, null, grid);
            titles.add(((TextView) row.findViewById(R.id.item_title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void eachListScreenShowsTheServersRows() throws Exception {
        final Activity subjects = openPage("subject-list", "componentId", "101");
        assertTrue(subjects instanceof SubjectListActivity);
        // Ten rows is the first page of subjects in the stub data.
        waitFor(() -> rows(subjects).size() == 10);
        assertEquals("春节联欢晚会特别报道", rows(subjects).get(0));
        assertEquals("专题列表", ((TextView) subjects.findViewById(R.id.base_title)).getText().toString());

        final Activity broadcasts = openPage("infolive-list", "componentId", "102");
        assertTrue(broadcasts instanceof LiveBroadcastListActivity);
        waitFor(() -> rows(broadcasts).size() == 4);
        assertEquals("城市马拉松现场直播", rows(broadcasts).get(0));

        final Activity channels = openPage("medialive-list");
        assertTrue(channels instanceof LiveVideoListActivity);
        waitFor(() -> rows(channels).size() == 3);
        assertEquals("综合频道", rows(channels).get(0));
    }

    @Test
    public void loadMoreAppendsTheNextPageAndStopsAtTheEnd() throws Exception {
        final Activity subjects = openPage("subject-list", "componentId", "101");
        waitFor(() -> rows(subjects).size() == 10);
        // Selecting the last of the ten rows scrolls to the end of the grid, which asks for the
        // next page; its three rows make 13.
        grid(subjects).setSelection(9);
        waitFor(() -> rows(subjects).size() == 13);
        assertEquals("中秋诗会", rows(subjects).get(12));
        // At the end of the list, a further selection must not request again. After a short pause
        // and a looper pass, there are two subject/list requests in all and still 13 rows.
        grid(subjects).setSelection(12);
        Thread.sleep(300);
        TestSupport.waitFor(() -> true);
        assertEquals(2, ContentServer.received("subject/list").size());
        assertEquals(13, rows(subjects).size());
    }

    @Test
    public void errorLayerShowsWhileTheServerIsDownAndRetryLoads() throws Exception {
        ContentServer.stop();
        final Activity subjects = openPage("subject-list", "componentId", "101");
        // The retry button is found only once the error layer is in the view tree.
        waitFor(() -> subjects.findViewById(R.id.net_error_retry) != null);
        assertEquals(0, grid(subjects).getAdapter().getCount());
        // Restarting also reopens ButterKnife's shared tap debounce, so a debounced click below is
        // not dropped.
        TestSupport.startServer();
        subjects.findViewById(R.id.net_error_retry).performClick();
        waitFor(() -> rows(subjects).size() == 10);
        // The retry button's grandparent is the error layer, which is hidden once the rows arrive.
        assertEquals(View.GONE, ((View) subjects.findViewById(R.id.net_error_retry).getParent().getParent()).getVisibility());
    }

    @Test
    public void retryAfterAFailedChannelListLoadsTheChannelsAgain() throws Exception {
        ContentServer.stop();
        final Activity channels = openPage("medialive-list", "componentId", "103");
        waitFor(() -> channels.findViewById(R.id.net_error_retry) != null);
        TestSupport.startServer();
        channels.findViewById(R.id.net_error_retry).performClick();
        final TextView title = (TextView) channels.findViewById(R.id.base_title);
        // The wait needs the title as well as the rows, so the retry must reload both the
        // component's title and the channels.
        waitFor(() -> rows(channels).size() == 3 && "电视直播".equals(title.getText().toString()));
        assertEquals("综合频道", rows(channels).get(0));
        assertEquals(View.VISIBLE, channels.findViewById(R.id.page_channels).getVisibility());
    }

    @Test
    public void liveChannelListSwitchesChannels() throws Exception {
        final Activity channels = openPage("medialive-list");
        waitFor(() -> rows(channels).size() == 3);
        ItemTypeScroolView tabs = (ItemTypeScroolView) channels.findViewById(R.id.page_channels);
        GridView tabGrid = tabs.getQxsxGridView();
        // Taps the second channel tab, using a row view built from the tab grid's adapter; the
        // list then holds that channel's two rows.
        tabGrid.performItemClick(tabGrid.getAdapter().getView(1, null, tabGrid), 1, 1);
        waitFor(() -> rows(channels).size() == 2);
        assertEquals("都市频道", rows(channels).get(0));
    }

    @Test
    public void rowTapOpensItsPageAndRouterPassesParamsAsExtras() throws Exception {
        final Activity broadcasts = openPage("infolive-list", "componentId", "102");
        waitFor(() -> rows(broadcasts).size() == 4);
        assertEquals("102", broadcasts.getIntent().getStringExtra("componentId"));
        GridView grid = grid(broadcasts);
        // Each tap starts a page, and getNextStartedActivity returns the intents in order. The
        // first row, m1, opens BlendDetailActivity and the second, m2, opens
        // LiveVideoBroadDetailActivity, so the row's data chooses the detail page.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BlendDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m1", next.getStringExtra("liveVidoBroadId"));
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveVideoBroadDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m2", next.getStringExtra("liveVidoBroadId"));
    }
}
