/*
 * Runnable whose kind selects one deferred action on its stored target and argument: passing a
 * response string to a callback, handing a Bitmap to an upload callback, adding a captured photo
 * to a recipe's images, or forwarding a date to MainActivity. Kinds 0 and 1 take the same
 * string-from-reference path and differ only in the callback type. Kind 3 is the only branch that
 * changes state and cleans up after failure. Any kind other than 0 to 3 goes to the date branch.
 */
package app.gemini;

import app.recipes.detail.RecipeImageLoader;
import app.ui.handlers.ImageUploadCallback;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.MainActivityStringCallback;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

public final /* synthetic */ class MultiEventRunnable implements Runnable {
    public final /* synthetic */ Object arg;
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ MultiEventRunnable(int i, Object target, Object arg) {
        this.kind = i;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        Object argument = this.arg;
        Object receiver = this.target;
        switch (this.kind) {
            case 0:
                {
                    // The string is read from the reference when run executes, not when the
                    // runnable is built, so a value stored into the reference after posting is the
                    // one delivered.
                    String response = (String) ((Ref.ObjectRef) argument).element;
                    ((ResponseCallback) receiver).onResult(response);
                    return;
                }
            case 1:
                {
                    String response = (String) ((Ref.ObjectRef) argument).element;
                    ((MainActivityStringCallback) receiver).onResult(response);
                    return;
                }
            case 2:
                ((ImageUploadCallback) receiver).onBitmap((Bitmap) argument);
                return;
            case 3:
                {
                    RecipeDetailActivity activity = (RecipeDetailActivity) receiver;
                    // null check only
                    activity.getClass();
                    Bitmap bitmap = (Bitmap) argument;
                    // Bitmaps whose allocation exceeds 450,000,000 bytes only show a toast;
                    // nothing is recorded, inflated, written or uploaded for them.
                    if (bitmap.getAllocationByteCount() > 450000000) {
                        Toast.makeText(activity, activity.getString(2131824413), Toast.LENGTH_LONG).show();
                    } else {
                        String photoPath = activity.currentPhotoPath;
                        // The list is created on first use, so the first photo of an activity with
                        // no list yet is still stored.
                        if (activity.imagePaths == null) {
                            activity.imagePaths = new ArrayList<>();
                        }
                        activity.imagePaths.add(photoPath);
                        View view = LayoutInflater.from(activity).inflate(2131427457, null, false);
                        activity.imageContainer.addView(view);
                        ShapeableImageView imageView = (ShapeableImageView) view.findViewById(2131231627);
                        // Both maps are filled so the path can be found from its view and the view
                        // from its path; the catch below must undo each of these entries along
                        // with the list entry and the added view.
                        activity.viewsByPath.put(photoPath, view);
                        activity.pathsByView.put(view, photoPath);
                        // INVISIBLE hides the view while it keeps its space.
                        view.findViewById(2131231679).setVisibility(View.INVISIBLE);
                        // Writes JPEG at quality 90. If writing fails, the path and view are
                        // removed again and nothing is uploaded.
                        try (FileOutputStream stream = new FileOutputStream(photoPath)) {
                            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)) {
                                // Turning a false compress result into an IOException sends it
                                // through the same cleanup as a failed open or write.
                                throw new IOException();
                            }
                        } catch (IOException e) {
                            activity.imagePaths.remove(photoPath);
                            activity.viewsByPath.remove(photoPath);
                            activity.pathsByView.remove(view);
                            activity.imageContainer.removeView(view);
                            return;
                        }
                        // Uploading starts only after the JPEG was written and the try block has
                        // closed the stream.
                        activity.uploadImage(photoPath, new RecipeImageLoader(activity, imageView, 0));
                    }
                    return;
                }
            default:
                MainActivity.handleDateSelection((MainActivity) receiver, (java.time.LocalDate) argument);
                return;
        }
    }
}
