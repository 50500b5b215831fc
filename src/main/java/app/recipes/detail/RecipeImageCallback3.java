/*
 * Implements two bitmap callbacks for the recipe detail screen, and both show a non-null bitmap in
 * a ShapeableImageView. onBitmapReady then shows the ingredient controls when that view is the
 * activity's thumbnail view. onBitmap handles a captured photo instead. It compresses the file at
 * the current photo path, or uploads it when a base URL is set. It then starts parsing the bitmap
 * in the background when there are no ingredient rows yet and auto import is on.
 */
package app.recipes.detail;

import android.graphics.Bitmap;

import app.callback.ImageStoreHandler;
import app.gemini.DietitianPromptFunction;
import app.popup.BitmapCallback;
import app.popup.MealUtils;

import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeParser;

import java.io.File;

public final class RecipeImageCallback3 implements MealUtils.BitmapCallback, BitmapCallback {
    public final RecipeDetailActivity activity;
    public final ShapeableImageView imageView;

    public RecipeImageCallback3(RecipeDetailActivity recipeDetailActivity, ShapeableImageView shapeableImageView) {
        this.activity = recipeDetailActivity;
        this.imageView = shapeableImageView;
    }

    @Override
    public void onBitmapReady(final Bitmap b) {
        final int i = RecipeDetailActivity.DEFAULT_STATE;
        final RecipeDetailActivity recipeDetailActivity = this.activity;
        recipeDetailActivity.getClass();
        if (b != null) {
            final ShapeableImageView shapeableImageView = this.imageView;
            shapeableImageView.setImageBitmap(b);
            if (shapeableImageView.equals(recipeDetailActivity.thumbnailView)) {
                recipeDetailActivity.showIngredientControls();
            }
        }
    }
    @Override
    public void onBitmap(final Bitmap b) {
        final int i = RecipeDetailActivity.DEFAULT_STATE;
        final RecipeDetailActivity recipeDetailActivity = this.activity;
        recipeDetailActivity.getClass();
        if (b != null) {
            final ShapeableImageView shapeableImageView = this.imageView;
            shapeableImageView.setImageBitmap(b);
            final String baseUrl = recipeDetailActivity.baseUrl;
            // A null or empty baseUrl selects compressFile; any non-empty value selects
            // uploadSharedFile with the same photo path.
            if (baseUrl == null || baseUrl.length() <= 0) {
                // mCurrentPhotoPath must be non-null here, because new File throws
                // NullPointerException for a null path.
                ImageStoreHandler.compressFile(recipeDetailActivity, new File(recipeDetailActivity.mCurrentPhotoPath));
            } else {
                ImageStoreHandler.uploadSharedFile(recipeDetailActivity, recipeDetailActivity.baseUrl, recipeDetailActivity.mCurrentPhotoPath, new File(recipeDetailActivity.mCurrentPhotoPath), new DietitianPromptFunction(1));
            }
            // Nothing is parsed once the recipe already has ingredient rows or auto import is off;
            // RecipeDetailCallback with code 0 receives the parse result.
            if (recipeDetailActivity.ingredientRows.isEmpty() && recipeDetailActivity.autoImport) {
                RecipeParser.loadImageInBackground(recipeDetailActivity, b, new RecipeDetailCallback(recipeDetailActivity, 0));
            }
        }
    }
}
