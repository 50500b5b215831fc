/*
 * Click handler for an edit bottom sheet that writes the edited name and amount back into an
 * existing row, records the chosen section for that name in the fragment's mapping, and saves. The
 * row array is changed in place; when the section is unchanged only the two text views are
 * refreshed, otherwise the new section is stored and the list is re-filtered.
 */
package app.ingredients;

import app.popup.MealUtils;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class IngredientSaveListener implements View.OnClickListener {
    public final ShoppingFragment fragment;
    public final BottomSheetDialog dialog;
    public final String[] row;
    public final AutoCompleteTextView nameInput;
    public final EditText amountInput;
    public final Spinner unitSpinner;
    public final TextView amountView;
    public final TextView nameView;

    public IngredientSaveListener(ShoppingFragment fragment, BottomSheetDialog dialog, String[] row, AutoCompleteTextView nameInput, EditText amountInput, Spinner unitSpinner, TextView amountView, TextView nameView) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.row = row;
        this.nameInput = nameInput;
        this.amountInput = amountInput;
        this.unitSpinner = unitSpinner;
        this.amountView = amountView;
        this.nameView = nameView;
    }

    @Override
    public final void onClick(View v) {
        ShoppingFragment fragment = this.fragment;
        fragment.getClass();
        BottomSheetDialog dialog = this.dialog;
        dialog.dismiss();
        String[] row = this.row;
        // Both fields are trimmed before storing, and the mapping below is keyed by the new name.
        row[0] = this.nameInput.getText().toString().trim();
        row[1] = this.amountInput.getText().toString().trim();
        String section = (String) this.unitSpinner.getSelectedItem();
        // Choosing the entry equal to string resource 2131821029 means no section, stored as "".
        if (section.equals(fragment.getString(2131821029))) section = "";
        if (MealUtils.isValidValue(section)) {
            fragment.fridgeSectionMapping.put(row[0], section);
        }
        else {
            fragment.fridgeSectionMapping.remove(row[0]);
        }
        // The current section is row[2], or "" when the row has no third slot or it is null or
        // empty; the comparison ignores case.
        String currentName = row.length > 2 && row[2] != null && row[2].length() > 0 ? row[2] : "";
        if (section.equalsIgnoreCase(currentName)) {
            this.amountView.setText(row[1]);
            this.nameView.setText(row[0]);
            fragment.persistShoppingList(null);
        }
        else {
            if (row.length > 2) row[2] = section;
            fragment.filterItems(fragment.searchInput.getText());
            fragment.persistShoppingList(null);
        }
    }
}
