/*
 * Refreshes a section spinner after a dialog closes and shares the changed section list. The
 * fragment's sectionList feeds a new adapter, and the previously chosen section is selected again
 * if it still exists. ShoppingService is then started with the list, and
 * ShoppingList.sendSyncMessages is called with it. Mode 0 does this for a ShoppingFragment list
 * under fridgeSections, any other mode for a FilterDialogFragment list under shoppingSections.
 */
package app.ingredients;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingService;

public final class SectionSpinnerDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final Fragment owner;
    public final Spinner spinner;
    public final String section;

    public SectionSpinnerDismissListener(Fragment owner, Spinner spinner, String section, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.spinner = spinner;
        this.section = section;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (mode) {
            case 0 -> {
                // The owner cast must match the mode: mode 0 needs a ShoppingFragment and other
                // modes a FilterDialogFragment, otherwise a ClassCastException is thrown.
                ShoppingFragment fragment = (ShoppingFragment) owner;
                ArrayAdapter<String> adapter =
                        new SectionSpinnerAdapter(fragment.getContext(),
                                2131427649,
                                fragment.sectionList);
                adapter.setDropDownViewResource(2131427648);
                Spinner spinner = this.spinner;
                spinner.setAdapter(adapter);
                // If the section shown before is no longer in the list, the selection falls back
                // to position 0.
                if (fragment.sectionList.contains(section)) {
                    spinner.setSelection(fragment.sectionList.indexOf(section));
                } else {
                    spinner.setSelection(0);
                }

                // The list goes out twice: once to ShoppingService in the intent and once through
                // sendSyncMessages, where it fills the fifth argument here and the fourth in the
                // other branch.
                Intent intent = new Intent(fragment.getActivity(), ShoppingService.class);
                intent.putExtra("fridgeSections", fragment.sectionList);
                FragmentActivity activity = fragment.getActivity();
                activity.startService(intent);

                ((ShoppingList)fragment.getActivity()).sendSyncMessages(
                        null, null, null, null, fragment.sectionList);
            }
            default -> {
                FilterDialogFragment fragment = (FilterDialogFragment) owner;

                ArrayAdapter<String> adapter =
                        new BlankTopDropdownAdapter(fragment.getContext(),
                                2131427649,
                                fragment.sectionList);

                adapter.setDropDownViewResource(2131427648);

                Spinner spinner = this.spinner;
                spinner.setAdapter(adapter);

                if (fragment.sectionList.contains(section)) {
                    spinner.setSelection(fragment.sectionList.indexOf(section));
                } else {
                    spinner.setSelection(0);
                }

                Intent intent = new Intent(fragment.getActivity(), ShoppingService.class);
                intent.putExtra("shoppingSections", fragment.sectionList);

                FragmentActivity activity = fragment.getActivity();
                activity.startService(intent);
                ((ShoppingList)fragment.getActivity()).sendSyncMessages(null, null, null, fragment.sectionList, null);
            }
        }
    }
}
