/*
 * Adapts one object to three callback interfaces, with the target's type fixed by the callback the
 * caller wires it to. onResponse treats target as a RecipeCallback. onActivityResult treats it as
 * a CommunityDetailActivity for kind 0 or a FilterDialogFragment for any other kind, d as a
 * MainActivity and onBitmap as an ImageView. onResponse turns a recipe JSON reply into fields and
 * posts either a save task or a failure task to the main thread, while onActivityResult either
 * rotates, writes and uploads a picked image or hands it to the filter fragment. Each method casts
 * target unchecked, so a mismatched pairing throws ClassCastException.
 */
package app.ui.handlers;

import app.gemini.ResponseCallback;
import app.network.MonitorTask;
import app.popup.BitmapCallback;
import app.recipes.detail.RecipeSaveTask2;
import app.ingredients.FilterDialogFragment;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.exifinterface.media.ExifInterface;

import app.text.HtmlCleaner;

import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.community.CommunityDetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeParser.RecipeCallback;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CallbackAdapter implements ActivityResultCallback<Uri>, ResponseCallback, BitmapCallback {
    public final Object target;
    /**
     * Selects the branch in onActivityResult; onResponse, d and onBitmap ignore it.
     */
    public final int kind;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(final String response) {
        final RecipeCallback callback = (RecipeCallback) this.target;
        try {
            JSONObject recipeJson = new JSONObject(response);
            String recipeName = recipeJson.optString("recipeName");
            // getJSONArray throws when a key is missing or not an array, so a reply without
            // instructions or ingredients ends in the outer catch and the failure task, whereas
            // optString fields fall back to an empty string.
            JSONArray instructions = recipeJson.getJSONArray("instructions");
            JSONArray ingredients = recipeJson.getJSONArray("ingredients");
            String prepTime = recipeJson.optString("prepTime");
            String cookTime = recipeJson.optString("cookTime");
            String servings = recipeJson.optString("servings");
            ArrayList ingredientList = new ArrayList();
            if (ingredients != null) {
                for (int i = 0; i < ingredients.length(); i++) {
                    ingredientList.add(ingredients.getString(i));
                }
            }
            String instructionsText = "";
            if (instructions != null) {
                // Number the steps unless there is only one
                String numbered = instructionsText;
                // With three steps A, B and C the loop builds "1.\nA\n\n2.\nB\n\n3.\nC", with a
                // blank line between steps and none after the last; a single step is kept as bare
                // text with no number.
                for (int i = 0; i < instructions.length(); i++) {
                    String step = instructions.getString(i);
                    if (instructions.length() == 1) {
                        numbered = step;
                    } else {
                        int length = instructions.length();
                        int stepNumber = i + 1;
                        if (length == stepNumber) {
                            numbered = numbered + stepNumber + ".\n" + step;
                        } else {
                            numbered = numbered + stepNumber + ".\n" + step + "\n\n";
                        }
                    }
                }
                // The numbered text passes through HtmlCleaner.Formatter.format before it is
                // handed on; with zero steps an empty string is formatted.
                instructionsText = HtmlCleaner.Formatter.format(numbered);
            }

            Integer servingCount;
            try {
                // Everything but digits and dots is stripped before parsing, so "Serves 4" gives
                // 4; text with no digits throws and leaves the count null instead of failing the
                // whole recipe.
                servingCount = Integer.parseInt(servings.replaceAll("[^\\d.]", ""));
            } catch (Exception ignored) {
                servingCount = null;
            }
            // Both outcomes are posted to the main looper, so the callback's work runs on the UI
            // thread whichever thread delivered the response.
            new Handler(Looper.getMainLooper()).post(new RecipeSaveTask2(callback, ingredientList, instructionsText, servingCount, prepTime, cookTime, recipeName));
        } catch (Exception ignored) {
            // Any parse failure, including invalid JSON, posts MonitorTask with code 2 to the same
            // callback instead of a save.
            new Handler(Looper.getMainLooper()).post(new MonitorTask(callback, 2));
        }
    }

    /**
     * Kind 0 handles an image picked on the community detail screen. Every other kind passes the
     * URI to the filter fragment. A cancelled pick (null URI) does nothing.
     */
    @Override
    public void onActivityResult(final Uri obj) {
        Object receiver = this.target;
        if (obj == null) {
            return;
        }
        switch (this.kind) {
            case 0:
                CommunityDetailActivity detailActivity = (CommunityDetailActivity) receiver;
                Uri uri = (Uri) obj;
                Bitmap bitmap = null;
                try {
                    // createImageFile runs before photoPath is read below as the JPEG output path.
                    detailActivity.createImageFile();
                    int orientation = 0;
                    if (Build.VERSION.SDK_INT >= 24) {
                        try {
                            ContentResolver contentResolver = detailActivity.getContentResolver();
                            try (ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r")) {
                                FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
                                // Orientation is read only on API 24 and above; if opening the
                                // descriptor or reading EXIF fails it stays 0, which later skips
                                // rotation.
                                orientation = new ExifInterface(fileDescriptor).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    Bitmap original = MediaStore.Images.Media.getBitmap(detailActivity.getContentResolver(), uri);

                    // A decoded bitmap whose allocation exceeds 450,000,000 bytes shows a toast
                    // and stops before any file is written or any upload starts.
                    if (original.getAllocationByteCount() > 450000000) {
                        Toast.makeText(detailActivity, detailActivity.getString(R.string.toast_file_too_large), Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (Build.VERSION.SDK_INT >= 24 && orientation != 0) {
                        Matrix matrix = new Matrix();
                        // EXIF value 3 rotates 180 degrees, 6 rotates 90 and 8 rotates 270; any
                        // other nonzero value, such as 1, leaves the matrix as identity and the
                        // bitmap is still redrawn through it.
                        if (orientation != 3) {
                            if (orientation == 6) {
                                matrix.postRotate(90.0f);
                            } else if (orientation == 8) {
                                matrix.postRotate(270.0f);
                            }
                        } else {
                            matrix.postRotate(180.0f);
                        }
                        bitmap = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
                    }
                    // Below API 24 or with orientation 0 no rotated copy exists, so the decoded
                    // bitmap is written as is.
                    if (bitmap == null) {
                        bitmap = original;
                    }
                    // A failed write skips the upload, and the outer catch shows the toast.
                    try (FileOutputStream fileOutputStream = new FileOutputStream(detailActivity.photoPath)) {
                        // compress reports failure by returning false rather than throwing, hence
                        // the explicit IOException.
                        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream)) {
                            throw new IOException("JPEG encode failed");
                        }
                    }
                    String photoPath = detailActivity.photoPath;
                    if (photoPath != null) {
                        // The upload is started through the activity with an ImageUploadCallback
                        // bound to it; a null photoPath ends the pick with nothing uploaded.
                        detailActivity.runInBackground(photoPath, new ImageUploadCallback(detailActivity));
                        return;
                    }
                    return;
                } catch (Exception ignored) {

                    // Failures from decoding, rotating, writing or starting the upload land here,
                    // and the toast is skipped when the activity is finishing.
                    if (!detailActivity.isFinishing()) {
                        Toast.makeText(detailActivity, R.string.add_meal_image_failed, Toast.LENGTH_LONG).show();
                    }
                    return;
                }
            default: {

                FilterDialogFragment fragment = (FilterDialogFragment) receiver;
                Uri pickedUri = (Uri) obj;
                // When the application's mealsById is null, MainActivity is started with flags and
                // the picked image is dropped rather than handled.
                if (((MealPlannerApp) fragment.getActivity().getApplication()).mealsById == null) {
                    Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
                    intent.setFlags(268468224);
                    fragment.startActivity(intent);
                    return;
                }
                try {
                    fragment.handleImageUri(pickedUri);
                } catch (Exception ignored) {
                    // Errors from handleImageUri show the file-too-large message unless the host
                    // activity is finishing.
                    if (!fragment.getActivity().isFinishing()) {
                        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.toast_file_too_large), Toast.LENGTH_LONG).show();
                    }
                }
                return;
            }
        }
    }

    public void d(final Object source) {
        MainActivity mainActivity = (MainActivity) this.target;
        // Forwards the source object unchanged, together with the target activity, to
        // MainActivity.invokeShowTooltip5.
        MainActivity.invokeShowTooltip5(mainActivity, source);
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        // A null bitmap leaves the ImageView's current image in place.
        if (bitmap != null) {
            ImageView imageView = (ImageView) this.target;
            imageView.setImageBitmap(bitmap);
        }
    }
}
