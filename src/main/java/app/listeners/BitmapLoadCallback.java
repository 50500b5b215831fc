/*
 * Shows a bitmap that MealUtils delivers for a DetailActivity. A loaded bitmap goes straight into
 * the given ShapeableImageView, and a null bitmap makes the activity load the image from the
 * stored path instead.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

import app.popup.MealUtils;

/**
 * For a bitmap the fields are the activity, image view and path.
 */
public final class BitmapLoadCallback implements MealUtils.BitmapCallback {
    /**
     * All three fields are stored as Object and cast only in onBitmapReady, so a wrong type fails
     * there with ClassCastException, not at construction.
     */
    public final Object activity;
    public final Object imageView;
    public final Object path;

    public BitmapLoadCallback(Object activity, Object imageView, Object path) {
        this.activity = activity;
        this.imageView = imageView;
        this.path = path;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        String extra = DetailActivity.EXTRA_MEAL;
        DetailActivity activity = (DetailActivity) this.activity;
        ShapeableImageView view = (ShapeableImageView) this.imageView;
        if (bitmap != null) {
            activity.getClass();
            view.setImageBitmap(bitmap);
            return;
        }
        activity.loadImage((String) this.path, view);
    }
}
