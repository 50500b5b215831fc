// Stand-in for com.google.firebase.appcheck.AppCheckProviderFactory (firebase-appcheck, not
// served): the kind of provider that FirebaseAppCheck is given.
package com.google.firebase.appcheck;

public interface AppCheckProviderFactory {
}
