/*
 * Reads the server URL, username and password when the login button is clicked, and asks the panel
 * for that account. On the answer it either shows a message, or stores the login in loginPrefs and
 * starts the refresh.
 */
package net.torsarex.iptvgolden.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import net.torsarex.iptvgolden.R;
import net.torsarex.iptvgolden.miscelleneious.common.AppUtils;
import net.torsarex.iptvgolden.model.callback.UserInfoResponse;
import net.torsarex.iptvgolden.v2api.presenter.SyncPresenter;
import net.torsarex.iptvgolden.view.interfaces.AccountStatusListener;

/**
 * The first screen of a new install: asks the panel for the account of the given server URL,
 * username and password and, once the panel accepts them, stores the login and hands over to the
 * first full refresh.
 */
public class LoginActivity extends AppCompatActivity implements AccountStatusListener {
    /**
     * These fields keep what the last click sent, so onAccountStatus, which runs later, stores the
     * same values that were sent.
     */
    private String serverUrl;
    private String username;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        findViewById(R.id.bt_login).setOnClickListener(v -> {
            serverUrl = text(R.id.et_server_url);
            // Requests go to serverUrl + "player_api.php".
            if (!serverUrl.endsWith("/")) {
                // For example, ".../panel" becomes ".../panel/"; a URL that already ends in "/" is
                // left as typed.
                serverUrl += "/";
            }
            username = text(R.id.et_username);
            password = text(R.id.et_password);
            SyncPresenter.getAccount(serverUrl, username, password, this);
        });
    }

    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    @Override
    public void onAccountStatus(UserInfoResponse userInfoResponse, String error) {
        // Any request or parse failure ends here with the network-error message, not only an
        // unreachable panel.
        if (error != null) {
            AppUtils.showMessage(this, getString(R.string.network_error));
        } else if (userInfoResponse == null || userInfoResponse.getUserInfo() == null
                || userInfoResponse.getUserInfo().getAuth() != 1) {
            // auth must be exactly 1. A null response or a missing user_info also counts as a
            // wrong login.
            AppUtils.showMessage(this, getString(R.string.invalid_login));
        } else {
            // A null expDate means the account never expires. It is stored as "", which
            // AccountInfoActivity shows as unlimited.
            String expDate = userInfoResponse.getUserInfo().getExpDate();
            getSharedPreferences("loginPrefs", Context.MODE_PRIVATE).edit()
                    .putString("serverUrl", serverUrl)
                    .putString("username", username)
                    .putString("password", password)
                    .putString("expDate", expDate == null ? "" : expDate)
                    .apply();
            // apply() updates the in-memory preferences at once, so the dashboard started here
            // already sees the new login.
            AppUtils.refreshAllData(this);
        }
    }
}
