/*
 * Opens an attachment in another app when its view is clicked. The click resolves the stored path
 * to a file, using the activity's downloadedFiles entry when nothing exists at the path itself. It
 * then starts a view intent whose MIME type is PDF for paths ending in ".pdf" and any image type
 * otherwise. Every mode value runs the same steps.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

import java.io.File;

public final class AttachmentOpenListener implements View.OnClickListener {
    public final int mode;
    public final DetailActivity activity;
    public final String path;

    public AttachmentOpenListener(DetailActivity detailActivity, String path, int mode) {
        this.mode = mode;
        this.activity = detailActivity;
        this.path = path;
    }

    @Override
    public final void onClick(View view) {
        DetailActivity detailActivity= this.activity;
        String path= this.path;
    switch (mode){
        case 0:
            String mealKey = DetailActivity.EXTRA_MEAL;
            detailActivity.getClass();
            // If no app can open the type, a toast says the file could not be opened.
            try {
                File file = new File(path);
                // A missing file falls back to the path the activity recorded for it in
                // downloadedFiles. If neither applies, the nonexistent file is still handed on,
                // and any failure lands in the catch.
                if (!file.exists() && detailActivity.downloadedFiles.containsKey(path)) {
                    file = new File(detailActivity.downloadedFiles.get(path));
                }
                // The type is chosen from the original path, not from the resolved file, so a
                // downloaded copy is typed by the name it was requested under.
                if (path.endsWith(".pdf")) {
                    // From API 24 the file is shared as a content URI from the app's FileProvider,
                    // whose authority is the package name plus ".fileprovider"; older releases get
                    // a plain file URI. Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the
                    // receiving app read the content URI.
                    detailActivity.startActivity(new Intent("android.intent.action.VIEW").setDataAndType(Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(detailActivity, detailActivity.getPackageName() + ".fileprovider", file) : Uri.fromFile(file), "application/pdf").addFlags(1));
                } else {
                    detailActivity.startActivity(new Intent("android.intent.action.VIEW").setDataAndType(Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(detailActivity, detailActivity.getPackageName() + ".fileprovider", file) : Uri.fromFile(file), "image/*").addFlags(1));
                }
            } catch (Exception e) {
                Toast.makeText(detailActivity, "Unable to open file", Toast.LENGTH_SHORT).show();
            }
            return;
        default:
            String mealKey2 = DetailActivity.EXTRA_MEAL;
            detailActivity.getClass();
            try {
                File file2 = new File(path);
                if (!file2.exists() && detailActivity.downloadedFiles.containsKey(path)) {
                    file2 = new File(detailActivity.downloadedFiles.get(path));
                }
                if (path.endsWith(".pdf")) {
                    detailActivity.startActivity(new Intent("android.intent.action.VIEW").setDataAndType(Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(detailActivity, detailActivity.getPackageName() + ".fileprovider", file2) : Uri.fromFile(file2), "application/pdf").addFlags(1));
                } else {
                    detailActivity.startActivity(new Intent("android.intent.action.VIEW").setDataAndType(Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(detailActivity, detailActivity.getPackageName() + ".fileprovider", file2) : Uri.fromFile(file2), "image/*").addFlags(1));
                }
            } catch (Exception e2) {
                Toast.makeText(detailActivity, "Unable to open file", Toast.LENGTH_SHORT).show();
            }
            return;
    }
    }
}
