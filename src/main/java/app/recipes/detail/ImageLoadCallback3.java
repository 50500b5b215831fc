/*
 * Receives a loaded bitmap and shows it in a given ShapeableImageView on the recipe detail screen.
 * When that view is the activity's thumbnail view, it also asks the activity to show its
 * ingredient controls. The int passed in selects a switch branch, but all three branches do the
 * same work, so the value only changes which return statement runs. A null bitmap leaves both the
 * view and the controls untouched.
 */
package app.recipes.detail;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import app.popup.BitmapCallback;

import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

public final class ImageLoadCallback3 implements BitmapCallback {
    /**
     * Branch selector; 0, 1 and any other value behave the same.
     */
    public final int i;
    public final RecipeDetailActivity activity;
    public final ShapeableImageView imageView;

    public ImageLoadCallback3(RecipeDetailActivity recipeDetailActivity, ShapeableImageView shapeableImageView, int i) {
        this.i = i;
        this.activity = recipeDetailActivity;
        this.imageView = shapeableImageView;
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        AppCompatImageView appCompatImageView = this.imageView;
        RecipeDetailActivity recipeDetailActivity = this.activity;
        switch (this.i) {
            case 0: {
                final int i = RecipeDetailActivity.DEFAULT_STATE;
                recipeDetailActivity.getClass();
                // A null bitmap is ignored, so a failed load keeps whatever image the view already
                // shows.
                if (bitmap != null) {
                    appCompatImageView.setImageBitmap(bitmap);
                    // View does not override equals, so this is an identity check. The controls
                    // appear only when this callback was built for the thumbnail view itself.
                    if (appCompatImageView.equals(recipeDetailActivity.thumbnailView)) {
                        recipeDetailActivity.showIngredientControls();
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                final int i2 = RecipeDetailActivity.DEFAULT_STATE;
                recipeDetailActivity.getClass();
                if (bitmap != null) {
                    appCompatImageView.setImageBitmap(bitmap);
                    if (appCompatImageView.equals(recipeDetailActivity.thumbnailView)) {
                        recipeDetailActivity.showIngredientControls();
                    }
                }
                return;
            }
            default: {
                final int i3 = RecipeDetailActivity.DEFAULT_STATE;
                recipeDetailActivity.getClass();
                if (bitmap != null) {
                    appCompatImageView.setImageBitmap(bitmap);
                    if (appCompatImageView.equals(recipeDetailActivity.thumbnailView)) {
                        recipeDetailActivity.showIngredientControls();
                        return;
                    }
                    return;
                }
            }
        }
    }
}
