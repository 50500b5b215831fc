/*
 * Opens a bottom-sheet dialog for editing an ingredient line that a TextView shows as "name
 * (amount)". On click it splits the current title text into a name and an amount, fills the two
 * MyEditText inputs with them, and sets up the close and save buttons. The close button gets a
 * DismissClickListener. The save button gets an IngredientSaveListener, which receives the dialog,
 * both inputs, the shared map, the original text, the check box and the title view. The mode only
 * changes the numbers passed on to those two listeners: 3 and 0 for mode 0, and 4 and 1 for every
 * other mode.
 */
package app.listeners;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.ui.handlers.DismissClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.views.MyEditText;

import java.util.HashMap;

public final class EditNameDialogListener implements View.OnClickListener
{
    public final DetailActivity activity;
    public final TextView titleView;
    public final HashMap map;
    public final CheckBox checkBox;
    public final int mode;
    public EditNameDialogListener(DetailActivity activity, TextView titleView, HashMap map, CheckBox checkBox, int mode)
    {
        this.mode = mode;
        this.activity = activity;
        this.titleView = titleView;
        this.map = map;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v)
    {
        switch (mode)
        {
            case 0:
                DetailActivity activity = this.activity;
                BottomSheetDialog dialog = new BottomSheetDialog(activity);
                dialog.setContentView(2131427632);

                TextView titleView = this.titleView;
                // The unsplit text is kept in nameAmount and is later passed to the save listener
                // as the original value.
                String nameAmount = titleView.getText().toString();

                // Split "name (amount)" into its parts
                String amount = null;
                String name = nameAmount;
                // For "Flour (200 g)", the last "(" is at 6, so amount = "200 g" and name =
                // "Flour". A space just before the bracket is also dropped from the name.
                if (nameAmount.contains("(") && nameAmount.endsWith(")"))
                {
                    try
                    {
                        int i = nameAmount.lastIndexOf("(");
                        amount = nameAmount.substring(i + 1, nameAmount.length() - 1);
                        // If "(" is the first character, charAt(i - 1) throws. The catch then
                        // leaves name as the whole text, while amount already holds the bracket
                        // contents: for "(2)", name stays "(2)" and amount becomes "2".
                        name = nameAmount.substring(0, nameAmount.charAt(i - 1) == ' ' ? i - 1 : i);
                    }
                    catch (Exception ignore) {}
                }

                MyEditText nameInput = dialog.findViewById(2131231541);
                MyEditText amountInput = dialog.findViewById(2131231542);
                nameInput.setText(name);
                // When the text has no trailing bracketed part, amount is still null here and the
                // name field gets the whole text.
                amountInput.setText(amount);

                View closeButton = dialog.findViewById(2131230937);
                closeButton.setOnClickListener(new DismissClickListener(dialog, 3));

                View saveButton = dialog.findViewById(2131230945);
                saveButton.setOnClickListener(new IngredientSaveListener(dialog, nameInput, amountInput, map, nameAmount, checkBox, titleView, 0));

                // The dialog is shown only while the activity is not finishing, so no window is
                // opened for an activity that is closing.
                if (!activity.isFinishing())
                {
                    dialog.show();
                }
                break;
            // Any mode other than 0 repeats the mode 0 steps. The only difference is the numbers 4
            // and 1 given to the close and save listeners.
            default:
                activity = this.activity;
                dialog = new BottomSheetDialog(activity);
                dialog.setContentView(2131427632);

                titleView = this.titleView;
                nameAmount = titleView.getText().toString();

                amount = null;
                name = nameAmount;
                if (nameAmount.contains("(") && nameAmount.endsWith(")"))
                {
                    try
                    {
                        int i = nameAmount.lastIndexOf("(");
                        amount = nameAmount.substring(i + 1, nameAmount.length() - 1);
                        name = nameAmount.substring(0, nameAmount.charAt(i - 1) == ' ' ? i - 1 : i);
                    }
                    catch (Exception ignore) {}
                }

                nameInput = dialog.findViewById(2131231541);
                amountInput = dialog.findViewById(2131231542);
                nameInput.setText(name);
                amountInput.setText(amount);

                closeButton = dialog.findViewById(2131230937);
                closeButton.setOnClickListener(new DismissClickListener(dialog, 4));

                saveButton = dialog.findViewById(2131230945);
                saveButton.setOnClickListener(new IngredientSaveListener(dialog, nameInput, amountInput, map, nameAmount, checkBox, titleView, 1));

                if (!activity.isFinishing())
                {
                    dialog.show();
                }
                break;
        }
    }
}
