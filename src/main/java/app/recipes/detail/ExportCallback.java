/*
 * Continues a lookup of a recipe image across a list of sources once a check reports whether the
 * source at index has a matching download. On a match it downloads the shared file into a new
 * image file and hands it to FileLoadCallback; otherwise it moves on to the next source.
 */
package app.recipes.detail;

import java.io.File;

import app.callback.ImageStoreHandler;
import app.gemini.BitmapConsumer;
import app.listeners.FileLoadCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExportCallback implements Function1 {
    public final RecipeListAdapter owner;
    public final int index;
    public final String name;
    public final BitmapConsumer callback;

    public ExportCallback(RecipeListAdapter owner, int index, String name, BitmapConsumer callback) {
        this.owner = owner;
        this.index = index;
        this.name = name;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object input) {
        // The input must be a non-null Boolean, since it is cast and unboxed.
        boolean anyDownloadMatch = (Boolean) input;
        RecipeListAdapter p = this.owner;
        String name = this.name;
        int index = this.index;
        BitmapConsumer callback = this.callback;
        if (anyDownloadMatch) {
            try {
                File file = p.createImageFile();
                ImageStoreHandler.downloadSharedFile(p.connections.get(index), name, file, new FileLoadCallback(p, file, callback, 1));
            } catch (Exception ex) {
                callback.onBitmap(null);
            }
        } else {
            // Tries the next source. Stopping at the end of the sources is left to loadConnectionImage.
            p.loadConnectionImage(index + 1, name, callback);
        }
        return Unit.INSTANCE;
    }
}
