/*
 * Exercises ApiRequest against the local ContentServer that TestSupport.startServer brings up
 * before each test, and checks each answer through the callback the request is handed. The tests
 * cover three uses. A one-shot request's raw JSON reaches loadString, or its failure reaches
 * systemError once the server is stopped. A paged list request appends each page, counts rows and
 * pages, and leaves a cache that a fresh request with the same key reads back. A login goes
 * through startRequest. Callbacks fire off the test thread, so each answer is stored in an atomic
 * holder or a list, and the test polls it with waitFor before asserting.
 */
package com.ixtalor.qingkcloud.general.request;

import static com.ixtalor.qingkcloud.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.ixtalor.qingkcloud.TestSupport;
import com.ixtalor.qingkcloud.general.callback.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.GsonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.bean.RecommendContentBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Request;
import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /**
     * Builds the model and method pair that every request here names. The map stays mutable so a
     * test can add fields such as login credentials.
     */
    private static Map<String, String> params(String model, String method) {
        Map<String, String> p = new HashMap<String, String>();
        p.put("model", model);
        p.put("method", method);
        return p;
    }

    @Test
    public void oneShotRequestReachesLoadStringAndSystemErrorWhenServerIsDown() throws Exception {
        // The callback runs after sendRequest returns, so these atomic holders carry its result to
        // the test thread that polls them in waitFor.
        final AtomicReference<String> loaded = new AtomicReference<String>();
        final AtomicReference<Exception> failed = new AtomicReference<Exception>();
        DataLoadCallback callback = new DataLoadCallback() {
            @Override
            public void loadString(String result) {
                loaded.set(result);
            }

            @Override
            public void systemError(Request request, String msg, Exception e) {
                failed.set(e);
            }
        };
        new ApiRequest<>(params("common", "showMall"), context).sendRequest(callback);
        waitFor(() -> loaded.get() != null);
        // The answer nests a results object as a string, and ret "100" inside it marks success,
        // the same check the login test makes.
        String results = GsonUtils.getNoteJsonString(loaded.get(), "results");
        assertEquals("100", GsonUtils.getNoteJsonString(results, "ret"));

        // With the server stopped, the same request cannot connect, so the callback's systemError
        // branch fills failed instead of loadString.
        ContentServer.stop();
        new ApiRequest<>(params("common", "showMall"), context).sendRequest(callback);
        waitFor(() -> failed.get() != null);
        assertNotNull(failed.get());
    }

    @Test
    public void listRequestPagesAccumulatesReportsTotalsAndServesTheCacheNextTime() throws Exception {
        // Each loadList call adds the whole list the request hands over, so the sizes asserted
        // below show accumulation rather than per-page counts.
        final List<List<RecommendContentBean>> answers = new ArrayList<List<RecommendContentBean>>();
        DataLoadCallback<RecommendContentBean> callback = new DataLoadCallback<RecommendContentBean>() {
            @Override
            public void loadList(List<RecommendContentBean> list) {
                answers.add(list);
            }
        };
        // The anonymous TypeToken subclass keeps the generic List element type at run time, so
        // rows can be parsed into RecommendContentBean objects.
        Type rows = new TypeToken<List<RecommendContentBean>>() {
        }.getType();
        // Cache key "subjects" is shared with the request built at the end of this test, which
        // reads what this one leaves behind.
        ApiRequest<RecommendContentBean> request = new ApiRequest<RecommendContentBean>("subjects", true, true,
                params("subject", "list"), context, RecommendContentBean.class, rows);
        assertTrue(request.getCachedList().isEmpty());
        request.loadMore(callback);
        waitFor(() -> answers.size() == 1);
        // The first page holds 10 of 13 rows, and 13 rows at 10 per page give two pages.
        assertEquals(10, answers.get(0).size());
        assertEquals(13, request.getTotalCount());
        assertEquals(2, request.getTotalPage());
        request.loadMore(callback);
        waitFor(() -> answers.size() == 2);
        // The second page's 3 rows are appended after the first page's 10, giving 13, and the
        // eleventh row (index 10) is s11.
        assertEquals(13, answers.get(1).size());
        assertEquals("s11", answers.get(1).get(10).getProgramId());
        // refresh drops the appended pages and hands back only the first page again.
        request.refresh(callback);
        waitFor(() -> answers.size() == 3);
        assertEquals(10, answers.get(2).size());

        // A new request under the same key starts from the cache. The cache holds only the first
        // page that refresh stored, and it keeps the total count of 13.
        ApiRequest<RecommendContentBean> next = new ApiRequest<RecommendContentBean>("subjects", true, true,
                params("subject", "list"), context, RecommendContentBean.class, rows);
        assertEquals(10, next.getCachedList().size());
        assertEquals("s1", next.getCachedList().get(0).getProgramId());
        assertEquals(13, next.getTotalCount());
    }

    @Test
    public void loginSucceedsWithStoredCredentialsAndFailsWithWrongOnes() throws Exception {
        final AtomicReference<String> answer = new AtomicReference<String>();
        // The same map is reused for the second attempt, with only the password replaced.
        Map<String, String> login = params("customer", "login");
        login.put("username", "lixiaoming");
        login.put("loginType", "0");
        login.put("password", "qk123456");
        new ApiRequest<>(context).startRequest(login, new DataLoadCallback() {
            @Override
            public void loadString(String result) {
                answer.set(result);
            }
        });
        waitFor(() -> answer.get() != null);
        String results = GsonUtils.getNoteJsonString(answer.get(), "results");
        assertEquals("100", GsonUtils.getNoteJsonString(results, "ret"));
        assertTrue(GsonUtils.getNoteJsonString(results, "body").contains("\"customerId\":\"1001\""));

        // Cleared so that the wait below ends only on the second answer, not on the first one
        // still held.
        answer.set(null);
        login.put("password", "wrong");
        new ApiRequest<>(context).startRequest(login, new DataLoadCallback() {
            @Override
            public void loadString(String result) {
                answer.set(result);
            }
        });
        waitFor(() -> answer.get() != null);
        // A wrong password still comes back through loadString, and the failure shows only as ret
        // "401" in the results object.
        assertEquals("401", GsonUtils.getNoteJsonString(GsonUtils.getNoteJsonString(answer.get(), "results"), "ret"));
    }
}
