/*
 * Receives a decoded bitmap and shows it in the image view given at construction, then passes the
 * photo on from the activity's cameraPhotoPath. Mode 0 only uploads, and only when a base URL is
 * set. Any other mode either uploads or compresses the file locally. It may then start parsing
 * ingredients from the bitmap in the background.
 */
package app.recipes.detail;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeParser;

import app.callback.ImageStoreHandler;
import app.gemini.DietitianPromptFunction;
import app.popup.BitmapCallback;

import java.io.File;

public final class RecipeImageLoader implements BitmapCallback {
    public final int mode;
    public final RecipeDetailActivity activity;
    public final ShapeableImageView imageView;

    public RecipeImageLoader(RecipeDetailActivity activity, ShapeableImageView imageView, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override // app.popup.BitmapCallback
    public final void onBitmap(Bitmap bitmap) {
        AppCompatImageView appCompatImageView = this.imageView;
        RecipeDetailActivity recipeDetailActivity = this.activity;
        // A null bitmap returns at once in both modes, so nothing is shown, uploaded or parsed.
        switch (this.mode) {
            case 0:
                int i = RecipeDetailActivity.DEFAULT_STATE;
                recipeDetailActivity.getClass();
                if (bitmap != null) {
                    appCompatImageView.setImageBitmap(bitmap);
                    String str = recipeDetailActivity.baseUrl;
                    if (str != null && str.length() > 0) {
                        ImageStoreHandler.uploadSharedFile(recipeDetailActivity, recipeDetailActivity.baseUrl, recipeDetailActivity.cameraPhotoPath, new File(recipeDetailActivity.cameraPhotoPath), new DietitianPromptFunction(1));
                        return;
                    }
                    return;
                }
                return;
            default:
                int i2 = RecipeDetailActivity.DEFAULT_STATE;
                recipeDetailActivity.getClass();
                // Only this branch checks the view for null. Without a view it skips the upload or
                // compression and the parsing as well.
                if (bitmap != null && appCompatImageView != null) {
                    appCompatImageView.setImageBitmap(bitmap);
                    String str2 = recipeDetailActivity.baseUrl;
                    // With no base URL the photo is handed to ImageStoreHandler.compressFile
                    // instead, so the file at cameraPhotoPath is processed either way.
                    if (str2 != null && str2.length() > 0) {
                        ImageStoreHandler.uploadSharedFile(recipeDetailActivity, recipeDetailActivity.baseUrl, recipeDetailActivity.cameraPhotoPath, new File(recipeDetailActivity.cameraPhotoPath), new DietitianPromptFunction(1));
                    } else {
                        ImageStoreHandler.compressFile(recipeDetailActivity, new File(recipeDetailActivity.cameraPhotoPath));
                    }
                    // Parsing runs only when the recipe has no ingredient rows yet and autoImport
                    // is on, so existing rows are never replaced this way. Its results come back
                    // through RecipeDetailCallback in mode 0.
                    if (recipeDetailActivity.ingredientRows.isEmpty() && recipeDetailActivity.autoImport) {
                        RecipeParser.loadImageInBackground(recipeDetailActivity, bitmap, new RecipeDetailCallback(recipeDetailActivity, 0));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
