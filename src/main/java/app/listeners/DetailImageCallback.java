/*
 * Shows a loaded bitmap in one image view of a DetailActivity. It reveals the activity's buttons
 * only when that view is the activity's photoView. The same handling is reachable through two
 * callback interfaces, so either loader can report into one instance.
 */
package app.listeners;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

import app.popup.BitmapCallback;
import app.popup.MealUtils;

public final class DetailImageCallback implements MealUtils.BitmapCallback, BitmapCallback {
    public final DetailActivity activity;
    public final ShapeableImageView imageView;

    public DetailImageCallback(DetailActivity detailActivity, ShapeableImageView shapeableImageView) {
        this.activity = detailActivity;
        this.imageView = shapeableImageView;
    }

    @Override // app.popup.MealUtils.BitmapCallback
    public final void onBitmapReady(Bitmap bitmap) {
        DetailActivity detailActivity = this.activity;
        // A null bitmap changes nothing: the view keeps its image and showButtons is not called.
        if (bitmap != null) {
            AppCompatImageView appCompatImageView = this.imageView;
            appCompatImageView.setImageBitmap(bitmap);
            // Only the activity's own photoView triggers the buttons; any other target view just
            // receives the bitmap.
            if (appCompatImageView.equals(detailActivity.photoView)) {
                detailActivity.showButtons();
            }
        }
    }

    @Override // app.popup.BitmapCallback
    public final void onBitmap(Bitmap bitmap) {
        DetailActivity detailActivity = this.activity;
        if (bitmap != null) {
            AppCompatImageView appCompatImageView = this.imageView;
            appCompatImageView.setImageBitmap(bitmap);
            if (appCompatImageView.equals(detailActivity.photoView)) {
                detailActivity.showButtons();
            }
        }
    }
}
