/*
 * Puts a loaded bitmap into an ImageView. In mode 0, a null bitmap sets the view to GONE so it
 * takes no space in the layout. In every other mode, a null bitmap leaves the view unchanged.
 */
package app.ingredients;

import android.view.View;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.popup.BitmapCallback;

public final class ImageViewBitmapCallback implements BitmapCallback {
    public final int mode;
    public final ImageView image;

    public ImageViewBitmapCallback(ImageView image, int mode) {
        this.mode = mode;
        this.image = image;
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        switch (mode) {
            case 0:
                ImageView imageView = image;
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                } else {
                    imageView.setVisibility(View.GONE);
                }
                break;
            default:
                if (bitmap != null) {
                    image.setImageBitmap(bitmap);
                }
        }
    }
}
