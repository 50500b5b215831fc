/*
 * Puts a loaded bitmap into one ShapeableImageView, serving as the callback for both
 * BitmapCallback interfaces. A null bitmap leaves whatever image is already shown.
 */
package app.listeners;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import app.popup.BitmapCallback;
import app.popup.MealUtils;

public final class ImageLoadCallback6 implements BitmapCallback, MealUtils.BitmapCallback {
    /**
     * Selects a switch branch in onBitmap; mode 0 and every other value set the image the same
     * way.
     */
    public final int mode;
    public final ShapeableImageView imageView;

    public ImageLoadCallback6(ShapeableImageView shapeableImageView, int i3) {
        this.mode = i3;
        this.imageView = shapeableImageView;
    }

    @Override // app.popup.BitmapCallback
    public final void onBitmapReady(Bitmap bitmap) {
        AppCompatImageView appCompatImageView = this.imageView;
        int i3 = RecipeDetailActivity.DEFAULT_STATE;
        // Without a bitmap the current image or placeholder stays as it is.
        if (bitmap != null) {
            appCompatImageView.setImageBitmap(bitmap);
        }
    }

    @Override // app.popup.MealUtils.BitmapCallback
    public final void onBitmap(Bitmap bitmap) {
        AppCompatImageView appCompatImageView = this.imageView;
        // Both branches only differ in which activity constant they read, so the mode has no
        // visible effect.
        switch (this.mode) {
            case 0:
                String str = DetailActivity.EXTRA_MEAL;
                if (bitmap != null) {
                    appCompatImageView.setImageBitmap(bitmap);
                    return;
                }
                return;
            default:
                int i3 = RecipeDetailActivity.DEFAULT_STATE;
                if (bitmap != null) {
                    appCompatImageView.setImageBitmap(bitmap);
                    return;
                }
                return;
        }
    }
}
