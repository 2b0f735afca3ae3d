/*
 * Talks to the content server in two modes over the shared OkHttp client: one-shot posts that hand
 * the raw or parsed answer to a callback, and paged list loads that track the page, total count
 * and total page and keep the last list in SharedPreferences. Every path goes through post, which
 * logs the params and sends them tagged with setTag's tag or TAG; parsed answers pass through
 * results, which rejects any ret other than 100, and then parseBody. setTag must come before a
 * request for its tag to reach callbacks and cancelTag.
 */
package com.ixtalor.qingkcloud.general.request;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixtalor.qingkcloud.general.callback.DataLoadCallback;
import com.ixtalor.qingkcloud.general.okhttp.OkHttpUtils;
import com.ixtalor.qingkcloud.general.okhttp.callback.StringResponseCallback;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * A request to the content server: params (with model and method) are posted, and the answer is
 * {"results":{"ret":100,"msg":...,"body":...}}.
 * <p>
 * One-shot requests (ApiRequest(params, context) or ApiRequest(context) with startRequest) hand the
 * whole response to the callback.
 * <p>
 * List requests (the cache-key constructor) page through a list: loadMore asks for the next page
 * (the first one at the start), refresh for the first one again. With accumulate the callback gets
 * every row loaded so far, else only the page's rows; the answer is kept under the cache key, so the
 * next request with that key can show getCachedList first.
 */
public class ApiRequest<T> {
    private static final String TAG = "ApiRequest";
    private static final String CACHE_NAME = "apiRequestCache";
    /**
     * Rows per page, sent as pageSize only when paging is on.
     */
    private static final int PAGE_SIZE = 10;
    /** A cached list older than this is expired. */
    private static final long CACHE_EXPIRY = 30 * 60 * 1000L;

    public enum LoadFromType {
        NETWORK
    }

    private final Context context;
    private Map<String, ?> params;
    private Object tag;
    private String cacheKey;
    private boolean accumulate;
    private boolean paging;
    private Class<T> clazz;
    private Type listType;
    /**
     * Number of the last page that answered well; 0 before any, so the first loadMore asks for
     * page 1.
     */
    private int page;
    private int totalCount;
    private int totalPage;
    /**
     * Rows of every page since the last page 1, used when accumulate is on.
     */
    private final ArrayList<T> loaded = new ArrayList<T>();

    public ApiRequest(Context context) {
        this.context = context;
    }

    public ApiRequest(Map<String, ?> params, Context context) {
        this.params = params;
        this.context = context;
    }

