/*
 * Binds BaseRepository to the vod_categories and vod_streams tables and adds no methods.
 */
package net.torsarex.iptvgolden.v2api.model.database;

import android.content.Context;

/**
 * VOD categories and streams.
 */
public class VodRepository extends BaseRepository {

    public VodRepository(Context context) {
        super(context, "vod");
    }
}
