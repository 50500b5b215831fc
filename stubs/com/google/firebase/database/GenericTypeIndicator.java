// Stand-in for com.google.firebase.database.GenericTypeIndicator (firebase-database, not
// served): a subclass names the generic type that DataSnapshot.getValue should hand back.
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}
