/*
 * Receives a decoded bitmap and puts it into the given image view. A null bitmap is ignored, so
 * the view keeps whatever it showed before. When the view is the activity's photoView, showButtons
 * is called after the image is set. Both switch branches run the same steps, so the mode does not
 * change the outcome.
 */
package app.listeners;

import android.graphics.Bitmap;

import app.popup.BitmapCallback;
import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

public final class ImageBitmapListener implements BitmapCallback
{
    public final ShapeableImageView imageView;
    public final DetailActivity activity;
    public final int mode;
    public ImageBitmapListener(DetailActivity activity, ShapeableImageView imageView, int mode)
    {
        this.mode = mode;
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override public void onBitmap(Bitmap bitmap)
    {
        switch (mode)
        {
            case 0:
                if (bitmap != null)
                {
                    imageView.setImageBitmap(bitmap);
                    if (imageView.equals(activity.photoView))
                    {
                        activity.showButtons();
                    }
                }
                break;
            default:
                if (bitmap != null)
                {
                    imageView.setImageBitmap(bitmap);
                    if (imageView.equals(activity.photoView))
                    {
                        activity.showButtons();
                    }
                }
                break;
        }
    }
}
