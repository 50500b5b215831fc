package app.listeners;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import app.exif.ExifOrientationReader;
import app.popup.BitmapCallback;
import app.recipes.detail.RecipeListAdapter;

import com.pellato.weeklymealplanner.BillingManager;
import com.pellato.weeklymealplanner.recipes.RecipesActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Runnable whose job is chosen by kind; the three arguments are cast per kind.
 * Kind 0 (DetailActivity.downloadAttachment, run on the background handler) decodes the image
 * file named by second at about the screen width, turns it upright by its EXIF orientation and
 * hands it to the BitmapCallback third on the main thread, null when it cannot be read.
 * Kind 4 hands RecipesActivity first the sorted rows second and their bundles third.
 * Kind 8 asks BillingManager first again for the SKU details of type second and list third.
 * The three-argument form downloads the "http" image second of a recipe row on the adapter's
 * loading thread and shows it in the row's thumbnail through the adapter's other handler.
 */
public final class ListUpdateRunnable implements Runnable {
    public static final int KIND_URL_IMAGE = -1;

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ListUpdateRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public ListUpdateRunnable(String url, RecipeListAdapter adapter, RecipeListAdapter.RecipeViewHolder holder) {
        this(adapter, url, holder, KIND_URL_IMAGE);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Activity activity = (Activity) this.first;
                BitmapCallback callback = (BitmapCallback) this.third;
                Bitmap bitmap = decodeUpright(activity, (String) this.second);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onBitmap(bitmap);
                    }
                });
                return;
            }
            case 4: {
                RecipesActivity activity = (RecipesActivity) this.first;
                if (!activity.isFinishing()) {
                    activity.database.replaceData((ArrayList) this.second, (ArrayList) this.third);
                }
                return;
            }
            case 8:
                ((BillingManager) this.first).querySkuDetails((String) this.second, (List<String>) this.third);
                return;
            default: {
                RecipeListAdapter adapter = (RecipeListAdapter) this.first;
                RecipeListAdapter.RecipeViewHolder holder = (RecipeListAdapter.RecipeViewHolder) this.third;
                // A failed download leaves the cleared thumbnail as it is.
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL((String) this.second).openConnection();
                    Bitmap bitmap;
                    try (InputStream stream = connection.getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(stream);
                    } finally {
                        connection.disconnect();
                    }
                    if (bitmap != null) {
                        adapter.mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                holder.thumbnailView.setImageBitmap(bitmap);
                            }
                        });
                    }
                } catch (Exception e) {
                }
                return;
            }
        }
    }

    /** Decodes path at about 95% of the display width and applies its EXIF rotation. */
    private static Bitmap decodeUpright(Activity activity, String path) {
        try {
            Point size = new Point();
            activity.getWindowManager().getDefaultDisplay().getSize(size);
            int maxWidth = (int) (size.x * 0.95);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sampleSize = 1;
            while (options.outWidth / (sampleSize * 2) >= maxWidth && maxWidth > 0) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return null;
            }
            int degrees;
            try {
                int orientation = new ExifOrientationReader(path).readOrientation();
                degrees = orientation == 3 ? 180 : orientation == 6 ? 90 : orientation == 8 ? 270 : 0;
            } catch (Exception e) {
                degrees = 0;
            }
            if (degrees == 0) {
                return bitmap;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (Exception e) {
            return null;
        }
    }
}
