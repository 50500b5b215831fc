/*
 * Handles clicks tied to an ingredient row, in two shapes. Mode 0 comes from the second
 * constructor and applies an amount typed into a bottom sheet. It finds the row's '#'-joined entry
 * in DetailActivity.ingredientEntries and scales the typed number against baseValue. It then
 * writes the result back to that list, the row's unit view and putIngredientDetails, and refreshes
 * portions. The other modes come from the first constructor and toggle an expandable section on a
 * DetailActivity or a RecipeDetailActivity, passing the row's texts to that activity when the
 * section opens. Fields are loosely typed because each mode casts them to what it needs.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.compat2.ThemedActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

public final class IngredientEditClickListener implements View.OnClickListener {
    public final int mode;
    public final ThemedActivity activity;
    /**
     * Holds the BottomSheetDialog in mode 0 and the section's root View in the toggle modes;
     * KeyEvent.Callback is an interface both types implement.
     */
    public final KeyEvent.Callback dialog;
    public final View labelView;
    public final View inputView;
    /**
     * A String appended to the new amount in mode 0, or the arrow ImageView in the toggle modes.
     */
    public final Object suffix;
    public final String baseValue;
    public final TextView nameView;
    public final TextView quantityView;
    public final TextView unitView;

    /**
     * Used for the toggle modes. Mode 1 expects a DetailActivity and any other value a
     * RecipeDetailActivity, because onClick casts to that type.
     */
    public IngredientEditClickListener(ThemedActivity activity, View dialog, View labelView, View inputView, ImageView suffix, String baseValue, TextView nameView, TextView quantityView, TextView unitView, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
        this.labelView = labelView;
        this.inputView = inputView;
        this.suffix = suffix;
        this.baseValue = baseValue;
        this.nameView = nameView;
        this.quantityView = quantityView;
        this.unitView = unitView;
    }


    /**
     * Always builds a mode 0 listener for the amount-edit sheet.
     */
    public IngredientEditClickListener(DetailActivity activity, BottomSheetDialog dialog, TextView nameView, TextView quantityView, TextView unitView, TextView labelView, EditText inputView, String baseValue, String suffix) {
        this.mode = 0;
        this.activity = activity;
        this.dialog = dialog;
        this.nameView = nameView;
        this.quantityView = quantityView;
        this.unitView = unitView;
        this.labelView = labelView;
        this.inputView = inputView;
        this.baseValue = baseValue;
        this.suffix = suffix;
    }

    @Override
    public final void onClick(View view) {
        TextView nameView = this.nameView;
        TextView quantityView = this.quantityView;
        TextView unitView = this.unitView;
        String baseValue = this.baseValue;
        Object suffix = this.suffix;
        View inputView = this.inputView;
        View labelView = this.labelView;
        KeyEvent.Callback dialog = this.dialog;

        switch (mode) {
            case 0:
                TextView labelTextView = (TextView) labelView;
                EditText input = (EditText) inputView;
                String suffixText = (String) suffix;
                final String EXTRA_MEAL = DetailActivity.EXTRA_MEAL;
                DetailActivity activity = (DetailActivity) this.activity;
                ((BottomSheetDialog) dialog).dismiss();
                // Any failure in the lookup or update is swallowed. One example is an entry that
                // is not found: indexOf returns -1 and set rejects that index. The sheet is
                // already dismissed by then, and portions are still refreshed.
                try {
                    // The key joins the row's texts with '#' in the order name, quantity, unit
                    // view, label. It must match the stored entry exactly, so the unit view still
                    // holds the old amount at this point.
                    int index = activity.ingredientEntries.indexOf(((TextView) nameView).getText() + "#" + ((TextView) quantityView).getText() + "#" + ((TextView) unitView).getText() + "#" + labelTextView.getText());
                    String newValue = input.getText().toString();
                    if (newValue.length() > 0) {
                        try {
                            // Everything except digits and dots is stripped before parsing, so
                            // "150 g" reads as 150. Text with no digits or with two dots fails to
                            // parse, and the typed text is kept as is.
                            double enteredValue = Double.parseDouble(newValue.replaceAll("[^.0-9]", ""));
                            // With hasPurchase, the amount is baseValue times the entry; otherwise
                            // baseValue is taken per 100. For example, baseValue "200" and entry
                            // "150 g" give round(200*150)=30000 with hasPurchase and
                            // round(2.0*150)=300 without.
                            String multiplier = String.valueOf((int) (activity.hasPurchase ? Math.round(Double.parseDouble(baseValue) * enteredValue) : Math.round((Double.parseDouble(baseValue) / 100) * enteredValue)));
                            newValue = multiplier;
                        } catch (Exception e) {
                        }
                        // The suffix is appended in both cases, to the computed number or to the
                        // unparsed text.
                        newValue = newValue + suffixText;
                    }
                    // The entry is replaced at the same index, so the list keeps its order, and
                    // the new amount takes the third field.
                    activity.ingredientEntries.set(index, ((TextView) nameView).getText() + "#" + ((TextView) quantityView).getText() + "#" + newValue + "#" + labelTextView.getText());
                    ((TextView) unitView).setText(newValue);

                    activity.putIngredientDetails(((TextView) nameView).getText().toString(), ((TextView) quantityView).getText().toString(), ((TextView) unitView).getText().toString(), labelTextView.getText().toString());
                } catch (Exception e) {
                }
                // This runs even when the update above failed.
                if (activity.portionsSet) {
                    activity.refreshPortions();
                }
                break;

            case 1:
                final String EXTRA_MEAL2 = DetailActivity.EXTRA_MEAL;
                DetailActivity detailActivity = (DetailActivity) this.activity;
                View view2 = (View) dialog;
                // The section root's visibility decides the direction, and the label view, the
                // input view and the arrow icon follow it.
                if (view2.getVisibility() == View.GONE) {
                    view2.setVisibility(View.VISIBLE);
                    ((View) labelView).setVisibility(View.VISIBLE);
                    ((View) inputView).setVisibility(View.VISIBLE);
                    ((ImageView) suffix).setImageResource(R.drawable.arrow_up);
                    // Only on opening does the activity receive baseValue and the row's three
                    // texts.
                    detailActivity.promptIfComplete((String) baseValue, (TextView) nameView, (TextView) quantityView, (TextView) unitView);
                } else {
                    view2.setVisibility(View.GONE);
                    ((View) labelView).setVisibility(View.GONE);
                    ((View) inputView).setVisibility(View.GONE);
                    ((ImageView) suffix).setImageResource(R.drawable.arrow_down);
                }
                break;

            default:
                final int DEFAULT_STATE = RecipeDetailActivity.DEFAULT_STATE;
                RecipeDetailActivity recipeActivity = (RecipeDetailActivity) this.activity;
                View sectionView = (View) dialog;
                // The same toggle for the recipe screen, calling checkRecipeSource on opening.
                if (sectionView.getVisibility() == View.GONE) {
                    sectionView.setVisibility(View.VISIBLE);
                    ((View) labelView).setVisibility(View.VISIBLE);
                    ((View) inputView).setVisibility(View.VISIBLE);
                    ((ImageView) suffix).setImageResource(R.drawable.arrow_up);
                    recipeActivity.checkRecipeSource((String) baseValue, (TextView) nameView, (TextView) quantityView, (TextView) unitView);
                } else {
                    sectionView.setVisibility(View.GONE);
                    ((View) labelView).setVisibility(View.GONE);
                    ((View) inputView).setVisibility(View.GONE);
                    ((ImageView) suffix).setImageResource(R.drawable.arrow_down);
                }
                break;

        }
    }
}
