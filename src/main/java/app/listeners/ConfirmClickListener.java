/*
 * Handles a confirm click in one of two ways, chosen by the constructor that was used. The
 * DetailActivity constructor sets mode 0, which dismisses the bottom sheet and may publish the
 * activity's ingredient maps to the application object; it then saves, finishes with a result, or
 * does both. The MainActivity constructor sets mode 1, which forwards its stored views and
 * strings, plus the clicked view, to MainActivity.onMealCopyPopupClick. The generic fields hold
 * different things in each mode, so the casts in onClick must match the constructor that filled
 * them.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.compat2.RestartingActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

/**
 * Confirm/save click listener.
 * mode=0: save and optionally close (DetailActivity).
 * Other modes: delegate to MainActivity.onMealCopyPopupClick.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final int mode;
    public final RestartingActivity host;
    public final KeyEvent.Callback dialog;
    public final boolean flag;
    public final String text;
    public final Object extra;
    public final Object intent;

    /** mode=0: DetailActivity constructor. */
    public ConfirmClickListener(DetailActivity thiss, BottomSheetDialog sheet3, boolean closeAfter, String string, DetailActivity.CompletionCallback detailCompletionCallback, Intent intentself) {
        // Here dialog holds the bottom sheet, extra holds the completion callback and intent holds
        // the result Intent, which is what the mode 0 branch casts them back to.
        this.mode = 0;
        this.host = thiss;
        this.dialog = sheet3;
        this.flag = closeAfter;
        this.text = string;
        this.extra = detailCompletionCallback;
        this.intent = intentself;
    }

    /** mode=1: MainActivity.onMealCopyPopupClick constructor. */
    public ConfirmClickListener(MainActivity mainActivity, TextView subTitle, View maintitles, boolean wantedDay, String s, String refreshWanted) {
        // In this mode dialog holds the subtitle TextView, extra holds a View and intent holds a
        // String, matching the casts in the default branch of onClick.
        this.mode = 1;
        this.host = mainActivity;
        this.dialog = subTitle;
        this.extra = maintitles;
        this.flag = wantedDay;
        this.text = s;
        this.intent = refreshWanted;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                String str = DetailActivity.EXTRA_MEAL;
                DetailActivity thiss = (DetailActivity) host;
                ((BottomSheetDialog) dialog).dismiss();
                // Unless the activity must return to main, its category and ingredient maps are
                // stored on the MealPlannerApp instance, replacing whatever was there before.
                if (!thiss.needsReturnToMain) {
                    ((MealPlannerApp) thiss.getApplication()).categoryItems = thiss.categoryIngredients;
                    ((MealPlannerApp) thiss.getApplication()).rowsByKey = thiss.ingredientDetails;
                }
                // The save runs when the activity is persist-only or when it is not closing
                // afterwards. With closeAfter true and persistOnly false, the save is skipped and
                // only the result intent is returned.
                if (thiss.persistOnly || !flag) {
                    thiss.saveIngredient(text, thiss.encodedDetails, (DetailActivity.CompletionCallback) extra);
                }
                if (flag) {
                    // In persist-only mode the result carries no intent, because the data was
                    // already saved just above.
                    thiss.setResult(Activity.RESULT_OK, thiss.persistOnly ? null : (Intent) intent);
                    thiss.finish();
                }
                break;
            }
            default: {
                View mainTitles = (View) extra;
                MainActivity.onMealCopyPopupClick((MainActivity) host, (TextView) dialog, mainTitles, flag, text, (String) intent, v);
                break;
            }
        }
    }
}
