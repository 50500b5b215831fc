/*
 * Holds an owner and an extra whose types depend on the method called. dispatchMaps expects a
 * widget update task and a Context; onBitmap expects a recipe list adapter and a row view holder.
 * Both are cast on use.
 */
package app.recipes.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import app.popup.BitmapCallback;

import java.util.Map;

import widget.MealPlanWidget;

public final class MultiCallback implements BitmapCallback {
    public final Object owner;
    public final Object extra;

    public MultiCallback(Object owner, Object extra) {
        this.owner = owner;
        this.extra = extra;
    }

    public void dispatchMaps(Map map1, Map map2) {
        MealPlanWidget.WidgetUpdateTask task = (MealPlanWidget.WidgetUpdateTask) this.owner;
        // The task's weekStart, columnOffset and dayOfWeek are read when the posted lambda runs on
        // the main thread, not when it is posted.
        new Handler(Looper.getMainLooper()).post(() -> task.renderDay((Context) this.extra, map1, map2, task.weekStart, task.columnOffset, task.dayOfWeek));
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        RecipeListAdapter.RecipeViewHolder holder = (RecipeListAdapter.RecipeViewHolder) this.extra;
        RecipeListAdapter adapter = (RecipeListAdapter) this.owner;
        ImageView imageView = holder.thumbnailView;
        // A null bitmap clears the thumbnail through Glide, so the row drops any earlier image.
        // Glide errors, such as those with a destroyed activity, are ignored.
        if (bitmap != null) {
            try {
                Glide.with(adapter.activity).load(bitmap).into(imageView);
            } catch (Exception unused) {
            }
        } else {
            try {
                Glide.with(adapter.activity).clear(imageView);
            } catch (Exception unused) {
            }
        }
    }
}
