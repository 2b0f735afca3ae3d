package com.ixtalor.qingkcloud.mvc.circle.model;

import android.content.Context;

import com.ixtalor.qingkcloud.general.callback.DataLoadCallback;
import com.ixtalor.qingkcloud.general.request.ApiRequest;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;

import java.util.HashMap;

/**
 * Asks the server whether the signed-in customer may do an action ("topic": add a topic); the
 * answer body {result, message} goes to the callback's loadString.
 */
public class CheckPerModel {
    private final Context context;
    private final DataLoadCallback callback;

    public CheckPerModel(Context context, DataLoadCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void checkPermissons(String type) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("model", "customer");
        params.put("method", "checkPermission");
        // Read from preferences on each call, so it follows whoever is signed in at the time.
        params.put("customerId", SharedPreUtils.getPreStringInfo(context, CommonUtils.CUSTOMER_ID));
        params.put("type", type);
        // A new request per check. The answer arrives only through callback.
        new ApiRequest(params, context).sendRequest(callback);
    }
}
