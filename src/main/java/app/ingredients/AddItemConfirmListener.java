/*
 * Handles the confirm tap of an add-item bottom sheet. It records the spinner choice on the
 * fragment and closes the sheet. It then passes the typed title, the quantity joined with its
 * unit, the selected spinner text and the category to the fragment's saveItem.
 */
package app.ingredients;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class AddItemConfirmListener implements View.OnClickListener {
    public final BottomSheetDialog sheet;
    public final FilterDialogFragment fragment;
    public final AutoCompleteTextView titleField;
    public final AutoCompleteTextView categoryField;
    public final EditText unitField;
    public final Spinner spinner;
    public final EditText quantityField;

    public AddItemConfirmListener(FilterDialogFragment fragment, Spinner spinner, BottomSheetDialog sheet, AutoCompleteTextView titleField, EditText quantityField, EditText unitField, AutoCompleteTextView categoryField) {
        this.fragment = fragment;
        this.spinner = spinner;
        this.sheet = sheet;
        this.titleField = titleField;
        this.quantityField = quantityField;
        this.unitField = unitField;
        this.categoryField = categoryField;
    }

    @Override
    public final void onClick(View view) {
        FilterDialogFragment fragment = this.fragment;
        AdapterView spinnerView = this.spinner;
        // The position is stored on the fragment before the sheet closes and before saveItem runs.
        fragment.spinnerPosition = spinnerView.getSelectedItemPosition();
        this.sheet.dismiss();
        // Quantity and unit are joined by a space and trimmed. So "2" with "kg" gives "2 kg", an
        // empty unit gives "2", and both empty give an empty string.
        String trimmedQuantity = (quantityField.getText().toString() + " " + unitField.getText().toString()).trim();
        // The first argument is always 0 here. The selected spinner item is cast to String, so the
        // spinner's adapter must hold strings.
        fragment.saveItem(0, titleField.getText().toString(), trimmedQuantity, (String) spinnerView.getSelectedItem(), categoryField.getText().toString());
    }
}
