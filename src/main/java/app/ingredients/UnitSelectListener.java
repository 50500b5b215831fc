/*
 * On a click, closes the sheet and hands its entries to the owning ShoppingFragment's addItem. It
 * passes the name text, the quantity and unit texts joined by a space, and the spinner's selected
 * item. The spinner position is stored in owner.pendingRequests before addItem runs.
 */
package app.ingredients;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class UnitSelectListener implements View.OnClickListener {
    public final ShoppingFragment owner;
    public final BottomSheetDialog dialog;
    public final android.widget.Spinner unitSpinner;
    public final android.widget.AutoCompleteTextView nameInput;
    public final android.widget.EditText quantityInput;
    public final android.widget.EditText unitInput;

    public UnitSelectListener(
        ShoppingFragment owner, BottomSheetDialog dialog, android.widget.Spinner unitSpinner,
        android.widget.AutoCompleteTextView nameInput, android.widget.EditText quantityInput, android.widget.EditText unitInput) {
        this.owner = owner;
        this.dialog = dialog;
        this.unitSpinner = unitSpinner;
        this.nameInput = nameInput;
        this.quantityInput = quantityInput;
        this.unitInput = unitInput;
    }

    @Override
    public final void onClick(View view) {
        ShoppingFragment owner = this.owner;
        dialog.dismiss();
        int unitIndex = unitSpinner.getSelectedItemPosition();
        owner.pendingRequests = unitIndex;
        String ingredient = nameInput.getText().toString();
        // The joined amount is trimmed, so quantity "2" with an empty unit gives "2", and two
        // empty fields give "".
        String quantity = quantityInput.getText().toString() + " " + unitInput.getText().toString();
        // The spinner's adapter must hold strings, or this cast throws.
        String unit = (String) unitSpinner.getSelectedItem();
        owner.addItem(ingredient, quantity.trim(), unit);
    }
}
