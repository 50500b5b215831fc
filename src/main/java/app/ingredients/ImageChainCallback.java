/*
 * Walks a list of entries one at a time, asking ImageStoreHandler whether the file at filePath
 * exists for the current entry, with each answer arriving in invoke. On a hit it downloads the
 * file and hands display to ImageSyncCallback. On a miss it chains a new instance for the next
 * index, and once the list runs out it hides the image view.
 */
package app.ingredients;

import android.view.View;
import android.widget.ImageView;

import app.callback.ImageStoreHandler;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ImageChainCallback implements Function1 {
    public final FilterDialogFragment fragment;
    public final String filePath;
    public final List imageUrls;
    public final int index;
    public final ImageView imageView;
    public final String[] imageUrlArray;

    public ImageChainCallback(FilterDialogFragment fragment, String filePath, List imageUrls, int index, ImageView imageView, String[] imageUrlArray) {
        this.fragment = fragment;
        this.filePath = filePath;
        this.imageUrls = imageUrls;
        this.index = index;
        this.imageView = imageView;
        this.imageUrlArray = imageUrlArray;
    }

    @Override
    public final Object invoke(Object o) {
        Boolean result = (Boolean) o;
        FilterDialogFragment fragment = this.fragment;
            if (result) {
                File file = new File(filePath);
                try {
                    // If createImageFile throws, the download target stays the File built from
                    // filePath.
                    file = fragment.createImageFile();
                }catch (Exception e) {

                }
                ImageStoreHandler.downloadSharedFile(
                        (String) imageUrls.get(index), filePath, file, new ImageSyncCallback(fragment, file, imageView, imageUrlArray));

            } else {
                // Try the next entry until one has the file
                if (index + 1 >= imageUrls.size()) {
                    // Reached at the last entry: with three entries, index 2 gives 3 >= 3, so
                    // nothing more is checked.
                    imageView.setVisibility(View.GONE);
                } else {
                    int newIndex = index + 1;
                    ImageStoreHandler.checkSharedFileExists(
                            (String) imageUrls.get(newIndex), filePath, new ImageChainCallback(fragment, filePath, imageUrls, newIndex, imageView, imageUrlArray));
                }
            }

        return null;
    }
}
