/*
 * Builds two text rows from loginPrefs, the username and the expiry, for the list screen to show.
 */
package net.torsarex.iptvgolden.v2api.view.activity;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import net.torsarex.iptvgolden.R;

/**
 * Shows the stored login's username and expiry, formatted as the dashboard's header does.
 */
public class AccountInfoActivity extends TextListActivity {

    @Override
    protected List<String> rows() {
        SharedPreferences prefs = getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
        String expDate = prefs.getString("expDate", "");
        // expDate holds seconds as stored at login: "1893456000" becomes 1893456000000 ms and is
        // formatted in the default locale. An empty value shows the unlimited text.
        String expiry = expDate.isEmpty() ? getString(R.string.unlimited)
                : new SimpleDateFormat("MMMM d, yyyy").format(new Date(Long.parseLong(expDate) * 1000L));
        return Arrays.asList(getString(R.string.username) + ": " + prefs.getString("username", ""),
                getString(R.string.expiration) + " " + expiry);
    }
}