    public ApiRequest(String cacheKey, boolean accumulate, boolean paging, Map<String, ?> params,
                      Context context, Class<T> clazz, Type listType) {
        this.cacheKey = cacheKey;
        this.accumulate = accumulate;
        this.paging = paging;
        this.params = params;
        this.context = context;
        this.clazz = clazz;
        this.listType = listType;
        // A cache left under the same key by an earlier request gives the totals at once, before
        // any network answer.
        JsonObject cache = readCache();
        if (cache != null) {
            totalCount = cache.get("totalCount").getAsInt();
            totalPage = cache.get("totalPage").getAsInt();
        }
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /** One-shot request with these params. */
    public void startRequest(Map<String, ?> params, DataLoadCallback callback) {
        // Replaces any params given to the constructor for this and later requests.
        this.params = params;
        sendRequest(callback);
    }

    /** One-shot request: the whole response goes to loadString. */
    public void sendRequest(final DataLoadCallback callback) {
        // The raw text goes to loadString with no ret check; a failure goes to systemError with
        // the request and the message, or the text null when the exception has none.
        post(params, new StringResponseCallback() {
            @Override
            public void onResponse(Object response) {
                callback.loadString((String) response);
            }

            @Override
            public void onError(Call call, Exception e) {
                callback.systemError(call.request(), String.valueOf(e.getMessage()), e);
            }
        });
    }

    /** One-shot request in the parsed form: the body as beans of T (an object gives one). */
    public void sendRequest(final com.ixtalor.qingkcloud.general.listener.DataLoadCallback<T> callback) {
        post(params, new StringResponseCallback() {
            @Override
            public void onResponse(Object response) {
                // httpback comes first on both paths, before success or failure.
                callback.httpback();
                try {
                    // A reply that is not JSON, a ret other than 100 or a callback that names no
                    // bean type all end in loadFailure with the same tag.
                    callback.loadSuccess(tag, parseBody(results((String) response), beanClass(callback)));
                } catch (Exception e) {
                    callback.loadFailure(tag, e);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                callback.httpback();
                callback.loadFailure(tag, e);
            }
        });
    }

    public void refresh(DataLoadCallback<T> callback) {
        loadPage(1, callback, null);
    }

    public void loadMore(DataLoadCallback<T> callback) {
        // page changes only on a good answer, so after a failed page the next loadMore asks for
        // that same page again.
        loadPage(page + 1, callback, null);
    }

    /**
     * Same paging as above, answered in the parsed-callback form; both forms share page and the
     * loaded rows.
     */
    public void refresh(com.ixtalor.qingkcloud.general.listener.DataLoadCallback<T> callback) {
        loadPage(1, null, callback);
    }

    public void loadMore(com.ixtalor.qingkcloud.general.listener.DataLoadCallback<T> callback) {
        loadPage(page + 1, null, callback);
    }

    /** The list kept by the last answer under this cache key; empty when there is none. */
    @SuppressWarnings("unchecked")
    public ArrayList<T> getCachedList() {
        JsonObject cache = readCache();
        if (cache == null) {
            return new ArrayList<T>();
        }
        // listType must be the full list type, such as a List of the bean class, for Gson to build
        // beans rather than maps.
        return new ArrayList<T>((List<T>) new Gson().fromJson(cache.get("list"), listType));
    }

    public boolean isExpired() {
        JsonObject cache = readCache();
        // Expired when there is no cache or it was written more than 30 minutes ago (30 x 60 x
        // 1000 = 1,800,000 ms).
        return cache == null || System.currentTimeMillis() - cache.get("time").getAsLong() > CACHE_EXPIRY;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    private void loadPage(final int pageNo, final DataLoadCallback<T> callback,
                          final com.ixtalor.qingkcloud.general.listener.DataLoadCallback<T> listener) {
        // Copied so the page fields are not written into the caller's map; params must not be null
        // here.
        Map<String, Object> pageParams = new HashMap<String, Object>(params);
        if (paging) {
            pageParams.put("page", pageNo);
            pageParams.put("pageSize", PAGE_SIZE);
        }
        post(pageParams, new StringResponseCallback() {
            @Override
            public void onResponse(Object response) {
                if (listener != null) {
                    listener.httpback();
                }
                JsonObject results;
                List<T> rows;
                // On a bad answer nothing changes: page, totals, loaded rows and the cache stay as
                // they were.
                try {
                    results = results((String) response);
                    rows = parseBody(results, clazz);
                } catch (Exception e) {
                    if (callback != null) {
                        callback.retLoad(e.getMessage());
                    } else {
                        listener.loadFailure(tag, e);
                    }
                    return;
                }
                page = pageNo;
                // Without totals from the server, the count is this page's rows and the list
                // counts as one page.
                totalCount = results.has("totalCount") ? results.get("totalCount").getAsInt() : rows.size();
                totalPage = results.has("totalPage") ? results.get("totalPage").getAsInt() : 1;
                // Page 1 starts over, so a refresh drops the rows of earlier pages.
                if (pageNo == 1) {
                    loaded.clear();
                }
                loaded.addAll(rows);
                // Copied so the callback can keep the list while loaded grows. With accumulate,
                // after pages 1 and 2 of 10 rows each the callback gets 20 rows; without it, only
                // the 10 of page 2.
                ArrayList<T> list = new ArrayList<T>(accumulate ? loaded : rows);
                // The cache holds the same list the callback gets, so with accumulate it holds
                // every row so far.
                writeCache(list);
                if (callback != null) {
                    callback.loadList(list);
                    callback.loadComplete(list, true, LoadFromType.NETWORK);
                } else {
                    listener.loadSuccess(tag, list);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // Only the listener form gets httpback on error; the other form goes straight to
                // systemError.
                if (callback != null) {
                    callback.systemError(call.request(), String.valueOf(e.getMessage()), e);
                } else {
                    listener.httpback();
                    listener.loadFailure(tag, e);
                }
            }
        });
    }

    private void post(Map<String, ?> requestParams, StringResponseCallback callback) {
        PrintLog.printDebug(TAG, "request " + requestParams);
        // Requests without a tag all share TAG, so cancelTag(TAG) reaches every one of them.
        OkHttpUtils.post().tag(tag == null ? TAG : tag).params(requestParams).build().execute(callback);
    }

    /** The "results" object of a response whose ret is 100; else an exception with the server's msg. */
    private static JsonObject results(String response) throws Exception {
        // Throws when the answer is not JSON or has no results object; each caller turns that into
        // a failure.
        JsonObject results = JsonParser.parseString(response).getAsJsonObject().getAsJsonObject("results");
        if (results.get("ret").getAsInt() != 100) {
            // The server's msg is the error text when it is given, else ret and its value.
            throw new Exception(results.has("msg") ? results.get("msg").getAsString() : "ret " + results.get("ret"));
        }
        return results;
    }

    /** The body as beans: each row of an array, or the one object. */
    private List<T> parseBody(JsonObject results, Class<T> beanClass) {
        JsonElement body = results.get("body");
        List<T> rows = new ArrayList<T>();
        // A missing or null body gives an empty list, which still counts as success.
        if (body == null || body.isJsonNull()) {
            return rows;
        }
        Gson gson = new Gson();
        // An array gives one bean per element; a single object is wrapped so it gives exactly one
        // bean.
        for (JsonElement item : body.isJsonArray() ? body.getAsJsonArray() : Collections.singletonList(body)) {
            rows.add(gson.fromJson(item, beanClass));
        }
        return rows;
    }

    /** T as the callback declares it, e.g. Snap for new DataLoadCallback&lt;Snap&gt;() {...}. */
    @SuppressWarnings("unchecked")
    private static <T> Class<T> beanClass(Object callback) {
        // Takes T from the first parameterized interface the callback's class declares, which
        // works for an anonymous class that names the type; a class that declares none throws.
        for (Type type : callback.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType) {
                return (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        throw new IllegalArgumentException("the callback names no bean type");
    }

    private SharedPreferences cachePre() {
        return context.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE);
    }

    private JsonObject readCache() {
        // A request made without a cache key reads nothing and gets null.
        String cached = cacheKey == null ? null : cachePre().getString(cacheKey, null);
        return cached == null ? null : JsonParser.parseString(cached).getAsJsonObject();
    }

    private void writeCache(List<T> list) {
        JsonObject cache = new JsonObject();
        cache.add("list", new Gson().toJsonTree(list));
        cache.addProperty("totalCount", totalCount);
        cache.addProperty("totalPage", totalPage);
        cache.addProperty("time", System.currentTimeMillis());
        // apply writes to disk in the background, but the new value is in the preferences at once
        // for the next read.
        cachePre().edit().putString(cacheKey, cache.toString()).apply();
    }
}
