// Stand-in for com.google.firebase.storage.FirebaseStorage (firebase-storage, not served):
// a local file store. Each object is a file under <stubs dir>/storage/<path> (see
// standin.StandIns), so stored files outlive a restart of the app.
package com.google.firebase.storage;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    private FirebaseStorage() {}

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) instance = new FirebaseStorage();
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
