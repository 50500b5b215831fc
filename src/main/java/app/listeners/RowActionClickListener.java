/*
 * Removes a row in one of three activities when clicked, with kind choosing the action. Kind 0
 * only hides an ingredient input row in a DetailActivity and stops tracking its input field. Kind
 * 1 hands a row array and its view to DetailActivity.removeIngredientRow, and kind 2 removes a
 * rule row and its list from RulesActivity and then saves the rules. Any other kind hands the row
 * to RecipeDetailActivity.removeIngredient.
 */
package app.listeners;

import android.view.View;
import android.widget.AutoCompleteTextView;

import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.mealrules.RulesActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import app.compat2.ThemedActivity;

import java.util.ArrayList;

public final class RowActionClickListener implements View.OnClickListener {
    public final int kind;
    public final ThemedActivity owner;
    public final Object data;
    public final View view;

    public RowActionClickListener(
            DetailActivity owner,
            View removalView,
            AutoCompleteTextView ingredientInput
    ) {
        // This constructor always builds kind 0, whose data is the input field that should no
        // longer be tracked.
        this.kind = 0;
        this.owner = owner;
        this.view = removalView;
        this.data = ingredientInput;
    }

    public RowActionClickListener(
            ThemedActivity owner,
            Object data,
            View view,
            int kind
    ) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        View rowView = this.view;
        Object dataObject = this.data;
        ThemedActivity context = this.owner;
        switch (kind) {
            case 0:
                DetailActivity detailActivity = (DetailActivity) context;
                detailActivity.getClass();
                // The row is hidden with GONE rather than removed from its parent, so it stays in
                // the layout but takes up no space.
                rowView.setVisibility(View.GONE);
                detailActivity.ingredientInputs.remove((AutoCompleteTextView) dataObject);
                break;
            case 1:
                String extra = DetailActivity.EXTRA_MEAL;
                DetailActivity ingredientActivity = (DetailActivity) context;
                String[] detailRow = (String[]) dataObject;
                ingredientActivity.removeIngredientRow(detailRow, rowView);
                break;
            case 2:
                int rulesCode = RulesActivity.NEW_RULE_REQUEST_CODE;
                ArrayList list = (ArrayList) dataObject;
                RulesActivity rulesActivity = (RulesActivity) context;
                // The view and the rule list are removed before saving, so the saved and announced
                // rules no longer include this one.
                rulesActivity.rulesTable.removeView(rowView);
                rulesActivity.rules.remove(list);
                rulesActivity.saveRulesAndNotify();
                break;
            default:
                int recipeCode = RecipeDetailActivity.DEFAULT_STATE;
                RecipeDetailActivity recipeActivity = (RecipeDetailActivity) context;
                String[] recipeRow = (String[]) dataObject;
                recipeActivity.removeIngredient(recipeRow, rowView);
                break;
        }
    }
}
