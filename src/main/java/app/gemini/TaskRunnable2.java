/*
 * Runs one of five deferred deliveries picked by kind, with first as the target and second as its
 * argument. Kind 0 passes an ObjectRef's string to a result callback, kind 1 starts Glide on a
 * recipe row's thumbnail view, kind 2 hands a bitmap to a callback, kind 3 restarts the app
 * through RestartingActivity, and kind 6 gives a list to the shopping widget loader's callback.
 * Other kinds do nothing.
 */
package app.gemini;

import app.compat2.RestartingActivity;
import app.popup.BitmapCallback;
import app.recipes.detail.RecipeListAdapter;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.pellato.weeklymealplanner.MainActivityStringCallback;
import com.pellato.weeklymealplanner.widget.ShoppingWidgetService;

import java.util.List;

import kotlin.jvm.internal.Ref;

public final class TaskRunnable2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    // As in ActionRunnable2, element is read when run() executes, so the latest
                    // value written before then is the one delivered.
                    String text = (String) ((Ref.ObjectRef) second).element;
                    ((MainActivityStringCallback) this.first).onResult(text);
                    return;
                }
            case 1:
                {
                    RecipeListAdapter adapter = (RecipeListAdapter) this.first;
                    RecipeListAdapter.RecipeViewHolder holder = (RecipeListAdapter.RecipeViewHolder) second;
                    // Any Exception Glide throws here is swallowed, so the row is simply left as
                    // it is and nothing reaches the caller.
                    try {
                        Glide.with(adapter.activity).asDrawable().into(holder.thumbnailView);
                    } catch (Exception e) {}
                    return;
                }
            case 2:
                ((BitmapCallback) this.first).onBitmap((Bitmap) second);
                return;
            case 3:
                {
                    SharedPreferences preferences = (SharedPreferences) second;
                    RestartingActivity.restartAppSafely((RestartingActivity) this.first, preferences);
                    return;
                }
            case 6:
                ((ShoppingWidgetService.ShoppingWidgetFactory.ShoppingListLoader) this.first).callback.updateWidgetList((List) second);
                return;
        }
    }
}
