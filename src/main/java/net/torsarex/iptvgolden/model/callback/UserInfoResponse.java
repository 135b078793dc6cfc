package net.torsarex.iptvgolden.model.callback;

import com.google.gson.annotations.SerializedName;

/**
 * The panel's answer to an account request: {"user_info":{"auth":1,"status":"Active","exp_date":"…"}}.
 */
public class UserInfoResponse {
    @SerializedName("user_info")
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public static class UserInfo {
        private int auth;
        private String status;
        // Seconds since the epoch, or null when the account does not expire.
        @SerializedName("exp_date")
        private String expDate;

        public int getAuth() {
            return auth;
        }

        public String getStatus() {
            return status;
        }

        public String getExpDate() {
            return expDate;
        }
    }
}
