// Stand-in for com.google.firebase.database.DatabaseError (firebase-database, not served).
// The local stand-in never cancels a listener, so nothing creates one today; the type is
// kept for ValueEventListener.onCancelled.
package com.google.firebase.database;

public class DatabaseError {
    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }
}
