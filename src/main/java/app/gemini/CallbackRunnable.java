/*
 * Holds four deferred jobs picked by kind, each with up to three untyped arguments whose types
 * depend on the kind. Kind 0 splits a text into lines for a list callback, kind 1 starts a
 * Firebase Storage download into a file, and kind 2 decodes an image file scaled to the screen and
 * EXIF-corrected for a bitmap callback. Kind 2 ends by posting further runnables to the fragment's
 * uiHandler: this class with kind 3 for rotation, ActionRunnable2 or TaskRunnable2 for an
 * unrotated bitmap, or ViewRunnable for a null bitmap. Unknown kinds do nothing.
 */
package app.gemini;

import app.callback.ContentBuilderFunction;
import app.callback.FailureCallback;
import app.callback.SuccessForwarder;
import app.exif.ExifOrientationReader;
import app.ingredients.FilterDialogFragment;
import app.popup.BitmapCallback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.view.Display;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Unlike the sibling runnables, kind comes last in the argument list, so the posts in case 2
     * pass it after the three objects.
     */
    public CallbackRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    // The text is read from the ObjectRef at run time, and a limit of 0 means no
                    // limit on the number of parts.
                    Iterable lines = (Iterable) StringsKt.split(
                            (CharSequence) ((Ref.ObjectRef) this.first).element, new String[]{"\n"}, false, 0);
                    ArrayList list = new ArrayList<>();
                    // Only zero-length lines are dropped, so a line of spaces is kept; "a\n\nb\n"
                    // splits into "a", "", "b", "" and leaves "a" and "b".
                    for (Object line : lines) {
                        if (((String) line).length() > 0) {
                            list.add(line);
                        }
                    }
                    boolean empty = list.isEmpty();
                    StringListCallback callback = (StringListCallback) this.second;
                    // With no non-empty lines the callback gets third, the caller's fallback list,
                    // instead of an empty list.
                    if (empty) {
                        callback.onStringsReady((List) this.third);
                    } else {
                        callback.onStringsReady(list);
                    }
                    return;
                }
            case 1:
                {
                    // getFile returns at once; the success and failure listeners fire later, and
                    // both are built around the same resultCallback.
                    StorageTask task = ((StorageReference) this.first).getFile((File) this.second);
                    Function1 resultCallback = (Function1) this.third;
                    ContentBuilderFunction forwarder = new ContentBuilderFunction(resultCallback, 0);
                    task.addOnSuccessListener(new SuccessForwarder(0, forwarder))
                            .addOnFailureListener(new FailureCallback(resultCallback, 0));
                    return;
                }
            case 2:
                {
                    String path = (String) this.third;
                    FilterDialogFragment fragment = (FilterDialogFragment) this.first;
                    FragmentActivity activity = fragment.getActivity();
                    BitmapCallback bitmapCallback = (BitmapCallback) this.second;
                    // A fragment detached from its activity cannot measure the screen, so the
                    // callback gets null straight away on this thread instead of through
                    // uiHandler.
                    if (activity == null) {
                        bitmapCallback.onBitmap(null);
                    } else {
                        Display defaultDisplay = fragment.getActivity().getWindowManager().getDefaultDisplay();
                        Point point = new Point();
                        defaultDisplay.getSize(point);
                        // The width limit is 95% of the display width, e.g. a 1080-pixel-wide
                        // display gives (int) 1026.0 = 1026.
                        int maxWidth = (int) (point.x * 0.95);
                        try {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            int sampleSize = 1;
                            // The first decode only reads the image size into options, without
                            // allocating pixels, so the sample size can be chosen before the real
                            // decode.
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(path, options);
                            int outWidth = options.outWidth;
                            if (outWidth > maxWidth) {
                                int halfWidth = outWidth / 2;
                                // Doubles sampleSize until half the source width divided by it
                                // fits. With outWidth 4000 and limit 1026, halfWidth is 2000;
                                // 2000/1 > 1026 gives 2, 2000/2 = 1000 stops, so the image decodes
                                // at half size, about 2000 wide. Images at or below the limit keep
                                // sampleSize 1.
                                for (; halfWidth / sampleSize > maxWidth; sampleSize *= 2) {}
                            }
                            options.inSampleSize = sampleSize;
                            options.inJustDecodeBounds = false;
                            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                            try {
                                int orientation = new ExifOrientationReader(path).getOrientation();
                                // EXIF 3 maps to 180 degrees, 6 to 90 and 8 to 270; any other
                                // non-zero value leaves the matrix as identity but is still sent
                                // to case 3 for a redraw.
                                if (orientation != 0) {
                                    Matrix matrix = new Matrix();
                                    if (orientation != 3) {
                                        if (orientation != 6) {
                                            if (orientation == 8) {
                                                matrix.postRotate(270.0F);
                                            }
                                        } else {
                                            matrix.postRotate(90.0F);
                                        }
                                    } else {
                                        matrix.postRotate(180.0F);
                                    }
                                    // Rotation is done by case 3 of this class, which applies the
                                    // matrix to the decoded bitmap and passes the result to the
                                    // callback.
                                    fragment.uiHandler.post(new CallbackRunnable(bitmapCallback, bitmap, matrix, 3));
                                } else {
                                    fragment.uiHandler.post(new ActionRunnable2(5, bitmapCallback, bitmap));
                                }
                            } catch (Exception e) {
                                // If reading the orientation fails, the decoded bitmap is still
                                // delivered, just unrotated.
                                fragment.uiHandler.post(new TaskRunnable2(2, bitmapCallback, bitmap));
                            }
                        } catch (Exception e) {
                            // Any failure in measuring bounds or decoding delivers a null bitmap
                            // through ViewRunnable kind 4.
                            fragment.uiHandler.post(new ViewRunnable(bitmapCallback, 4));
                        }
                    }
                    return;
                }
            case 3:
                {
                    Bitmap source = (Bitmap) this.second;
                    // The matrix is applied over the whole source and true turns on filtering
                    // while the bitmap is transformed.
                    Bitmap bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                            (Matrix) this.third, true);
                    ((BitmapCallback) this.first).onBitmap(bitmap);
                    return;
                }
        }
    }
}
