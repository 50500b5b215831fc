/*
 * Save handler for a bottom-sheet ingredient editor. It closes the sheet and builds the new label
 * from the name and quantity fields. It then moves the checked flag in the shared map from the old
 * label to the new one, rebinds the checkbox listener to the new key and updates the shown text.
 * The map, checkbox and text view are passed in by reference, so all three must change together or
 * later toggles land under a stale key. The variants differ only in which checked-state listener
 * they attach.
 */
package app.recipes.detail;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.callbacks.TextFormatter;
import app.popup.MealUtils;

import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;
import com.pellato.weeklymealplanner.views.MyEditText;

import java.util.HashMap;

public final class IngredientSaveListener implements View.OnClickListener {
    public final int variant;
    public final BottomSheetDialog dialog;
    public final MyEditText nameField;
    public final MyEditText quantityField;
    public final HashMap checkedStates;
    public final String oldName;
    public final CheckBox checkBox;
    public final TextView nameView;

    public IngredientSaveListener(BottomSheetDialog dialog, MyEditText nameField, MyEditText quantityField, HashMap hashMap, String str, CheckBox checkBox, TextView textView, int variant) {
        this.variant = variant;
        this.dialog = dialog;
        this.nameField = nameField;
        this.quantityField = quantityField;
        this.checkedStates = hashMap;
        this.oldName = str;
        this.checkBox = checkBox;
        this.nameView = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                CheckBox checkBox = this.checkBox;
                HashMap hashMap = this.checkedStates;
                TextView textView = this.nameView;
                String str = this.oldName;
                MyEditText quantityField = this.quantityField;
                MyEditText nameField = this.nameField;
                BottomSheetDialog sheetDialog = this.dialog;
                int i = RecipeDetailActivity.DEFAULT_STATE;
                // The sheet is dismissed first, so it closes even if a later step throws.
                sheetDialog.dismiss();
                String name = nameField.getText().toString();
                String quantity = quantityField.getText().toString();
                // Quantity is appended only when MealUtils.isValidValue accepts it. For example,
                // name "Flour" with quantity "200 g" gives "Flour (200 g)", the "name (quantity)"
                // form that RecipeDetailCallbacks.onComplete splits apart again.
                if (MealUtils.isValidValue(quantity)) {
                    name = TextFormatter.concat(name, " (", quantity, ")");
                }
                // Remove then put renames the entry instead of duplicating it, and carries over
                // the checkbox's current state. If the new label equals another existing key, that
                // entry is overwritten.
                hashMap.remove(str);
                hashMap.put(name, Boolean.valueOf(checkBox.isChecked()));
                // The previous listener captured the old key, so it is replaced here. Without
                // this, later toggles would write to the removed entry. Variant 0 uses
                // CheckedStateListener with mode 2.
                checkBox.setOnCheckedChangeListener(new CheckedStateListener(hashMap, name, 2));
                textView.setText(name);
                return;
            }
            default: {
                CheckBox checkBox = this.checkBox;
                HashMap hashMap = this.checkedStates;
                TextView textView = this.nameView;
                String str = this.oldName;
                MyEditText quantityField = this.quantityField;
                MyEditText nameField = this.nameField;
                BottomSheetDialog sheetDialog = this.dialog;
                int i = RecipeDetailActivity.DEFAULT_STATE;
                sheetDialog.dismiss();
                String name = nameField.getText().toString();
                String quantity = quantityField.getText().toString();
                if (MealUtils.isValidValue(quantity)) {
                    name = TextFormatter.concat(name, " (", quantity, ")");
                }
                hashMap.remove(str);
                hashMap.put(name, Boolean.valueOf(checkBox.isChecked()));
                // Same steps as variant 0, but the checkbox is rebound with CheckedStateListener2
                // variant 0.
                checkBox.setOnCheckedChangeListener(new CheckedStateListener2(hashMap, name, 0));
                textView.setText(name);
                return;
            }
        }
    }
}
