/*
 * Runs when the section editor closes: it rebuilds the spinner's adapter from the fragment's
 * current section names, restores the earlier selection when possible, then passes the names to
 * the shopping service and the host activity.
 */
package app.ingredients;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingService;

public final class SectionsDismissListener implements DialogInterface.OnDismissListener {
    public final FilterDialogFragment fragment;
    public final Spinner spinner;
    public final String selected;

    public SectionsDismissListener(FilterDialogFragment fragment, Spinner spinner, String selected) {
        this.fragment = fragment;
        this.spinner = spinner;
        this.selected = selected;
    }

    @Override
    public final void onDismiss(DialogInterface ignored) {
        FilterDialogFragment fragment = this.fragment;
        fragment.getClass();

        ArrayAdapter<String> adapter = new BlankFirstArrayAdapter(
                fragment.getContext(), 2131427649, fragment.sectionNames);
        adapter.setDropDownViewResource(2131427648);
        this.spinner.setAdapter(adapter);

        // If the previously selected name was removed while the dialog was open, the selection
        // falls back to position 0.
        if (fragment.sectionNames.contains(this.selected)) {
            this.spinner.setSelection(fragment.sectionNames.indexOf(this.selected));
        }
        else {
            this.spinner.setSelection(0);
        }

        // Hand the updated section list to the shopping service and the activity.
        Intent serviceIntent = new Intent(fragment.getActivity(), ShoppingService.class);
        serviceIntent.putExtra("shoppingSections", fragment.sectionNames);
        // The host activity must be a ShoppingList, or the cast on the next call throws
        // ClassCastException.
        fragment.getActivity().startService(serviceIntent);
        ((ShoppingList) fragment.getActivity()).sendSyncMessages(null, null, null, fragment.sectionNames, null);
    }
}
