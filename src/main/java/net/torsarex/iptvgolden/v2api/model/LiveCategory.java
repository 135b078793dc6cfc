/*
 * Live-category type; get_live_categories answers are parsed into it.
 */
package net.torsarex.iptvgolden.v2api.model;

public class LiveCategory extends Category {
}
