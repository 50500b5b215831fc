/*
 * Kotlin Function1 that is invoked with a Boolean saying whether an image file was saved. On
 * success it posts a DispatchRunnable to the adapter's backgroundHandler, carrying the file's
 * absolute path and a callback that wraps the BitmapConsumer and file. On failure the consumer
 * receives null at once. Variant 0 wraps with ImageLoadCallback and any other variant with
 * MultiTaskCallback; otherwise the branches match.
 */
package app.recipes.detail;

import app.gemini.BitmapConsumer;
import app.listeners.MultiTaskCallback;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FileSavedCallback implements Function1 {
    public final int variant;
    public final RecipeListAdapter adapter;
    public final File file;
    public final BitmapConsumer consumer;

    public FileSavedCallback(RecipeListAdapter recipeListAdapter, File file, BitmapConsumer bitmapConsumer, int variant) {
        this.variant = variant;
        this.adapter = recipeListAdapter;
        this.file = file;
        this.consumer = bitmapConsumer;
    }

    @Override
    public final Object invoke(Object result) {
        switch (this.variant) {
            case 0: {
                RecipeListAdapter recipeListAdapter = this.adapter;
                File file = this.file;
                // result must be a non-null Boolean: null or another type throws here, outside the
                // try, and the consumer is never called.
                boolean saved = ((Boolean) result).booleanValue();
                BitmapConsumer bitmapConsumer = this.consumer;
                if (saved) {
                    try {
                        String absolutePath = file.getAbsolutePath();
                        // Loading is posted to backgroundHandler rather than run on the calling thread.
                        recipeListAdapter.backgroundHandler.post(new DispatchRunnable(recipeListAdapter, absolutePath, new ImageLoadCallback(0, bitmapConsumer, file), 0));
                    } catch (Exception unused) {
                        // An exception while building or posting the task becomes a null bitmap,
                        // so the consumer still gets an answer on this path.
                        bitmapConsumer.accept(null);
                    }
                } else {
                    bitmapConsumer.accept(null);
                }
                // Unit is returned only to satisfy the Function1 contract and carries no data.
                return Unit.INSTANCE;
            }
            default: {
                RecipeListAdapter recipeListAdapter = this.adapter;
                File file = this.file;
                boolean saved = ((Boolean) result).booleanValue();
                BitmapConsumer bitmapConsumer = this.consumer;
                if (saved) {
                    try {
                        String absolutePath = file.getAbsolutePath();
                        // Same flow as variant 0, except that the result goes through
                        // MultiTaskCallback with tag 1.
                        recipeListAdapter.backgroundHandler.post(new DispatchRunnable(recipeListAdapter, absolutePath, new MultiTaskCallback(1, bitmapConsumer, file), 0));
                    } catch (Exception unused) {
                        bitmapConsumer.accept(null);
                    }
                } else {
                    bitmapConsumer.accept(null);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
