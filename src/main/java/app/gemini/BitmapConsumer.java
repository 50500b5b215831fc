package app.gemini;

import android.graphics.Bitmap;

import app.listeners.DeferredActionTask;
import app.popup.BitmapCallback;
import app.recipes.detail.RecipeListAdapter;

import kotlin.jvm.internal.Ref;

/**
 * Receives the thumbnail of one recipe row of RecipeListAdapter, from whichever path loaded it
 * (local file, cloud download or a connection's copy). A bitmap is shown in the row through
 * DeferredActionTask kind 2 on the adapter's UI handler; null leaves the cleared thumbnail.
 */
public final class BitmapConsumer implements BitmapCallback {
    public final RecipeListAdapter adapter;
    public final RecipeListAdapter.RecipeViewHolder holder;

    public BitmapConsumer(RecipeListAdapter adapter, RecipeListAdapter.RecipeViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        Ref.ObjectRef holder = new Ref.ObjectRef();
        holder.element = bitmap;
        this.adapter.mainHandler.post(new DeferredActionTask(holder, this.adapter, this.holder, 2));
    }

    public final void accept(Bitmap bitmap) {
        onBitmap(bitmap);
    }
}
