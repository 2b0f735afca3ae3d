package com.ixtalor.qingkcloud.general.listener;

import java.util.List;

/**
 * Answer of an ApiRequest in the parsed form, on the main thread: httpback when the call comes
 * back, then the body's beans in loadSuccess, or loadFailure when the call fails or ret is not
 * 100. Each implementer writes what it uses.
 */
public interface DataLoadCallback<T> {
    /**
     * Every method has an empty default, so an implementer overrides only the steps it needs.
     */
    default void httpback() {
    }

    /**
     * ApiRequest passes an empty list for a null body and a list of one for an object body.
     */
    default void loadSuccess(Object tag, List<T> list) {
    }

    default void reLoad(Object tag, int page, int pageSize) {
    }

    default void loadFailure(Object tag, Throwable exception) {
    }
}
