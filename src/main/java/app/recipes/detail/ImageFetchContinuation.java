/*
 * Continuation that is invoked with a Boolean for the photo path at a given connection index. When
 * the Boolean is true, it creates a local PDF or image file through the activity and starts a
 * shared-file download from the connection at that index. The result goes to an ImageSyncCallback
 * that also holds the image view. When the Boolean is false, it asks the activity to load the
 * photo again with the next index, so the connections are tried one after another.
 */
package app.recipes.detail;

import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import app.callback.ImageStoreHandler;
import kotlin.jvm.functions.Function1;

import java.io.File;
import java.io.IOException;

public final class ImageFetchContinuation implements Function1 {
    public final RecipeDetailActivity activity;
    public final String path;
    public final int index;
    public final ShapeableImageView imageView;

    public ImageFetchContinuation(RecipeDetailActivity activity, String photoPath, int index, ShapeableImageView imageView) {
        this.activity = activity;
        this.path = photoPath;
        this.index = index;
        this.imageView = imageView;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean isValid = ((Boolean) obj).booleanValue();
        int i = RecipeDetailActivity.DEFAULT_STATE;
        RecipeDetailActivity activity = this.activity;
        activity.getClass();
        String photoPath = this.path;
        int index = this.index;
        ShapeableImageView imageView = this.imageView;
        if (isValid) {
            // This File built from the remote path is replaced on both branches below and only
            // serves as a placeholder until the local target is created.
            File file = new File(photoPath);
            try {
                // The local target follows the extension, compared case-insensitively: ".PDF" gets
                // a PDF file and anything else gets an image file. If creating it throws, no
                // download is made.
                if (photoPath.toLowerCase().endsWith(".pdf")) {
                    File createPdfFile = activity.createPdfFile();
                    file = createPdfFile;
                } else {
                    file = activity.createImageFile();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            ImageStoreHandler.downloadSharedFile(activity.connections.get(index), photoPath, file, new ImageSyncCallback(activity, photoPath, file, imageView));
        } else {
            // Passes index + 1, so a false result at index 0 makes loadPhoto try index 1 with the
            // same path and view.
            activity.loadPhoto(index + 1, photoPath, imageView);
        }
        // The result is always null; the callback is used only for its side effects.
        return null;
    }
}
