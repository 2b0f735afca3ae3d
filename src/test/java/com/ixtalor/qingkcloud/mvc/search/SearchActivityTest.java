/*
 * Robolectric tests of the search page against the content server: the hot-word cloud and its
 * cache, the keyword history kept in shared preferences under HISTORY_KEY, refusal of blank
 * keywords, and codes read by the scan screen. A search hands the results page to PageRouter,
 * which cannot open it here, so searches are checked through the last message PageRouter logged.
 * The scan helper starts the capture activity from the page's request, lets it answer, and
 * delivers its result back to the page, whose next started activity then shows what the code
 * opened.
 */
package com.ixtalor.qingkcloud.mvc.search;

import static com.ixtalor.qingkcloud.TestSupport.openPage;
import static com.ixtalor.qingkcloud.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.integration.android.IntentIntegrator;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.TestSupport;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.mvc.search.views.KeywordsFlow;
import com.ixtalor.qingkcloud.mvc.subject.SubjectListActivity;
import com.ixtalor.qingkcloud.mvc.webpage.CommonWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * The stored history is read straight from this preference; with nothing saved it reads as an
     * empty string.
     */
    private static final String HISTORY_KEY = "qkSearchHistory_arvuceavtadrsqoewwtfcobtofrbxtte";

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    private static KeywordsFlow flow(Activity page) {
        return (KeywordsFlow) page.findViewById(R.id.search_hotKeyWords);
    }

    private static TextView word(Activity page, String text) {
        for (int i = 0; i < flow(page).getChildCount(); i++) {
            TextView view = (TextView) flow(page).getChildAt(i);
            if (text.equals(view.getText().toString())) {
                return view;
            }
        }
        // Failing here names the missing word instead of returning null to the caller.
        throw new AssertionError("no word " + text);
    }

    private static List<String> historyRows(Activity page) {
        ListView list = (ListView) page.findViewById(R.id.search_historyList);
        List<String> rows = new ArrayList<String>();
        // The clear row is a footer, so the footer count is subtracted and only keywords are
        // collected.
        for (int i = 0; i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            rows.add((String) list.getAdapter().getItem(i));
        }
        return rows;
    }

    private static String storedHistory() {
        return SharedPreUtils.getPreStringInfo(RuntimeEnvironment.getApplication(), HISTORY_KEY);
    }

    /** The last page PageRouter was asked for and could not open (the results page is one). */
    private static String lastHandOver() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PageRouter");
        // Only the newest message counts; with nothing logged under the tag this throws instead of
        // returning.
        return logs.get(logs.size() - 1).msg;
    }

    private static void type(Activity page, String text) {
        ((TextView) page.findViewById(R.id.search_inputView)).setText(text);
    }

    private static void tap(Activity page, int id) {
        page.findViewById(id).performClick();
    }

    /** Taps scan, lets the capture screen read the code (null: back) and returns its answer. */
    private static void scan(Activity page, String code) throws Exception {
        tap(page, R.id.saoYiSao);
        ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
        // The request also sits in the plain started-activity queue; taking it off here leaves
        // getNextStartedActivity in the tests with only what the scan result opens, or null.
        shadowOf(page).getNextStartedActivity();
        assertEquals(CustomScanActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(IntentIntegrator.REQUEST_CODE, request.requestCode);
        Activity scanner = TestSupport.start(request.intent);
        if (code == null) {
            scanner.onBackPressed();
        } else {
            ((TextView) scanner.findViewById(R.id.scan_code)).setText(code);
            tap(scanner, R.id.scan_done);
        }
        assertTrue(scanner.isFinishing());
        // The page receives the request's intent with the scanner's result code and intent, as
        // onActivityResult would after the capture screen closes.
        shadowOf(page).receiveResult(request.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    @Test
    public void hotWordsShowAsACloudSizedByHeatAndTheCacheIsRefreshed() throws Exception {
        final Activity page = openPage("searchPage");
        // The server supplies 12 hot words.
        waitFor(() -> flow(page).getChildCount() == 12);
        assertNull(page.findViewById(R.id.loading_text));
        // no stored theme colour: the section marks take the default one
        assertEquals(page.getResources().getColor(R.color.channel_color_selected),
                ((ColorDrawable) page.findViewById(R.id.search_tabView).getBackground()).getColor());
        // Words appear in the server's order.
        assertEquals("新闻联播", ((TextView) flow(page).getChildAt(0)).getText().toString());
        // grades 98 > 80 > 37: the hottest third is biggest, the coolest smallest
        assertTrue(word(page, "春晚").getTextSize() > word(page, "中秋诗会").getTextSize());
        assertTrue(word(page, "中秋诗会").getTextSize() > word(page, "交通路况").getTextSize());

        // opened again: the cached words first, then the server's answer in their place
        JsonObject word = new JsonObject();
        word.addProperty("hotWords", "体育");
        word.addProperty("grade", "66");
        // A 13th word is added to the server's data so the second opening can show the server's
        // answer replacing the cached 12.
        ContentServer.data("search").getAsJsonArray("hotWords").add(word);
        final Activity again = openPage("searchPage");
        waitFor(() -> flow(again).getChildCount() == 13);
        // One hot-words request for each of the two openings.
        assertEquals(2, ContentServer.received("search/hotWords").size());
        // and with the server gone, the cached words at once
        ContentServer.stop();
        Activity offline = openPage("searchPage");
        // With the server stopped the cached 13 are there without waiting.
        assertEquals(13, flow(offline).getChildCount());
        assertNull(offline.findViewById(R.id.loading_text));
    }

    @Test
    public void aTappedWordAndATypedKeywordAreSearchedAndSavedNewestFirst() throws Exception {
        final Activity page = openPage("searchPage");
        waitFor(() -> flow(page).getChildCount() == 12);
        word(page, "美食").performClick();
        assertEquals(Arrays.asList("美食"), historyRows(page));
        assertTrue(lastHandOver().contains("searchResultPage"));
        assertTrue(lastHandOver().contains("keyword=美食"));

        // Surrounding spaces are trimmed before saving, and the field is emptied after the search.
        type(page, " 纪录片 ");
        tap(page, R.id.search_button);
        assertEquals(Arrays.asList("纪录片", "美食"), historyRows(page));
        assertTrue(lastHandOver().contains("keyword=纪录片"));
        assertEquals("", ((TextView) page.findViewById(R.id.search_inputView)).getText().toString());

        // the keyboard's Go: a known word moves to the front, once
        type(page, "美食 ");
        ((TextView) page.findViewById(R.id.search_inputView)).onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals(Arrays.asList("美食", "纪录片"), historyRows(page));
        assertTrue(lastHandOver().contains("keyword=美食"));
        // No activity is started; the results page only goes through PageRouter.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void anEmptyKeywordIsRefused() throws Exception {
        Activity page = openPage("searchPage");
        tap(page, R.id.search_button);
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        type(page, "   ");
        ((TextView) page.findViewById(R.id.search_inputView)).onEditorAction(EditorInfo.IME_ACTION_GO);
        // Blank keywords save nothing.
        assertEquals("", storedHistory());
        assertFalse(page.isFinishing());
        // with nothing typed the button reads cancel and closes the page
        assertEquals("取消", ((TextView) page.findViewById(R.id.search_textView)).getText().toString());
        tap(page, R.id.search_button);
        assertTrue(page.isFinishing());
        assertEquals("", storedHistory());
    }

    @Test
    public void theHistoryShowsAndClears() throws Exception {
        Activity first = openPage("searchPage");
        type(first, "新闻");
        tap(first, R.id.search_button);
        type(first, "天气");
        tap(first, R.id.search_button);

        Activity page = openPage("searchPage");
        View historyPart = page.findViewById(R.id.search_historyPart);
        ListView list = (ListView) page.findViewById(R.id.search_historyList);
        assertEquals(View.VISIBLE, historyPart.getVisibility());
        assertEquals(Arrays.asList("天气", "新闻"), historyRows(page));
        // a tapped row is searched again
        list.performItemClick(null, 1, 1);
        assertEquals(Arrays.asList("新闻", "天气"), historyRows(page));
        assertTrue(lastHandOver().contains("keyword=新闻"));

        // Two rounds show that clearing works again after the list is rebuilt by a new search.
        for (String keyword : Arrays.asList("体育", "综艺")) {
            // The last adapter item is the clear footer.
            list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
            assertEquals("", storedHistory());
            assertEquals(View.GONE, historyPart.getVisibility());
            // the next search brings the list back with its clear footer
            type(page, keyword);
            tap(page, R.id.search_button);
            assertEquals(View.VISIBLE, historyPart.getVisibility());
            assertEquals(Arrays.asList(keyword), historyRows(page));
            assertEquals(1, list.getFooterViewsCount());
        }
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
        // A fresh page reads the cleared history and keeps the history part hidden.
        assertEquals(View.GONE, openPage("searchPage").findViewById(R.id.search_historyPart).getVisibility());
    }

    @Test
    public void aScannedLinkOpensItsNativePageElseTheWebPage() throws Exception {
        Activity page = openPage("searchPage");
        // A link to a known app path opens the native page with its componentId taken from the
        // query.
        scan(page, "https://m.example.com/app/subject-list?componentId=101");
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(SubjectListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("101", opened.getStringExtra("componentId"));

        String link = "http://m.example.com/news/detail.html?id=7";
        scan(page, link);
        opened = shadowOf(page).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), opened.getComponent().getClassName());
        // Any other http link opens the web page, with the link URL-encoded as UTF-8.
        assertEquals(URLEncoder.encode(link, "utf-8"), opened.getStringExtra("url"));
    }

    @Test
    public void otherCodesAndACancelledScanOpenNothing() throws Exception {
        Activity page = openPage("searchPage");
        // A product number, an ftp link and a cancelled scan each open nothing and leave the page
        // open.
        scan(page, "6901234567892");
        scan(page, "ftp://m.example.com/app/subject-list");
        scan(page, null);
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(page.isFinishing());
    }
}
