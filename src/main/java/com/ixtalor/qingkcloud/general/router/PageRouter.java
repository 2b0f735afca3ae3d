/*
 * Maps page names to activities and starts them. openPage looks the name up, copies each param
 * into the intent as a String extra and starts the activity; openPath first splits a path into
 * name and query params, and navigate is openPage called with an Activity. hasPage lets a caller
 * check a name before opening it.
 */
package com.ixtalor.qingkcloud.general.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.mvc.campaign.CampaignDetailActivity;
import com.ixtalor.qingkcloud.mvc.circle.CircleDetailActivity;
import com.ixtalor.qingkcloud.mvc.liveaudio.LiveAudioDetailActivity;
import com.ixtalor.qingkcloud.mvc.livebroadcast.BlendDetailActivity;
import com.ixtalor.qingkcloud.mvc.livebroadcast.LiveBroadcastListActivity;
import com.ixtalor.qingkcloud.mvc.livebroadcast.LiveVideoBroadDetailActivity;
import com.ixtalor.qingkcloud.mvc.livevideo.LiveVideoDetailActivity;
import com.ixtalor.qingkcloud.mvc.livevideo.LiveVideoListActivity;
import com.ixtalor.qingkcloud.mvc.search.SearchActivity;
import com.ixtalor.qingkcloud.mvc.paike.PaiKeDetailActivity;
import com.ixtalor.qingkcloud.mvc.subject.SubjectDetailActivity;
import com.ixtalor.qingkcloud.mvc.subject.SubjectListActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the program's pages by name. The params go to the page as String extras under the names
 * the page reads. A path is a page name with its params as a query: "videoDetail?videoId=12".
 * Pages the program does not hold are only logged. A list screen that no page name reaches is
 * named by its pageCode.
 */
public class PageRouter {
    private static final String TAG = "PageRouter";
    /**
     * Filled once in the static block; several names lead to the same activity, such as
     * videoDetail, liveVideoDetail and categoryVideoDetail.
     */
    private static final Map<String, Class<? extends Activity>> PAGES = new HashMap<String, Class<? extends Activity>>();

    static {
        PAGES.put("infolive-list", LiveBroadcastListActivity.class);
        PAGES.put("subject-list", SubjectListActivity.class);
        PAGES.put("medialive-list", LiveVideoListActivity.class);
        PAGES.put("searchPage", SearchActivity.class);
        PAGES.put("circleDetailPage", CircleDetailActivity.class);
        PAGES.put("snapDetailPage", PaiKeDetailActivity.class);
        PAGES.put("liveVideoDetail", LiveVideoDetailActivity.class);
        PAGES.put("videoDetail", LiveVideoDetailActivity.class);
        PAGES.put("categoryVideoDetail", LiveVideoDetailActivity.class);
        PAGES.put("campaignDetail", CampaignDetailActivity.class);
        PAGES.put("subjectDetailPage", SubjectDetailActivity.class);
        PAGES.put("liveAudioDetail", LiveAudioDetailActivity.class);
        PAGES.put("audioDetail", LiveAudioDetailActivity.class);
        PAGES.put("mixLive", BlendDetailActivity.class);
        PAGES.put("liveVideoBroadDetailPage", LiveVideoBroadDetailActivity.class);
    }

    public static boolean hasPage(String pageName) {
        return PAGES.containsKey(pageName);
    }

    public static void openPage(Context context, String pageName, Map<String, String> params, boolean animate) {
        Class<? extends Activity> page = PAGES.get(pageName);
        if (page == null) {
            // An unknown name is logged with its params and nothing opens; the caller gets no
            // exception.
            PrintLog.printError(TAG, "no such page: " + pageName + " " + params);
            return;
        }
        Intent intent = new Intent(context, page);
        // Null params open the page with no extras.
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                intent.putExtra(e.getKey(), e.getValue());
            }
        }
        // Starting an activity from a context that is not an Activity, such as the application,
        // needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // Turning the transition off has to follow startActivity, and only an Activity can do it.
        if (!animate && context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    public static void navigate(Activity activity, String pageName, Map<String, String> params, boolean animate) {
        openPage(activity, pageName, params, animate);
    }

    public static void openPath(Context context, String path) {
        Uri uri = Uri.parse(path);
        Map<String, String> params = new HashMap<String, String>();
        // Example: videoDetail?videoId=12&from=home gives the path videoDetail and the params
        // videoId=12 and from=home; for a name given twice only its first value is kept.
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        // Pages opened by path always animate.
        openPage(context, uri.getPath(), params, true);
    }
}
