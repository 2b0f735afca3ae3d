/*
 * Turns the column-list reply into VideoBeans for VideoDetailInfoLayout and has it redraw its row
 * of programs to choose from.
 */
package com.ixtalor.qingkcloud.mvc.video;

import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.okhttp.callback.StringResponseCallback;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;

import okhttp3.Call;

/**
 * The programs of a column, for the choice in the video detail part.
 */
class ColumnListCallback extends StringResponseCallback {
    final VideoDetailInfoLayout layout;

    ColumnListCallback(VideoDetailInfoLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onResponse(Object response) {
        String results = GsonUtils.getNoteJsonString((String) response, "results");
        // The programs sit under results.body. The parsed list replaces columnVideos as a whole
        // rather than adding to it.
        layout.columnVideos = GsonUtils.parserJsonToArrayBeans(GsonUtils.getNoteJsonString(results, "body"), VideoBean.class);
        layout.showColumnList();
    }

    @Override
    public void onError(Call call, Exception e) {
        // On failure only a log line is written, and the layout keeps the programs it already had.
        PrintLog.printError("VideoDetailInfoLayout", "column list: " + e.getMessage());
    }
}
