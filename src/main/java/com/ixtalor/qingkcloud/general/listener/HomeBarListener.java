/*
 * Callbacks for the home-page bars. Each update method receives the bar itself plus Boolean object
 * flags, so callers may pass null. Two separate hooks report a refresh and a change of visibility.
 */
package com.ixtalor.qingkcloud.general.listener;

import com.ixtalor.qingkcloud.mvc.homepage.view.IndexAdsBar;
import com.ixtalor.qingkcloud.mvc.homepage.view.IndexAnnScrollTextViewBar;
import com.ixtalor.qingkcloud.mvc.homepage.view.IndexAnnunceBar;
import com.ixtalor.qingkcloud.mvc.homepage.view.LinkageView;

public interface HomeBarListener {

    void onAdsBarUpdate(IndexAdsBar adsBar, Boolean isSave, Boolean showAd);

    void onAnnScrollUpdate(IndexAnnScrollTextViewBar annunceScrollbar, Boolean isSave, Boolean recompute);

    void onAnnounceUpdate(IndexAnnunceBar announcebar, Boolean isSave);

    void onLinkageUpdate(LinkageView linkageView, Boolean isSave, Boolean recompute);

    void onRefresh();

    void onVisibilityChanged(Boolean visible);


}
