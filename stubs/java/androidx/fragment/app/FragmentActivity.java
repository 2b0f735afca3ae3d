/*
 * Stand-in for AndroidX Fragment's FragmentActivity, which no registry this build reaches serves.
 * zxing-android-embedded's IntentIntegrator names it (forSupportFragment), and a JVM's verifier
 * loads it to check that it is an Activity; the app uses none of it. It holds nothing.
 */
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
