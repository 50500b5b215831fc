// Stand-in for com.google.firebase.storage.StorageException (firebase-storage, not served).
package com.google.firebase.storage;

import com.google.firebase.FirebaseException;

public class StorageException extends FirebaseException {
    /**
     * Only two of firebase-storage's error codes are defined here.
     */
    public static final int ERROR_UNKNOWN = -13000;
    public static final int ERROR_OBJECT_NOT_FOUND = -13010;

    private final int errorCode;

    StorageException(int errorCode, String message, Throwable cause) {
        super(message);
        this.errorCode = errorCode;
        if (cause != null) initCause(cause);
    }

    public int getErrorCode() {
        return errorCode;
    }
}
