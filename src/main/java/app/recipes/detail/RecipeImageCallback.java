/*
 * Takes the image a user picked for a recipe, straightens it from its EXIF orientation, saves it
 * as a JPEG at the activity's camera photo path and makes that file the recipe's main photo. The
 * same object also serves as a BitmapCallback, which shows a decoded bitmap in the activity's
 * thumbnail. onActivityResult ignores mode. onBitmap uses mode to decide whether the shown image
 * is also uploaded. All state it reads or writes (paths, photo list, views, base URL) lives on the
 * shared RecipeDetailActivity.
 */
package app.recipes.detail;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.exifinterface.media.ExifInterface;

import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import app.callback.ImageStoreHandler;
import app.gemini.DietitianPromptFunction;
import app.popup.BitmapCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class RecipeImageCallback implements BitmapCallback, ActivityResultCallback<Uri> {
    /**
     * Chooses the onBitmap branch: 0 also uploads, every other value only displays.
     */
    public final int mode;
    public final RecipeDetailActivity activity;

    public RecipeImageCallback(RecipeDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Uri uri) {
        // A cancelled pick gives no Uri.
        if (uri == null) {
            return;
        }
        int i = RecipeDetailActivity.DEFAULT_STATE;
        RecipeDetailActivity activity = this.activity;
        activity.getClass();
        try {
            activity.createImageFile();
            // The picked image is written over cameraPhotoPath. Once the write succeeded, photoPath
            // points at it and it becomes the main entry of photoList, keeping the extra photos.
            String target = activity.cameraPhotoPath;
            // Zero means "unknown", so a failed or skipped EXIF read leaves the bitmap unrotated.
            int orientation = 0;
            // ExifInterface can read from a FileDescriptor only from API 24, so older devices
            // never rotate.
            if (Build.VERSION.SDK_INT >= 24) {
                try (ParcelFileDescriptor openFileDescriptor = activity.getContentResolver().openFileDescriptor(uri, "r")) {
                    orientation = new ExifInterface(openFileDescriptor.getFileDescriptor()).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                } catch (Exception unused) {
                }
            }
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
            if (Build.VERSION.SDK_INT >= 24 && orientation != 0) {
                Matrix matrix = new Matrix();
                // These are the EXIF codes for 180, 90 and 270 degree rotation. Any other non-zero
                // code leaves the matrix as identity, yet the bitmap is still copied below.
                if (orientation == 3) {
                    matrix.postRotate(180.0f);
                } else if (orientation == 6) {
                    matrix.postRotate(90.0f);
                } else if (orientation == 8) {
                    matrix.postRotate(270.0f);
                }
                // For 90 or 270 degrees the result swaps its sides, so a 4000x3000 photo becomes
                // 3000x4000. Passing true filters the scaled pixels.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            // Re-encodes the image as JPEG at quality 90. A write error records and loads nothing,
            // and the outer catch turns it into the toast. A null path throws NullPointerException
            // here, which the outer catch turns into the toast.
            try (FileOutputStream fileOutputStream = new FileOutputStream(target)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream)) {
                    throw new IOException("JPEG encode failed");
                }
            }
            // photoPath changes only after the JPEG was written, so a failed pick keeps the
            // previous photo.
            activity.photoPath = target;
            activity.putMainPath(target);
            activity.loadImageAsync(activity.photoPath, new RecipeDetailCallbacks(activity));
        } catch (Exception unused3) {
            // No toast once the activity is closing, since it would show over whatever screen
            // follows.
            if (activity.isFinishing()) {
                return;
            }
            Toast.makeText(activity, R.string.TOAST_Select_Picture, Toast.LENGTH_LONG).show();
        }
    }

    @Override // app.popup.BitmapCallback
    public void onBitmap(Bitmap bitmap) {
        RecipeDetailActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                if (bitmap != null) {
                    activity.thumbnailView.setImageBitmap(bitmap);
                    activity.showIngredientControls();
                    String str = activity.baseUrl;
                    // The upload runs only when a base URL is set. The same cameraPhotoPath is
                    // passed both as the name and as the File, so it must still point at the saved
                    // image.
                    if (str != null && str.length() > 0) {
                        ImageStoreHandler.uploadSharedFile(activity, activity.baseUrl, activity.cameraPhotoPath, new File(activity.cameraPhotoPath), new DietitianPromptFunction(1));
                        return;
                    }
                    return;
                }
                int i = RecipeDetailActivity.DEFAULT_STATE;
                activity.getClass();
                return;
            // A null bitmap in either branch leaves the thumbnail and controls as they were.
            default:
                if (bitmap != null) {
                    activity.thumbnailView.setImageBitmap(bitmap);
                    activity.showIngredientControls();
                    return;
                }
                int i2 = RecipeDetailActivity.DEFAULT_STATE;
                activity.getClass();
                return;
        }
    }
}
