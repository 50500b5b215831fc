/*
 * Click handler that closes the ingredient edit sheet and saves the typed amount into the matching
 * entry of the activity's ingredientRows list. Rows are name, quantity, unit and note joined by
 * '#', so the entry is found by rebuilding that string from the four views. It is then replaced
 * with the new quantity before quantityView and activity.addIngredient receive the new values. Any
 * exception during the update is swallowed.
 */
package app.recipes.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import java.util.ArrayList;

public final class EditIngredientListener implements View.OnClickListener {
    public final TextView nameView;

    public final TextView quantityView;

    public final TextView unitView;

    public final TextView noteView;

    public final EditText input;

    public final RecipeDetailActivity activity;

    public final BottomSheetDialog sheet;

    public final String suffix;

    public EditIngredientListener(final RecipeDetailActivity activity,
            final BottomSheetDialog sheet, final TextView nameView,
            final TextView quantityView, final TextView unitView,
            final TextView noteView, final EditText input, final String suffix) {
        this.activity = activity;
        this.sheet = sheet;
        this.nameView = nameView;
        this.quantityView = quantityView;
        this.unitView = unitView;
        this.noteView = noteView;
        this.input = input;
        this.suffix = suffix;
    }

    // android.view.View.OnClickListener
    @java.lang.Override
    public void onClick(final View v) {
        final TextView nameView = this.nameView;
        final TextView quantityView = this.quantityView;
        final TextView unitView = this.unitView;
        final TextView noteView = this.noteView;
        final EditText input = this.input;
        final String suffix = this.suffix;
        final int errorState = RecipeDetailActivity.DEFAULT_STATE;
        final RecipeDetailActivity activity = this.activity;
        if (!activity.isFinishing()) {
            final BottomSheetDialog sheet = this.sheet;
            if (sheet.isShowing()) {
                sheet.dismiss();
            }
        }
        final ArrayList rows = activity.ingredientRows;
        try {
            // Built before quantityView changes so that it still matches the stored row; e.g.
            // Flour, 200, g, sifted gives 'Flour#200#g#sifted'.
            final String identifier = nameView.getText().toString() + "#" + quantityView.getText().toString()
                    + "#" + unitView.getText().toString() + "#" + noteView.getText().toString();
            final int rowIndex = rows.indexOf(identifier);
            String amount = input.getText().toString();
            // Input '3' with suffix 'x' becomes '3x'; empty input stays empty rather than becoming
            // just the suffix.
            if (amount.length() > 0) {
                amount = amount + suffix;
            }
            final String newRow = nameView.getText().toString() + "#" + amount + "#"
                    + unitView.getText().toString() + "#" + noteView.getText().toString();
            // If no row matched, indexOf returns -1 and set throws, so the catch skips both the
            // view update and addIngredient.
            rows.set(rowIndex, newRow);
            quantityView.setText(amount);
            // Values are read back from the views, so the quantity passed is the amount just set.
            activity.addIngredient(nameView.getText().toString(),
                    quantityView.getText().toString(),
                    unitView.getText().toString(),
                    noteView.getText().toString());
        } catch (final Exception ignored) {
        }
    }
}
