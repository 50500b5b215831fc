/*
 * Callback interface that receives a single Bitmap through onBitmap.
 */
package app.popup;

import android.graphics.Bitmap;

public abstract interface BitmapCallback {

    public void onBitmap(Bitmap bitmap);

}
