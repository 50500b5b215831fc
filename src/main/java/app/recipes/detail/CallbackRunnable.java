/*
 * Runnable that reports a missing image: whatever variant it was built with, run passes null to
 * the stored BitmapCallback, so receivers must treat null as "no bitmap".
 */
package app.recipes.detail;

import app.popup.BitmapCallback;

import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

public final class CallbackRunnable implements Runnable {
    public final int variant;
    public final BitmapCallback callback;

    public CallbackRunnable(BitmapCallback bitmapCallback, int variant) {
        this.variant = variant;
        this.callback = bitmapCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both branches deliver null; variant only picks the branch.
        switch (this.variant) {
            case 0:
                this.callback.onBitmap(null);
                break;
            default:
                int i = RecipeDetailActivity.DEFAULT_STATE;
                this.callback.onBitmap(null);
                break;
        }
    }
}
