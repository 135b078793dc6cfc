/*
 * Builds two labelled rows, the server URL and the username, from loginPrefs for the list screen.
 */
package net.torsarex.iptvgolden.v2api.view.activity;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.List;

import net.torsarex.iptvgolden.R;

/**
 * Shows the stored connection settings: the server URL and the username.
 */
public class SettingsActivity extends TextListActivity {

    @Override
    protected List<String> rows() {
        SharedPreferences prefs = getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
        // A missing key shows as an empty value after its label; the row is still shown.
        return Arrays.asList(getString(R.string.server_url) + ": " + prefs.getString("serverUrl", ""),
                getString(R.string.username) + ": " + prefs.getString("username", ""));
    }
}
