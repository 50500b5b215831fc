/*
 * Receives a loaded bitmap and shows it in a ShapeableImageView of the detail screen, serving as
 * both the MealUtils and the popup bitmap callback. onBitmapReady only displays the image,
 * revealing the activity's buttons when the target is its main photo view. onBitmap also stores
 * the captured file, uploading it when a download token is present and compressing it otherwise,
 * and may hand the bitmap on to RecipeParser.
 */
package app.listeners;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeParser;

import app.callback.ImageStoreHandler;
import app.popup.BitmapCallback;
import app.popup.MealUtils;
import app.ui.handlers.DetailSettingsFunction;

import java.io.File;

/**
 * The fields are typed Object because one class serves two callbacks. Each method casts them to
 * what it needs, so the pairing passed in must match the callback used.
 */
public final class BitmapLoadCallback2 implements MealUtils.BitmapCallback, BitmapCallback {
    public final Object activity;
    public final Object imageView;

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        String tag = DetailActivity.TAG;
        DetailActivity detailActivity = (DetailActivity) activity;
        // A null bitmap leaves the view unchanged and skips everything below.
        if (bitmap != null) {
            AppCompatImageView view = (ShapeableImageView) imageView;
            view.setImageBitmap(bitmap);
            // Buttons appear only when the bitmap went into the activity's main photoView, not
            // into some other image view.
            if (view.equals(detailActivity.photoView)) {
                detailActivity.showButtons();
            }
        }
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        String tag = DetailActivity.TAG;
        DetailActivity detailActivity = (DetailActivity) activity;
        if (bitmap != null) {  ((ShapeableImageView)imageView).setImageBitmap(bitmap);
            // A non-empty downloadToken selects the upload path; a null or empty one falls back to
            // compressing capturedFilePath locally. Both paths need capturedFilePath to be
            // non-null, since new File(null) throws NullPointerException.
            if(detailActivity.downloadToken!=null&&detailActivity.downloadToken.length()>0){
                ImageStoreHandler.uploadSharedFile(detailActivity, detailActivity.downloadToken,detailActivity.capturedFilePath,new File( detailActivity.capturedFilePath), new DetailSettingsFunction(1));}
            else {
                ImageStoreHandler.compressFile(detailActivity,new File( detailActivity.capturedFilePath));
            }
            // The bitmap goes to RecipeParser only while no ingredient rows exist and adsHidden is
            // true; the DetailListener in mode 1 receives the result.
            if (detailActivity.ingredientEntries.isEmpty() && detailActivity.adsHidden) {
                RecipeParser.loadImageInBackground(detailActivity,bitmap, new DetailListener(detailActivity,1));
            }
        }
    }

    /**
     * Arguments are held as Object and checked only when a callback casts them.
     */
    public BitmapLoadCallback2(Object activity, Object imageView) {
        super();
        this.activity = activity;
        this.imageView = imageView;
    }
}
