package com.ixtalor.qingkcloud.general.baseactivity;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.ListParamsBean;
import com.ixtalor.qingkcloud.general.commonview.PageListView;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * A screen that is one list (PageListView) under the title bar. The "componentId" extra names the
 * component the list belongs to.
 */
public abstract class BaseListActivity extends BaseActivity {
    /** Fetch the rows from the network even when cached rows are shown. */
    public boolean isNeedRefresh;
    private PageListView pageListView;

    @Override
    protected int getLayoutId() {
        return R.layout.base_list_layout;
    }

    @Override
    public void initView() {
        // Built in initView, so the other methods must not run before it.
        pageListView = new PageListView(this);
        // The title view goes to the list only when setTitle() gives null. Otherwise the list gets
        // null for it.
        pageListView.setComponent(getIntent().getStringExtra("componentId"),
                setTitle() == null ? (TextView) findViewById(R.id.base_title) : null);
        ((FrameLayout) findViewById(R.id.base_list_content)).addView(pageListView);
    }

    public void setPageList(ArrayList rows, ListParamsBean listParams) {
        // isNeedRefresh is read on every setPageList, so set it before the rows are handed over.
        pageListView.setNeedRefresh(isNeedRefresh);
        pageListView.setPageList(rows, listParams);
    }

    public void getCompenInfo() {
        pageListView.requestCompenInfo();
    }

    public void setChannelList(Object channelParams, Type channelType, String listKey, ListParamsBean listParams) {
        pageListView.setChannelList(channelParams, channelType, listKey, listParams);
    }
}
