package com.ixtalor.qingkcloud.mvc.video.qkmall;

import com.ixtalor.qingkcloud.bean.RecommendContentBean;
import com.ixtalor.qingkcloud.general.listener.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of the mall strip: they are shown and handed to the page; a failure hands on an empty
 * list, so the page keeps the strip hidden.
 */
class QkMallListCallback implements DataLoadCallback<RecommendContentBean> {
    private final QkmallLayout layout;
    private final LoadQkMallListCallBack callBack;

    QkMallListCallback(QkmallLayout layout, LoadQkMallListCallBack callBack) {
        this.layout = layout;
        this.callBack = callBack;
    }

    @Override
    public void loadSuccess(Object tag, List<RecommendContentBean> list) {
        // The goods go into the strip before the page hears of them, so a page that then shows the
        // strip finds it filled.
        layout.showGoods(list);
        callBack.loadList(list, false);
    }

    @Override
    public void loadFailure(Object tag, Throwable exception) {
        PrintLog.printError("QkmallLayout", "商品推荐加载失败：" + exception.getMessage());
        // The strip keeps any goods it showed before, and only the page is told the list is empty.
        callBack.loadList(new ArrayList(), false);
    }
}
