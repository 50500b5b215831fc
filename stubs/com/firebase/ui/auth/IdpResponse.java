// Stand-in for com.firebase.ui.auth.IdpResponse (FirebaseUI Auth): the outcome of a sign-in
// through KickoffActivity, read from its result intent.
package com.firebase.ui.auth;

import android.content.Intent;

public class IdpResponse {
    static final String EXTRA_EMAIL = "standin.signin.email";

    private final String email;

    private IdpResponse(String email) {
        this.email = email;
    }

    /** The response in a sign-in result, or null when the sign-in was cancelled. */
    public static IdpResponse fromResultIntent(Intent resultIntent) {
        return resultIntent == null || !resultIntent.hasExtra(EXTRA_EMAIL) ? null : new IdpResponse(resultIntent.getStringExtra(EXTRA_EMAIL));
    }

    public String getEmail() {
        return email;
    }
}
