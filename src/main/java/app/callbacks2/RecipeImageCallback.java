/*
 * Shows a loaded bitmap in imageView and, when that view is the activity's thumbnailView, also
 * shows its ingredient controls. Both targets are held as Object and cast only when the callback
 * runs, so a target of the wrong type throws ClassCastException at that point.
 */
package app.callbacks2;

import android.graphics.Bitmap;

import app.popup.MealUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

/**
 * Shows a loaded bitmap in imageView on the RecipeDetailActivity in activity.
 */
public final class RecipeImageCallback implements MealUtils.BitmapCallback {
    public final Object imageView;
    public final Object activity;

    /**
     * The activity comes first here, the reverse of the field order.
     */
    public RecipeImageCallback(Object activity, Object imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        int defaultState = RecipeDetailActivity.DEFAULT_STATE;
        RecipeDetailActivity recipeDetailActivity = (RecipeDetailActivity) this.activity;
        recipeDetailActivity.getClass();
        // A null bitmap leaves the view unchanged and the controls hidden.
        if (bitmap != null) {
            ShapeableImageView shapeableImageView = (ShapeableImageView) this.imageView;
            shapeableImageView.setImageBitmap(bitmap);
            if (shapeableImageView.equals(recipeDetailActivity.thumbnailView)) {
                recipeDetailActivity.showIngredientControls();
            }
        }
    }
}
