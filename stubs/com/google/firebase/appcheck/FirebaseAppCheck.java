// Stand-in for com.google.firebase.appcheck.FirebaseAppCheck (firebase-appcheck, not served).
// The local stand-ins trust every caller, so an installed provider factory is kept and
// never asked for a token.
package com.google.firebase.appcheck;

public class FirebaseAppCheck {
    private static FirebaseAppCheck instance;
    private AppCheckProviderFactory factory;

    private FirebaseAppCheck() {}

    public static synchronized FirebaseAppCheck getInstance() {
        if (instance == null) instance = new FirebaseAppCheck();
        return instance;
    }

    public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        this.factory = factory;
    }
}
