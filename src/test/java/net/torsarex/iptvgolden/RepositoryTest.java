/*
 * Checks the repositories and the dashboard's day counter directly, using Robolectric's
 * application context and no panel. Stream lists are built from JSON with Gson.
 */
package net.torsarex.iptvgolden;

import static net.torsarex.iptvgolden.TestSupport.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;

import net.torsarex.iptvgolden.model.database.ImportStatus;
import net.torsarex.iptvgolden.v2api.model.VodStream;
import net.torsarex.iptvgolden.v2api.model.database.LiveStreamsRepository;
import net.torsarex.iptvgolden.v2api.model.database.VodRepository;
import net.torsarex.iptvgolden.v2api.view.activity.DashboardActivityV3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {

    /**
     * The anonymous TypeToken subclass keeps the ArrayList<VodStream> element type, so Gson builds
     * VodStream objects from the JSON array.
     */
    private static ArrayList<VodStream> vod(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<VodStream>>() { }.getType());
    }

    @Test
    public void clearThenAddReplacesTheRowsInStoredOrder() {
        VodRepository repo = new VodRepository(context());
        // Clearing before the second add means "Old" must not come back.
        repo.addStreams(vod("[{\"stream_id\":1,\"name\":\"Old\"}]"));
        repo.clearStreams();
        repo.addStreams(vod("[{\"stream_id\":3,\"name\":\"Zulu\"},{\"stream_id\":2,\"name\":\"Alpha\"}]"));
        // Names come back as inserted, Zulu then Alpha, not sorted by name or by stream_id.
        assertEquals(Arrays.asList("Zulu", "Alpha"), repo.getStreamNames());
    }

    @Test
    public void statusUpdateCreatesTheRowThenChangesItInPlace() {
        LiveStreamsRepository repo = new LiveStreamsRepository(context());
        // No row exists before the first update.
        assertNull(repo.getImportStatus("livestreamscat", "3"));
        repo.updateCategoryImportStatus("livestreamscat", "3", "Processing", "01/02/2026");
        repo.updateCategoryImportStatus("livestreamscat", "3", "Finished", "02/02/2026");
        // The second update with the same kind and id changes that row, so the count stays 1.
        assertEquals(1, repo.getImportStatusCount());
        ImportStatus status = repo.getImportStatus("livestreamscat", "3");
        assertEquals("Finished", status.getStatus());
        assertEquals("02/02/2026", status.getDate());
        // A row is found only when both kind and id match; id 4 gives null.
        assertNull(repo.getImportStatus("livestreamscat", "4"));
    }

    @Test
    public void daysBetweenCountsWholeDaysAndGivesZeroForAMissingDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        // From 14/12 to 16/12 is 2 whole days.
        assertEquals(2, DashboardActivityV3.daysBetween(sdf, "14/12/2026", "16/12/2026"));
        // An empty date gives 0 rather than throwing.
        assertEquals(0, DashboardActivityV3.daysBetween(sdf, "", "16/12/2026"));
    }
}
