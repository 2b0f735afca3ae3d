package com.ixtalor.qingkcloud.general.callback;

import com.ixtalor.qingkcloud.general.request.ApiRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * Answer of an ApiRequest, on the main thread. A one-shot request gets the whole response in
 * loadString; a list request gets its rows in loadList and loadComplete, or the server's msg in
 * retLoad when ret is not 100. A failed call gets systemError. Each implementer writes what it
 * uses.
 */
public interface DataLoadCallback<T> {
    /**
     * Every method is an empty default, so an implementer overrides only the answers it expects
     * and the others are dropped.
     */
    default void loadString(String result) {
    }

    default void loadList(List<T> list) {
    }

    default void loadComplete(ArrayList list, Boolean fromNet, ApiRequest.LoadFromType loadFromType) {
    }

    default void retLoad(String msg) {
    }

    default void systemError(Request request, String msg, Exception e) {
    }
}
