/*
 * Handles the boolean result of checking whether a shared file exists at one index of the
 * activity's connectionList. If it exists, a local file is created and the shared file is
 * downloaded into it through ImageStoreHandler. An ImageSaveCallback receives the result of that
 * download. If it does not exist, the activity is asked to load the same path from the next index,
 * so the entries are tried in order.
 */
package app.listeners;

import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

import app.callback.ImageStoreHandler;

import java.io.File;
import java.io.IOException;

public final class ImageLoadCallback4 implements kotlin.jvm.functions.Function1
{
    public final DetailActivity activity;
    public final String path;
    public final int index;
    public final ShapeableImageView imageView;
    public ImageLoadCallback4(DetailActivity activity, String path, int index, ShapeableImageView imageView)
    {
        this.activity = activity;
        this.path = path;
        this.index = index;
        this.imageView = imageView;
    }

    @Override
    public Object invoke(Object v)
    {
        boolean fileExists = (Boolean) v;
        DetailActivity activity = this.activity;
        String imagePath = this.path;
        int index = this.index;
        ShapeableImageView imageView = this.imageView;

        if (fileExists)
        {
            // If creating the local file throws IOException, no download is made.
            File file = new File(imagePath);
            try
            {
                // The extension test ignores case, so "Menu.PDF" also gets a PDF file. The File
                // built from imagePath just above is always replaced here or left unused.
                file = (imagePath.toLowerCase().endsWith(".pdf") ? activity.createPdfFile() : activity.createImageFile());
            }
            catch (IOException ignore)
            {
                ignore.printStackTrace();
                return null;
            }

            ImageStoreHandler.downloadSharedFile(activity.connectionList.get(index), imagePath, file, new ImageSaveCallback(activity, imagePath, file, imageView));
        }
        else
        {
            // Try the next entry
            index += 1;
            activity.loadImageAt(index, imagePath, imageView);
        }
        return null;
    }
}
