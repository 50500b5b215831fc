/*
 * When a dialog closes, rebuilds a spinner over the fragment's shared section list and restores
 * the section that was chosen before. It then sends the same list to a background service and to
 * the host activity's sync method. The host activity must be a ShoppingList, because the last step
 * casts it.
 */
package app.ingredients;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Spinner;

import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingService;

public final class FridgeDialogDismissListener implements DialogInterface.OnDismissListener {
    public final Spinner spinner;
    public final String selectedSection;
    public final ShoppingFragment fragment;

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        ShoppingFragment shoppingFragment = this.fragment;
        // A new adapter is made on every dismissal, so the spinner shows the list's contents as
        // they are at that moment.
        DropdownPlaceholderAdapter dropdownPlaceholderAdapter = new DropdownPlaceholderAdapter(shoppingFragment.getContext(), 2131427649, shoppingFragment.sectionList);
        dropdownPlaceholderAdapter.setDropDownViewResource(2131427648);
        this.spinner.setAdapter(dropdownPlaceholderAdapter);
        // If the remembered section is no longer in the list, the first entry is chosen: with
        // sections [A, B] and a saved C, the selection becomes position 0.
        if (shoppingFragment.sectionList.contains(this.selectedSection)) {
            this.spinner.setSelection(shoppingFragment.sectionList.indexOf(this.selectedSection));
        } else {
            this.spinner.setSelection(0);
        }
        // The service gets the section list as an extra. The same list is then passed as the last
        // argument of sendSyncMessages, with the other four arguments null.
        Intent intent = new Intent(shoppingFragment.getActivity(), ShoppingService.class);
        intent.putExtra("fridgeSections", shoppingFragment.sectionList);
        shoppingFragment.getActivity().startService(intent);
        ((ShoppingList) shoppingFragment.getActivity()).sendSyncMessages(null, null, null, null, shoppingFragment.sectionList);
    }

    public FridgeDialogDismissListener(ShoppingFragment shoppingFragment, Spinner spinner, String string) {
        this.fragment = shoppingFragment;
        this.spinner = spinner;
        this.selectedSection = string;
    }
}
