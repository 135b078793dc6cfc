package net.torsarex.iptvgolden.model.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite database: the categories and streams of live TV, VOD and series, and the status
 * of each import stage.
 */
public class AppDatabase extends SQLiteOpenHelper {

    public AppDatabase(Context context) {
        super(context, "streams.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String kind : new String[]{"live", "vod", "series"}) {
            db.execSQL("CREATE TABLE " + kind + "_categories (category_id TEXT, category_name TEXT)");
            db.execSQL("CREATE TABLE " + kind + "_streams (stream_id TEXT, name TEXT, category_id TEXT)");
        }
        db.execSQL("CREATE TABLE import_status (type TEXT, type_id TEXT, status TEXT, date TEXT,"
                + " PRIMARY KEY (type, type_id))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
