// Stand-in for com.firebase.ui.auth.KickoffActivity, the screen that FirebaseUI's sign-in
// intent opens. It shows nothing: it signs in the user set by the system properties
// "stubs.auth.uid" / "stubs.auth.email" / "stubs.auth.name" and finishes with RESULT_OK,
// or finishes with RESULT_CANCELED when no uid is set (the user backed out).
// Manifest: <activity android:name="com.firebase.ui.auth.KickoffActivity" android:exported="false"/>
package com.firebase.ui.auth;

import android.app.Activity;
import android.os.Bundle;

import standin.LocalAccount;

public class KickoffActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (LocalAccount.signInConfigured()) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
