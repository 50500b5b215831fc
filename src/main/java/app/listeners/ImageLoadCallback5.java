/*
 * Runs after an attachment download attempt and receives true on success. On success it records
 * the file's path under its name in the activity's downloadedFiles map. Unless the activity is set
 * to return to main, it also passes that map to Dataservice for image sync. If starting the
 * service throws, the map is written as CSV to a file instead. Whatever the outcome, the file is
 * then loaded into the image view.
 */
package app.listeners;

import android.content.Intent;

import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.Dataservice;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

import kotlin.jvm.functions.Function1;
import app.popup.MealUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

public final class ImageLoadCallback5 implements Function1 {
    public final DetailActivity activity;
    public final ShapeableImageView imageView;
    public final File file;
    public final String fileName;

    public ImageLoadCallback5(DetailActivity activity, String fileName, File file, ShapeableImageView imageView) {
        this.activity = activity;
        this.fileName = fileName;
        this.file = file;
        this.imageView = imageView;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean isPdf = true;
        Boolean bool = (Boolean) obj;
        String tag = DetailActivity.TAG;
        this.activity.getClass();
        if (bool.booleanValue()) {
            DetailActivity activity = this.activity;
            activity.downloadedFiles.put(this.fileName, this.file.getAbsolutePath());
            boolean startSync = true;
            try {
                // XOR with true negates the flag, so the service starts only when
                // needsReturnToMain is false; when it is true, neither the service nor the file
                // fallback runs.
                startSync = activity.needsReturnToMain ^ true;
                if (startSync) {
                    Intent intent = new Intent(activity, Dataservice.class);
                    ((MealPlannerApp) activity.getApplication()).titles = activity.downloadedFiles;
                    intent.putExtra("imageSyncMapping", true);
                    activity.startService(intent);
                }
            } catch (Exception e1) {
                // The service could not be started: write the mapping to a file instead
                try {
                    String shoppingSyncCsv = Dataservice.shoppingSyncCsv(activity.downloadedFiles);
                    File mappingFile = new File(activity.getFilesDir().getPath() + "/shopping_image_sync_mapping.csv");
                    try (BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(mappingFile))) {
                        bufferedWriter.write(shoppingSyncCsv);
                    }
                } catch (Exception e) {
                }
            }
        }
        try {
            // The extension check ignores case, so "scan.PDF" takes the saveBitmapInBackground
            // path, while any other name, such as "photo.jpg", goes through downloadAttachment.
            if (!this.fileName.toLowerCase().endsWith(".pdf")) {
                isPdf = false;
            }
            if (isPdf) {
                MealUtils.saveBitmapInBackground(this.file, new BitmapLoadCallback2(this.activity, this.imageView));
            } else {
                this.activity.downloadAttachment(this.file.getAbsolutePath(), new DetailImageCallback(this.activity, this.imageView));
            }
        } catch (Exception e2) {
        }
        // Failures in the loading step are swallowed, and the return value is always null.
        return null;
    }
}
