package com.google.firebase.analytics;

import android.content.Context;

/**
 * A stand-in for the Firebase Analytics client, which is not served for this support-library app.
 * It records nothing; the dashboard only asks for the instance.
 */
public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }
}
