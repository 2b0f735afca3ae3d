/*
 * Collects the url, tag and params, then build turns them into one OkHttp request wrapped in a
 * RequestCall. For POST the params become a form body; for GET they are added to the url's query.
 */
package com.ixtalor.qingkcloud.general.okhttp.builder;

import com.ixtalor.qingkcloud.general.okhttp.request.RequestCall;
import com.ixtalor.qingkcloud.helper.AppConfig;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Builds a GET (params in the query) or a form POST; the url defaults to the content server.
 */
public class RequestBuilder {
    private final boolean post;
    private String url = AppConfig.SERVER_URL;
    private Object tag;
    private Map<String, ?> params;

    public RequestBuilder(boolean post) {
        this.post = post;
    }

    public RequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public RequestBuilder params(Map<String, ?> params) {
        this.params = params;
        return this;
    }

    public RequestCall build() {
        Request.Builder builder = new Request.Builder().tag(tag);
        if (post) {
            FormBody.Builder form = new FormBody.Builder();
            // Without params a POST still sends an empty form body.
            if (params != null) {
                for (Map.Entry<String, ?> e : params.entrySet()) {
                    // Each value is sent as its String.valueOf, so a null value goes out as the
                    // text null.
                    form.add(e.getKey(), String.valueOf(e.getValue()));
                }
            }
            builder.url(url).post(form.build());
        } else {
            // HttpUrl.get throws IllegalArgumentException for a url it cannot parse; query params
            // already in the url are kept and the new ones added after them.
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            if (params != null) {
                for (Map.Entry<String, ?> e : params.entrySet()) {
                    query.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                }
            }
            builder.url(query.build());
        }
        return new RequestCall(builder.build());
    }
}
