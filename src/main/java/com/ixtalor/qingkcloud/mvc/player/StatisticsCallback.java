/*
 * Receives the result of a request that adds timing statistics for a LocalVideoView. It only logs
 * failure or success under the view's tag. The retLoad and loadList results are ignored.
 */
package com.ixtalor.qingkcloud.mvc.player;

import com.ixtalor.qingkcloud.general.callback.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.util.List;

import okhttp3.Request;

class StatisticsCallback implements DataLoadCallback {
        final LocalVideoView view;

        StatisticsCallback(LocalVideoView view) {
            this.view = view;
        }

        @Override
        public void systemError(Request request, String msg, Exception e) {
            PrintLog.printDebug(view.TAG, "添加时间统计失败");
        }

        @Override
        public void retLoad(String msg) {
        }

        @Override
        public void loadString(String result) {
            PrintLog.printDebug(view.TAG, "添加时间统计信息成功。。。。");
        }


        @Override
        public void loadList(List list) {
        }

    }
