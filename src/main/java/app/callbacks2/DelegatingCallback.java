package app.callbacks2;

import android.graphics.Bitmap;

import app.popup.MealUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

/**
 * One class serving two bitmap callback interfaces. Each method casts target to the type it needs,
 * so an instance works only for the interface matching its target. Any other call throws
 * ClassCastException.
 */
public final class DelegatingCallback implements MealUtils.BitmapCallback, app.popup.BitmapCallback {
    public final Object target;

    public DelegatingCallback(Object target) {
        this.target = target;
    }


    @Override
    public final void onBitmap(Bitmap bitmap) {
        String str = DetailActivity.EXTRA_MEAL;
        // A null bitmap leaves the current image unchanged.
        if (bitmap != null) {
            ((ShapeableImageView) this.target).setImageBitmap(bitmap);
        }
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        DetailActivity detailActivity = (DetailActivity) this.target;
        // The buttons are shown only after a photo is set. A null bitmap changes nothing on the
        // activity.
        if (bitmap != null) {
            detailActivity.photoView.setImageBitmap(bitmap);
            detailActivity.showButtons();
            return;
        }
        String str = DetailActivity.EXTRA_MEAL;
        detailActivity.getClass();
    }
}
