/*
 * Click listener shared by two screens. Built from MainActivity with action 0 or 1, it forwards
 * its captured SKU array, dialog and two views to a static purchase handler. Built from
 * DetailActivity, it closes a dialog and finishes an ingredient edit. The fields are typed loosely
 * (Serializable, Object) so both constructors can fill them, and each switch branch casts them
 * back to what its constructor stored.
 */
package com.pellato.weeklymealplanner;

import android.content.Intent;
import android.view.View;

import com.android.billingclient.api.SkuDetails;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

import app.compat2.RestartingActivity;

import java.io.Serializable;

public final class DetailDialogClickListener implements View.OnClickListener {
    public final int action;
    public final RestartingActivity activity;
    public final boolean confirm;
    public final Serializable payload;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final Object extra;
    public final Object intent;

    /**
     * Keeps n as the action. Only 0 and 1 are valid here, because any other value reaches the
     * default branch, which casts the activity to DetailActivity.
     */
    public DetailDialogClickListener(final MainActivity master, final boolean b,
                                     final SkuDetails[] array, final androidx.appcompat.app.AlertDialog b_2, final View view, final View view2, final int n) {
        this.action = n;
        this.activity = master;
        this.confirm = b;
        this.payload = array;
        this.dialog = b_2;
        this.extra = view;
        this.intent = view2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                final MainActivity master = (MainActivity) this.activity;
                final boolean b = this.confirm;
                final SkuDetails[] skuDetails = (SkuDetails[]) this.payload;
                final androidx.appcompat.app.AlertDialog b_2 = this.dialog;
                final View view2 = (View) this.extra;
                final View view3 = (View) this.intent;
                MainActivity.onSkuSelectClick(master, b, skuDetails, b_2, view2, view3, view);
                break;
            }
            case 1: {
                final MainActivity master2 = (MainActivity) this.activity;
                final boolean b2 = this.confirm;
                final SkuDetails[] skuDetails2 = (SkuDetails[]) this.payload;
                final androidx.appcompat.app.AlertDialog b_3 = this.dialog;
                final View view4 = (View) this.extra;
                final View view2 = (View) this.intent;
                MainActivity.onSkuConfirmClick(master2, b2, skuDetails2, b_3, view4, view2, view);
                break;
            }
            // Reached through the DetailActivity constructor (action 2). With confirm on and
            // persistOnly off, it only finishes, returning the intent as result. With confirm on
            // and persistOnly on, it saves and finishes with no result data. With confirm off, it
            // saves and leaves the screen open.
            default: {
                final String extraMeal = DetailActivity.EXTRA_MEAL;
                final DetailActivity detailActivity = (DetailActivity) this.activity;
                this.dialog.dismiss();
                // Unless the activity must return to main, its edited category and ingredient maps
                // replace the application's categoryItems and rowsByKey, which Dataservice writes
                // to recipes.csv and ingredients.csv.
                if (!detailActivity.needsReturnToMain) {
                    ((MealPlannerApp) detailActivity.getApplication()).categoryItems = detailActivity.categoryIngredients;
                    ((MealPlannerApp) detailActivity.getApplication()).rowsByKey = detailActivity.ingredientDetails;
                }
                if (detailActivity.persistOnly || !this.confirm) {
                    final String s = detailActivity.encodedDetails;
                    detailActivity.saveIngredient((String) this.payload, s, (DetailActivity.CompletionCallback) this.extra);
                }
                if (this.confirm) {
                    // -1 is Activity.RESULT_OK.
                    detailActivity.setResult(-1, detailActivity.persistOnly ? null : (Intent) this.intent);
                    detailActivity.finish();
                }
            }
        }
    }

    /**
     * Fixes the action at 2 so onClick takes the default branch. payload holds the string handed
     * to saveIngredient, and extra holds the callback it receives.
     */
    public DetailDialogClickListener(final DetailActivity master, final androidx.appcompat.app.AlertDialog dialog, final boolean confirm, final String s, final DetailActivity.CompletionCallback completionCallback, final Intent intent) {
        this.action = 2;
        this.activity = master;
        this.dialog = dialog;
        this.confirm = confirm;
        this.payload = s;
        this.extra = completionCallback;
        this.intent = intent;
    }
}
