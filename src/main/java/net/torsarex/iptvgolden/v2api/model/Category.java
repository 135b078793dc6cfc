package net.torsarex.iptvgolden.v2api.model;

import com.google.gson.annotations.SerializedName;

/**
 * A category as the panel lists it; live, VOD and series categories carry the same fields.
 */
public class Category {
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("category_name")
    private String categoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
