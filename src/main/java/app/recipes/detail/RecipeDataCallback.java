/*
 * Serves two callback interfaces through untyped fields whose meaning depends on the path. On a
 * response, host is a RecipeDetailActivity, the other three fields are TextViews, and the text
 * goes to a NutritionLoadTask posted on the main thread. On a MainActivity result, host is a
 * MainActivity, label and detail are Strings, and imageView is an ImageView; all of them are
 * forwarded to forwardLoadWeek.
 */
package app.recipes.detail;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.compat2.ThemedActivity;
import app.gemini.ResponseCallback;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

public final class RecipeDataCallback implements ResponseCallback, MainActivity.MainActivityListener {
    public final ThemedActivity host;
    public final Object label;
    public final Object detail;
    public final View imageView;

    public RecipeDataCallback(ThemedActivity host, Object label, Object detail, View imageView) {
        this.host = host;
        this.label = label;
        this.detail = detail;
        this.imageView = imageView;
    }

    @Override
    public void onResponse(String responseText) {
        RecipeDetailActivity activity = (RecipeDetailActivity) host;
        Handler handler = new Handler(Looper.getMainLooper());
        TextView detailView = (TextView) detail;
        TextView extraView = (TextView) imageView;
        TextView labelView = (TextView) label;
        handler.post(new NutritionLoadTask(activity, responseText, labelView, detailView, extraView));
    }

    @Override
    public void onResult(boolean shopShoppingList) {
        MainActivity.forwardLoadWeek((MainActivity) host, (String) label, (String) detail, (ImageView) imageView, shopShoppingList);
    }
}
