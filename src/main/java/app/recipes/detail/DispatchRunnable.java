/*
 * Decodes an image file, corrects its rotation and hands the result to a BitmapCallback through
 * the main-thread handler. Only kind 0 does anything. It reads the adapter's activity and
 * mainHandler from first, the path from third and the callback from second. The image is
 * downsampled by a power of two against 95% of the screen width, and the EXIF orientation then
 * picks the rotation. Each outcome posts exactly one runnable: rotate, plain delivery, delivery
 * after an EXIF error, or failure.
 */
package app.recipes.detail;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Handler;
import android.view.Display;

import androidx.exifinterface.media.ExifInterface;

import app.listeners.BitmapCallbackRunnable;
import app.listeners.BitmapDispatchRunnable;
import app.listeners.BitmapFailureRunnable;
import app.listeners.BitmapRotateRunnable;
import app.popup.BitmapCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs the action chosen by kind. The three Object fields hold that action's arguments and are
 * cast back in run().
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The parameter order is first, third, second, kind. RecipeListAdapter passes itself, the
     * image path and the BitmapConsumer in that order for kind 0.
     */
    public DispatchRunnable(Object first, Object third, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                String path = (String) third;
                BitmapCallback bitmapCallback = (BitmapCallback) second;
                RecipeListAdapter recipeListAdapter = (RecipeListAdapter) first;
                Activity activity = recipeListAdapter.activity;
                Handler handler = recipeListAdapter.mainHandler;

                // The display width in pixels sets the decode target below.
                Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                Intrinsics.checkNotNullExpressionValue(defaultDisplay, "getDefaultDisplay(...)");
                Point point = new Point();
                defaultDisplay.getSize(point);
                double d = point.x;
                try {
                    // Example: a 1080-pixel-wide screen gives a maxWidth of 1026.
                    int maxWidth = (int) (0.95d * d);
                    Bitmap decodeFile = null;
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        int sampleSize = 1;
                        // The bounds-only pass fills outWidth without allocating pixels, so the
                        // sample size can be chosen before the real decode.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(path, options);
                        int outWidth = options.outWidth;
                        if (outWidth > maxWidth) {
                            int halfWidth = outWidth / 2;
                            // Doubles sampleSize until half the source width divided by it is at
                            // most maxWidth. Example: outWidth 4000 and maxWidth 1026 give
                            // halfWidth 2000. 2000 > 1026, so sampleSize becomes 2. 2000/2 = 1000
                            // stops the loop, and the image decodes 2000 wide. Any image no wider
                            // than maxWidth keeps sampleSize 1.
                            for (; halfWidth / sampleSize > maxWidth; sampleSize *= 2) {
                            }
                        }
                        options.inSampleSize = sampleSize;
                        options.inJustDecodeBounds = false;
                        decodeFile = BitmapFactory.decodeFile(path, options);
                    } catch (OutOfMemoryError e) {
                    }
                    // A null decode, including after an OutOfMemoryError, is reported through
                    // BitmapFailureRunnable with 1.
                    if (decodeFile != null) {
                        try {
                            // An EXIF orientation of 3 rotates 180, 6 rotates 90 and 8 rotates 270. Any
                            // other non-zero value posts an identity matrix, and 0 skips rotation.
                            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                            if (orientation != 0) {
                                Matrix matrix = new Matrix();
                                if (orientation != 3) {
                                    if (orientation != 6) {
                                        if (orientation == 8) {
                                            matrix.postRotate(270.0f);
                                        }
                                    } else {
                                        matrix.postRotate(90.0f);
                                    }
                                } else {
                                    matrix.postRotate(180.0f);
                                }
                                // Each path through this case posts exactly one result to
                                // mainHandler and then returns, so the callback hears back
                                // once.
                                handler.post(new BitmapRotateRunnable(bitmapCallback, decodeFile, matrix, 1));
                                return;
                            }
                            // Orientation 0, which is also the default when the tag is absent,
                            // delivers the decoded bitmap unchanged.
                            handler.post(new BitmapCallbackRunnable(bitmapCallback, decodeFile, 1));
                            return;
                        } catch (Exception e) {
                            // If reading EXIF throws, the unrotated bitmap is still delivered.
                            handler.post(new BitmapDispatchRunnable(bitmapCallback, decodeFile, 1));
                            return;
                        }
                    }
                    handler.post(new BitmapFailureRunnable(bitmapCallback, 1));
                    return;
                } catch (Exception e) {
                    // Any other exception in this block posts the failure runnable with 0 rather
                    // than the 1 used after a null decode.
                    handler.post(new BitmapFailureRunnable(bitmapCallback, 0));
                    return;
                }
        }
    }
}
