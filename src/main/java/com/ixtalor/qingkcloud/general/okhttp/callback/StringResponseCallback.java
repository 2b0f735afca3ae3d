package com.ixtalor.qingkcloud.general.okhttp.callback;

import okhttp3.Call;

/**
 * Answer of an OkHttpUtils request, on the main thread: the response body as a String, or the
 * failure.
 */
public abstract class StringResponseCallback {
    /**
     * RequestCall passes the body String here, so implementers cast it.
     */
    public abstract void onResponse(Object response);

    public abstract void onError(Call call, Exception e);
}
