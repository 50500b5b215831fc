/*
 * Handles a Boolean result for a local image file in one of two setups, chosen by which
 * constructor built it: mode 0 for a RecipeDetailActivity, mode 1 for a FilterDialogFragment. On
 * true it stores the file's absolute path in the host's downloadUrls map under a key. It then
 * hands that map to the application object and starts Dataservice with the "imageSyncMapping"
 * extra. If starting the service throws, it writes the map as CSV to
 * shopping_image_sync_mapping.csv in the app's files directory instead. Mode 0 then loads the file
 * into its image view whatever the result. Mode 1 shows its view only on true and hides it
 * otherwise.
 */
package app.recipes.detail;

import android.view.View;
import android.content.Intent;
import android.widget.ImageView;

import app.ingredients.FilterDialogFragment;
import app.popup.MealUtils;
import app.ingredients.ImageViewBitmapCallback;
import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.Dataservice;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import kotlin.jvm.functions.Function1;

public final class ImageSyncCallback implements Function1 {
    public final File file;
    /**
     * The meaning of data, view and host depends on mode. In mode 0, view is the URL string used
     * as the map key and data is the ShapeableImageView. In mode 1, view is the ImageView and data
     * is a String array whose index 4 is the key.
     */
    public final Object data;
    public final Object view;
    public final Object host;
    public final int mode;

    /**
     * Sets mode 0. The URL arrives as a String in the view slot.
     */
    public ImageSyncCallback(RecipeDetailActivity host, String view, File file, ShapeableImageView data) {
        mode = 0;
        this.host = host;
        this.view = view;
        this.file = file;
        this.data = data;
    }

    /**
     * Sets mode 1. The String array goes into data and must have at least five elements.
     */
    public ImageSyncCallback(FilterDialogFragment host, File file, ImageView view, String[] data) {
        mode = 1;
        this.host = host;
        this.file = file;
        this.view = view;
        this.data = data;
    }

    @Override
    public final Object invoke(Object obj) {

        Object data = this.data;
        File file = this.file;
        Object view = this.view;
        Object host = this.host;
        int mode = this.mode;
        // The argument must be a Boolean. A null would throw a NullPointerException when unboxed
        // by the if below.
        Boolean o = (Boolean) obj;
        switch (mode) {
            case 0:
                int i = RecipeDetailActivity.DEFAULT_STATE;
                RecipeDetailActivity activity = (RecipeDetailActivity) host;
                String u = (String) view;
                if (o) {
                    // Each success for the same URL overwrites the previously stored path.
                    activity.downloadUrls.put(u, file.getAbsolutePath());
                    try {
                        Intent intent = new Intent(activity, Dataservice.class);
                        MealPlannerApp application = (MealPlannerApp) activity.getApplication();
                        // The map goes to the service through the application object, not the
                        // intent; only the flag travels in the extras.
                        application.titles = activity.downloadUrls;
                        intent.putExtra("imageSyncMapping", true);
                        activity.startService(intent);

                    } catch (Exception unused) {
                        // fall back to writing the mapping file directly
                        try {
                            // Fallback when the service could not be started: the same map is
                            // serialized by Dataservice.shoppingSyncCsv and written to disk
                            // directly.
                            String shoppingSyncCsv = Dataservice.shoppingSyncCsv(activity.downloadUrls);

                            File fl = new File(activity.getFilesDir().getPath() + "/shopping_image_sync_mapping.csv");
                            // FileWriter replaces any earlier file content. Write failures are
                            // ignored, so the caller is never told.
                            try(BufferedWriter writer = new BufferedWriter(new FileWriter(fl))){
                                writer.write(shoppingSyncCsv);
                            }catch (IOException e){
                            }

                        } catch (Exception unused2) {
                        }
                    }
                }

                try {
                    ShapeableImageView iv = (ShapeableImageView) data;
                    // Runs for both true and false results. The extension test ignores case, so
                    // "menu.PDF" also goes through saveBitmapInBackground with handler mode 1.
                    // Every other URL loads through loadImageAsync with callback mode 2.
                    if (u.toLowerCase().endsWith(".pdf")) {
                        MealUtils.saveBitmapInBackground(file, new ImageLoadHandler(activity,iv,1));
                    } else {
                        activity.loadImageAsync(file.getAbsolutePath(), new ImageLoadCallback3( activity, iv, 2));
                    }
                } catch (Exception unused3) {
                }
                return null;
            default:
                FilterDialogFragment filterFragment = (FilterDialogFragment) host;
                ImageView imageView = (ImageView) view;
                if (o) {
                    // The image is loaded and made visible before the mapping is updated.
                    filterFragment.loadImage(file.getAbsolutePath(), new ImageViewBitmapCallback(imageView, 1));
                    imageView.setVisibility(View.VISIBLE);
                    // Reads the key from index 4 outside any try, so a shorter array throws from
                    // invoke.
                    filterFragment.downloadUrls.put(((String[]) data)[4], file.getAbsolutePath());
                    try {
                        Intent intent = new Intent(filterFragment.getContext(), Dataservice.class);
                        MealPlannerApp application = (MealPlannerApp) filterFragment.getActivity().getApplication();
                        application.titles = filterFragment.downloadUrls;
                        intent.putExtra("imageSyncMapping", true);
                        filterFragment.getContext().startService(intent);
                    } catch (Exception unused4) {
                        // fall back to writing the mapping file directly
                        try {
                            String shoppingSyncCsv = Dataservice.shoppingSyncCsv(filterFragment.downloadUrls);

                            File fl = new File(filterFragment.getActivity().getFilesDir().getPath() + "/shopping_image_sync_mapping.csv");
                            try(BufferedWriter writer = new BufferedWriter(new FileWriter(fl))){
                                writer.write(shoppingSyncCsv);
                            }catch (IOException e){

                            }
                        } catch (Exception unused5) {
                        }
                    }
                } else {
                    // A false result only hides the view; no mapping is stored.
                    imageView.setVisibility(View.GONE);
                }
                return null;
        }
    }


}
