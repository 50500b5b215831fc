/*
 * Wraps a bitmap and its callback as a Runnable, so delivery happens on whichever thread or queue
 * runs it; every mode makes the same call.
 */
package app.listeners;

import android.graphics.Bitmap;

import app.popup.BitmapCallback;

import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

public final class BitmapCallbackRunnable implements Runnable {

    public final int mode;
    public final BitmapCallback callback;
    public final Bitmap bitmap;

    public BitmapCallbackRunnable(BitmapCallback bitmapCallback, Bitmap bitmap, int mode) {
        this.mode = mode;
        this.callback = bitmapCallback;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        Bitmap bitmap = this.bitmap;
        BitmapCallback bitmapCallback = this.callback;
        switch (this.mode) {
            case 0:
                String mealKey = DetailActivity.EXTRA_MEAL;
                // A null bitmap is passed on unchanged, and the callback decides what to do with
                // it.
                bitmapCallback.onBitmap(bitmap);
                return;
            default:
                bitmapCallback.onBitmap(bitmap);
                return;
        }
    }
}
