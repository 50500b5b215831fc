/*
 * Reacts to one click in one of several ways chosen by mode: removing attachment cards and opening
 * a delete confirmation in DetailActivity, dialog follow-ups in RecipeDetailActivity, collapsing
 * rows held in a list, an import prompt in ShoppingFragment and entry removal in
 * FilterDialogFragment. The constructors only store holder, view and payload, and onClick casts
 * each to the types its mode expects. A mismatched construction therefore fails with
 * ClassCastException at click time, not when the listener is built.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import app.ingredients.FilterDialogFragment;
import app.ingredients.ShoppingFragment;
import app.recipes.detail.IngredientDialogPopulator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public final class ActionClickListener3 implements View.OnClickListener {
    public final int mode;
    public final Object holder;
    public final Object payload;
    /**
     * Typed as KeyEvent.Callback so one field can hold either a View or a dialog; each case casts
     * it back.
     */
    public final KeyEvent.Callback view;

    public ActionClickListener3(int mode, View v, Serializable serializable, Object obj) {
        this.mode = mode;
        this.holder = obj;
        this.payload = serializable;
        this.view = v;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            // The card view and its string key leave the container and all three collections
            // together, so none of them keeps an entry for a card that is no longer shown.
            case 0: {
                ((DetailActivity) holder).attachmentContainer.removeView((View) view);
                ((DetailActivity) holder).attachmentCards.remove((String) payload);
                ((DetailActivity) holder).attachmentKeys.remove((View) view);
                ((DetailActivity) holder).photoUrls.remove((String) payload);
                return;
            }
            // Swaps the current sheet for a delete confirmation sheet; both buttons get the name
            // from payload, and save also gets the confirm_input field so it can read what was
            // typed.
            case 1: {
                String tag = DetailActivity.TAG;
                DetailActivity activity = (DetailActivity) holder;
                activity.getClass();
                ((BottomSheetDialog) view).dismiss();
                BottomSheetDialog dialog = new BottomSheetDialog(activity);
                dialog.setContentView(R.layout.layout_delete_dialog);
                EditText editText = dialog.findViewById(R.id.confirm_input);
                String name = (String) payload;
                dialog.findViewById(R.id.btnClose).setOnClickListener(new MultiClickListener(activity, dialog, name, 0));
                dialog.findViewById(R.id.btn_save).setOnClickListener(new MultiClickListener2(activity, dialog, editText, name, 0));
                // Skipping show on a finishing activity avoids opening a window for a screen that
                // is going away.
                if (!activity.isFinishing()) {
                    dialog.show();
                }
                return;
            }
            // The sheet closes only while the activity is alive and the sheet is showing, but
            // openSearch runs with the payload string either way.
            case 2: {
                int state = RecipeDetailActivity.DEFAULT_STATE;
                RecipeDetailActivity recipeActivity = (RecipeDetailActivity) holder;
                if (!recipeActivity.isFinishing()) {
                    BottomSheetDialog dialog = (BottomSheetDialog) view;
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                recipeActivity.openSearch((String) payload);
                return;
            }
            // Same dismissal rule as mode 2, then the populator passed as payload is called with
            // false.
            case 3: {
                int state = RecipeDetailActivity.DEFAULT_STATE;
                RecipeDetailActivity recipeActivity = (RecipeDetailActivity) holder;
                if (!recipeActivity.isFinishing()) {
                    BottomSheetDialog dialog = (BottomSheetDialog) view;
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                ((IngredientDialogPopulator) payload).populateIngredientDialog(false);
                return;
            }
            case 4: {
                int state = RecipeDetailActivity.DEFAULT_STATE;
                RecipeDetailActivity recipeActivity = (RecipeDetailActivity) holder;
                if (!recipeActivity.isFinishing()) {
                    androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) view;
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                // The payload map goes to subtractFridgeStock; saveData(null) follows only when
                // the recipe is marked as suggested.
                recipeActivity.subtractFridgeStock((HashMap) payload);
                if (recipeActivity.isSuggested) {
                    recipeActivity.saveData(null);
                    return;
                }
                return;
            }
            case 5: {
                int state = RecipeDetailActivity.DEFAULT_STATE;
                // removeIngredient takes an array, so the single name is wrapped; view is the row
                // to remove.
                String[] names = {(String) payload};
                ((RecipeDetailActivity) holder).removeIngredient(names, (View) view);
                return;
            }
            // Hides the row and drops it from the shared list in holder; the click that empties
            // the list sets the payload container's height to 0. Example: with two rows, the
            // second click collapses the container.
            case 6: {
                ((View) view).setVisibility(View.GONE);
                ((ArrayList) holder).remove((View) view);
                if (((ArrayList) holder).isEmpty()) {
                    ViewGroup.LayoutParams layoutParams = ((View) payload).getLayoutParams();
                    layoutParams.height = 0;
                    ((View) payload).setLayoutParams(layoutParams);
                    return;
                }
                return;
            }
            case 7: {
                ShoppingFragment fragment = (ShoppingFragment) holder;
                fragment.getClass();
                ((androidx.appcompat.app.AlertDialog) view).dismiss();
                // Writes 1 under key_label_small before showing the import dialog with the payload
                // names.
                fragment.prefs.edit().putInt(fragment.getString(R.string.key_label_small), 1).apply();
                fragment.showImportDialog((String[]) payload);
                return;
            }
            // Any mode outside 0 to 7 lands here.
            default: {
                ((FilterDialogFragment) holder).removeEntries((String[]) payload, (View) view);
                return;
            }
        }
    }

    /**
     * Fixes mode 6: view is the row, holder the list of rows and payload the container to
     * collapse.
     */
    public ActionClickListener3(View view, ArrayList holder, View payload) {
        this.mode = 6;
        this.view = view;
        this.holder = holder;
        this.payload = payload;
    }

    public ActionClickListener3(Object obj, KeyEvent.Callback callback, Object obj2, int mode) {
        this.mode = mode;
        this.holder = obj;
        this.view = callback;
        this.payload = obj2;
    }
}
