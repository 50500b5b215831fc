// Stand-in for com.google.firebase.database.FirebaseDatabase (firebase-database, not served).
// One local database: a tree kept in <stubs dir>/database.json (see standin.StandIns), read
// at first use and written after each change, so data survives a restart of the app.
package com.google.firebase.database;

import java.util.Collections;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private FirebaseDatabase() {}

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    /** Accepted; the stand-in always keeps its data on disk. */
    public synchronized void setPersistenceEnabled(boolean isEnabled) {}

    public DatabaseReference getReference() {
        return new DatabaseReference(Collections.<String>emptyList());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }
}
