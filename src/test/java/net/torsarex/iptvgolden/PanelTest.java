/*
 * Drives the login and dashboard screens under Robolectric against a local PanelServer that is
 * started before each test and stopped after it. Each test either logs in through the login form
 * or writes the login preferences directly with storeLogin, then starts the dashboard. It then
 * runs the main looper until a toast, a stored preference or an import status shows the expected
 * result. Import progress is read through a LiveStreamsRepository. Some tests seed that repository
 * with a status and an old date before the dashboard starts, to choose whether a refresh runs.
 */
package net.torsarex.iptvgolden;

import static net.torsarex.iptvgolden.TestSupport.await;
import static net.torsarex.iptvgolden.TestSupport.context;
import static net.torsarex.iptvgolden.TestSupport.nextStarted;
import static net.torsarex.iptvgolden.TestSupport.pref;
import static net.torsarex.iptvgolden.TestSupport.storeLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;

import java.io.IOException;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.torsarex.iptvgolden.model.database.AppDatabase;
import net.torsarex.iptvgolden.v2api.model.database.LiveStreamsRepository;
import net.torsarex.iptvgolden.v2api.view.activity.DashboardActivityV3;
import net.torsarex.iptvgolden.view.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import panel.PanelServer;

@RunWith(RobolectricTestRunner.class)
public class PanelTest {
    private PanelServer panel;
    private final LiveStreamsRepository repo = new LiveStreamsRepository(context());

    @Before
    public void startPanel() throws IOException {
        // Port 0 lets the system pick a free port, so tests take the address from url() instead of
        // a fixed one.
        panel = new PanelServer(0, Paths.get("stubs/server/data"));
    }

    @After
    public void stopPanel() {
        // Runs after every test, so each test gets a new server on a new port.
        panel.stop();
    }

    /**
     * Passes only once the most recent toast's text equals this string resource, so an earlier
     * toast with another message does not end the wait.
     */
    private static void awaitToast(int message) throws InterruptedException {
        await(() -> context().getString(message).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The server URL comes from the running panel, so the login request reaches this test's server
     * and port.
     */
    private void logIn(Activity login, String username, String password) {
        ((EditText) login.findViewById(R.id.et_server_url)).setText(panel.url());
        ((EditText) login.findViewById(R.id.et_username)).setText(username);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
    }

    @Test
    public void newUserLogsInAndTheFirstRefreshStoresAllSixKinds() throws Exception {
        Activity start = Robolectric.setupActivity(DashboardActivityV3.class);
        // The login screen is built from the intent that the dashboard started, so it runs as the
        // app would open it.
        Activity login = Robolectric.buildActivity(LoginActivity.class, nextStarted(start)).setup().get();
        logIn(login, "demo", "demo");
        // Username is the value this test waits for; once it is stored, the server URL and expiry
        // are checked without waiting.
        await(() -> "demo".equals(pref("username")));
        assertEquals(panel.url(), pref("serverUrl"));
        assertEquals("1893456000", pref("expDate"));

        // The dashboard is built from the intent the login screen started, and its first refresh
        // imports every kind.
        Robolectric.buildActivity(DashboardActivityV3.class, nextStarted(login)).setup();
        awaitToast(R.string.update_livestreams_vod_success);
        SQLiteDatabase db = new AppDatabase(context()).getReadableDatabase();
        for (String table : new String[]{"live_categories", "live_streams", "vod_categories", "vod_streams",
                "series_categories", "series_streams"}) {
            // live_streams expects 3 rows and each of the other five tables expects 2; the table
            // name is the assertion message, so a failure names the table.
            assertEquals(table, table.equals("live_streams") ? 3 : 2, DatabaseUtils.queryNumEntries(db, table));
        }
        // One import status row per kind gives 6.
        assertEquals(6, repo.getImportStatusCount());
        assertEquals("Finished", repo.getImportStatus("seriesstreams", "8").getStatus());
    }

    @Test
    public void wrongCredentialsStoreNoLogin() throws Exception {
        logIn(Robolectric.setupActivity(LoginActivity.class), "demo", "wrong");
        awaitToast(R.string.invalid_login);
        assertNull(pref("username"));
    }

    @Test
    public void aStaleFinishedImportRefreshesAndAProcessingOneDoesNot() throws Exception {
        storeLogin(panel.url(), "demo", "demo", "");
        // A Processing status with an old date must keep its date, so an import already running is
        // not started again.
        repo.updateCategoryImportStatus("livestreamscat", "3", "Processing", "01/01/2000");
        Robolectric.setupActivity(DashboardActivityV3.class);
        assertEquals("01/01/2000", repo.getImportStatus("livestreamscat", "3").getDate());

        repo.updateCategoryImportStatus("livestreamscat", "3", "Finished", "01/01/2000");
        Robolectric.setupActivity(DashboardActivityV3.class);
        // Once the same row is Finished with an old date, the refresh stamps today's date in
        // dd/MM/yyyy.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), repo.getImportStatus("livestreamscat", "3").getDate());
        awaitToast(R.string.update_livestreams_vod_success);
    }

    @Test
    public void anUnreachablePanelFailsTheFirstStageWithTheNetworkMessage() throws Exception {
        // Stopping the server first leaves url() naming a closed port, so every request from the
        // dashboard fails.
        panel.stop();
        storeLogin(panel.url(), "demo", "demo", "");
        // A Failed status is the case that starts a refresh.
        repo.updateCategoryImportStatus("livestreamscat", "3", "Failed", "01/01/2000");
        Activity dashboard = Robolectric.setupActivity(DashboardActivityV3.class);
        await(() -> "Failed".equals(repo.getImportStatus("livestreamscat", "3").getStatus()));
        awaitToast(R.string.network_error);
        assertEquals(View.GONE, dashboard.findViewById(R.id.rl_import_process).getVisibility());
    }

    @Test
    public void anAccountThatIsNotActiveIsLoggedOut() throws Exception {
        // The panel reports this user's status from its users file; the test expects it to be
        // inactive, which clears the username and opens the login screen.
        storeLogin(panel.url(), "expired", "expired", "1600000000");
        Activity dashboard = Robolectric.setupActivity(DashboardActivityV3.class);
        await(() -> pref("username") == null);
        assertEquals(context().getString(R.string.account_inactive), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextStarted(dashboard).getComponent().getClassName());
    }
}
