package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

/**
 * Sheet button listener whose job is chosen by mode; activity is cast per mode.
 * Mode 1 is "don't show again" on DetailActivity's browser warning: the warning is marked as
 * seen, the sheet closes and the browser opens with text, as the OK button does.
 * Other modes are the send button of RecipeDetailActivity's camera sheet: the sheet closes and
 * the photo text goes to openSearch, like the add button but without storing the typed text.
 */
public final class RemovePhotoListener implements View.OnClickListener {
    public final int mode;
    public final Object activity;
    public final BottomSheetDialog sheet;
    public final String text;

    public RemovePhotoListener(Object activity, BottomSheetDialog sheet, String text, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.sheet = sheet;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 1: {
                DetailActivity detailActivity = (DetailActivity) this.activity;
                detailActivity.preferences.edit().putBoolean(detailActivity.getString(R.string.firstRunYoutube), true).apply();
                this.sheet.dismiss();
                detailActivity.openBrowser(this.text);
                return;
            }
            default: {
                RecipeDetailActivity recipeDetailActivity = (RecipeDetailActivity) this.activity;
                if (!recipeDetailActivity.isFinishing() && this.sheet.isShowing()) {
                    this.sheet.dismiss();
                }
                recipeDetailActivity.openSearch(this.text);
                return;
            }
        }
    }
}
