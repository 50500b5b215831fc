/*
 * Shows a bitmap from either of two bitmap callback interfaces in a DetailActivity image view, and
 * does nothing when the bitmap is null. For kind 1, once the bitmap is shown, the captured file is
 * uploaded if the activity holds a non-empty download token. For every other kind, the activity's
 * buttons are shown when the target view is the activity's photo view. onBitmap does not look at
 * kind and always follows that second path.
 */
package app.listeners;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

import app.callback.ImageStoreHandler;
import app.popup.BitmapCallback;
import app.popup.MealUtils;
import app.ui.handlers.DetailSettingsFunction;

import java.io.File;

public final class ImageLoadCallback2 implements BitmapCallback, MealUtils.BitmapCallback {
    /**
     * Selects the branch in onBitmapReady; case 2 and the default case run the same code, so only
     * 1 behaves differently.
     */
    public final int kind;
    public final DetailActivity activity;
    public final ShapeableImageView imageView;

    public ImageLoadCallback2(DetailActivity activity, ShapeableImageView imageView, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        String extra = DetailActivity.EXTRA_MEAL;
        switch (kind) {
            case 2:
                DetailActivity activity = this.activity;
                activity.getClass();
                if (bitmap != null) {
                    ShapeableImageView imageView = this.imageView;
                    imageView.setImageBitmap(bitmap);
                    // The buttons appear only when this callback targets the activity's photoView,
                    // not any other image view it loads into.
                    if (imageView.equals(activity.photoView)) {
                        activity.showButtons();
                    }
                }
                return;
            default:
                activity = this.activity;
                activity.getClass();
                if (bitmap != null) {
                    AppCompatImageView imageView = this.imageView;
                    imageView.setImageBitmap(bitmap);
                    if (imageView.equals(activity.photoView)) {
                        activity.showButtons();
                    }
                }
                return;
            case 1:
                activity = this.activity;
                activity.getClass();
                if (bitmap != null) {
                    AppCompatImageView imageView = this.imageView;
                    imageView.setImageBitmap(bitmap);
                    String token = activity.downloadToken;
                    // A null or empty token skips the upload, so the bitmap is only shown.
                    if (token != null && token.length() > 0) {
                        // The captured path is passed both as a string and as a File built from
                        // it; a null capturedFilePath would make the File constructor throw here.
                        ImageStoreHandler.uploadSharedFile(activity, activity.downloadToken, activity.capturedFilePath, new File(activity.capturedFilePath), new DetailSettingsFunction(1));
                    }
                }
                return;
        }
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        String extra = DetailActivity.EXTRA_MEAL;
        DetailActivity activity = this.activity;
        activity.getClass();
        if (bitmap != null) {
            AppCompatImageView imageView = this.imageView;
            imageView.setImageBitmap(bitmap);
            if (imageView.equals(activity.photoView)) {
                activity.showButtons();
            }
        }
    }
}
