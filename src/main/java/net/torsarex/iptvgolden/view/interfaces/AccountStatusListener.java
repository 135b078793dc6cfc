package net.torsarex.iptvgolden.view.interfaces;

import net.torsarex.iptvgolden.model.callback.UserInfoResponse;

/**
 * Receives the panel's answer to an account request, on the main thread: the response, or null
 * and the error when the request failed.
 */
public interface AccountStatusListener {
    void onAccountStatus(UserInfoResponse userInfoResponse, String error);
}
