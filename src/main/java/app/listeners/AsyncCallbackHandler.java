/*
 * Receives a bitmap from an asynchronous image load, puts it into the image view held in data, and
 * then passes the file at the activity's capturedFilePath to ImageStoreHandler. When the activity
 * holds a non-empty downloadToken, the file goes to uploadSharedFile with that token. Otherwise it
 * goes to compressFile.
 */
package app.listeners;

import android.graphics.Bitmap;

import app.callback.ImageStoreHandler;
import app.popup.BitmapCallback;
import app.ui.handlers.DetailSettingsFunction;

import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

import java.io.File;

/**
 * Shows a loaded photo: context is the DetailActivity and data the ShapeableImageView.
 */
public final class AsyncCallbackHandler implements BitmapCallback {
    public final Object data;

    public final Object context;

    public AsyncCallbackHandler(Object context, Object data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        String extraMeal = DetailActivity.EXTRA_MEAL;
        DetailActivity detailActivity = (DetailActivity) this.context;
        detailActivity.getClass();
        // A null bitmap skips everything, so the view keeps its old image and no upload or
        // compression starts.
        if (bitmap != null) {
            ((ShapeableImageView) this.data).setImageBitmap(bitmap);
            String downloadToken = detailActivity.downloadToken;
            // A null or empty token selects the compress branch below.
            if (downloadToken != null && downloadToken.length() > 0) {
                ImageStoreHandler.uploadSharedFile(detailActivity, detailActivity.downloadToken, detailActivity.capturedFilePath, new File(detailActivity.capturedFilePath), new DetailSettingsFunction(1));
            } else {
                ImageStoreHandler.compressFile(detailActivity, new File(detailActivity.capturedFilePath));
            }
        }
    }
}
