/*
 * Closes a bottom sheet, then opens the ingredient picker on the detail screen with the meal key,
 * slot, replace flag and completion callback that were fixed when the listener was built.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

public final class DismissAndApplyListener implements View.OnClickListener {
    public final DetailActivity activity;
    public final BottomSheetDialog dialog;
    public final String mealKey;
    public final String slot;
    public final boolean replace;
    /**
     * Passed on to showIngredientPicker as given; this listener never calls it.
     */
    public final DetailActivity.CompletionCallback listener;

    public DismissAndApplyListener(DetailActivity detailActivity, BottomSheetDialog bottomSheetDialog, String mealKey, String slot, boolean replace, DetailActivity.CompletionCallback completionCallback) {
        this.activity = detailActivity;
        this.dialog = bottomSheetDialog;
        this.mealKey = mealKey;
        this.slot = slot;
        this.replace = replace;
        this.listener = completionCallback;
    }

    @Override
    public final void onClick(View view){
        String meal = DetailActivity.EXTRA_MEAL;

        DetailActivity detailActivity = this.activity;
        detailActivity.getClass();
        // Dismiss runs first, so the sheet is closed before the picker is requested.
        this.dialog.dismiss();
        detailActivity.showIngredientPicker(this.mealKey, this.slot, this.replace, this.listener);
    }
}
