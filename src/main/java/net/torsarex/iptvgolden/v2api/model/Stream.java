package net.torsarex.iptvgolden.v2api.model;

import com.google.gson.annotations.SerializedName;

/**
 * A live channel, VOD item or series as the panel lists it; each kind names its own id.
 */
public abstract class Stream {
    private String name;
    @SerializedName("category_id")
    private String categoryId;

    public abstract String getId();

    public String getName() {
        return name;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
