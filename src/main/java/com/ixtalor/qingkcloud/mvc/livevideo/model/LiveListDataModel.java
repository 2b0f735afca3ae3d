package com.ixtalor.qingkcloud.mvc.livevideo.model;

import com.ixtalor.qingkcloud.bean.ListParamsBean;

import java.util.HashMap;
import java.util.Map;

/**
 * The live channels: the channel list, and the live programmes of one channel.
 */
public class LiveListDataModel {
    /**
     * Request parameters for the list of live channels.
     */
    public Map<String, String> getChannelParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("model", "liveVideo");
        params.put("method", "channelList");
        return params;
    }

    /**
     * The paged list of live programmes under model liveVideo.
     */
    public ListParamsBean getListParams() {
        return new ListParamsBean("liveVideo", "liveList", "liveList");
    }
}
