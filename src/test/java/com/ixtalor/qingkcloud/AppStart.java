package com.ixtalor.qingkcloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as its launcher would: the content server stand-in, then the manifest's launcher
 * activity, with -Dpath=... as its "path" extra (the page it opens). Prints the texts shown on the
 * top screen in order and saves a picture of it to target/screen.png. Not a test: `mvn test` skips
 * it; run it with
 * mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Dpath=page?key=value]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // The server starts before any activity, so the first requests find it.
        TestSupport.startServer();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String path = System.getProperty("path");
        if (path != null && !path.isEmpty()) {
            // The extra is added only when -Dpath is given and not empty.
            intent.putExtra("path", path);
        }
        Activity activity = TestSupport.start(intent);
        settle();
        // A page the launcher opened (the path) is started and shown over it.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            activity = TestSupport.start(next);
            settle();
        }
        View screen = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<String>();
        collectTexts(screen, texts);
        System.out.println("==== " + activity.getClass().getSimpleName());
        for (String text : texts) {
            System.out.println(text);
        }
        // The decor view has its size only after setup and settle, and a zero width or height
        // makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and target must already exist or the
        // stream fails.
        File file = new File("target/screen.png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("==== screenshot: " + file.getAbsolutePath());
    }

    /** Runs the main looper for three seconds, so that answers and pictures arrive. */
    private static void settle() throws Exception {
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            // An always-true condition makes waitFor return after a single 20 ms idle of the
            // looper.
            TestSupport.waitFor(() -> true);
            Thread.sleep(20);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // A hidden view is skipped with all its children. isShown is false if any ancestor is not
        // visible.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
