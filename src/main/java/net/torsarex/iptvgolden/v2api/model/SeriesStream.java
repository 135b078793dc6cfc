/*
 * Series parsed from get_series; unlike live and VOD items, its id is series_id.
 */
package net.torsarex.iptvgolden.v2api.model;

import com.google.gson.annotations.SerializedName;

public class SeriesStream extends Stream {
    @SerializedName("series_id")
    private String seriesId;

    @Override
    public String getId() {
        return seriesId;
    }
}
