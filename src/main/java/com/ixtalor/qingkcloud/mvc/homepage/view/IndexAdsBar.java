/*
 * The constructor inflates the bar, attaches the adapter and starts loadAds. loadAds may show the
 * cached list at once and then asks the server, and each answer goes through showAds. showAds
 * replaces the ads list, rebuilds the pages and restarts the turn chain on the shared Handler. The
 * adapter, the title listener and turnTask all read the current ads list.
 */
package com.ixtalor.qingkcloud.mvc.homepage.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.ADBar;
import com.ixtalor.qingkcloud.bean.RecommendContentBean;
import com.ixtalor.qingkcloud.general.callback.DataLoadCallback;
import com.ixtalor.qingkcloud.general.listener.HomeBarListener;
import com.ixtalor.qingkcloud.general.listener.SimpleListener;
import com.ixtalor.qingkcloud.general.request.ApiRequest;
import com.ixtalor.qingkcloud.general.router.PageRouter;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * Ad banner of one position (ADBar): the ads' pictures turn every ADBar.time seconds, with the
 * name of the one shown below; singleAd shows only the first. A tapped ad opens its path. With
 * isSave the ads kept from the last load show at once. The HomeBarListener (may be null) hears of
 * each load; when there is no ad to show, the SimpleListener's onDone lets the host hide the bar.
 */
public class IndexAdsBar extends RelativeLayout {
    private static final String TAG = "IndexAdsBar";
    private final ADBar adBar;
    private final HomeBarListener homeBarListener;
    private final boolean isSave;
    private final SimpleListener emptyListener;
    private final ViewPager viewPager;
    private final TextView titleView;
    private final Handler handler = new Handler();
    /**
     * Starts empty so getCount is 0 while the adapter is attached before any load. showAds
     * replaces the whole list and never adds to it.
     */
    private List<RecommendContentBean> ads = new ArrayList<RecommendContentBean>();

    public IndexAdsBar(Context context, ADBar adBar, HomeBarListener homeBarListener, boolean isSave, SimpleListener emptyListener) {
        super(context);
        this.adBar = adBar;
        this.homeBarListener = homeBarListener;
        this.isSave = isSave;
        this.emptyListener = emptyListener;
        LayoutInflater.from(context).inflate(R.layout.index_adsbar, this, true);
        viewPager = (ViewPager) findViewById(R.id.ads_viewPager);
        titleView = (TextView) findViewById(R.id.ads_title);
        // The adapter must be attached before loadAds, because showAds calls notifyDataSetChanged
        // on it as soon as a cached list is shown.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The title follows swipes and automatic turns alike. The position indexes the
                // current ads list.
                titleView.setText(ads.get(position).getProgramName());
            }
        });
        loadAds();
    }

    private void loadAds() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("model", "ad");
        params.put("method", "adList");
        params.put("position", adBar.getPosition());
        // The position is joined to the name, so position "3" gives "adList3".
        ApiRequest<RecommendContentBean> request = new ApiRequest<RecommendContentBean>("adList" + adBar.getPosition(),
                false, false, params, getContext(), RecommendContentBean.class,
                new TypeToken<List<RecommendContentBean>>() {
                }.getType());
        // The cached list shows first and the refresh answer replaces it later. This order makes
        // the fresh list the one that stays.
        if (isSave) {
            showAds(request.getCachedList());
        }
        request.refresh(new DataLoadCallback<RecommendContentBean>() {
            @Override
            public void loadList(List<RecommendContentBean> list) {
                showAds(list);
                if (homeBarListener != null) {
                    // The last argument is true when the fresh answer holds at least one ad.
                    homeBarListener.onAdsBarUpdate(IndexAdsBar.this, isSave, !list.isEmpty());
                }
                // An empty fresh list has already cleared the pages through showAds, so the host
                // may hide the bar even if cached ads were showing before.
                if (list.isEmpty() && emptyListener != null) {
                    emptyListener.onDone();
                }
            }

            @Override
            public void retLoad(String msg) {
                // A refusal takes the failure path: it is logged, and the bar is hidden only when
                // nothing is showing.
                systemError(null, msg, null);
            }

            @Override
            public void systemError(Request request, String msg, Exception e) {
                PrintLog.printError(TAG, "ads of " + adBar.getPosition() + " failed: " + msg);
                // Cached ads shown through isSave keep the bar visible when the refresh fails.
                if (ads.isEmpty() && emptyListener != null) {
                    emptyListener.onDone();
                }
            }
        });
    }

    private void showAds(List<RecommendContentBean> list) {
        // With singleAd, 3 ads become a one-item view of the list's first element. Lists of 0 or 1
        // ads are kept as they are.
        ads = adBar.getSingleAd() && list.size() > 1 ? list.subList(0, 1) : list;
        pagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0);
        // An empty list clears the title to null.
        titleView.setText(ads.isEmpty() ? null : ads.get(0).getProgramName());
        // The pending turn is removed before any new one is posted. Otherwise a cached show
        // followed by a fresh show would leave two chains running and turn twice as fast.
        handler.removeCallbacks(turnTask);
        // Only two or more ads turn, so turnTask never runs its modulo while the list is empty.
        if (ads.size() > 1) {
            handler.postDelayed(turnTask, turnMillis());
        }
    }

    private long turnMillis() {
        try {
            // ADBar.time is in seconds and may be fractional: "2.5" gives 2500 ms. A null or
            // unparsable value throws and falls back to 5000.
            return (long) (Double.parseDouble(adBar.getTime()) * 1000);
        } catch (Exception e) {
            return 5000;
        }
    }

    /** Turns to the next ad, and after the last to the first. */
    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            // With 3 ads and page 2 showing, (2 + 1) % 3 gives 0, so it scrolls smoothly back to
            // the first ad.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % ads.size(), true);
            // It reposts itself, so the chain stops only when showAds removes it.
            handler.postDelayed(this, turnMillis());
        }
    };

    private final PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return ads.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the ImageView itself, the one instantiateItem returns.
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager drop and rebuild every page on
            // notifyDataSetChanged, so a replaced list never shows stale pictures.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The ad is captured per page, so a tap opens that page's own path.
            final RecommendContentBean ad = ads.get(position);
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The default picture shows while loading and stays if loading fails.
            Picasso.with(getContext()).load(ad.getProgramImg()).placeholder(R.mipmap.singlepicdefault)
                    .error(R.mipmap.singlepicdefault).into(view);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageRouter.openPath(getContext(), ad.getPath());
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object here is the ImageView that instantiateItem added.
            container.removeView((View) object);
        }
    };
}
