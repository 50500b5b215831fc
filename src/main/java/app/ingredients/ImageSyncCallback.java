/*
 * Shows a downloaded image once the download reports its outcome, and records where the file
 * landed. On success it decodes the file into the image view, maps urls[4] to the file's absolute
 * path in the fragment's imageMapping, and asks Dataservice to persist that mapping. On failure it
 * hides the view.
 */
package app.ingredients;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.pellato.weeklymealplanner.Dataservice;
import com.pellato.weeklymealplanner.MealPlannerApp;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import kotlin.jvm.functions.Function1;

public final class ImageSyncCallback implements Function1 {
    public final FilterDialogFragment fragment;
    public final File file;
    public final ImageView imageView;
    public final String[] urls;

    public ImageSyncCallback(FilterDialogFragment fragment, File file, ImageView imageView, String[] urls) {
        this.fragment = fragment;
        this.file = file;
        this.imageView = imageView;
        this.urls = urls;
    }

    @Override
    public final Object invoke(Object o) {
        Boolean result = (Boolean) o;
        FilterDialogFragment fragment = this.fragment;
            ImageView imageView = this.imageView;
            if (result) {
                File finalFile = this.file;
                // The view shows at once; the bitmap follows once loadImage has decoded the file.
                fragment.loadImage(finalFile.getAbsolutePath(), bitmap -> {
                    if (bitmap != null && imageView != null) {
                        imageView.setImageBitmap(bitmap);
                    }
                });
                imageView.setVisibility(View.VISIBLE);

                // The key is the fifth element of urls, so urls needs at least five elements or
                // the ArrayIndexOutOfBoundsException escapes invoke.
                fragment.imageMapping.put(urls[4], finalFile.getAbsolutePath());
                try {
                    Intent intent=new Intent(fragment.getContext(), Dataservice.class);
                    ((MealPlannerApp)fragment.getActivity().getApplication()).titles=fragment.imageMapping;
                    intent.putExtra("imageSyncMapping", true);
                    fragment.getContext().startService(intent);
                } catch (Exception e) {
                    // Service could not be started: write the mapping file directly
                    try {
                        // Fallback when the service cannot start: the mapping is turned into CSV
                        // text and written under the app's files directory, replacing any earlier
                        // file because FileWriter does not append; write failures are ignored.
                        String csv = Dataservice.shoppingSyncCsv(fragment.imageMapping);

                        File mappingFile=new File(fragment.getActivity().getFilesDir().getPath()+"/shopping_image_sync_mapping"+".csv");
                        try (BufferedWriter writer = new BufferedWriter(new FileWriter(mappingFile))) {
                            writer.write(csv);
                        } catch (IOException writeError) {

                        }
                    }catch (Exception fallbackError) {

                    }
                }
            } else {
                imageView.setVisibility(View.GONE);
            }

        return null;
    }
}
