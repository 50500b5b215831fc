/*
 * Keeps a spinner in step with a text field: after each edit, the whole text is looked up in the
 * fragment's suggestion map. If the mapped value is one of the spinner's items, the spinner jumps
 * to that item's position.
 */
package app.ingredients;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Spinner;

import java.util.HashMap;

public final class AutoSelectWatcher implements TextWatcher {
    public final Spinner spinner;
    public final FilterDialogFragment fragment;

    public AutoSelectWatcher(FilterDialogFragment filterDialogFragment, Spinner spinner) {
        this.fragment = filterDialogFragment;
        this.spinner = spinner;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        FilterDialogFragment filterDialogFragment = this.fragment;
        Spinner spinner = this.spinner;
        String text = editable.toString();
        HashMap<String, String> map = filterDialogFragment.suggestionMap;
        // A null map, text with no entry, or a mapped value absent from spinnerItems leaves the
        // current selection unchanged; for example, text mapping to the item at index 2 calls
        // setSelection(2).
        if (map != null && map.containsKey(text)) {
            String selection = filterDialogFragment.suggestionMap.get(text);
            if (filterDialogFragment.spinnerItems.contains(selection)) {
                spinner.setSelection(filterDialogFragment.spinnerItems.indexOf(selection));
            }
        }
    }
}
