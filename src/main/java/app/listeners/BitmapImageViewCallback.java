/*
 * Shows a delivered bitmap in one ShapeableImageView, serving both bitmap callback interfaces with
 * the same behaviour.
 */
package app.listeners;

import android.graphics.Bitmap;

import app.popup.BitmapCallback;
import app.popup.MealUtils;

import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

public final class BitmapImageViewCallback implements BitmapCallback, MealUtils.BitmapCallback {

    public final ShapeableImageView imageView;

    public BitmapImageViewCallback(ShapeableImageView shapeableImageView) {
        this.imageView = shapeableImageView;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        String mealKey = DetailActivity.EXTRA_MEAL;
        // A null bitmap is ignored, so the view keeps whatever image it showed before.
        if (bitmap != null) {
            this.imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        String mealKey = DetailActivity.EXTRA_MEAL;
        // Same rule as onBitmapReady: null leaves the view unchanged.
        if (bitmap != null) {
            this.imageView.setImageBitmap(bitmap);
        }
    }
}
