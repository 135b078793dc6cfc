/*
 * Binds BaseRepository to the series_categories and series_streams tables and adds no methods.
 */
package net.torsarex.iptvgolden.v2api.model.database;

import android.content.Context;

/**
 * Series categories and series.
 */
public class SeriesRepository extends BaseRepository {

    public SeriesRepository(Context context) {
        super(context, "series");
    }
}
