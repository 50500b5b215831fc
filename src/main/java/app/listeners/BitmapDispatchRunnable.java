/*
 * Delivers a stored bitmap to a BitmapCallback when run, so the hand-off happens on whatever
 * thread or queue executes it. Modes 0, 1 and any other value all end in the same onBitmap call
 * with the same bitmap.
 */
package app.listeners;

import android.graphics.Bitmap;

import app.popup.BitmapCallback;

import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

public final class BitmapDispatchRunnable implements Runnable {

    public final int mode;
    public final BitmapCallback callback;
    public final Bitmap bitmap;

    public BitmapDispatchRunnable(BitmapCallback bitmapCallback, Bitmap bitmap, int mode) {
        this.mode = mode;
        this.callback = bitmapCallback;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        // Nothing is consumed, so running this more than once delivers the same bitmap each time.
        Bitmap bitmap = this.bitmap;
        BitmapCallback bitmapCallback = this.callback;
        switch (this.mode) {
            case 0:
                String mealKey = DetailActivity.EXTRA_MEAL;
                bitmapCallback.onBitmap(bitmap);
                return;
            case 1:
                // No null check here: a null bitmap reaches the callback as is.
                bitmapCallback.onBitmap(bitmap);
                return;
            default:
                int defaultState = RecipeDetailActivity.DEFAULT_STATE;
                bitmapCallback.onBitmap(bitmap);
                return;
        }
    }
}
