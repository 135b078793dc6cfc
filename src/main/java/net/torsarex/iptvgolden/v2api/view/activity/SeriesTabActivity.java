/*
 * Supplies TextListActivity with series names from SeriesRepository, in stored order, each time
 * the screen is created.
 */
package net.torsarex.iptvgolden.v2api.view.activity;

import java.util.List;

import net.torsarex.iptvgolden.v2api.model.database.SeriesRepository;

/**
 * Lists the stored series by name.
 */
public class SeriesTabActivity extends TextListActivity {

    @Override
    protected List<String> rows() {
        return new SeriesRepository(this).getStreamNames();
    }
}
