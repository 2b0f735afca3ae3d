/*
 * List page that joins a component's info request, optional channel tabs and a cached, paged
 * ApiRequest into one grid with pull-to-refresh. After setComponent, a host uses one of three
 * entries. setPageList shows given rows. requestCompenInfo fetches the component's name and style,
 * then loads rows. setChannelList fetches channels, shows them as tabs, then goes through
 * requestCompenInfo. loadRows reads listParams, so requestCompenInfo needs setPageList or
 * setChannelList to have set it first. Row answers come back through listCallBack, which shows the
 * rows or the error layer. adapter, request and errorLayout are replaced as style, channel and
 * errors change, and the listeners read the current field each time.
 */
package com.ixtalor.qingkcloud.general.commonview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.CompenInfo;
import com.ixtalor.qingkcloud.bean.ListParamsBean;
import com.ixtalor.qingkcloud.bean.ProgramTypeBean;
import com.ixtalor.qingkcloud.bean.RecommendContentBean;
import com.ixtalor.qingkcloud.general.baseadpater.IPullToRefreshListAdapter;
import com.ixtalor.qingkcloud.general.baseadpater.PureTextAdapter;
import com.ixtalor.qingkcloud.general.baseadpater.SinglePicAdapter;
import com.ixtalor.qingkcloud.general.baseadpater.ThirdPicAdapter;
import com.ixtalor.qingkcloud.general.baseadpater.TwoPicAdapter;
import com.ixtalor.qingkcloud.general.callback.DataLoadCallback;
import com.ixtalor.qingkcloud.general.commonview.typesView.ItemTypeScroolView;
import com.ixtalor.qingkcloud.general.request.ApiRequest;
import com.ixtalor.qingkcloud.general.router.PageRouter;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.helper.ToaskShow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * The list page that list screens and list fragments show: optional channel tabs over rows that
 * pull to refresh and load more. The component's info gives the title and the row style; a tapped
 * row opens its page. An empty list or a failed load shows the error layer, whose retry loads
 * again.
 */
public class PageListView extends LinearLayout {
    private final ItemTypeScroolView channelView;
    private final FrameLayout contentLayout;
    private final XRefreshView refreshView;
    private final GridView gridView;
    private TextView titleView;
    private String componentId;
    /**
     * Set only by setPageList and setChannelList; loadRows needs it for the params and cache key,
     * and setStyle reads its page type.
     */
    private ListParamsBean listParams;
    /**
     * Id of the selected channel tab, or null for a list without channels; it becomes the typeId
     * param and part of the cache key.
     */
    private String channelId;
    /**
     * When true, loadRows also fetches from the network after showing cached rows.
     */
    private boolean needRefresh;
    private CompenInfo compenInfo;
    /**
     * Replaced by setStyle when the style changes; the old adapter's rows carry over to the new
     * one.
     */
    private IPullToRefreshListAdapter<RecommendContentBean> adapter;
    /**
     * Request of the current component and channel; loadRows makes a new one each time, and pulls,
     * load-more and the row retry use whichever is current.
     */
    private ApiRequest<RecommendContentBean> request;
    /**
     * At most one error layer sits in contentLayout, because showError removes the old one before
     * adding another.
     */
    private NetErrorLayout errorLayout;

