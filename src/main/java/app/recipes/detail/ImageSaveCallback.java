/*
 * Runs after a download attempt for one image and then shows the local file in the image view. On
 * success (argument true), downloadUrls maps the original key to the file's absolute path. The
 * whole map is then handed to the Dataservice service through the application object. If starting
 * the service throws, the map is written as CSV to shopping_image_sync_mapping.csv in the app's
 * files directory instead.
 */
package app.recipes.detail;

import android.content.Intent;

import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.Dataservice;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import kotlin.jvm.functions.Function1;

public final class ImageSaveCallback implements Function1 {

    public final RecipeDetailActivity activity;
    public final ShapeableImageView imageView;
    public final String key;
    public final File file;

    public ImageSaveCallback(RecipeDetailActivity activity, String key, File file,
                      ShapeableImageView imageView) {
        this.activity = activity;
        this.key = key;
        this.file = file;
        this.imageView = imageView;
    }

    @Override public final Object invoke(Object p0) {
        RecipeDetailActivity this0 = activity;
        String oldUrl = key;
        File downloadedFile = file;
        ShapeableImageView currentImageView = imageView;
        if (((Boolean) p0)) {
            // An existing entry for the same key is overwritten, so each key keeps only its latest
            // local path.
            this0.downloadUrls.put(oldUrl, downloadedFile.getAbsolutePath());
            try {
                Intent syncIntent = new Intent(this0, Dataservice.class);
                ((MealPlannerApp) this0.getApplication()).titles = this0.downloadUrls;
                syncIntent.putExtra("imageSyncMapping", true);
                this0.startService(syncIntent);
            } catch (Exception e) {
                // Service could not be started: write the mapping file directly
                String syncCsvContent;
                File mappingFile;
                try {
                    // Any error while building or writing the CSV is ignored and not retried.
                    syncCsvContent = Dataservice.shoppingSyncCsv(this0.downloadUrls);
                    mappingFile = new File(this0.getFilesDir().getPath() + "/shopping_image_sync_mapping.csv");
                    try (BufferedWriter writer = new BufferedWriter(new FileWriter(mappingFile))) {
                        writer.write(syncCsvContent);
                    } catch (IOException e2) { }
                } catch (Exception e2) {}
            }
        }

                    try {
                        // This runs whether or not the argument was true; on false it loads
                        // whatever is at the file path without recording it.
                        this0.loadImageAsync(downloadedFile.getAbsolutePath(),
                                new ImageLoadCallback3(this0, currentImageView, 0));
                    } catch (Exception e) {}
                    return null;
    }
}
