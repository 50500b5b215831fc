/*
 * Binds recipe rows to a RecyclerView. Each row is a String array: index 0 is the title, 1 an
 * optional subtitle, 3 an optional detail and 4 an optional image path. Binding fills the text,
 * hides empty optional sections and picks an image source from the path. Paths starting with
 * "http" go to ListUpdateRunnable, existing local files to DispatchRunnable, both on
 * backgroundHandler, and anything else to loadImage. loadImage downloads "*"-prefixed paths into a
 * new file and looks other paths up under searchKey. Bitmaps come back through BitmapConsumer.
 * replaceData swaps rows and extras together while holding the adapter's lock.
 */
package app.recipes.detail;

import app.callback.ImageStoreHandler;
import app.gemini.BitmapConsumer;
import app.listeners.CallbackDispatcher;
import app.listeners.FileLoadCallback;
import app.listeners.ItemClickListener2;
import app.listeners.ListUpdateRunnable;
import app.listeners.MultiActionClickListener2;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.pellato.weeklymealplanner.recipes.RecipesActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RecipeListAdapter extends RecyclerView.Adapter {
    public final RecipesActivity activity;
    public final Handler mainHandler;
    /**
     * loadConnectionImage indexes this list, and each entry is the first argument to
     * checkSharedFileExists.
     */
    public final List<String> connections;
    /**
     * Cleared and refilled together with rows in replaceData.
     */
    public final ArrayList<Bundle> extras;
    public final Handler backgroundHandler;
    /**
     * When null or empty, loadImage reports a null bitmap for any path without a "*" prefix.
     */
    public final String searchKey;
    /**
     * True only while replaceData is swapping the lists.
     */
    public boolean updating;
    public final ArrayList<String[]> rows;
    /**
     * Looks up all seven child views once, at creation. Each lookup is null-checked, so a layout
     * missing any of these ids fails here rather than during binding.
     */
    public final class RecipeViewHolder extends RecyclerView.ViewHolder {
        public final View detailLayout;
        public final TextView detailView;
        public final ImageButton menuButton;
        public final View subtitleLayout;
        public final TextView subtitleView;
        public final ImageView thumbnailView;
        public final TextView titleView;

        public RecipeViewHolder(View itemView) {
            super(itemView);
            View titleById = itemView.findViewById(2131231670);
            Intrinsics.checkNotNullExpressionValue(titleById, "findViewById(...)");
            this.titleView = (TextView) titleById;
            View subtitleById = itemView.findViewById(2131230971);
            Intrinsics.checkNotNullExpressionValue(subtitleById, "findViewById(...)");
            this.subtitleView = (TextView) subtitleById;
            View subtitleLayoutById = itemView.findViewById(2131230970);
            Intrinsics.checkNotNullExpressionValue(subtitleLayoutById, "findViewById(...)");
            this.subtitleLayout = subtitleLayoutById;
            View detailById = itemView.findViewById(2131231031);
            Intrinsics.checkNotNullExpressionValue(detailById, "findViewById(...)");
            this.detailView = (TextView) detailById;
            View detailLayoutById = itemView.findViewById(2131231029);
            Intrinsics.checkNotNullExpressionValue(detailLayoutById, "findViewById(...)");
            this.detailLayout = detailLayoutById;
            View menuById = itemView.findViewById(2131231118);
            Intrinsics.checkNotNullExpressionValue(menuById, "findViewById(...)");
            this.menuButton = (ImageButton) menuById;
            View thumbnailById = itemView.findViewById(2131231667);
            Intrinsics.checkNotNullExpressionValue(thumbnailById, "findViewById(...)");
            this.thumbnailView = (ImageView) thumbnailById;
        }
    }

    /**
     * ctx and connections are null-checked. rows and extras are kept as the same list objects and
     * are changed in place by replaceData, so the caller sees those changes.
     */
    public RecipeListAdapter(RecipesActivity recipesActivity, ArrayList<String[]> rows, ArrayList<Bundle> extras, Handler backgroundHandler, Handler mainHandler, String searchKey, List<String> connections) {
        super();
        Intrinsics.checkNotNullParameter(recipesActivity, "ctx");
        Intrinsics.checkNotNullParameter(connections, "connections");
        this.activity = recipesActivity;
        this.rows = rows;
        this.extras = extras;
        this.backgroundHandler = backgroundHandler;
        this.mainHandler = mainHandler;
        this.searchKey = searchKey;
        this.connections = connections;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.rows.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RecipeViewHolder recipeViewHolder = (RecipeViewHolder) viewHolder;
        RecipesActivity recipesActivity = this.activity;
        final ImageView imageView = recipeViewHolder.thumbnailView;
        final ArrayList<String[]> rows = this.rows;
        // Each row array needs at least five entries because index 4 is read below; index 2 is not
        // used here.
        String title = rows.get(position)[0];
        recipeViewHolder.titleView.setText(title);
        String subtitle = rows.get(position)[1];
        recipeViewHolder.subtitleView.setText(subtitle);
        // A null or empty subtitle hides the whole subtitle layout. The detail at index 3 follows
        // the same rule below.
        if (rows.get(position)[1] == null || rows.get(position)[1].length() == 0) {
            recipeViewHolder.subtitleLayout.setVisibility(View.GONE);
        } else {
            recipeViewHolder.subtitleLayout.setVisibility(View.VISIBLE);
        }
        String detail = rows.get(position)[3];
        recipeViewHolder.detailView.setText(detail);
        if (rows.get(position)[3] == null || rows.get(position)[3].length() == 0) {
            recipeViewHolder.detailLayout.setVisibility(View.GONE);
        } else {
            recipeViewHolder.detailLayout.setVisibility(View.VISIBLE);
        }
        final String imagePath = rows.get(position)[4];
        try {
            // Cancels any earlier Glide request on this recycled view. An error while clearing is
            // ignored.
            Glide.with(recipesActivity).clear(imageView);
        } catch (Exception e) {
            Unit unit = Unit.INSTANCE;
        }
        // A null or empty path starts no image load.
        if (imagePath != null) {
            if (imagePath.length() != 0) {
                // Any path beginning with "http", including "https", is treated as remote.
                if (imagePath.startsWith("http")) {
                    this.backgroundHandler.post(new ListUpdateRunnable(imagePath, this, recipeViewHolder));
                } else if (!new File(imagePath).exists()) {
                    try {
                        loadImage(imagePath, new BitmapConsumer(this, recipeViewHolder));
                    } catch (Exception e) {
                    }
                } else {
                    try {
                        BitmapConsumer syncResultHandler = new BitmapConsumer(this, recipeViewHolder);
                        // The decode runs on backgroundHandler's thread, and DispatchRunnable posts its
                        // result to mainHandler.
                        this.backgroundHandler.post(new DispatchRunnable(this, imagePath, syncResultHandler, 0));
                        Unit unit2 = Unit.INSTANCE;
                    } catch (Exception e) {
                        try {
                            Glide.with(recipesActivity).clear(imageView);
                        } catch (Exception ignored) {
                            Unit unit3 = Unit.INSTANCE;
                        }
                    }
                }
            }
        }

        // Listeners are rebuilt on every bind, so they hold the position of the row just bound.
        final ItemClickListener2 itemClickListener2 = new ItemClickListener2(this, position, 1);
        recipeViewHolder.itemView.setOnClickListener(itemClickListener2);

        final MultiActionClickListener2 multiActionClickListener2 = new MultiActionClickListener2(3, this, recipeViewHolder);
        recipeViewHolder.menuButton.setOnClickListener(multiActionClickListener2);
        // Hides the menu button while the activity's loaded2 flag is set.
        if (recipesActivity.loaded2) {
            recipeViewHolder.menuButton.setVisibility(View.GONE);
        } else {
            recipeViewHolder.menuButton.setVisibility(View.VISIBLE);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Every row inflates the same layout, so viewType is not used.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131427568, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new RecipeViewHolder(inflate);
    }

    /**
     * Creates an empty file in the app's external Pictures directory, named "JPEG_" + random UUID
     * + a yyyyMMdd_HHmmss stamp + "_.jpg". The UUID keeps names distinct within the same second.
     * Throws IOException if the file cannot be created.
     */
    public final File createImageFile() throws IOException {
        String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String prefix = "JPEG_" + UUID.randomUUID() + format + "_";
        RecipesActivity recipesActivity = this.activity;
        File file = new File(recipesActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), CallbackDispatcher.concat(prefix, ".jpg"));
        file.createNewFile();
        return file;
    }

    /**
     * Reports null when index is at or past the end of connections. A negative index throws inside
     * the try and also reports null. Otherwise the path is checked under that connection, and
     * ExportCallback takes over with the index, path and consumer.
     */
    public final void loadConnectionImage(int index, final String path, final BitmapConsumer bitmapConsumer) {
        List<String> list = this.connections;
        try {
            if (index >= list.size()) {
                bitmapConsumer.onBitmap(null);
            } else {
                ImageStoreHandler.checkSharedFileExists(list.get(index), path, new ExportCallback(this, index, path, bitmapConsumer));
            }
        } catch (Exception e) {
            bitmapConsumer.onBitmap(null);
        }
    }

    public final void loadImage(final String path, final BitmapConsumer bitmapConsumer) {
        // A leading "*" marks a remote path that is downloaded into a new local file
        if (path.startsWith("*")) {
            // Removes the "*" marker before download. Example: "*abc.jpg" becomes "abc.jpg".
            String substring = path.substring(1);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            // If createImageFile throws, a null bitmap is reported and nothing is downloaded.
            File file = new File(path);
            try {
                file = createImageFile();
            } catch (IOException e) {
                bitmapConsumer.onBitmap(null);
                return;
            }
            // FileLoadCallback receives the new file and the consumer, so the downloaded image can
            // be handed back.
            ImageStoreHandler.downloadRecipeFile(substring, file, new FileLoadCallback(this, file, bitmapConsumer, 1));
            return;
        }
        String key = this.searchKey;
        // A path without "*" is checked under searchKey through FileCacheCallback. With no key,
        // null is reported at once.
        if (key != null && key.length() > 0) {
            ImageStoreHandler.checkSharedFileExists(key, path, new FileCacheCallback(this, path, bitmapConsumer));
        } else {
            bitmapConsumer.onBitmap(null);
        }
    }

    /**
     * synchronized keeps concurrent replaceData calls on this adapter from interleaving. The first
     * notify shows an empty list, and the second shows the new rows. The lists are copied entry by
     * entry, but the row arrays themselves are shared. Passing the adapter's own rows or extras
     * list leaves it empty, because it is cleared before addAll.
     */
    public final synchronized void replaceData(ArrayList<String[]> newRows, ArrayList<Bundle> newExtras) {
        this.updating = true;
        this.rows.clear();
        this.extras.clear();
        notifyDataSetChanged();
        this.rows.addAll(newRows);
        this.extras.addAll(newExtras);
        notifyDataSetChanged();
        this.updating = false;
    }
}
