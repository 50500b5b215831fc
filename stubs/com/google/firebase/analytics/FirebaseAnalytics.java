// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics). The served
// versions need Play services measurement, a newer androidx core than this build can link, and a
// FirebaseApp with the project's real google-services values (the app's are placeholders). An
// analytics service is not rebuilt here: events are accepted and recorded nowhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {}

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
    }
}
