/*
 * Handles a boolean result for one recipe media path shown in a given image view. True creates a
 * new local file and downloads the shared file into it, handing the path, file and view to
 * ImageSavedCallback. False displays the path directly. On the false side, a non-empty connections
 * list sends display through loadPhoto; otherwise a PDF path goes to
 * MealUtils.saveBitmapInBackground and any other path goes to loadImageAsync.
 */
package app.recipes.detail;

import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;

import app.listeners.BitmapCallback;
import app.listeners.ImageSavedCallback;
import app.callback.ImageStoreHandler;
import app.popup.MealUtils;
import kotlin.jvm.functions.Function1;

public final class ImageLoadCallback2 implements Function1 {

    public final RecipeDetailActivity activity;
    public final String path;
    public final ShapeableImageView imageView;

    public ImageLoadCallback2(RecipeDetailActivity activity, String path, ShapeableImageView imageView) {
        this.activity = activity;
        this.path = path;
        this.imageView = imageView;
    }

    @Override public final Object invoke(Object p0) {
        RecipeDetailActivity recipeDetailActivity = this.activity;
        String url = this.path;
        ShapeableImageView imageView = this.imageView;
        if (((Boolean) p0)) {
            // This File is always replaced inside the try before it is used; it only gives the
            // variable a value.
            File file = new File(url);
            try {
                // A path ending in .pdf, in any case, gets a new PDF file; anything else gets an
                // image file. If creation throws, nothing is downloaded.
                file = url.toLowerCase().endsWith(".pdf") ? recipeDetailActivity.createPdfFile() : recipeDetailActivity.createImageFile();
            } catch (IOException ex) {
                return null;
            }
            // baseUrl and the original path name the source, and the newly created file is the
            // destination.
            ImageStoreHandler.downloadSharedFile(recipeDetailActivity.baseUrl, url, file, new ImageSavedCallback(activity, path, file, imageView, 1));
        } else {
            List<String> photos = recipeDetailActivity.connections;
            if (photos != null && photos.size() != 0) {
                // Index 0 is passed whenever connections has at least one entry; the list's
                // contents are not consulted.
                recipeDetailActivity.loadPhoto(0, url, imageView);
            }
            else {
                try {
                    if (url.toLowerCase().endsWith(".pdf")) {
                        // The PDF check is case-insensitive, as on the download branch, so
                        // "MENU.PDF" also takes this route.
                        MealUtils.saveBitmapInBackground(new File(url), new BitmapCallback(activity, imageView, 1));
                    }
                    else {
                        recipeDetailActivity.loadImageAsync(url, new RecipeImageCallback2(activity, imageView, 0));
                    }
                }
                catch (Exception e) {}
            }
        }

        // Function1 requires a return value, and every path returns null.
        return null;
    }
}
