/*
 * Handles the save button of two ingredient edit sheets, the constructor choosing which through
 * kind. Kind 0 rewrites one ingredient entry of a DetailActivity: the entry is the four visible
 * texts joined by '#', found by equality, replaced with the new quantity plus unit, then passed to
 * putIngredientDetails. Kind 1 writes the edited name, details and note back into a
 * FilterDialogFragment's item array, records a chosen category and refreshes the list. Each
 * constructor puts different objects in the shared fields, so the casts in onClick only match the
 * constructor that set kind.
 */
package app.listeners;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.ingredients.FilterDialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

public final class DialogSaveClickListener implements View.OnClickListener {
    public final int kind;

    public final TextView subtitleInput;

    public final Object owner;

    public final Object spinner;

    public final TextView summaryView;

    public final BottomSheetDialog dialog;

    public final TextView nameInput;

    public final EditText noteInput;

    public final Object values;

    /**
     * Here values holds the quantity TextView and spinner the unit string appended to a new
     * amount.
     */
    public DialogSaveClickListener(DetailActivity owner, BottomSheetDialog dialog, TextView summaryView, TextView values, TextView nameInput, TextView subtitleInput, EditText noteInput, String spinner) {
        this.kind = 0;
        this.owner = owner;
        this.dialog = dialog;
        this.summaryView = summaryView;
        this.values = values;
        this.nameInput = nameInput;
        this.subtitleInput = subtitleInput;
        this.noteInput = noteInput;
        this.spinner = spinner;
    }

    /**
     * Here values is the item's field array, spinner the category Spinner, and summaryView the row
     * label rewritten after saving.
     */
    public DialogSaveClickListener(FilterDialogFragment owner, BottomSheetDialog dialog, String[] values, AutoCompleteTextView nameInput, EditText noteInput, AutoCompleteTextView subtitleInput, Spinner spinner, TextView summaryView) {
        this.kind = 1;
        this.owner = owner;
        this.dialog = dialog;
        this.values = values;
        this.nameInput = nameInput;
        this.noteInput = noteInput;
        this.subtitleInput = subtitleInput;
        this.spinner = spinner;
        this.summaryView = summaryView;
    }

    @Override
    public final void onClick(View view) {
        TextView summary = this.summaryView;
        Object spinnerValue = this.spinner;
        TextView subtitle = this.subtitleInput;
        EditText note = this.noteInput;
        Object valueHolder = this.values;
        TextView name = this.nameInput;
        BottomSheetDialog sheetDialog = this.dialog;
        Object ownerObject = this.owner;
        switch (this.kind) {
            case 0:
                TextView quantityView = (TextView) valueHolder;
                String unit = (String) spinnerValue;
                String extraMeal = DetailActivity.EXTRA_MEAL;
                DetailActivity detailActivity = (DetailActivity) ownerObject;
                detailActivity.getClass();
                sheetDialog.dismiss();
                try {
                    // Example: texts "Rice", "200g", "A", "B" match the entry "Rice#200g#A#B". If
                    // no entry matches, indexOf gives -1, set throws, and the catch leaves
                    // everything unchanged.
                    int indexOf = detailActivity.ingredientEntries.indexOf(((Object) summary.getText()) + "#" + ((Object) quantityView.getText()) + "#" + ((Object) name.getText()) + "#" + ((Object) subtitle.getText()));
                    String quantity = note.getText().toString();
                    // An empty amount stays empty instead of becoming the unit alone; "2" with
                    // unit "kg" becomes "2kg".
                    if (quantity.length() > 0) {
                        quantity = quantity + unit;
                    }
                    detailActivity.ingredientEntries.set(indexOf, ((Object) summary.getText()) + "#" + quantity + "#" + ((Object) name.getText()) + "#" + ((Object) subtitle.getText()));
                    quantityView.setText(quantity);
                    detailActivity.putIngredientDetails(summary.getText().toString(), quantityView.getText().toString(), name.getText().toString(), subtitle.getText().toString());
                } catch (Exception unused) {
                }
                // Portions are recalculated whenever portionsSet is true, even if the update above
                // failed.
                if (detailActivity.portionsSet) {
                    detailActivity.refreshPortions();
                    return;
                }
                return;
            default:
                FilterDialogFragment filterDialogFragment = (FilterDialogFragment) ownerObject;
                filterDialogFragment.getClass();
                sheetDialog.dismiss();
                // Edits are applied only when the fragment has loaded and has its category map;
                // otherwise a long toast appears unless the activity is finishing.
                if (filterDialogFragment.isLoaded && filterDialogFragment.itemCategories != null) {
                    String[] fields = (String[]) valueHolder;
                    fields[0] = ((AutoCompleteTextView) name).getText().toString().trim();
                    fields[2] = note.getText().toString().trim();
                    // fields[1] is taken from its input only while that input is shown; otherwise
                    // it keeps its old value.
                    if (filterDialogFragment.detailsVisible) {
                        fields[1] = ((AutoCompleteTextView) subtitle).getText().toString().trim();
                    }
                    String category = (String) ((Spinner) spinnerValue).getSelectedItem();
                    // A null selection, or one equal to the fragment's string for that resource,
                    // becomes an empty category, which the next check keeps out of itemCategories.
                    if (category == null || category.equals(filterDialogFragment.getString(2131821029))) {
                        category = "";
                    }
                    if (category.length() > 0 && !category.equals(filterDialogFragment.getString(2131821029))) {
                        filterDialogFragment.itemCategories.put(fields[0], category);
                    }
                    String previous = fields.length > 3 ? (fields[3] == null || fields[3].length() <= 0) ? "" : fields[3] : "";
                    // A stored value with ';' keeps its first two parts ahead of the new category.
                    // For example, previous "a;b;old" and category "new" give "a;b;new". A leading
                    // "null" part, or a split with too few parts, gives "null;" plus the category.
                    if (previous.contains(";")) {
                        try {
                            if (!previous.split(";")[0].equals("null")) {
                                category = ((Object) previous.split(";")[0]) + ";" + ((Object) previous.split(";")[1]) + ";" + category;
                            } else {
                                category = "null;" + category;
                            }
                        } catch (Exception unused2) {
                            category = "null;" + category;
                        }
                    }
                    // An unchanged category, compared ignoring case, only rewrites the label as
                    // "name (note)" or the name alone. A changed one is stored in fields[3], and
                    // the filter reruns on the current search text.
                    if (category.equalsIgnoreCase(previous)) {
                        if (fields[2].length() > 0) {
                            summary.setText(fields[0] + " (" + fields[2] + ")");
                        } else {
                            summary.setText(fields[0]);
                        }
                        filterDialogFragment.refreshList();
                    } else {
                        // A non-empty category without ';' gets the "null;" prefix, so fields[3]
                        // always holds the prefixed form.
                        if (!category.contains(";") && category.length() > 0) {
                            category = "null;" + category;
                        }
                        fields[3] = category;
                        filterDialogFragment.applyFilter(filterDialogFragment.searchField.getText());
                        filterDialogFragment.refreshList();
                    }
                } else if (!filterDialogFragment.getActivity().isFinishing()) {
                    Toast.makeText(filterDialogFragment.getActivity(), filterDialogFragment.getString(2131824413), Toast.LENGTH_LONG).show();
                }
                return;
        }
    }
}