    public PageListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.page_list_view, this, true);
        channelView = (ItemTypeScroolView) findViewById(R.id.page_channels);
        contentLayout = (FrameLayout) findViewById(R.id.page_content);
        refreshView = (XRefreshView) findViewById(R.id.page_refresh);
        gridView = (GridView) findViewById(R.id.page_grid);
        CommonUtils.setXrefreshViewBasicProperty(refreshView, true);
        refreshView.setAutoLoadMore(true);
        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // Uses request, which loadRows creates, so pulls assume rows have been loaded
                // once.
                request.refresh(listCallBack);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                request.loadMore(listCallBack);
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid has no header, so the position indexes the adapter directly; the row's
                // path decides the page that opens.
                PageRouter.openPath(getContext(), adapter.getItem(position).getPath());
            }
        });
        // Starts in the single-picture style, so adapter exists before any component info arrives;
        // the first call keeps an empty row list.
        setStyle(null);
    }

    /** The component whose list this is, and the view its title goes to (or null). */
    public void setComponent(String componentId, TextView titleView) {
        this.componentId = componentId;
        this.titleView = titleView;
    }

    public String getComponentId() {
        return componentId;
    }

    public CompenInfo getCompenInfo() {
        return compenInfo;
    }

    /** A list that fetches its rows from the network even when cached rows are shown. */
    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public void setPageList(ArrayList rows, ListParamsBean listParams) {
        this.listParams = listParams;
        adapter.setResultList(rows);
        adapter.notifyDataSetChanged();
    }

    /** Asks for the component's name and row style, then loads the rows. */
    public void requestCompenInfo() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("model", "component");
        params.put("method", "info");
        // String.valueOf turns a null componentId into the text "null" instead of failing.
        params.put("componentId", String.valueOf(componentId));
        new ApiRequest<>(params, getContext()).sendRequest(new DataLoadCallback() {
            @Override
            public void loadString(String result) {
                String results = GsonUtils.getNoteJsonString(result, "results");
                // The response nests ret and body under results; only ret "100" updates the info,
                // title and style.
                if ("100".equals(GsonUtils.getNoteJsonString(results, "ret"))) {
                    compenInfo = new Gson().fromJson(GsonUtils.getNoteJsonString(results, "body"), CompenInfo.class);
                    if (titleView != null) {
                        titleView.setText(compenInfo.getComponentName());
                    }
                    // The home screen titles a module page with the name kept under its componentId.
                    SharedPreUtils.setStringToPre(getContext(), String.valueOf(componentId), compenInfo.getComponentName());
                    // Restyling before loadRows means the rows land in the new adapter.
                    setStyle(compenInfo.getViewStyle());
                }
                // Rows load whether or not the info was accepted, using whatever style is in
                // place.
                loadRows();
            }

            @Override
            public void systemError(Request request, String msg, Exception e) {
                // Retry with true asks for the component info again rather than the rows.
                showError(getResources().getString(R.string.net_error_tips), new NetErrorCallBackImpl(true));
            }
        });
    }

    /**
     * Loads the channels with channelParams, parsed as channelType (a list of ProgramTypeBean), shows
     * them as tabs and the rows of the first one; a tapped tab shows its own rows.
     */
    public void setChannelList(final Object channelParams, final Type channelType, final String listKey, final ListParamsBean listParams) {
        this.listParams = listParams;
        // The cast is unchecked; channelParams must be a map of string to string.
        final Map<String, String> params = (Map<String, String>) channelParams;
        new ApiRequest<>(params, getContext()).sendRequest(new DataLoadCallback() {
            @Override
            public void loadString(String result) {
                String body = GsonUtils.getNoteJsonString(GsonUtils.getNoteJsonString(result, "results"), "body");
                final List<ProgramTypeBean> channels = body == null ? null : (List<ProgramTypeBean>) new Gson().fromJson(body, channelType);
                // A missing body or an empty channel list both show the no-content layer, with its
                // retry button hidden.
                if (channels == null || channels.isEmpty()) {
                    showError(getResources().getString(R.string.nocontent_tips), null);
                    return;
                }
                List<String> names = new ArrayList<String>();
                for (ProgramTypeBean channel : channels) {
                    names.add(channel.getTypeName());
                }
                channelView.setVisibility(VISIBLE);
                channelView.initData(names, "#f5f5f5");
                // A tapped tab sets its channel and reloads rows in the current style; the info is
                // not requested again.
                channelView.getQxsxGridView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        channelId = channels.get(position).getTypeId();
                        loadRows();
                    }
                });
                // Example: channels A, B, C make channelId A's id, and the loadRows at the end of
                // requestCompenInfo then loads A's rows.
                channelId = channels.get(0).getTypeId();
                // The component's info (title, row style) comes first, then the first channel's rows.
                requestCompenInfo();
            }

            @Override
            public void systemError(Request request, String msg, Exception e) {
                // The retry asks for the channels again, as the first load did.
                showError(getResources().getString(R.string.net_error_tips), new com.ixtalor.qingkcloud.general.listener.NetErrorCallBack() {
                    @Override
                    public void callBack() {
                        setChannelList(channelParams, channelType, listKey, listParams);
                    }
                });
            }
        });
    }

    /** Retry of the error layer: the component info again, or the rows. */
    private class NetErrorCallBackImpl implements com.ixtalor.qingkcloud.general.listener.NetErrorCallBack {
        private final boolean compenInfoFailed;

        NetErrorCallBackImpl(boolean compenInfoFailed) {
            this.compenInfoFailed = compenInfoFailed;
        }

        @Override
        public void callBack() {
            // request is null only if no loadRows has run yet, so the rows are built from scratch;
            // otherwise the current request refreshes.
            if (compenInfoFailed) {
                requestCompenInfo();
            } else if (request == null) {
                loadRows();
            } else {
                request.refresh(listCallBack);
            }
        }
    }

    /** Rows as Default (0), Double (1), Three (2) or PureText (3); a picture row otherwise. */
    private void setStyle(String style) {
        // The shown rows carry over to the new adapter; on the first call from the constructor
        // there is no adapter, so the list starts empty.
        List<RecommendContentBean> rows = adapter == null ? new ArrayList<RecommendContentBean>() : adapter.viewList;
        // On the first call listParams is not set yet, so the first adapter gets a null pageType.
        String pageType = listParams == null ? null : listParams.getPageType();
        // Example: "Double" or "1" gives two columns and "Three" or "2" gives three; "Default",
        // "0", null or any unknown value falls through to the single-picture row.
        if ("Double".equals(style) || "1".equals(style)) {
            gridView.setNumColumns(2);
            adapter = new TwoPicAdapter<RecommendContentBean>(getContext(), pageType, null);
        } else if ("Three".equals(style) || "2".equals(style)) {
            gridView.setNumColumns(3);
            adapter = new ThirdPicAdapter<RecommendContentBean>(getContext(), pageType, null, true);
        } else if ("PureText".equals(style) || "3".equals(style)) {
            gridView.setNumColumns(1);
            adapter = new PureTextAdapter<RecommendContentBean>(getContext(), pageType);
        } else {
            gridView.setNumColumns(1);
            adapter = new SinglePicAdapter<RecommendContentBean>(getContext(), pageType);
        }
        adapter.setResultList(rows);
        // The grid still holds the old adapter until this call.
        gridView.setAdapter(adapter);
    }

    /** Shows the cached rows at once; fetches the first page when there are none or the list asks for it. */
    private void loadRows() {
        Map<String, String> params = listParams.getParams();
        // componentId and, when a channel is chosen, typeId are added to the map that listParams
        // returns.
        params.put("componentId", String.valueOf(componentId));
        if (channelId != null) {
            params.put("typeId", channelId);
        }
        // The cache key joins page type, component and channel, e.g. "list" + "12" + "null" for a
        // list without channels, so each channel keeps its own cached rows.
        request = new ApiRequest<RecommendContentBean>(listParams.getPageType() + componentId + channelId, true, true,
                params, getContext(), RecommendContentBean.class, new TypeToken<List<RecommendContentBean>>() {
        }.getType());
        List<RecommendContentBean> cached = request.getCachedList();
        if (!cached.isEmpty()) {
            showRows(cached);
        }
        // With 5 cached rows and needRefresh false, nothing is fetched; with needRefresh true, the
        // cached rows show while the first page is fetched.
        if (cached.isEmpty() || needRefresh) {
            request.refresh(listCallBack);
        }
    }

    private void showRows(List<RecommendContentBean> rows) {
        if (errorLayout != null) {
            // Hidden first so rows that arrive after an error are not covered.
            errorLayout.setShowErrorView(false);
        }
        adapter.setResultList(rows);
        adapter.notifyDataSetChanged();
        // Load-more stops once all rows are there: 40 shown of a total of 40 ends it, while 20 of
        // 40 leaves it on.
        refreshView.setLoadComplete(rows.size() >= request.getTotalCount());
        // An empty answer shows the no-content layer, with its retry button hidden.
        if (rows.isEmpty()) {
            showError(getResources().getString(R.string.nocontent_tips), null);
        }
    }

    /** The error layer with its tip; a null retry hides the retry button. */
    private void showError(String tips, com.ixtalor.qingkcloud.general.listener.NetErrorCallBack retry) {
        if (errorLayout != null) {
            contentLayout.removeView(errorLayout);
        }
        // A new layer each time, so the tip and retry match this error; added last, it is drawn
        // over the grid in the FrameLayout.
        errorLayout = new NetErrorLayout(getContext(), retry);
        errorLayout.setErrorTips(tips);
        // Hidden when retry is null, so the button can't be tapped without a callback.
        errorLayout.findViewById(R.id.net_error_retry).setVisibility(retry == null ? GONE : VISIBLE);
        contentLayout.addView(errorLayout);
    }

    private final DataLoadCallback<RecommendContentBean> listCallBack = new DataLoadCallback<RecommendContentBean>() {
        @Override
        public void loadList(List<RecommendContentBean> list) {
            // Both animations stop, since the rows may answer either a pull or a load-more.
            refreshView.stopRefresh();
            refreshView.stopLoadMore();
            showRows(list);
        }

        @Override
        public void retLoad(String msg) {
            // The server refused the request: its msg shows as a toast and the rows on screen
            // stay.
            refreshView.stopRefresh();
            refreshView.stopLoadMore();
            ToaskShow.showToast(getContext(), msg, Toast.LENGTH_SHORT);
        }

        @Override
        public void systemError(Request r, String msg, Exception e) {
            refreshView.netErrorStopRefresh();
            refreshView.netErrorStopLoad();
            // With no rows on screen, the layer covers the empty grid and its retry reloads the
            // rows; when rows are shown, a toast keeps them visible.
            if (adapter.isEmpty()) {
                showError(getResources().getString(R.string.net_error_tips), new NetErrorCallBackImpl(false));
            } else {
                ToaskShow.showToast(getContext(), getResources().getString(R.string.net_error_tips), Toast.LENGTH_SHORT);
            }
        }
    };
}
