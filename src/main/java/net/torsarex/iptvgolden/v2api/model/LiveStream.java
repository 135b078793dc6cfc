/*
 * Live channel parsed from get_live_streams; its id is the panel's stream_id field.
 */
package net.torsarex.iptvgolden.v2api.model;

import com.google.gson.annotations.SerializedName;

public class LiveStream extends Stream {
    @SerializedName("stream_id")
    private String streamId;

    @Override
    public String getId() {
        return streamId;
    }
}
