/*
 * Serves two asynchronous callers: a barcode lookup that reports a miss, and a bitmap producer. On
 * a miss, the barcode string in payload is looked up in the database, but only if the ShoppingList
 * screen is still open. On a bitmap, mode 0 applies it to a DetailActivity image view. Any other
 * mode forwards it to a BitmapConsumer and then deletes the File held in payload.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;

import app.barcode.BarcodeLookup;
import app.gemini.BitmapConsumer;
import app.popup.BitmapCallback;

import java.io.File;

/**
 * mode affects only onBitmap. onNotFound ignores it and assumes its own types for target and
 * payload, so each instance works only through the interface it was built for.
 */
public final class MultiTaskCallback implements BitmapCallback, BarcodeLookup.ResultListener {
    public final int mode;
    public final Object target;
    public final Object payload;

    public MultiTaskCallback(int mode, Object obj, Object obj2) {
        this.mode = mode;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void onNotFound() {
        ShoppingList shoppingList = (ShoppingList) this.target;
        if (!shoppingList.isFinishing()) {
            shoppingList.lookupBarcodeInDatabase((String) this.payload);
        }
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        switch (this.mode) {
            case 0: {
                DetailActivity activity = (DetailActivity) this.target;
                ShapeableImageView shapeableImageView = (ShapeableImageView) this.payload;
                String tag = DetailActivity.TAG;
                activity.getClass();
                // A null bitmap is ignored; showButtons runs only for the activity's own photo
                // view, compared by identity.
                if (bitmap != null) {
                    shapeableImageView.setImageBitmap(bitmap);
                    if (shapeableImageView.equals(activity.photoView)) {
                        activity.showButtons();
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                File file = (File) this.payload;
                ((BitmapConsumer) this.target).onBitmap(bitmap);
                try {
                    file.delete();
                    return;
                } catch (Exception e) {
                    return;
                }
            }
        }
    }
}
