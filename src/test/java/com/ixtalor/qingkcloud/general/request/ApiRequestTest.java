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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Request;
import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.startServer();
    }

    private static Map<String, String> params(String model, String method) {
        Map<String, String> p = new HashMap<String, String>();
        p.put("model", model);
        p.put("method", method);
        return p;
    }

    @Test
    public void oneShotRequestReachesLoadStringAndSystemErrorWhenServerIsDown() throws Exception {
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
        String results = GsonUtils.getNoteJsonString(loaded.get(), "results");
        assertEquals("100", GsonUtils.getNoteJsonString(results, "ret"));

        ContentServer.stop();
        new ApiRequest<>(params("common", "showMall"), context).sendRequest(callback);
        waitFor(() -> failed.get() != null);
        assertNotNull(failed.get());
    }

    @Test
    public void loginSucceedsWithStoredCredentialsAndFailsWithWrongOnes() throws Exception {
        final AtomicReference<String> answer = new AtomicReference<String>();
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

        answer.set(null);
        login.put("password", "wrong");
        new ApiRequest<>(context).startRequest(login, new DataLoadCallback() {
            @Override
            public void loadString(String result) {
                answer.set(result);
            }
        });
        waitFor(() -> answer.get() != null);
        assertEquals("401", GsonUtils.getNoteJsonString(GsonUtils.getNoteJsonString(answer.get(), "results"), "ret"));
    }
}
