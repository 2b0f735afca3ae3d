package com.ixtalor.qingkcloud.mvc.homepage;

import static com.ixtalor.qingkcloud.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.TestSupport;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.mvc.circle.CircleDetailActivity;
import com.ixtalor.qingkcloud.mvc.homepage.fragment.IndexFragment;
import com.ixtalor.qingkcloud.mvc.homepage.fragment.MyInfoFragement;
import com.ixtalor.qingkcloud.mvc.livebroadcast.LiveBroadcastListActivity;
import com.ixtalor.qingkcloud.mvc.livevideo.LiveVideoDetailActivity;
import com.ixtalor.qingkcloud.mvc.search.SearchActivity;
import com.ixtalor.qingkcloud.mvc.subject.SubjectListActivity;
import com.ixtalor.qingkcloud.mvc.video.VideoListFragment;
import com.ixtalor.qingkcloud.mvc.webpage.CommonWebActivity;
import com.lanbeto.arvuceavtadrsqoewwtfcobtofrbxtte.wxapi.WXEntryActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.UMessage;

import org.junit.After;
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
public class HomePageTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HomePageActivity home;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        if (home != null) {
            home.cleanInstance();
        }
    }

    /** Starts the manifest's launcher, as the app icon does, with the path extra if any. */
    private HomePageActivity launch(String path) throws Exception {
        if (home != null) {
            home.cleanInstance();
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (path != null) {
            intent.putExtra("path", path);
        }
        home = (HomePageActivity) TestSupport.start(intent);
        return home;
    }

    private HomePageActivity launchAndWaitForTemplate() throws Exception {
        launch(null);
        waitFor(() -> tabs().getChildCount() > 0);
        return home;
    }

    private ViewGroup tabs() {
        return (ViewGroup) home.findViewById(R.id.index_recomTabs);
    }

    /** The titles of the rows a grid shows. */
    static List<String> rows(View grid) {
        GridView gridView = (GridView) grid;
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < gridView.getAdapter().getCount(); i++) {
            View row = gridView.getAdapter().getView(i, null, gridView);
            titles.add(((TextView) row.findViewById(R.id.item_title)).getText().toString());
        }
        return titles;
    }

    /** The rows of the page the home screen shows now. */
    private List<String> pageRows() {
        View page = home.curFragment.getView();
        return page == null ? new ArrayList<String>() : rows(page.findViewById(R.id.page_grid));
    }

    private String lastRouterLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PageRouter");
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    /** What the login page keeps of a password login of lixiaoming. */
    private void storeLogin(String password) {
        SharedPreUtils.setStringToPre(app, "user_customerId", "1001");
        SharedPreUtils.setStringToPre(app, "userName", "lixiaoming");
        SharedPreUtils.setStringToPre(app, "userPass", password);
        SharedPreUtils.setIntToPre(app, "loginType", 0);
    }

    @Test
    public void appStartsWithTheTemplateItsAdsAndRecommendationGroups() throws Exception {
        launchAndWaitForTemplate();
        assertEquals("青柯云", home.leftTitleTextView.getText().toString());
        assertEquals(0xff2a7ae2, ((ColorDrawable) home.indexToolBar.getBackground()).getColor());
        assertEquals(6, tabs().getChildCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.base_tab).getVisibility());
        assertEquals(View.GONE, home.toolbarUser.getVisibility());
        home.toolbarSearch.performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        waitFor(() -> "城市马拉松 全程直播".equals(((TextView) home.findViewById(R.id.ads_title)).getText().toString()));
        ViewGroup groups = (ViewGroup) home.findViewById(R.id.index_recomLayout);
        assertEquals(4, groups.getChildCount());
        final GridView hot = (GridView) groups.getChildAt(0).findViewById(R.id.contentGridView);
        waitFor(() -> rows(hot).size() == 6);
        assertEquals("新闻联播 12月12日", rows(hot).get(0));
        assertEquals("热门推荐", ((TextView) groups.getChildAt(0).findViewById(R.id.recommend_title)).getText().toString());

        // A tapped item goes to its detail page through the router.
        hot.performItemClick(hot.getChildAt(0), 0, 0);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveVideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("v1", detail.getStringExtra("videoID"));
    }

    @Test
    public void aTemplateWithoutBottomBarKeepsTheToolbarsUserButton() throws Exception {
        HomePageActivity.isLiveCircle = false; // as in a fresh start: no bottom bar was built
        ContentServer.data("home").getAsJsonObject("template").remove("recomNavBar");
        launch(null);
        waitFor(() -> home.findViewById(R.id.ads_title) != null
                && "城市马拉松 全程直播".equals(((TextView) home.findViewById(R.id.ads_title)).getText().toString())
                && ((ViewGroup) home.findViewById(R.id.index_recomLayout)).getChildCount() == 4);
        assertEquals("青柯云", home.leftTitleTextView.getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.base_tab).getVisibility());
        assertEquals(View.VISIBLE, home.toolbarUser.getVisibility());
        home.toolbarSearch.performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        home.toolbarUser.performClick();
        waitFor(() -> home.curFragment instanceof MyInfoFragement && home.curFragment.getView() != null);
        assertEquals(View.VISIBLE, home.findViewById(R.id.backButton).getVisibility());
    }

    @Test
    public void startTellsOfANewerVersionOnly() throws Exception {
        launchAndWaitForTemplate();
        waitFor(() -> ContentServer.received("common/checkUpdate").size() == 1);
        assertNull(ShadowToast.getTextOfLatestToast());
        ContentServer.data("common").getAsJsonObject("update").addProperty("versionCode", 26);
        launchAndWaitForTemplate();
        waitFor(() -> "发现新版本 4.5.0.1".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void bottomTabOpensItsListReusesItAndSharesItsComponent() throws Exception {
        launchAndWaitForTemplate();
        tabs().getChildAt(1).performClick();
        waitFor(() -> pageRows().size() == 4);
        assertEquals("新闻联播 12月12日", pageRows().get(0));
        assertEquals("电视点播", home.tooBarTitle.getText().toString());
        VideoListFragment page = VideoListFragment.videoInstance;
        assertSame(page, home.curFragment);

        tabs().getChildAt(1).performClick();
        waitFor(() -> true);
        assertSame(page, home.curFragment);
        assertEquals(1, ContentServer.received("video/videoList").size());

        home.toolbarShare.performClick();
        assertTrue(home.sharePop.isShowing());
        home.sharePop.getContentView().findViewById(R.id.share_wechat).performClick();
        Intent answer = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("HomePageActivity");
        assertTrue(logs.get(logs.size() - 1).msg.contains("/share/component/104"));
    }

    @Test
    public void eachModuleCodeOpensItsPageWithTheServersRows() throws Exception {
        launchAndWaitForTemplate();
        String[][] modules = {
                {"duoluzhi", "103", "3", "综合频道"},
                {"fenleivideo", "105", "3", "纪录片：长江之歌 第1集"},
                {"juhe", "106", "10", "新闻联播 12月12日"},
                {"huodongzhuanqu", "107", "3", "寻找最美家乡味"},
                {"choujiang", "108", "1", "元旦砸金蛋"},
                {"zixuntuijian", "109", "3", "我市启动冬季供暖保障工作"},
                {"jingcai", "101", "10", "春节联欢晚会特别报道"},
                {"tuwenzhibo", "102", "4", "城市马拉松现场直播"},
                {"zhuzhancircle", null, "9", "摄影爱好者"},
                {"zhuzhanfound", null, "3", "我眼中的城市之美"},
        };
        for (final String[] module : modules) {
            home.changeToFragment(module[0], module[1]);
            waitFor(() -> pageRows().size() == Integer.parseInt(module[2]));
            assertEquals(module[0], module[3], pageRows().get(0));
        }
        // The live channels' page, too, is titled with its component's name.
        assertEquals("电视直播", SharedPreUtils.getPreStringInfo(app, "103"));
        home.changeToFragment("zhuzhanshangpin", null);
        waitFor(() -> home.curFragment.getView() != null
                && rows(home.curFragment.getView().findViewById(R.id.contentGridView)).size() == 3);
        assertEquals("非遗剪纸礼盒", rows(home.curFragment.getView().findViewById(R.id.contentGridView)).get(0));
    }

    @Test
    public void circleIndexShowsItsAdsHotCirclesAndAllCircles() throws Exception {
        launchAndWaitForTemplate();
        tabs().getChildAt(4).performClick();
        waitFor(() -> home.findViewById(R.id.recomCircleRecyclerView) != null && pageRows().size() == 9
                && ((ViewGroup) home.findViewById(R.id.recomCircleRecyclerView)).getChildCount() == 8);
        ViewGroup hot = (ViewGroup) home.findViewById(R.id.recomCircleRecyclerView);
        assertEquals(View.GONE, home.indexToolBar.getVisibility());
        waitFor(() -> "摄影爱好者 招募新成员".equals(((TextView) home.curFragment.getView().findViewById(R.id.ads_title)).getText().toString()));

        hot.getChildAt(1).performClick();
        Intent circle = shadowOf(app).getNextStartedActivity();
        assertEquals(CircleDetailActivity.class.getName(), circle.getComponent().getClassName());
        assertEquals("ci2", circle.getStringExtra("circleId"));
        home.findViewById(R.id.recom_moreCircle).performClick();
        assertTrue(lastRouterLog(), lastRouterLog().startsWith("no such page: allCircleListPage {compentId=110}"));
    }

    @Test
    public void myTabShowsTheLoginStateAndUnreadMessages() throws Exception {
        launchAndWaitForTemplate();
        home.findViewById(R.id.index_myTabLayout).performClick();
        waitFor(() -> home.curFragment instanceof MyInfoFragement
                && home.findViewById(R.id.wode_mallLayout).getVisibility() == View.VISIBLE);
        assertEquals("未登录", ((TextView) home.findViewById(R.id.rightMenu_customerName)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.rightMenu_passPart).getVisibility());
        assertEquals(View.GONE, home.indexToolBar.getVisibility());
        home.findViewById(R.id.rightMenu_collectPart).performClick();
        assertEquals("no such page: loginPage null", lastRouterLog());

        storeLogin("qk123456");
        launchAndWaitForTemplate();
        waitFor(() -> home.footXiaoXi.getVisibility() == View.VISIBLE);
        home.findViewById(R.id.index_myTabLayout).performClick();
        // The page shows the dot on its first opening, whether its view or the answer comes first.
        waitFor(() -> home.curFragment instanceof MyInfoFragement && home.curFragment.getView() != null
                && home.findViewById(R.id.message_xiaoXi).getVisibility() == View.VISIBLE);
        assertEquals("李小明", ((TextView) home.findViewById(R.id.rightMenu_customerName)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rightMenu_passPart).getVisibility());
        home.findViewById(R.id.rightMenu_collectPart).performClick();
        assertEquals("no such page: myCollectPage null", lastRouterLog());
        home.findViewById(R.id.wodeCar).performClick();
        Intent mall = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), mall.getComponent().getClassName());
        assertEquals("http%3A%2F%2Fmall.example%2Fshopping%2Fyour_app_key", mall.getStringExtra("url"));
    }

    @Test
    public void backOnAModulePageGoesHomeAndOnHomeAsksBeforeLeaving() throws Exception {
        launchAndWaitForTemplate();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        tabs().getChildAt(2).performClick();
        waitFor(() -> pageRows().size() == 3);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        waitFor(() -> home.curFragment instanceof IndexFragment);
        assertEquals(View.GONE, home.tooBarTitle.getVisibility());
        tabs().getChildAt(1).performClick();
        waitFor(() -> pageRows().size() == 4);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        waitFor(() -> home.curFragment instanceof IndexFragment);
        assertNull(ShadowDialog.getLatestDialog());

        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确定退出青柯云", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent launcher = shadowOf(app).getNextStartedActivity();
        assertTrue(launcher.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void autoLoginKeepsAcceptedCredentialsAndClearsRefusedOnes() throws Exception {
        storeLogin("qk123456");
        launch(null);
        waitFor(() -> "李小明".equals(SharedPreUtils.getPreStringInfo(app, "user_customerName")));
        assertEquals("1001", SharedPreUtils.getPreStringInfo(app, "user_customerId"));

        SharedPreUtils.setStringToPre(app, "userPass", "wrong");
        launch(null);
        waitFor(() -> SharedPreUtils.getPreStringInfo(app, "user_customerId").isEmpty());
        assertEquals("", SharedPreUtils.getPreStringInfo(app, "user_customerName"));
        assertTrue(SharedPreUtils.getPreBooleanInfo(app, "changeLoginState"));
        assertEquals(2, ContentServer.received("customer/login").size());
    }

    @Test
    public void pathExtraAndTappedPushOpenTheirPage() throws Exception {
        launch("subject-list?componentId=101");
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SubjectListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("101", opened.getStringExtra("componentId"));
        home.onResume();
        assertNull(shadowOf(app).getNextStartedActivity());

        UMessage msg = new UMessage();
        msg.custom = "infolive-list?componentId=102";
        PushAgent.getInstance(app).notificationClicked(msg);
        opened = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveBroadcastListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("102", opened.getStringExtra("componentId"));
    }

    @Test
    public void withoutTemplateTheErrorLayerShowsAndRetryLoadsIt() throws Exception {
        HomePageActivity.isLiveCircle = false; // as in a fresh start: no bottom bar was built
        ContentServer.stop();
        launch(null);
        waitFor(() -> home.findViewById(R.id.net_error_retry) != null && home.findViewById(R.id.net_error_retry).isShown());
        assertEquals(0, tabs().getChildCount());
        // With no bottom bar the toolbar's user button leads to the "my" page, its back button home.
        home.toolbarUser.performClick();
        waitFor(() -> home.curFragment instanceof MyInfoFragement && home.curFragment.getView() != null);
        home.findViewById(R.id.backButton).performClick();
        waitFor(() -> home.curFragment instanceof IndexFragment);
        assertEquals(View.VISIBLE, home.indexToolBar.getVisibility());
        TestSupport.startServer();
        home.findViewById(R.id.net_error_retry).performClick();
        waitFor(() -> tabs().getChildCount() == 6);
        assertFalse(home.findViewById(R.id.net_error_retry).isShown());
    }
}
