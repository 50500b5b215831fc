/*
 * Runs when an attachment download finishes and receives a Boolean success flag. On success it
 * records the file's path under imageKey in the activity's downloadedFiles. It then starts
 * Dataservice to sync that mapping, or writes the mapping to a CSV file in app storage if starting
 * the service throws. Whatever the flag, it then tries to show the file. PDFs are rendered to a
 * bitmap in the background, and other files go through the activity's attachment download.
 */
package app.listeners;

import android.content.Intent;

import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.Dataservice;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import app.popup.MealUtils;
import kotlin.jvm.functions.Function1;

public final class ImageSaveCallback implements Function1 {

    public final DetailActivity activity;
    public final String imageKey;
    public final File imageFile;
    public final ShapeableImageView imageView;

    public ImageSaveCallback(DetailActivity activity,
                             String imageKey,
                             File imageFile,
                             ShapeableImageView imageView) {
        this.activity = activity;
        this.imageKey = imageKey;
        this.imageFile = imageFile;
        this.imageView = imageView;
    }

    @Override
    public final Object invoke(Object success) {
        Boolean result = (Boolean) success;
        String EXTRA_MEAL = DetailActivity.EXTRA_MEAL;
        DetailActivity activity = this.activity;
        activity.getClass();
        // Unboxing throws if success is null.
        boolean succ = result;
        if (succ) {
            File imageFile = this.imageFile;
            String imageFilePath = imageFile.getAbsolutePath();
            activity.downloadedFiles.put(imageKey, imageFilePath);

            try {
                // When needsReturnToMain is true, neither the service nor the CSV fallback runs;
                // the fallback runs only if building the intent or startService throws.
                if (!activity.needsReturnToMain) {
                    Intent intent = new Intent(activity, Dataservice.class);
                    MealPlannerApp app = (MealPlannerApp) activity.getApplication();
                    // The mapping goes to the application object rather than into the intent; the
                    // extra only carries a flag.
                    app.titles = activity.downloadedFiles;
                    intent.putExtra("imageSyncMapping", true);
                    activity.startService(intent);
                }
            } catch (Exception e) {

                try {
                    String shoppingImageSyncMapping = Dataservice.shoppingSyncCsv(activity.downloadedFiles);
                    StringBuilder sb = new StringBuilder();
                    File path = activity.getFilesDir();
                    String pathPath = path.getPath();
                    sb.append(pathPath);
                    String str = "/shopping_image_sync_mapping.csv";
                    sb.append(str);
                    String shoppingImageSyncMapping2 = sb.toString();
                    File file = new File(shoppingImageSyncMapping2);
                    // FileWriter replaces the file's contents, so the CSV holds only the current
                    // mapping; the writer is closed in finally even if append fails.
                    BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file));
                    try {
                        bufferedWriter.append((CharSequence) shoppingImageSyncMapping);
                    } catch (IOException e2) {

                    } finally {
                        bufferedWriter.close();
                    }
                } catch (Exception e3) {
                    //  Ignore any persistence or parsing issues
                }
            }
        }
        try {
            String fileName = imageKey;
            String lowercaseFileName = fileName.toLowerCase();
            // The key's name decides the branch, in any letter case, so "Menu.PDF" is rendered as
            // a bitmap through ImageLoadCallback2 with mode 3.
            boolean isPdf = lowercaseFileName.endsWith(".pdf");
            ShapeableImageView imageView = this.imageView;
            if (isPdf) {
                ImageLoadCallback2 callback = new ImageLoadCallback2(activity, imageView, 3);
                MealUtils.saveBitmapInBackground(imageFile, callback);
            } else {
                File imageFile = this.imageFile;
                String imageFilePath = imageFile.getAbsolutePath();
                ImageBitmapListener listener = new ImageBitmapListener(activity, imageView, 1);
                activity.downloadAttachment(imageFilePath, listener);
            }
        } catch (Exception e) {
        }
        return null;
    }
}
