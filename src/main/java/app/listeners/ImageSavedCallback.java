/*
 * Runs after an image or PDF file has been saved and receives a Boolean result, for either the
 * meal detail screen (kind 0) or the recipe screen (any other kind). On true it records the key
 * and the file path in that screen's map, puts the map on the application object and starts
 * Dataservice with the imageSyncMapping flag, writing the CSV mapping file itself if that throws.
 * Whatever the result, it then hands the saved file to a loader for the given image view, and it
 * always returns null.
 */
package app.listeners;

import android.content.Intent;

import app.callbacks2.RecipeImageCallback;
import app.compat2.ThemedActivity;
import kotlin.jvm.functions.Function1;
import app.popup.MealUtils;
import app.recipes.detail.ImageLoadCallback;

import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.Dataservice;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public final class ImageSavedCallback implements Function1 {
    public final ThemedActivity context;
    public final String imageKey;
    public final File imageFile;
    public final ShapeableImageView imageView;
    /**
     * 0 selects the DetailActivity branch; every other value casts context to
     * RecipeDetailActivity.
     */
    public final int kind;

    public ImageSavedCallback(ThemedActivity themedActivity, String imageKey, File file, ShapeableImageView shapeableImageView, int kind) {
        this.kind = kind;
        this.context = themedActivity;
        this.imageKey = imageKey;
        this.imageFile = file;
        this.imageView = shapeableImageView;
    }

    @Override
    public final Object invoke(Object obj){
        ShapeableImageView shapeableImageView = this.imageView;
        String key = this.imageKey;
        File file = this.imageFile;
        ThemedActivity themedActivity = this.context;
        int i = this.kind;
        File mappingFile;
        // The argument must be a non-null Boolean: booleanValue is called outside any try block,
        // so a null argument throws out of invoke.
        Boolean bool = (Boolean) obj;
        DetailActivity detailActivity;
        switch (i) {
            case 0:
                String meal = DetailActivity.EXTRA_MEAL;

                detailActivity = (DetailActivity) themedActivity;
                detailActivity.getClass();
                if (bool.booleanValue()) {
                    // Keys map to absolute paths, and a repeated key replaces its earlier path.
                    detailActivity.downloadedFiles.put(key, file.getAbsolutePath());
                    try {
                        // When needsReturnToMain is set, the map is updated but neither the
                        // service nor the fallback file is used.
                        if (!detailActivity.needsReturnToMain) {
                            Intent intent = new Intent(detailActivity, Dataservice.class);
                            ((MealPlannerApp) detailActivity.getApplication()).titles = detailActivity.downloadedFiles;
                            intent.putExtra("imageSyncMapping", true);
                            detailActivity.startService(intent);
                        }
                    } catch (Exception e) {
                        // Service could not be started: write the mapping file directly
                        try {
                            String csv = Dataservice.shoppingSyncCsv(detailActivity.downloadedFiles);
                            // FileWriter truncates any existing file, so the CSV replaces the
                            // earlier mapping instead of adding to it.
                            mappingFile = new File(detailActivity.getFilesDir().getPath() + "/shopping_image_sync_mapping.csv");
                            try (BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(mappingFile))) {
                                bufferedWriter.write(csv);
                            } catch (IOException e2) {
                            }
                        } catch (Exception e3) {
                        }
                    }
                }
                try {
                    // Runs even when the result is false, handing the path to downloadAttachment
                    // with this package's ImageLoadCallback in kind 1; any exception is swallowed
                    // and null is still returned.
                    detailActivity.downloadAttachment(file.getAbsolutePath(), new app.listeners.ImageLoadCallback(detailActivity, shapeableImageView, 1));
                    return null;
                } catch (Exception e4) {
                    return null;
                }
            default:

                int requestCode = RecipeDetailActivity.REQUEST_CODE;

                RecipeDetailActivity recipeDetailActivity = (RecipeDetailActivity) themedActivity;
                recipeDetailActivity.getClass();
                // Unlike kind 0, there is no needsReturnToMain check here: a true result always
                // tries to start the service.
                if (bool.booleanValue()) {
                    recipeDetailActivity.downloadUrls.put(key, file.getAbsolutePath());
                    try {
                        Intent intent = new Intent(recipeDetailActivity, Dataservice.class);
                        ((MealPlannerApp) recipeDetailActivity.getApplication()).titles = recipeDetailActivity.downloadUrls;
                        intent.putExtra("imageSyncMapping", true);
                        recipeDetailActivity.startService(intent);
                    } catch (Exception e5) {
                        try {
                            String csv = Dataservice.shoppingSyncCsv(recipeDetailActivity.downloadUrls);
                            mappingFile = new File(recipeDetailActivity.getFilesDir().getPath() + "/shopping_image_sync_mapping.csv");
                            try (BufferedWriter bufferedWriter2 = new BufferedWriter(new FileWriter(mappingFile))) {
                                bufferedWriter2.write(csv);
                            } catch (IOException e6) {
                            }
                        } catch (Exception e7) {
                        }
                    }
                }
                try {
                    // The extension test uses the lower-cased key, so "Menu.PDF" goes to
                    // MealUtils.saveBitmapInBackground and every other key is loaded as an image.
                    if (key.toLowerCase().endsWith(".pdf")) {
                        MealUtils.saveBitmapInBackground(file, new RecipeImageCallback(recipeDetailActivity, shapeableImageView));
                        return null;
                    }
                    // This ImageLoadCallback is the one from app.recipes.detail, not the class of
                    // the same name in this package used in kind 0.
                    recipeDetailActivity.loadImageAsync(file.getAbsolutePath(), new ImageLoadCallback(1,
                        recipeDetailActivity, shapeableImageView));
                    return null;
                } catch (Exception e8) {
                    return null;
                }
        }
    }
}
