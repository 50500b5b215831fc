// Stand-in for com.google.mlkit.common.MlKitException (ML Kit common): the failure of an ML Kit
// task, with its error code (see com.google.mlkit.vision.text.TextRecognition).
package com.google.mlkit.common;

public class MlKitException extends Exception {
    public static final int CANCELLED = 1;
    public static final int UNAVAILABLE = 14;

    private final int code;

    public MlKitException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getErrorCode() {
        return code;
    }
}
