// Stand-in for com.firebase.ui.auth.AuthUI (FirebaseUI Auth): a plain sign-in service. The
// real firebase-ui-auth needs the whole firebase-auth library, which is not served. The
// sign-in intent opens KickoffActivity, which signs in the configured local user at once.
package com.firebase.ui.auth;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;
import java.util.List;

import standin.StandIns;

public final class AuthUI {
    private static AuthUI instance;

    private AuthUI() {}

    public static synchronized AuthUI getInstance() {
        if (instance == null) instance = new AuthUI();
        return instance;
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public Task<Void> signOut(Context context) {
        FirebaseAuth.getInstance().signOut();
        return Tasks.forResult(null);
    }

    public Task<Void> delete(Context context) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) return Tasks.forException(new IllegalStateException("No currently signed in user."));
        return user.delete();
    }

    /** A sign-in method offered on the sign-in screen (the stand-in screen offers none). */
    public static final class IdpConfig {
        public static final class EmailBuilder {
            public IdpConfig build() {
                return new IdpConfig();
            }
        }

        public static final class GoogleBuilder {
            public IdpConfig build() {
                return new IdpConfig();
            }
        }
    }

    public static final class SignInIntentBuilder {
        private final List<IdpConfig> providers = new ArrayList<>();

        SignInIntentBuilder() {}

        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> idpConfigs) {
            providers.clear();
            providers.addAll(idpConfigs);
            return this;
        }

        public SignInIntentBuilder setTheme(int theme) {
            return this;
        }

        /** An intent for startActivityForResult; RESULT_OK comes back once a user is signed in. */
        public Intent build() {
            return new Intent(StandIns.context(), KickoffActivity.class);
        }
    }
}
