/*
 * Transforms a bitmap through a Matrix when run and passes the new bitmap to a callback, so the
 * work happens on whichever thread executes it. All modes apply the same transform.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import app.popup.BitmapCallback;

import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

public final class BitmapRotateRunnable implements Runnable {

    public final int mode;
    public final BitmapCallback callback;
    public final Bitmap bitmap;
    /**
     * Applied to the whole source bitmap; its values decide the size of the output.
     */
    public final Matrix matrix;

    public BitmapRotateRunnable(BitmapCallback bitmapCallback, Bitmap bitmap, Matrix matrix, int mode) {
        this.mode = mode;
        this.callback = bitmapCallback;
        this.bitmap = bitmap;
        this.matrix = matrix;
    }

    @Override
    public final void run() {
        BitmapCallback bitmapCallback = this.callback;
        switch (this.mode) {
            case 0:
                String mealKey = DetailActivity.EXTRA_MEAL;
                // Copies the full source area through the matrix with filtering on, for smoother
                // scaling and rotation. For example, a 90-degree rotation of a 400x300 bitmap
                // yields 300x400. The source must be non-null and not recycled, or createBitmap
                // throws before the callback is reached.
                bitmapCallback.onBitmap(Bitmap.createBitmap(this.bitmap, 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight(), this.matrix, true));
                return;
            case 1:
                bitmapCallback.onBitmap(Bitmap.createBitmap(this.bitmap, 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight(), this.matrix, true));
                return;
            default:
                int defaultState = RecipeDetailActivity.DEFAULT_STATE;
                bitmapCallback.onBitmap(Bitmap.createBitmap(this.bitmap, 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight(), this.matrix, true));
                return;
        }
    }
}
