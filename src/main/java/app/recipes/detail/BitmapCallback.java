/*
 * Puts a loaded bitmap into the recipe detail screen's thumbnail, through either of two callback
 * interfaces. Each path ignores a null bitmap. One path also resets the add button's label and
 * icon; the other shows the ingredient controls.
 */
package app.recipes.detail;

import android.graphics.Bitmap;

import app.popup.MealUtils;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

public final class BitmapCallback implements MealUtils.BitmapCallback, app.popup.BitmapCallback {
    public final RecipeDetailActivity activity;

    public BitmapCallback(RecipeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        if (bitmap != null) {
            activity.thumbnailView.setImageBitmap(bitmap);
            // The replace calls remove literal <u> and </u> markers from the resource text, so the
            // button shows plain text.
            activity.addButton.setText(activity.getString(R.string.btn_add_to_plan)
                    .replace("</u>", "")
                    .replace("<u>", ""));
            // All drawables are cleared first, so the add icon on the left ends up as the only
            // compound drawable.
            activity.addButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            activity.addButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_button, 0, 0, 0);
        }
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            activity.thumbnailView.setImageBitmap(bitmap);
            activity.showIngredientControls();
        }
    }
}
