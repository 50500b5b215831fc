// Stand-in for com.google.mlkit.vision.common.InputImage (ML Kit vision common): the picture handed
// to a recognizer (see com.google.mlkit.vision.text.TextRecognition).
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

/**
 * Only fromBitmap here; the real class also has fromFilePath, fromMediaImage, getWidth and
 * getHeight.
 */
public class InputImage {
    private final Bitmap bitmap;
    private final int rotationDegrees;

    private InputImage(Bitmap bitmap, int rotationDegrees) {
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        if (bitmap == null) throw new NullPointerException("bitmap");
        if (rotationDegrees % 90 != 0 || rotationDegrees < 0 || rotationDegrees > 270) {
            throw new IllegalArgumentException("Invalid rotation. Only 0, 90, 180, 270 are supported currently.");
        }
        return new InputImage(bitmap, rotationDegrees);
    }
}
