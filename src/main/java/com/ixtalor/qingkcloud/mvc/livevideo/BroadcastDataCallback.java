/*
 * Handles the answer to a day's schedule request for a DetailInfoLayout. It parses the programme
 * list, stores it on the layout, gives it to the adapter and redraws. The empty view shows when
 * the day has no programmes.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import android.view.View;

import com.ixtalor.qingkcloud.bean.BroadcastProgramRealation;
import com.ixtalor.qingkcloud.general.okhttp.callback.StringResponseCallback;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * Answer of a day's schedule: fills the programme list, or shows that the day has none.
 */
class BroadcastDataCallback extends StringResponseCallback {
    final DetailInfoLayout layout;

    BroadcastDataCallback(DetailInfoLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onResponse(Object response) {
        // The answer holds a "results" object. Only a "ret" of "100" counts as success, and then
        // its "body" array becomes the list. Any other ret gives an empty list, so the empty view
        // appears.
        String results = GsonUtils.getNoteJsonString((String) response, "results");
        layout.broadcastList = "100".equals(GsonUtils.getNoteJsonString(results, "ret"))
                ? GsonUtils.parserJsonToArrayBeans(GsonUtils.getNoteJsonString(results, "body"), BroadcastProgramRealation.class)
                : new ArrayList<BroadcastProgramRealation>();
        layout.broadcastAdapter.setResultList(layout.broadcastList);
        layout.broadcastAdapter.notifyDataSetChanged();
        layout.liveVideoBroadcastEmpty.setVisibility(layout.broadcastList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(Call call, Exception e) {
        // On a failed request only the empty view is turned on. broadcastList and the adapter keep
        // their previous contents.
        PrintLog.printError("DetailInfoLayout", "schedule: " + e.getMessage());
        layout.liveVideoBroadcastEmpty.setVisibility(View.VISIBLE);
    }
}
