/*
 * In case 0, reads an image file, downsampling it to about the screen width and rotating it by its
 * EXIF orientation, then hands the result to an ImageUploadCallback by posting a runnable to the
 * given Handler. An orientation of 0 and a failed EXIF read both deliver the unrotated bitmap
 * through MultiEventRunnable (kind 2), any other orientation delivers it with a Matrix through
 * TaskRunnable, and a failed decode posts InitTask. Every other type passes activity, path, target
 * and extra to MainActivity.applyTextToField.
 */
package app.ui.handlers;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Handler;
import android.view.Display;
import android.widget.EditText;

import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.community.CommunityDetailActivity;

import app.gemini.MultiEventRunnable;

import app.exif.ExifOrientationReader;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedTask implements Runnable {
    public final int type;
    /**
     * Must be a CommunityDetailActivity for case 0, which takes the display size from it.
     */
    public final Activity activity;
    public final String path;
    /**
     * A Handler in case 0 and an EditText otherwise; extra is likewise an ImageUploadCallback or a
     * String.
     */
    public final Object target;
    public final Object extra;

    public DelayedTask(Activity activity, String path, Object target, Object extra, int type) {
        this.type = type;
        this.activity = activity;
        this.path = path;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        Object target = this.target;
        String path = this.path;
        Activity activity = this.activity;
        Object extra = this.extra;
        switch (type) {
            case 0:
                int defaultIndex = CommunityDetailActivity.DEFAULT_INDEX;
                Handler handler = (Handler) target;
                ImageUploadCallback callback = (ImageUploadCallback) extra;
                Display defaultDisplay = ((CommunityDetailActivity) activity).getWindowManager().getDefaultDisplay();
                Point point = new Point();
                defaultDisplay.getSize(point);
                // Decodes the image downsampled to about the screen width, then applies its EXIF rotation.
                try {
                    // Despite its name, this holds the target width, 95% of the screen width in
                    // pixels; for example, 1080 gives 1026.
                    int orientation = (int) (point.x * 0.95);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The bounds-only pass fills outWidth without allocating pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, options);
                    int min = options.outWidth;
                    int min2 = 1;
                    // Worked example: outWidth 4000 and target 1026 give min 2000, then 2000/1 >
                    // 1026 gives a sample of 2, and 2000/2 = 1000 stops the loop; decoding at 2
                    // yields width 2000. A width at or below the target keeps a sample of 1.
                    if (min > orientation) {
                        min = min / 2;
                        while (min / min2 > orientation) {
                            min2 *= 2;
                        }
                    }
                    options.inSampleSize = min2;
                    options.inJustDecodeBounds = false;
                    Bitmap sourceBitmap = BitmapFactory.decodeFile(path, options);
                    // A failed decode returns null, which throws here; the outer catch then posts
                    // InitTask instead of a bitmap.
                    Intrinsics.checkNotNullExpressionValue(sourceBitmap, "decodeFile(...)");
                    try {
                        int preferredOrientation = new ExifOrientationReader(path).readOrientation();
                        // EXIF codes 3, 6 and 8 rotate by 180, 90 and 270 degrees. Any other
                        // nonzero code leaves the matrix as identity but still goes through
                        // TaskRunnable.
                        if (preferredOrientation != 0) {
                            Matrix matrix = new Matrix();
                            if (preferredOrientation != 3) {
                                if (preferredOrientation != 6) {
                                    if (preferredOrientation == 8) {
                                        matrix.postRotate(270.0f);
                                    }
                                } else {
                                    matrix.postRotate(90.0f);
                                }
                            } else {
                                matrix.postRotate(180.0f);
                            }
                            handler.post(new TaskRunnable(callback, sourceBitmap, matrix, 0));
                        } else {
                            handler.post(new MultiEventRunnable(2, callback, sourceBitmap));
                        }
                    } catch (Exception e) {
                        // If the orientation cannot be read, the bitmap is still delivered,
                        // unrotated.
                        handler.post(new MultiEventRunnable(2, callback, sourceBitmap));
                    }
                    return;
                } catch (Exception e) {
                    // InitTask receives only the callback, because no bitmap exists on this path.
                    handler.post(new InitTask(callback));
                    return;
                }
            default:
                // Every type other than 0 takes this branch.
                MainActivity.applyTextToField(activity, path, (EditText) target, (String) extra);
                return;
        }
    }
}
