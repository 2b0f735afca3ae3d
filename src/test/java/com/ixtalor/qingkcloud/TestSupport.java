package com.ixtalor.qingkcloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ixtalor.qingkcloud.general.okhttp.OkHttpUtils;
import com.ixtalor.qingkcloud.general.router.PageRouter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import server.ContentServer;

/** Shared by the tests: the stand-in server and waiting for answers on the main looper. */
public final class TestSupport {
    private TestSupport() {
    }

    /** A fresh start of the stand-in server: its data as in stubs/data, no requests received. */
    public static void startServer() throws Exception {
        // Calls a former test left in flight would answer pages that test has left.
        OkHttpUtils.getInstance().getOkHttpClient().dispatcher().cancelAll();
        // Stopping and then starting replaces a server another test left running and clears its
        // record of received requests.
        ContentServer.stop();
        ContentServer.start();
        // ButterKnife's tap debounce is shared by all views and reopens on a post to the tapped
        // view; a test that ends right after a tap leaves it closed for the tests that follow.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, hence the null receiver.
        enabled.setBoolean(null, true);
    }

    /** The page PageRouter opens for the name and params ("key", "value", ...), started and shown. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T openPage(String page, String... keyValues) throws Exception {
        Map<String, String> params = new HashMap<String, String>();
        // keyValues come in pairs. An odd count throws on the last key.
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        PageRouter.openPage(RuntimeEnvironment.getApplication(), page, params, true);
        // PageRouter must start an activity. If it starts none, start gets null and throws.
        return (T) start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Starts and shows the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws Exception {
        // The intent needs an explicit component, because an implicit one throws here.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so the views are attached and
        // shown.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Runs the main looper, with the app's clock going on as real time does, until the condition
     * holds; fails after ten seconds.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The looper clock advances 20 ms and due messages run. The real sleep below then lets
            // network threads post their answers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            // The condition is tested before the deadline, so a condition that holds on the last
            // pass still succeeds.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }
}
