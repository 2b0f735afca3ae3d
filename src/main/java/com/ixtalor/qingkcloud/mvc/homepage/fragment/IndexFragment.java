package com.ixtalor.qingkcloud.mvc.homepage.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.ADBar;
import com.ixtalor.qingkcloud.bean.RecomNavBar;
import com.ixtalor.qingkcloud.bean.SubjectSubGroup;
import com.ixtalor.qingkcloud.bean.ThemeBar;
import com.ixtalor.qingkcloud.bean.TitleBar;
import com.ixtalor.qingkcloud.general.basefragement.BaseFragment;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.listener.NetErrorCallBack;
import com.ixtalor.qingkcloud.general.listener.SimpleListener;
import com.ixtalor.qingkcloud.general.request.ApiRequest;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.mvc.homepage.HomePageActivity;
import com.ixtalor.qingkcloud.mvc.homepage.view.IndexAdsBar;
import com.ixtalor.qingkcloud.mvc.subject.SubejectGroupListLoadBack;
import com.ixtalor.qingkcloud.mvc.subject.view.SubjectRecommendBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页: loads the home template from the server and applies it to the home screen (theme and
 * header colours, title and logo, bottom tabs), then shows its blocks: the ad banner and one bar
 * per recommendation group. A failed load shows the error layer, whose retry loads again.
 */
public class IndexFragment extends BaseFragment implements SubejectGroupListLoadBack {
    /** The instance getInstance made; the home screen shows it again and clears it on leaving. */
    public static IndexFragment inStance;
    private FrameLayout root;
    private LinearLayout adLayout;
    private LinearLayout recomLayout;
    private NetErrorLayout errorLayout;
    private final List<SubjectRecommendBar> recommendBars = new ArrayList<SubjectRecommendBar>();

    /**
     * One instance is made lazily and reused until inStance is cleared.
     */
    public static IndexFragment getInstance() {
        if (inStance == null) {
            inStance = new IndexFragment();
        }
        return inStance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The template load and the update check run only when the view is first built, not each
        // time the page is shown again.
        if (root == null) {
            root = (FrameLayout) inflater.inflate(R.layout.index_fragment, container, false);
            adLayout = (LinearLayout) root.findViewById(R.id.index_adLayout);
            recomLayout = (LinearLayout) root.findViewById(R.id.index_recomLayout);
            loadTemplate();
            ((HomePageActivity) getActivity()).refreshUpdate();
        } else if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        return root;
    }

    /**
     * Called by the lifecycle and by hand when the home screen comes back to this page: the
     * recommendation groups load their items again.
     */
    @Override
    public void onResume() {
        // Before the template has arrived the list is empty, and this loop does nothing.
        super.onResume();
        for (SubjectRecommendBar bar : recommendBars) {
            bar.refreshData();
        }
    }

    private void loadTemplate() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("model", "index");
        params.put("method", "template");
        new ApiRequest<>(params, getActivity()).sendRequest(new TemplateLoadCallback(this));
    }

    /** The template's body: the home screen takes its bars, this page its blocks. */
    void showTemplate(String body) {
        // TemplateLoadCallback only calls this while the fragment's activity is still the current
        // home screen, so the cast and the activity hold.
        HomePageActivity activity = (HomePageActivity) getActivity();
        Gson gson = new Gson();
        // The splash goes first, whatever the template holds.
        activity.removeSplash();
        // When getNoteJsonString gives null for a missing node, Gson returns null, so setThemeBar
        // and setTitleBar may receive null.
        activity.setThemeBar(gson.fromJson(GsonUtils.getNoteJsonString(body, "themeBar"), ThemeBar.class));
        activity.setTitleBar(gson.fromJson(GsonUtils.getNoteJsonString(body, "titleBar"), TitleBar.class));
        RecomNavBar recomNavBar = gson.fromJson(GsonUtils.getNoteJsonString(body, "recomNavBar"), RecomNavBar.class);
        // Without recomNavBar the bottom bar is left as it is.
        if (recomNavBar != null) {
            activity.setBottomBar(recomNavBar);
        }
        String adBarJson = GsonUtils.getNoteJsonString(body, "adBar");
        if (adBarJson != null) {
            ADBar adBar = gson.fromJson(adBarJson, ADBar.class);
            // widthheight is width over height: a 1080 px wide screen with "2.5" gives a block 432
            // px high.
            adLayout.getLayoutParams().height = (int) (CommonUtils.getScreenWidth(activity) / Double.parseDouble(adBar.getWidthheight()));
            // When no ad is left to show, the whole ad block is hidden.
            adLayout.addView(new IndexAdsBar(activity, adBar, null, true, new SimpleListener() {
                @Override
                public void onDone() {
                    adLayout.setVisibility(View.GONE);
                }
            }));
        }
        // Each bar is kept in recommendBars so that onResume can refresh it.
        for (SubjectSubGroup group : GsonUtils.parserJsonToArrayBeans(GsonUtils.getNoteJsonString(body, "subGroups"), SubjectSubGroup.class)) {
            SubjectRecommendBar bar = new SubjectRecommendBar(activity, group, this);
            recommendBars.add(bar);
            recomLayout.addView(bar);
        }
    }

    /** The template could not be had: the error layer, whose retry asks again. */
    void showError(String tips) {
        ((HomePageActivity) getActivity()).removeSplash();
        // The error layer is made once and reused; later failures only change its tip and show it
        // again.
        if (errorLayout == null) {
            errorLayout = new NetErrorLayout(getActivity(), new NetErrorCallBack() {
                @Override
                public void callBack() {
                    // A retry runs the same request as the first load.
                    loadTemplate();
                }
            });
            root.addView(errorLayout);
        }
        errorLayout.setErrorTips(tips);
        errorLayout.setShowErrorView(true);
    }

    /**
     * Nothing more to do once a group has loaded.
     */
    @Override
    public void LoadGroupCompelete() {
    }

    @Override
    public void LoadEmptyGroupList() {
        PrintLog.printDebug(TAG, "a recommendation group is empty");
    }
}
