/*
 * Shows a delivered bitmap in a recipe screen's image view and may pass the camera photo file on
 * to ImageStoreHandler. With kind 0, onBitmap only shows the image, and calls
 * showIngredientControls when the view is the activity's thumbnailView. With any other kind, it
 * also uploads the file at cameraPhotoPath through uploadSharedFile when baseUrl is non-empty, and
 * otherwise hands the file to compressFile. onBitmapReady uploads in the same way but leaves the
 * file alone when baseUrl is empty. A null bitmap is ignored on every path.
 */
package app.recipes.detail;

import android.graphics.Bitmap;

import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import java.io.File;

import app.callback.ImageStoreHandler;
import app.gemini.DietitianPromptFunction;
import app.popup.BitmapCallback;
import app.popup.MealUtils;

public final class RecipeImageCallback2 implements BitmapCallback, MealUtils.BitmapCallback {
    public final int kind;
    public final RecipeDetailActivity activity;
    public final ShapeableImageView imageView;

    /**
     * kind picks the onBitmap branch: 0 for display only, and any other value for display plus
     * file handling.
     */
    public RecipeImageCallback2(RecipeDetailActivity recipeDetailActivity, ShapeableImageView shapeableImageView, int kind) {
        this.kind = kind;
        this.activity = recipeDetailActivity;
        this.imageView = shapeableImageView;
    }

    @Override // app.popup.MealUtils.BitmapCallback
    public final void onBitmapReady(Bitmap bitmap) {
        int i = RecipeDetailActivity.DEFAULT_STATE;
        this.activity.getClass();
        if (bitmap != null) {
            this.imageView.setImageBitmap(bitmap);
            // With a null or empty baseUrl, showing the bitmap is the only effect here.
            String baseUrl = this.activity.baseUrl;
            if (baseUrl == null || baseUrl.length() <= 0) {
                return;
            }
            RecipeDetailActivity recipeDetailActivity = this.activity;
            // Passes both the path string and a File for cameraPhotoPath, with
            // DietitianPromptFunction(1) as the last argument.
            ImageStoreHandler.uploadSharedFile(recipeDetailActivity, recipeDetailActivity.baseUrl, recipeDetailActivity.cameraPhotoPath, new File(recipeDetailActivity.cameraPhotoPath), new DietitianPromptFunction(1));
        }
    }

    @Override // app.popup.BitmapCallback
    public final void onBitmap(Bitmap bitmap) {
        switch (this.kind) {
            case 0:
                int i = RecipeDetailActivity.DEFAULT_STATE;
                this.activity.getClass();
                if (bitmap != null) {
                    this.imageView.setImageBitmap(bitmap);
                    // Only images placed in the activity's thumbnailView reveal the ingredient
                    // controls.
                    if (this.imageView.equals(this.activity.thumbnailView)) {
                        this.activity.showIngredientControls();
                        return;
                    }
                    return;
                }
                return;
            default:
                int state = RecipeDetailActivity.DEFAULT_STATE;
                this.activity.getClass();
                if (bitmap != null) {
                    this.imageView.setImageBitmap(bitmap);
                    String baseUrl = this.activity.baseUrl;
                    if (baseUrl == null || baseUrl.length() <= 0) {
                        // Without a base URL, the camera file goes to compressFile instead of
                        // being uploaded.
                        ImageStoreHandler.compressFile(this.activity, new File(this.activity.cameraPhotoPath));
                        return;
                    }
                    RecipeDetailActivity recipeDetailActivity = this.activity;
                    ImageStoreHandler.uploadSharedFile(recipeDetailActivity, recipeDetailActivity.baseUrl, recipeDetailActivity.cameraPhotoPath, new File(recipeDetailActivity.cameraPhotoPath), new DietitianPromptFunction(1));
                    return;
                }
                return;
        }
    }
}
