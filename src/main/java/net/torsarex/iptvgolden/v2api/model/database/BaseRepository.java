/*
 * Writes the panel's categories and streams of one kind into that kind's two tables, and reads
 * stream names back in insertion order. The add methods only append, so a refresh calls the
 * matching clear method first to replace a table's contents. Status rows for every stage, whatever
 * the kind, go to the shared import_status table.
 */
package net.torsarex.iptvgolden.v2api.model.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import net.torsarex.iptvgolden.model.database.AppDatabase;
import net.torsarex.iptvgolden.v2api.model.Category;
import net.torsarex.iptvgolden.v2api.model.Stream;

/**
 * What the live, VOD and series repositories share: the categories and streams tables of one kind,
 * and the import status table that every stage writes.
 */
public class BaseRepository {
    /**
     * Each repository builds its own AppDatabase helper, and the tables it uses come from that
     * helper's onCreate.
     */
    protected final AppDatabase database;
    private final String categoriesTable;
    private final String streamsTable;

    /**
     * kind must be one that AppDatabase created tables for: "live", "vod" or "series". For
     * example, "vod" maps to vod_categories and vod_streams.
     */
    BaseRepository(Context context, String kind) {
        database = new AppDatabase(context);
        categoriesTable = kind + "_categories";
        streamsTable = kind + "_streams";
    }

    public void clearCategories() {
        database.getWritableDatabase().delete(categoriesTable, null, null);
    }

    /**
     * Appends with no duplicate check, since these tables have no key, so adding the same list
     * twice stores every row twice. An empty list commits an empty transaction and changes
     * nothing.
     */
    public void addCategories(ArrayList<? extends Category> categories) {
        List<ContentValues> rows = new ArrayList<>();
        for (Category category : categories) {
            ContentValues row = new ContentValues();
            row.put("category_id", category.getCategoryId());
            row.put("category_name", category.getCategoryName());
            rows.add(row);
        }
        insert(categoriesTable, rows);
    }

    public void clearStreams() {
        database.getWritableDatabase().delete(streamsTable, null, null);
    }

    public void addStreams(ArrayList<? extends Stream> streams) {
        List<ContentValues> rows = new ArrayList<>();
        for (Stream stream : streams) {
            ContentValues row = new ContentValues();
            // The id column takes getId(), which is stream_id for live and VOD items and series_id
            // for series.
            row.put("stream_id", stream.getId());
            row.put("name", stream.getName());
            row.put("category_id", stream.getCategoryId());
            rows.add(row);
        }
        insert(streamsTable, rows);
    }

    /**
     * The names of the stored streams, in the order they were stored.
     */
    public List<String> getStreamNames() {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = database.getReadableDatabase().query(streamsTable, new String[]{"name"},
                null, null, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        return names;
    }

    public void updateCategoryImportStatus(String type, String id, String status, String date) {
        ContentValues row = new ContentValues();
        row.put("type", type);
        row.put("type_id", id);
        row.put("status", status);
        row.put("date", date);
        // The key pair is the primary key, so this creates the row or replaces it in place.
        database.getWritableDatabase().insertWithOnConflict("import_status", null, row,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Streams and categories share import_status and its (type, type_id) key, so a stream stage
     * and a category stage with the same key pair overwrite each other's row.
     */
    public void updateStreamImportStatus(String type, String id, String status, String date) {
        updateCategoryImportStatus(type, id, status, date);
    }

    /**
     * All rows go in one transaction, so they are written together. If an exception escapes the
     * loop, endTransaction runs without setTransactionSuccessful and rolls every row back.
     */
    private void insert(String table, List<ContentValues> rows) {
        SQLiteDatabase db = database.getWritableDatabase();
        db.beginTransaction();
        try {
            for (ContentValues row : rows) {
                db.insert(table, null, row);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
