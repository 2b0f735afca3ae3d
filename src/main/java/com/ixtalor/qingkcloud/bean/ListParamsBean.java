package com.ixtalor.qingkcloud.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * What a list screen asks the server for: the model and method of its rows, and its pageType,
 * which keeps each list's cached rows apart.
 */
public class ListParamsBean {
    private final String model;
    private final String method;
    private final String pageType;

    public ListParamsBean(String model, String method, String pageType) {
        this.model = model;
        this.method = method;
        this.pageType = pageType;
    }

    /**
     * A new map comes back on every call, so callers can add paging keys without changing this
     * bean. pageType is never sent.
     */
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("model", model);
        params.put("method", method);
        return params;
    }

    public String getPageType() {
        return pageType;
    }
}
