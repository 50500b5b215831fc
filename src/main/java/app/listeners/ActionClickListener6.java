/*
 * Handles a click in one of two modes chosen by kind, and what each field holds depends on which
 * constructor ran. For kinds 0 and 1, set through the first constructor, it shows or hides three
 * views together, swaps the icon held in extra, and calls promptIfComplete after expanding. For
 * any other kind, set to 2 by the second constructor, it closes the bottom sheet, rescales the
 * typed amount, rewrites the matching row in the recipe screen's ingredientRows and passes the new
 * values to addIngredient. The casts in onClick rely on kind matching the constructor that was
 * used.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.compat2.ThemedActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import java.util.ArrayList;

public final class ActionClickListener6 implements View.OnClickListener {
    public final KeyEvent.Callback target;
    /**
     * Shown and hidden together with target in kinds 0 and 1; the second constructor stores the
     * note TextView here instead.
     */
    public final View detailView;
    /**
     * A third view toggled in kinds 0 and 1; the second constructor stores the amount EditText
     * here instead.
     */
    public final View editView;
    public final ThemedActivity context;
    /**
     * An ImageView, the expand icon, from the first constructor, or the suffix String from the
     * second; onClick casts it according to kind.
     */
    public final Object extra;
    public final String amount;
    public final TextView itemNameView;
    public final TextView unitView;
    public final TextView amountView;
    /**
     * Selects the onClick branch: 0 and 1 share the show/hide logic, and every other value runs
     * the ingredient-edit logic.
     */
    public final int kind;

    /**
     * The caller supplies kind here; onClick treats the fields as views and an ImageView only when
     * kind is 0 or 1.
     */
    public ActionClickListener6(DetailActivity detailActivity, View target, View detailView, View editView, ImageView expandIcon, String amount, TextView itemNameView, TextView unitView, TextView amountView, int kind) {
        this.kind = kind;
        this.context = detailActivity;
        this.target = target;
        this.detailView = detailView;
        this.editView = editView;
        this.extra = expandIcon;
        this.amount = amount;
        this.itemNameView = itemNameView;
        this.unitView = unitView;
        this.amountView = amountView;
    }

    @Override
    public final void onClick(View view){
        final String amount = this.amount;
        final KeyEvent.Callback target = this.target;
        final ThemedActivity context = this.context;
        final Object extra = this.extra;
        final View editView = this.editView;
        final View detailView = this.detailView;
        final TextView amountView = this.amountView;
        final TextView unitView = this.unitView;
        final TextView itemNameView = this.itemNameView;
        switch (kind) {

        case 0:
            String meal = DetailActivity.EXTRA_MEAL;
            ImageView imageView;

            DetailActivity detailActivity = (DetailActivity) context;
            detailActivity.getClass();
            View targetView = (View) target;
            // GONE counts as collapsed, so all three views are expanded and the activity is asked
            // to check the row; any other visibility, INVISIBLE included, is treated as expanded
            // and collapses.
            if (targetView.getVisibility() == View.GONE) {
                targetView.setVisibility(View.VISIBLE);
                detailView.setVisibility(View.VISIBLE);
                editView.setVisibility(View.VISIBLE);
                imageView = (ImageView) extra;
                imageView.setImageResource(2131165534);
                detailActivity.promptIfComplete(amount, itemNameView, unitView, amountView);
                return;
            }
            targetView.setVisibility(View.GONE);
            detailView.setVisibility(View.GONE);
            editView.setVisibility(View.GONE);
            imageView = (ImageView) extra;
            imageView.setImageResource(2131165533);
            return;
        case 1:
            meal = DetailActivity.EXTRA_MEAL;

            detailActivity = (DetailActivity) context;
            detailActivity.getClass();
            targetView = (View) target;
            // Same toggle as kind 0, using the same fields.
            if (targetView.getVisibility() == View.GONE) {
                targetView.setVisibility(View.VISIBLE);
                detailView.setVisibility(View.VISIBLE);
                editView.setVisibility(View.VISIBLE);
                imageView = (ImageView) extra;
                imageView.setImageResource(2131165534);
                detailActivity.promptIfComplete(amount, itemNameView, unitView, amountView);
                return;
            }
            targetView.setVisibility(View.GONE);
            detailView.setVisibility(View.GONE);
            editView.setVisibility(View.GONE);
            imageView = (ImageView) extra;
            imageView.setImageResource(2131165533);
            return;
        default:

            int requestCode = RecipeDetailActivity.REQUEST_CODE;
            TextView noteView = (TextView) detailView;
            EditText amountInput = (EditText) editView;
            String suffix = (String) extra;

            RecipeDetailActivity recipeDetailActivity = (RecipeDetailActivity) context;
            // The sheet is dismissed only while the activity is not finishing and the sheet is
            // still showing.
            if (!recipeDetailActivity.isFinishing() && ((BottomSheetDialog) target).isShowing()) {
                ((BottomSheetDialog) target).dismiss();
            }
            ArrayList list = recipeDetailActivity.ingredientRows;
            try {
                // Rows are stored as name#unit#amount#note and are found by rebuilding that string
                // from the views, so the views must still show the stored values; if no row
                // matches, indexOf gives -1, set throws, and the outer catch skips every later
                // step.
                int indexOf = list.indexOf(itemNameView.getText() + "#" + unitView.getText() + "#" + amountView.getText() + "#" + noteView.getText());
                String newAmount = amountInput.getText().toString();
                // An empty input leaves newAmount empty, with no suffix.
                if (newAmount.length() > 0) {
                    try {
                        // Strips every character except digits and dots, then scales the base:
                        // with base 200 and input 1.5x, hasChanges gives round(200 × 1.5) = 300,
                        // otherwise round(200 / 100 × 1.5) = 3.
                        double parseDouble = Double.parseDouble(newAmount.replaceAll("[^.0-9]", ""));
                        String base = amount;
                        newAmount = (int) (recipeDetailActivity.hasChanges ? Math.round(Double.parseDouble(base) * parseDouble) : Math.round(Double.parseDouble(base) / 100.0d * parseDouble)) + "";
                    } catch (Exception e) {
                    }
                    // Also reached when parsing fails, for example on input with no digits or a
                    // non-numeric base; the typed text is then kept as entered and still gets the
                    // suffix.
                    newAmount = newAmount + suffix;
                }
                // The row is replaced at the same index, so the order of the list is kept.
                list.set(indexOf, itemNameView.getText() + "#" + unitView.getText() + "#" + newAmount + "#" + noteView.getText());
                amountView.setText(newAmount);
                // amountView is read back after it is set, so addIngredient receives newAmount.
                recipeDetailActivity.addIngredient(itemNameView.getText().toString(), unitView.getText().toString(), amountView.getText().toString(), noteView.getText().toString());
            } catch (Exception e2) {
            }
        }
    }

    /**
     * Always sets kind 2; the note view and the amount input take the places of detailView and
     * editView, and extra holds the suffix appended to rescaled amounts.
     */
    public ActionClickListener6(RecipeDetailActivity recipeDetailActivity, BottomSheetDialog bottomSheetDialog, TextView itemNameView, TextView unitView, TextView amountView, TextView noteView, EditText amountInput, String amount, String suffix) {
        this.kind = 2;
        this.context = recipeDetailActivity;
        this.target = bottomSheetDialog;
        this.itemNameView = itemNameView;
        this.unitView = unitView;
        this.amountView = amountView;
        this.detailView = noteView;
        this.editView = amountInput;
        this.amount = amount;
        this.extra = suffix;
    }
}
