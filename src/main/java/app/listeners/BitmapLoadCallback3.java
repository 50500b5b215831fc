/*
 * Acts as both a bitmap-load callback and a recipe-parse callback for a DetailActivity, with
 * behavior chosen by the mode passed at construction. A parsed recipe only clears the activity's
 * lookup flag. A non-null bitmap is put in the photo view. Then mode 0 reveals the buttons, and
 * any other mode turns the secondary button into a remove-picture control. A null bitmap changes
 * nothing.
 */
package app.listeners;

import android.graphics.Bitmap;

import app.popup.BitmapCallback;

import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeParser;

import java.util.List;

public final class BitmapLoadCallback3 implements BitmapCallback, RecipeParser.RecipeCallback {
    public final int mode;
    public final DetailActivity activity;

    public BitmapLoadCallback3(DetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onRecipeParsed(List list, String title, Integer servingSize, List otherList, String sourceName, String sourceUri, String recipeUrl, String ddSource) {
        // Every parsed result marks the lookup as finished, whatever it contains; none of the
        // arguments are read.
        activity.recipeLookupStarted = false;
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        DetailActivity detailActivity = activity;

        switch (mode) {
            case 0:
                if (bitmap != null) {
                    detailActivity.photoView.setImageBitmap(bitmap);
                    detailActivity.showButtons();
                }
                break;
            default:
                final String EXTRA_MEAL = DetailActivity.EXTRA_MEAL;
                if (bitmap != null) {
                    detailActivity.photoView.setImageBitmap(bitmap);
                    // The label resource contains <u> markup, which is stripped so the button
                    // shows plain text.
                    detailActivity.secondaryButton.setText(detailActivity
                            .getString(R.string.removePictureTxt).replace("</u>", "").replace("<u>", ""));
                    // The drawables are cleared first, then the remove icon is set on the left
                    // side only.
                    detailActivity.secondaryButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    detailActivity.secondaryButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dialog_remove, 0, 0, 0);
                }
                break;
        }
    }
}
