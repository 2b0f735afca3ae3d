/*
 * Callbacks for list loading: the loaded list with its total page count, or a failure flag.
 */
package com.ixtalor.qingkcloud.general.listener;

import java.util.List;

public interface LoadDataListener {
    /**
     * 加载数据成功
     */
    void loadDataSuccess(List dataList, int totalPage);

    /**
     * 加载数据失败
     */
    void loadDataError(Boolean isRefresh);
}
