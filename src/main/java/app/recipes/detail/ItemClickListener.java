/*
 * Implements two click actions over one set of captured fields, with the constructor fixing kind.
 * Kind 0, built for a RecipeDetailActivity, replaces one ingredient's amount in ingredientsList,
 * restyles the amount view, saves it through addIngredient and closes the bottom sheet. Kind 1,
 * built for a RecipesActivity, shows three views again, slides one back to x 0, resets two text
 * colours and rebuilds the list from the search and filter fields. Each branch casts the shared
 * fields back to the types its constructor stored.
 */
package app.recipes.detail;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.compat2.ThemedActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipesActivity;

import java.util.ArrayList;

/**
 * Click listener with two uses selected by {@code kind}:
 * 0 = update-ingredient-dialog Ok button, 1 = restoring the recipes list view.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final int kind;
    public final ThemedActivity owner;
    /**
     * Holds a BottomSheetDialog for kind 0 and a plain View for kind 1; KeyEvent.Callback is a
     * type both implement.
     */
    public final KeyEvent.Callback dialog;
    public final TextView nameView;
    public final TextView valueView;
    public final TextView labelView;
    public final View target;
    public final View editor;

    /**
     * Sets kind 0. Here target is the TextView showing the current amount, and editor is the
     * EditText holding the new one.
     */
    public ItemClickListener(RecipeDetailActivity owner, BottomSheetDialog dialog,
            TextView nameView, TextView valueView, TextView labelView,
            TextView target, EditText editor) {
        this.kind = 0;
        this.owner = owner;
        this.dialog = dialog;
        this.nameView = nameView;
        this.valueView = valueView;
        this.labelView = labelView;
        this.target = target;
        this.editor = editor;
    }

    @Override public final void onClick(View view) {
        TextView capturedCandidate = labelView, capturedMissing = valueView, capturedExisting = nameView;
        View capturedLayout = editor, capturedVariables = target;
        KeyEvent.Callback bottomSheetDialog = dialog;
        ThemedActivity recipeDetailActivity = owner;
        switch (kind) {
            case 0: {
                TextView capturedIngredient = (TextView) capturedVariables;
                EditText capturedInput = (EditText) capturedLayout;
                RecipeDetailActivity this0 = (RecipeDetailActivity) recipeDetailActivity;
                // The sheet is closed only after the update succeeds, so it stays open if the
                // update below fails.

                ArrayList existingCSVimmutable = this0.ingredientsList;
                // position and oldEntry keep -1 and null until set succeeds, so the catch rolls
                // back only when the list was actually changed.
                int position = -1;
                Object oldEntry = null;
                // Read before any change so a later failure can put the old text and style back.
                String oldAmount = capturedIngredient.getText().toString();
                try {
                    // Locate the ingredient to update
                    position = existingCSVimmutable.indexOf(capturedExisting.getText() + "#" + capturedMissing.getText() + "#" + capturedCandidate.getText() + "#" + capturedIngredient.getText());
                    // Update the ingredient value with the new value
                    String newAmount = capturedInput.getText().toString();
                    // The replacement entry joins the same three texts with # and puts the new
                    // amount last. If indexOf found no match, position is -1, set throws
                    // IndexOutOfBoundsException and nothing changes.
                    oldEntry = existingCSVimmutable.set(position, capturedExisting.getText() + "#" + capturedMissing.getText() + "#" + capturedCandidate.getText() + "#" + newAmount);
                    capturedIngredient.setText(newAmount);
                    DetailActivity.applyScoreStyle(this0, capturedIngredient, newAmount);
                    // The amount passed here is read back from the view just updated, so it equals
                    // newAmount.
                    this0.addIngredient(capturedExisting.getText().toString(), capturedMissing.getText().toString(), capturedCandidate.getText().toString(), capturedIngredient.getText().toString());
                    if (!this0.isFinishing() && ((BottomSheetDialog) bottomSheetDialog).isShowing()) {
                        ((BottomSheetDialog) bottomSheetDialog).dismiss();
                    }
                } catch (Exception e) {
                    // Restores the list entry, text and style when a step after set fails, such as
                    // addIngredient; the sheet then stays open.
                    if (oldEntry != null) {
                        existingCSVimmutable.set(position, oldEntry);
                        capturedIngredient.setText(oldAmount);
                        DetailActivity.applyScoreStyle(this0, capturedIngredient, oldAmount);
                    }
                }

                return;
            }
            default: {
                RecipesActivity this0 = (RecipesActivity) recipeDetailActivity;
                // updating is true only around refreshList, so anything that reads it during the
                // rebuild sees true, and false afterwards.
                this0.loaded2 = false;
                ((View) bottomSheetDialog).setVisibility(View.VISIBLE);
                capturedVariables.setVisibility(View.VISIBLE);
                capturedLayout.setVisibility(View.VISIBLE);
                // ViewPropertyAnimator starts on its own, moving nameView back to x 0 over 100 ms.
                capturedExisting.animate().x(0f).setDuration(100);
                capturedMissing.setTextColor(this0.getResources().getColor(2131034269));
                capturedCandidate.setTextColor(this0.colorStateList);
                this0.updating = true;
                this0.refreshList(
                        this0.searchField.getText().toString(),
                        this0.filterField.getText().toString()
                );
                this0.updating = false;
                return;
            }
        }
    }

    /**
     * Sets kind 1. Here dialog, target and editor are the three views made visible again.
     */
    public ItemClickListener(RecipesActivity owner, View dialog, View target,
            View editor, TextView nameView, TextView valueView, TextView labelView) {
        this.kind = 1;
        this.owner = owner;
        this.dialog = dialog;
        this.target = target;
        this.editor = editor;
        this.nameView = nameView;
        this.valueView = valueView;
        this.labelView = labelView;
    }
}
