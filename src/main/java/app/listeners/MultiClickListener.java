/*
 * Forwards a click to a method on the activity or helper it was built with, the action chosen by
 * kind. The actions are opening a browser, removing an ingredient row, repopulating an ingredient
 * dialog, showing a connection's action sheet after subscribing to its messages, or loading a week
 * from a button. Both constructors fill the same three fields, and the second takes a String as
 * its third extra.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;

import app.compat2.ThemedActivity;
import app.ratedialog.GeneralUtils;
import app.recipes.detail.IngredientDialogPopulator;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.ConnectionsActivity;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;
import com.pellato.weeklymealplanner.views.SpecialButton;

import kotlin.jvm.internal.Ref;

/**
 * The extras are cast per kind. Kind 0 takes DetailActivity, BottomSheetDialog, URL String. Kind 1
 * takes DetailActivity, String[], View. Kind 2 takes RecipeDetailActivity, BottomSheetDialog,
 * IngredientDialogPopulator. Kind 3 takes a Ref.ObjectRef holding the uid, ConnectionsActivity, String. Any other
 * kind takes MainActivity, SpecialButton, String.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final Object extra;
    public final Object extra1;
    public final Object extra2;
    public final int kind;

    /**
     * Arguments are held as Object and cast back per kind in onClick. A mismatched kind and
     * argument type fails only at click time, with ClassCastException.
     */
    public MultiClickListener(ThemedActivity activity, Object extra, Object extra2, int kind) {
        this.kind = kind;
        this.extra = activity;
        this.extra1 = extra;
        this.extra2 = extra2;
    }

    @Override
    public final void onClick(View v) {
        Object obj2 = this.extra2;
        Object obj = this.extra;
        Object obj3 = this.extra1;
        int i = this.kind;
        switch (i) {

            case 0:
                String str = DetailActivity.EXTRA_MEAL;
                DetailActivity activity = (DetailActivity) obj;
                // Throws NullPointerException here if no activity was given, before the sheet is
                // touched.
                activity.getClass();
                ((BottomSheetDialog) obj3).dismiss();
                activity.openBrowser((String) obj2);
                return;
            case 1:
                DetailActivity activity2 = (DetailActivity) obj;
                String str2 = DetailActivity.EXTRA_MEAL;
                activity2.removeIngredientRow((String[]) obj3, (View) obj2);
                return;
            case 2:
                int i2 = RecipeDetailActivity.DEFAULT_STATE;
                RecipeDetailActivity activity3 = (RecipeDetailActivity) obj;
                // A finishing activity skips the dismiss, but the dialog is still repopulated with
                // true.
                if (!activity3.isFinishing()) {
                    BottomSheetDialog dialog = (BottomSheetDialog) obj3;
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                ((IngredientDialogPopulator) obj2).populateIngredientDialog(true);
                return;
            case 3:
                Ref.ObjectRef connectionInfo = (Ref.ObjectRef) obj;
                // connectionInfo.element must hold a String. Subscribing happens before the action
                // sheet is shown.
                GeneralUtils.subscribeToMessages((String) connectionInfo.element, (String) obj2);
                String name = (String) connectionInfo.element;
                ConnectionsActivity activity4 = (ConnectionsActivity) obj3;
                activity4.showActionSheet(name, (String) obj2);
                return;
            default:
                View v2 = v;
                SpecialButton button = (SpecialButton) obj3;
                // The view, activity, button and text all go to a static MainActivity method, so
                // this kind keeps no state beyond the extras.
                MainActivity.callLoadWeekFromButton(v2, (MainActivity) obj, button, (String) obj2);
                return;
        }
    }

    /**
     * The String lands in extra2 and the view in extra1, the same slots onClick reads as the third
     * and second extras. This allows a target that is not a ThemedActivity, such as kind 3's
     * Ref.ObjectRef.
     */
    public MultiClickListener(Object target, String text, KeyEvent.Callback view, int kind) {
        this.kind = kind;
        this.extra = target;
        this.extra2 = text;
        this.extra1 = view;
    }
}
