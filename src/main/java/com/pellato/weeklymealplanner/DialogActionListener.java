/*
 * Click handler for a bottom-sheet edit dialog. Modes 0 and 1 pass every captured view and the map
 * to MainActivity handlers, and any other mode saves the edit here. Saving closes the dialog and
 * builds the new entry name from the two text fields. It then moves the map entry from oldKey to
 * that name, keeping the checkbox state, and rebinds the checkbox and label to the new name.
 */
package com.pellato.weeklymealplanner;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.callbacks.TextFormatter;
import app.listeners.CheckChangeListener3;
import app.popup.MealUtils;

import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.views.MyEditText;

import java.util.HashMap;
import java.util.Map;

public final class DialogActionListener implements View.OnClickListener {
    public final int mode;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final MyEditText nameEdit;
    public final MyEditText detailEdit;
    public final Map map;
    public final String oldKey;
    public final CheckBox checkBox;
    public final TextView label;

    public DialogActionListener(com.google.android.material.bottomsheet.BottomSheetDialog dialog, MyEditText nameEdit, MyEditText detailEdit,
                                Map map, String oldKey, CheckBox checkBox, TextView label, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.nameEdit = nameEdit;
        this.detailEdit = detailEdit;
        this.map = map;
        this.oldKey = oldKey;
        this.checkBox = checkBox;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MainActivity.handleShoppingListWeekClick(this.dialog, this.nameEdit, this.detailEdit, this.map, this.oldKey, this.checkBox, this.label, view);
                return;
            case 1:
                MainActivity.onShoppingDetailSave(this.dialog, this.nameEdit, this.detailEdit, this.map, this.oldKey, this.checkBox, this.label, view);
                return;
            default:
                String extraMeal = DetailActivity.EXTRA_MEAL;
                this.dialog.dismiss();
                String name = this.nameEdit.getText().toString();
                String detail = this.detailEdit.getText().toString();
                // The detail is joined between " (" and ")" only when MealUtils.isValidValue
                // accepts it. For example, name Soup with detail tomato becomes Soup (tomato).
                if (MealUtils.isValidValue(detail)) {
                    name = TextFormatter.concat(name, " (", detail, ")");
                }
                HashMap hashMap = (HashMap) this.map;
                // Removing before putting matters: when the edited name equals oldKey the entry is
                // just rewritten, while the reverse order would delete it. map must be a HashMap,
                // or the cast fails.
                hashMap.remove(this.oldKey);
                CompoundButton compoundButton = this.checkBox;
                hashMap.put(name, compoundButton.isChecked());
                // The checkbox listener is replaced so that later toggles update the entry under
                // the new name instead of oldKey.
                compoundButton.setOnCheckedChangeListener(new CheckChangeListener3(hashMap, name, 1));
                this.label.setText(name);
                return;
        }
    }
}
