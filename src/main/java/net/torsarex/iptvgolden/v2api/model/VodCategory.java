/*
 * VOD-category type; get_vod_categories answers are parsed into it.
 */
package net.torsarex.iptvgolden.v2api.model;

public class VodCategory extends Category {
}
