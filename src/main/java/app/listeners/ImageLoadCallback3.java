/*
 * Pushes an asynchronously loaded bitmap into one image view. Both callback interfaces it
 * implements lead to the same null-checked set, so either loader can use it.
 */
package app.listeners;

import android.graphics.Bitmap;

import app.popup.BitmapCallback;
import app.popup.MealUtils;

import com.google.android.material.imageview.ShapeableImageView;

// Shows a loaded bitmap in the image view; null bitmaps are ignored.
public final class ImageLoadCallback3 implements BitmapCallback, MealUtils.BitmapCallback {

    public final ShapeableImageView imageView;

    public ImageLoadCallback3(ShapeableImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        // A null bitmap leaves whatever image is already shown.
        if(bitmap != null) this.imageView.setImageBitmap(bitmap);
    }

    @Override
    public void onBitmapReady(Bitmap bitmap)  {
        if(bitmap != null) this.imageView.setImageBitmap(bitmap);
    }
}
