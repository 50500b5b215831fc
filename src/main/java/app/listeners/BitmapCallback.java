/*
 * Applies a bitmap produced by MealUtils to an image view in either DetailActivity (action 0) or
 * RecipeDetailActivity (any other action). A null bitmap leaves the view untouched. Otherwise the
 * image is set, and when the view is the activity's main photo or thumbnail view, the activity
 * reveals the controls tied to that image.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import app.compat2.ThemedActivity;
import app.popup.MealUtils;

public final class BitmapCallback implements MealUtils.BitmapCallback {
    public final int action;
    public final ThemedActivity activity;
    public final ShapeableImageView imageView;

    /**
     * action must match the activity's real type, since onBitmapReady casts activity to
     * DetailActivity for 0 and to RecipeDetailActivity for every other value.
     */
    public BitmapCallback(ThemedActivity shoppingAddUpdateActivity, ShapeableImageView shapeableImageView, int action) {
        this.action = action;
        this.activity = shoppingAddUpdateActivity;
        this.imageView = shapeableImageView;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        switch (action) {
            case 0: {
                DetailActivity detailActivity = (DetailActivity) this.activity;
                ShapeableImageView shapeableImageView = this.imageView;
                String tag = DetailActivity.TAG;
                detailActivity.getClass();
                if (bitmap != null) {
                    shapeableImageView.setImageBitmap(bitmap);
                    // View does not override equals, so this is an identity check: buttons appear
                    // only for the activity's own photo view, not for other images loaded through
                    // this callback.
                    if (shapeableImageView.equals(detailActivity.photoView)) {
                        detailActivity.showButtons();
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                RecipeDetailActivity recipeActivity = (RecipeDetailActivity) this.activity;
                ShapeableImageView shapeableImageView2 = this.imageView;
                int state = RecipeDetailActivity.DEFAULT_STATE;
                recipeActivity.getClass();
                if (bitmap != null) {
                    shapeableImageView2.setImageBitmap(bitmap);
                    if (shapeableImageView2.equals(recipeActivity.thumbnailView)) {
                        recipeActivity.showIngredientControls();
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
