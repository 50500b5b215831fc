/*
 * Turns a yes/no existence answer into a bitmap request. When the answer is true, it downloads a
 * shared file into a freshly created image file, and FileSavedCallback passes the result on. When
 * it is false, it tries the loader's connections, or reports null if there are none. A failure
 * while setting up the download also reports null.
 */
package app.recipes.detail;

import app.gemini.BitmapConsumer;
import app.callback.ImageStoreHandler;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FileCacheCallback implements Function1 {
    public final RecipeListAdapter loader;
    public final String key;
    public final BitmapConsumer callback;

    public FileCacheCallback(RecipeListAdapter loader, String key, BitmapConsumer callback) {
        this.loader = loader;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object value) {
        boolean exists = (Boolean) value;
        if (exists) {
            try {
                File imageFile = loader.createImageFile();
                ImageStoreHandler.downloadSharedFile(loader.searchKey, key, imageFile,
                        new FileSavedCallback(loader, imageFile, callback, 0));
            } catch (Exception e) {
                callback.onBitmap(null);
            }
        } else if (loader.connections == null || loader.connections.size() == 0) {
            callback.onBitmap(null);
        } else {
            // Index 0 starts the connection lookup at the first connection.
            loader.loadConnectionImage(0, key, callback);
        }
        return Unit.INSTANCE;
    }
}
