/*
 * Bitmap callback that serves two callback interfaces with the same effect. A non-null bitmap is
 * shown in the held image view, and if that view is the activity's thumbnailView, the activity's
 * ingredient controls are shown as well. A null bitmap leaves the view unchanged. The mode field
 * is stored, but every value takes the same branch in onBitmapReady.
 */
package app.recipes.detail;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import app.popup.BitmapCallback;
import app.popup.MealUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

public final class ImageLoadHandler implements MealUtils.BitmapCallback, BitmapCallback {
    public final int mode;
    public final RecipeDetailActivity activity;
    public final ShapeableImageView imageView;

    public ImageLoadHandler(RecipeDetailActivity activity, ShapeableImageView shapeableImageView, int i) {
        this.mode = i;
        this.activity = activity;
        this.imageView = shapeableImageView;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        AppCompatImageView appCompatImageView = this.imageView;
        RecipeDetailActivity activity = this.activity;
        switch (this.mode) {
            case 0:
            default:
                int i = RecipeDetailActivity.DEFAULT_STATE;
                activity.getClass();
                if (bitmap != null) {
                    appCompatImageView.setImageBitmap(bitmap);
                    // View does not override equals, so this is an identity check: the controls
                    // appear only when this handler was built for the thumbnail view itself.
                    if (appCompatImageView.equals(activity.thumbnailView)) {
                        activity.showIngredientControls();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        int i = RecipeDetailActivity.DEFAULT_STATE;
        RecipeDetailActivity activity = this.activity;
        activity.getClass();
        if (bitmap != null) {
            AppCompatImageView appCompatImageView = this.imageView;
            appCompatImageView.setImageBitmap(bitmap);
            if (appCompatImageView.equals(activity.thumbnailView)) {
                activity.showIngredientControls();
            }
        }
    }
}
