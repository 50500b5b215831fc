/*
 * Confirms an edit of one ingredient entry made in a bottom sheet. It builds a new key from the
 * name field, and when the amount passes MealUtils.isValidValue, appends the amount in brackets,
 * so "Flour" and "200 g" give "Flour (200 g)". It then moves the checkbox state from the old key
 * to the new one in the shared selections map. Finally it rebinds the checkbox listener to the new
 * key and shows the new key in the label.
 */
package app.recipes.detail;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.callbacks.TextFormatter;
import app.popup.MealUtils;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;
import com.pellato.weeklymealplanner.views.MyEditText;

import java.util.HashMap;

public final class IngredientEditClickListener implements View.OnClickListener {
    public final MyEditText amountInput;
    public final CheckBox checkBox;
    public final TextView display;
    public final BottomSheetDialog dialog;
    public final MyEditText nameInput;
    public final String oldKey;
    public final HashMap selections;

    public IngredientEditClickListener(BottomSheetDialog dialog, MyEditText nameInput, MyEditText amountInput, HashMap selections,
                                       String oldKey, CheckBox checkBox, TextView display) {
        this.dialog = dialog;
        this.nameInput = nameInput;
        this.amountInput = amountInput;
        this.selections = selections;
        this.oldKey = oldKey;
        this.checkBox = checkBox;
        this.display = display;
    }

    @Override
    public final void onClick(View view) {
        int i = RecipeDetailActivity.DEFAULT_STATE;
        this.dialog.dismiss();
        String name = this.nameInput.getText().toString();
        String amount = this.amountInput.getText().toString();
        if (MealUtils.isValidValue(amount)) {
            name = TextFormatter.concat(name, " (", amount, ")");
        }
        // The remove must come before the put. If the name is unchanged, the reverse order would
        // delete the entry just written.
        this.selections.remove(this.oldKey);
        this.selections.put(name, this.checkBox.isChecked());
        // The old listener held oldKey, so the checkbox is given a new CheckedStateListener built
        // with the new key.
        this.checkBox.setOnCheckedChangeListener(new CheckedStateListener(this.selections, name, 1));
        this.display.setText(name);
    }
}
