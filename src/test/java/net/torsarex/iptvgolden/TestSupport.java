package net.torsarex.iptvgolden;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tests share: the stored login, waiting on the app's background work, the next screen. */
final class TestSupport {

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static void storeLogin(String serverUrl, String username, String password, String expDate) {
        context().getSharedPreferences("loginPrefs", Context.MODE_PRIVATE).edit().putString("serverUrl", serverUrl)
                .putString("username", username).putString("password", password).putString("expDate", expDate).commit();
    }

    static String pref(String key) {
        return context().getSharedPreferences("loginPrefs", Context.MODE_PRIVATE).getString(key, null);
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the screen that intent names. */
    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen that intent names and gives back the rows of its list. */
    static List<String> listRows(Intent intent) throws ClassNotFoundException {
        ListView list = start(intent).findViewById(R.id.list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add((String) list.getAdapter().getItem(i));
        }
        return rows;
    }
}
