/*
 * Sends one built request through the shared client and hands the result to a
 * StringResponseCallback on the main thread. OkHttp calls back on its own thread, where the body
 * is read in full; only the finished String or the error crosses to the main thread through the
 * shared Handler.
 */
package com.ixtalor.qingkcloud.general.okhttp.request;

import com.ixtalor.qingkcloud.general.okhttp.OkHttpUtils;
import com.ixtalor.qingkcloud.general.okhttp.callback.StringResponseCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A built request; execute sends it and answers on the main thread. An answer other than HTTP 2xx
 * is an error; a cancelled call answers nothing.
 */
public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public void execute(final StringResponseCallback callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        utils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                deliverError(call, e);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    // A reply such as 404 becomes an IOException carrying the code, so it reaches
                    // onError just like a network failure.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final String body = response.body().string();
                    utils.getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            // Checked on the main thread at delivery time, so a cancelTag made
                            // after the reply arrived but before this runs still silences the
                            // callback.
                            if (!call.isCanceled()) {
                                callback.onResponse(body);
                            }
                        }
                    });
                } catch (IOException e) {
                    deliverError(call, e);
                } finally {
                    // Closed in every case, after the body was read or after the status check
                    // threw, to release the connection.
                    response.close();
                }
            }

            private void deliverError(final Call call, final Exception e) {
                utils.getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        if (!call.isCanceled()) {
                            callback.onError(call, e);
                        }
                    }
                });
            }
        });
    }
}
