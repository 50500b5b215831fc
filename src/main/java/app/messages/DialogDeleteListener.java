package app.messages;

import android.app.Activity;
import android.os.AsyncTask;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Runs when a planned meal or snack is cleared: the photo files named in its old detail value
 * ("#PHOTO{a#b}", braces inside names written as [[[tada and ]]]tada) are deleted if they are
 * local files. Remote names, marked with a leading "*", stay in the cloud.
 */
public final class DialogDeleteListener extends AsyncTask<Void, Void, Void> {
    public final WeakReference<? extends Activity> activityRef;
    public final String detail;

    public DialogDeleteListener(WeakReference<? extends Activity> activityRef, String detail) {
        this.activityRef = activityRef;
        this.detail = detail;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        String detail = this.detail;
        if (detail == null || activityRef.get() == null) {
            return null;
        }
        int start = detail.indexOf("#PHOTO{");
        if (start < 0) {
            return null;
        }
        int end = detail.indexOf("}", start);
        if (end < 0) {
            return null;
        }
        for (String photo : detail.substring(start + 7, end).split("#")) {
            String path = photo.replace("[[[tada", "{").replace("]]]tada", "}");
            if (path.isEmpty() || path.startsWith("*")) {
                continue;
            }
            try {
                File file = new File(path);
                if (file.isFile()) {
                    file.delete();
                }
            } catch (Exception e) {
            }
        }
        return null;
    }
}
