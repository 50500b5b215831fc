// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth, not served): a plain
// sign-in service over the one local account (standin.LocalAccount). The user is signed in
// by the FirebaseUI stand-in's sign-in screen (com.firebase.ui.auth.KickoffActivity).
package com.google.firebase.auth;

import standin.LocalAccount;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseAuth() {}

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    /** The signed-in user, or null. */
    public FirebaseUser getCurrentUser() {
        String[] user = LocalAccount.current();
        return user == null ? null : new FirebaseUser(user[0], user[1], user[2]);
    }

    public void signOut() {
        LocalAccount.signOut();
    }
}
