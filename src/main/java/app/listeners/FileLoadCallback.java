/*
 * Kotlin one-argument callback that takes a Boolean and, by kind, starts loading a file into a
 * view. With kind 0 it serves DetailActivity, in one of two ways. It either downloads a shared
 * file into a new local file, or it loads an existing path through the connection list, a
 * background PDF bitmap helper or an attachment download. Any other kind serves RecipeListAdapter
 * by posting a load of a local file for a BitmapConsumer. The three Object fields are cast per
 * kind, so constructor arguments must match the kind.
 */
package app.listeners;

import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

import app.callback.ImageStoreHandler;
import app.gemini.BitmapConsumer;
import app.popup.MealUtils;
import app.recipes.detail.ActivityCallbacks;
import app.recipes.detail.DispatchRunnable;
import app.recipes.detail.RecipeListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.io.File;
import java.io.IOException;
import java.util.List;

public final class FileLoadCallback implements Function1 {
    /**
     * 0 selects the DetailActivity branch; every other value selects the RecipeListAdapter branch.
     */
    public final int kind;
    public final Object context;
    public final Object source;
    public final Object target;

    public FileLoadCallback(Object context, Object source, Object target, int kind) {
        this.kind = kind;
        this.context = context;
        this.source = source;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // The argument must be a non-null Boolean; unboxing null or casting another type
                // throws here.
                boolean shouldDownload = (Boolean) value;
                DetailActivity detailActivity = (DetailActivity) this.context;
                String path = (String) this.source;
                ShapeableImageView imageView = (ShapeableImageView) this.target;
                if (shouldDownload) {
                    File file = new File(path);
                    // If creating the new local file throws, no download is made. The .pdf check
                    // ignores case.
                    try {
                        if (path.toLowerCase().endsWith(".pdf")) {
                            file = detailActivity.createPdfFile();
                        } else {
                            file = detailActivity.createImageFile();
                        }
                    } catch (IOException ignored) {
                        ignored.printStackTrace();
                        return null;
                    }
                    // The shared file is fetched with the activity's downloadToken into the new
                    // local file, and ImageLoadCallback5 gets the original path, that file and the
                    // target view.
                    ImageStoreHandler.downloadSharedFile(detailActivity.downloadToken, path, file, new ImageLoadCallback5(detailActivity, path, file, imageView));
                } else {
                    List<String> connections = detailActivity.connectionList;
                    // A non-empty connection list takes precedence, with index 0 passed. Otherwise
                    // PDFs and other files take different routes, and any exception from starting
                    // them is swallowed, so the view stays unchanged.
                    if (connections != null && connections.size() != 0) {
                        detailActivity.loadImageAt(0, path, imageView);
                    } else {
                        try {
                            if (path.toLowerCase().endsWith(".pdf")) {
                                MealUtils.saveBitmapInBackground(new File(path), new BitmapCallback(detailActivity, imageView, 0));
                            } else {
                                detailActivity.downloadAttachment(path, new MultiTaskCallback(0, detailActivity, imageView));
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
                // The DetailActivity branch returns null rather than Unit.
                return null;
            default:
                RecipeListAdapter recipeListAdapter = (RecipeListAdapter) this.context;
                File sourceFile = (File) this.source;
                BitmapConsumer bitmapConsumer = (BitmapConsumer) this.target;
                // A false argument does nothing, and the consumer is then never called.
                if ((Boolean) value) {
                    try {
                        String absolutePath = sourceFile.getAbsolutePath();
                        ActivityCallbacks activityCallbacks = new ActivityCallbacks(bitmapConsumer);
                        DispatchRunnable dispatchRunnable = new DispatchRunnable(recipeListAdapter, absolutePath, activityCallbacks, 0);
                        // Loading is posted to the background handler. If building or posting throws,
                        // the consumer is still called, with null.
                        recipeListAdapter.backgroundHandler.post(dispatchRunnable);
                    } catch (Exception e) {
                        bitmapConsumer.onBitmap(null);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
