/*
 * Series-category type; get_series_categories answers are parsed into it.
 */
package net.torsarex.iptvgolden.v2api.model;

public class SeriesCategory extends Category {
}
