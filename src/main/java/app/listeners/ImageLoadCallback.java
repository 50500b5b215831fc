/*
 * Receives a bitmap for a DetailActivity image view and shows it. Mode 0 also treats it as a
 * freshly captured photo. Any other mode only displays it, and shows the activity's buttons when
 * the view is photoView.
 */
package app.listeners;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeParser;

import app.callback.ImageStoreHandler;
import app.popup.BitmapCallback;
import app.ui.handlers.DetailSettingsFunction;

import java.io.File;

public final class ImageLoadCallback implements BitmapCallback {
    public final int mode;
    public final DetailActivity activity;
    public final ShapeableImageView imageView;

    public ImageLoadCallback(DetailActivity detailActivity, ShapeableImageView shapeableImageView, int mode) {
        this.mode = mode;
        this.activity = detailActivity;
        this.imageView = shapeableImageView;
    }

    @Override // app.popup.BitmapCallback
    public final void onBitmap(Bitmap bitmap) {
        DetailActivity activity = this.activity;
        AppCompatImageView appCompatImageView = this.imageView;
        switch (this.mode) {
            case 0:
                // Mode 0 reads capturedFilePath for the file to store, so that path must be set
                // before the bitmap arrives.
                if (bitmap != null) {
                    appCompatImageView.setImageBitmap(bitmap);
                    // With a non-empty downloadToken the captured file is uploaded as a shared
                    // file; otherwise it is only passed to compressFile.
                    if (activity.downloadToken != null && activity.downloadToken.length() > 0) {
                        ImageStoreHandler.uploadSharedFile(activity, activity.downloadToken, activity.capturedFilePath, new File(activity.capturedFilePath), new DetailSettingsFunction(1));
                    } else {
                        ImageStoreHandler.compressFile(activity, new File(activity.capturedFilePath));
                    }
                    // Recipe parsing from the image starts only when no ingredient entries exist
                    // yet and adsHidden is set, so a recipe that already has rows skips it.
                    if (activity.ingredientEntries.isEmpty() && activity.adsHidden) {
                        RecipeParser.loadImageInBackground(activity, bitmap, new DetailListener(activity, 1));
                    }
                }
                return;
            default:
                if (bitmap != null) {
                    appCompatImageView.setImageBitmap(bitmap);
                    if (appCompatImageView.equals(activity.photoView)) {
                        activity.showButtons();
                    }
                }
                return;
        }
    }
}
