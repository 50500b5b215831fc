/*
 * Saves an edited ingredient from a bottom sheet into a map of item names to checked states and
 * onto its row. The dialog is closed, and the new name is built from the name input plus, when
 * MealUtils.isValidValue accepts it, the amount input passed with parentheses to
 * TextFormatter.formatWithSuffix. The old key is removed before the new one is put, so an
 * unchanged name still ends as a single entry holding the checkbox's current state. The three
 * modes differ only in which checked-change listener class is attached.
 */
package app.listeners;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;
import com.pellato.weeklymealplanner.views.MyEditText;

import app.callbacks.TextFormatter;
import app.popup.MealUtils;
import app.recipes.detail.MapCheckedListener;

import java.util.HashMap;

public final class IngredientSaveListener implements View.OnClickListener {
    public final int mode;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final MyEditText nameInput;
    public final MyEditText amountInput;
    public final java.util.HashMap checkedItems;
    public final String oldName;
    public final CheckBox checkBox;
    public final TextView label;

    public IngredientSaveListener(com.google.android.material.bottomsheet.BottomSheetDialog dialog, MyEditText nameInput, MyEditText amountInput, java.util.HashMap checkedItems, String oldName, CheckBox checkBox, TextView label, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.nameInput = nameInput;
        this.amountInput = amountInput;
        this.checkedItems = checkedItems;
        this.oldName = oldName;
        this.checkBox = checkBox;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        MyEditText nameInput = this.nameInput;
        MyEditText amountInput = this.amountInput;
        TextView label = this.label;
        HashMap checkedItems = this.checkedItems;
        CheckBox checkBox = this.checkBox;
        String oldName = this.oldName;
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = this.dialog;

        // Mode 0 attaches CheckChangeListener2, mode 1 CheckChangeListener3 and every other mode
        // MapCheckedListener; the steps are otherwise identical, so a change to one branch usually
        // belongs in all three.
        switch (this.mode) {
            case 0:
                String str_2 = DetailActivity.EXTRA_MEAL;
                dialog.dismiss();
                String strConcat = nameInput.getText().toString();
                String strConcat2 = amountInput.getText().toString();
                if (MealUtils.isValidValue(strConcat2)) {
                    strConcat = TextFormatter.formatWithSuffix(strConcat, " (", strConcat2, ")");
                }
                checkedItems.remove(oldName);
                // The checked state is taken from the checkbox, so renaming keeps the tick the
                // user saw.
                checkedItems.put(strConcat, checkBox.isChecked());
                // The listener is replaced so later toggles are written under the new name, not
                // the removed old key.
                checkBox.setOnCheckedChangeListener(new CheckChangeListener2(0, checkedItems, strConcat));
                // The label shows the same combined string that now keys the map.
                label.setText(strConcat);
                break;
            case 1:
                String str_8 = DetailActivity.EXTRA_MEAL;
                dialog.dismiss();
                String strConcat_2 = nameInput.getText().toString();
                String strConcat2_2 = amountInput.getText().toString();
                if (MealUtils.isValidValue(strConcat2_2)) {
                    strConcat_2 = TextFormatter.formatWithSuffix(strConcat_2, " (", strConcat2_2, ")");
                }
                checkedItems.remove(oldName);
                checkedItems.put(strConcat_2, checkBox.isChecked());
                checkBox.setOnCheckedChangeListener(new CheckChangeListener3(checkedItems, strConcat_2, 0));
                label.setText(strConcat_2);
                break;
            default:
                int i_2 = RecipeDetailActivity.DEFAULT_STATE;
                dialog.dismiss();
                String strConcat_3 = nameInput.getText().toString();
                String strConcat2_3 = amountInput.getText().toString();
                if (MealUtils.isValidValue(strConcat2_3)) {
                    strConcat_3 = TextFormatter.formatWithSuffix(strConcat_3, " (", strConcat2_3, ")");
                }
                checkedItems.remove(oldName);
                checkedItems.put(strConcat_3, checkBox.isChecked());
                checkBox.setOnCheckedChangeListener(new MapCheckedListener(checkedItems, strConcat_3, 0));
                label.setText(strConcat_3);
                break;
        }
    }
}
