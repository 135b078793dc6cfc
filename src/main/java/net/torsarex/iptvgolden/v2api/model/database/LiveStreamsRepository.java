package net.torsarex.iptvgolden.v2api.model.database;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import net.torsarex.iptvgolden.model.database.ImportStatus;

/**
 * Live categories and channels, and the import status rows that decide when a refresh is due.
 */
public class LiveStreamsRepository extends BaseRepository {

    public LiveStreamsRepository(Context context) {
        super(context, "live");
    }

    public long getImportStatusCount() {
        return DatabaseUtils.queryNumEntries(database.getReadableDatabase(), "import_status");
    }

    /**
     * The status row of this key pair, or null when there is none.
     */
    public ImportStatus getImportStatus(String type, String id) {
        try (Cursor cursor = database.getReadableDatabase().query("import_status",
                new String[]{"status", "date"}, "type = ? AND type_id = ?", new String[]{type, id},
                null, null, null)) {
            return cursor.moveToFirst()
                    ? new ImportStatus(type, id, cursor.getString(0), cursor.getString(1)) : null;
        }
    }
}
