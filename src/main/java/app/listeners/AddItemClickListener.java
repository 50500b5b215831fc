/*
 * Confirms a new ingredient from a bottom sheet: it closes the sheet, adds the entered name with
 * its unit and amount to the detail screen, and refreshes portions when a portions value has been
 * typed.
 */
package app.listeners;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

public final class AddItemClickListener implements View.OnClickListener {
    public final DetailActivity activity;
    public final BottomSheetDialog dialog;
    public final AutoCompleteTextView nameInput;
    public final EditText unitInput;
    public final EditText amountInput;

    public AddItemClickListener(DetailActivity detailActivity, BottomSheetDialog bottomSheetDialog, AutoCompleteTextView nameInput, EditText unitInput, EditText amountInput) {
        this.activity = detailActivity;
        this.dialog = bottomSheetDialog;
        this.nameInput = nameInput;
        this.unitInput = unitInput;
        this.amountInput = amountInput;
    }

    @Override
    public final void onClick(View view){
        String meal = DetailActivity.EXTRA_MEAL;

        DetailActivity detailActivity = this.activity;
        detailActivity.getClass();
        this.dialog.dismiss();
        // Unit and amount are joined by a space and then trimmed, so unit "" with amount "2" gives
        // "2".
        detailActivity.addIngredientRow(this.nameInput.getText().toString(), (this.unitInput.getText().toString() + " " + this.amountInput.getText().toString()).trim());
        // portionsSet is recomputed on every add and is true only when portionsText holds some
        // non-whitespace text.
        detailActivity.portionsSet = detailActivity.portionsText.getText().toString().trim().length() > 0;
        if (detailActivity.portionsSet) {
            detailActivity.refreshPortions();
        }
    }
}
