/*
 * Receives a decoded bitmap for the detail screen's photo view: a non-null bitmap is shown and the
 * buttons are revealed, while a null one leads to a reload only when kind is 0.
 */
package app.listeners;

import android.graphics.Bitmap;

import app.popup.BitmapCallback;

import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

public final class BitmapLoadCallback5 implements BitmapCallback {
    public final int kind;
    public final DetailActivity activity;

    public BitmapLoadCallback5(DetailActivity detailActivity, int kind) {
        this.kind = kind;
        this.activity = detailActivity;
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        DetailActivity detailActivity = this.activity;
        switch (kind) {
        case 0:
            if (bitmap != null) {
                detailActivity.photoView.setImageBitmap(bitmap);
                detailActivity.showButtons();
                return;
            }
            // For a null bitmap in kind 0, the image is loaded again through loadImage from the
            // current attachment.
            detailActivity.loadImage(detailActivity.currentAttachment, detailActivity.photoView);
            return;
        // Every kind other than 0 shows a non-null bitmap the same way but does nothing more on
        // null.
        default:
            if (bitmap != null) {
                detailActivity.photoView.setImageBitmap(bitmap);
                detailActivity.showButtons();
                return;
            }
            String meal = DetailActivity.EXTRA_MEAL;

            detailActivity.getClass();
        }
    }

}
