/*
 * Robolectric tests of the dashboards and the screens they open. Each test stores a login and
 * builds DashboardActivityV3 or DashboardActivityV2, then clicks views. It checks the text shown,
 * the rows of the next started screen, or the import status row. Stream rows come from the stub
 * JSON files and are added straight to the repositories, so no request is needed to fill the
 * lists.
 */
package net.torsarex.iptvgolden;

import static net.torsarex.iptvgolden.TestSupport.context;
import static net.torsarex.iptvgolden.TestSupport.listRows;
import static net.torsarex.iptvgolden.TestSupport.nextStarted;
import static net.torsarex.iptvgolden.TestSupport.storeLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import net.torsarex.iptvgolden.v2api.model.LiveStream;
import net.torsarex.iptvgolden.v2api.model.SeriesStream;
import net.torsarex.iptvgolden.v2api.model.VodStream;
import net.torsarex.iptvgolden.v2api.model.database.LiveStreamsRepository;
import net.torsarex.iptvgolden.v2api.model.database.SeriesRepository;
import net.torsarex.iptvgolden.v2api.model.database.VodRepository;
import net.torsarex.iptvgolden.v2api.view.activity.AccountInfoActivity;
import net.torsarex.iptvgolden.v2api.view.activity.DashboardActivityV2;
import net.torsarex.iptvgolden.v2api.view.activity.DashboardActivityV3;
import net.torsarex.iptvgolden.v2api.view.activity.SeriesTabActivity;
import net.torsarex.iptvgolden.v2api.view.activity.SettingsActivity;
import net.torsarex.iptvgolden.v2api.view.activity.TextListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * Built with the same pattern and default locale as AccountInfoActivity, from the stored
     * seconds "1893456000" times 1000, so the expected text matches under any machine locale.
     */
    private static final String EXPIRY = "Expiration: " + new SimpleDateFormat("MMMM d, yyyy").format(new Date(1893456000000L));

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the activity so that a call can be nested inside nextStarted.
     */
    private static Activity click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Lets ButterKnife's debouncer take clicks again.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Reads the stub answer for an action from stubs/server/data, relative to the working
     * directory. It parses that answer the same way the presenter does, as ArrayList<item>.
     */
    private static <T> ArrayList<T> stubRows(String action, Class<T> item) throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/data", action + ".json")), "UTF-8");
        return new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, item).getType());
    }

    @Test
    public void headerShowsTimeDateAndExpiry() {
        storeLogin("http://127.0.0.1:9/", "demo", "demo", "1893456000");
        DashboardActivityV3 dashboard = Robolectric.setupActivity(DashboardActivityV3.class);
        // Only non-empty is checked, because the time depends on the clock and on the 12- or
        // 24-hour setting.
        assertFalse(text(dashboard, R.id.time).isEmpty());
        // The date line must show today as dd/MM/yyyy.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), text(dashboard, R.id.date));
        assertEquals(EXPIRY, text(dashboard, R.id.expiration_date));

        // An empty stored expiry must show the unlimited text instead of a date.
        storeLogin("http://127.0.0.1:9/", "demo", "demo", "");
        dashboard = Robolectric.setupActivity(DashboardActivityV3.class);
        assertEquals("Expiration: Unlimited", text(dashboard, R.id.expiration_date));
    }

    @Test
    public void eachTileOpensItsScreenWithTheStoredData() throws Exception {
        storeLogin("http://127.0.0.1:9/", "demo", "demo", "1893456000");
        // Rows go in before the dashboard starts, so each list screen reads them from the database
        // as stored.
        new LiveStreamsRepository(context()).addStreams(stubRows("get_live_streams", LiveStream.class));
        new VodRepository(context()).addStreams(stubRows("get_vod_streams", VodStream.class));
        new SeriesRepository(context()).addStreams(stubRows("get_series", SeriesStream.class));
        DashboardActivityV3 dashboard = Robolectric.setupActivity(DashboardActivityV3.class);

        // Each expected list follows its stub file's order, because getStreamNames orders by
        // rowid.
        assertEquals(Arrays.asList("World News", "Sports One", "Sports Two"), listRows(nextStarted(click(dashboard, R.id.live_tv))));
        assertEquals(Arrays.asList("The Long Road", "Ocean Life"), listRows(nextStarted(click(dashboard, R.id.on_demand))));
        // The catch_up tile leads to the series names.
        assertEquals(Arrays.asList("City Lights", "Office Days"), listRows(nextStarted(click(dashboard, R.id.catch_up))));
        assertEquals(Arrays.asList("Username: demo", EXPIRY), listRows(nextStarted(click(dashboard, R.id.account_info))));
        assertEquals(Arrays.asList("Server URL: http://127.0.0.1:9/", "Username: demo"),
                listRows(nextStarted(click(dashboard, R.id.detail_settings))));
    }

    @Test
    public void refreshAllAsksFirstAndOnlyYesRefreshes() {
        storeLogin("http://127.0.0.1:9/", "demo", "demo", "");
        DashboardActivityV3 dashboard = Robolectric.setupActivity(DashboardActivityV3.class);
        LiveStreamsRepository repo = new LiveStreamsRepository(context());

        // The first click answers No: the dialog closes, nothing starts and no status row is
        // written.
        click(dashboard, R.id.refresh_all);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(nextStarted(dashboard));
        assertNull(repo.getImportStatus("livestreamscat", "3"));

        // The second click answers Yes: refreshAllData writes the live-category status as Finished
        // and restarts DashboardActivityV3.
        click(dashboard, R.id.refresh_all);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DashboardActivityV3.class.getName(), nextStarted(dashboard).getComponent().getClassName());
        assertEquals("Finished", repo.getImportStatus("livestreamscat", "3").getStatus());
    }

    @Test
    public void dashboardV2RoutesItsSevenTargets() {
        // No login is stored, since only the click routing is under test.
        DashboardActivityV2 dashboard = Robolectric.setupActivity(DashboardActivityV2.class);
        int[] targets = {R.id.live_tv, R.id.detail_view_epg, R.id.detail_vod, R.id.detail_series,
                R.id.detail_tv_archive, R.id.account_info, R.id.detail_settings};
        // Lists the expected screen for each target, index by index. The three TextListActivity
        // entries differ only by their KIND extra, which this test does not check.
        Class<?>[] screens = {TextListActivity.class, TextListActivity.class, TextListActivity.class,
                SeriesTabActivity.class, SeriesTabActivity.class, AccountInfoActivity.class, SettingsActivity.class};
        // Seven clicks in a row on one activity work only because click idles the looper between
        // them.
        for (int i = 0; i < targets.length; i++) {
            assertEquals(screens[i].getName(), nextStarted(click(dashboard, targets[i])).getComponent().getClassName());
        }
    }
}
