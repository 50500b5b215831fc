/*
 * Handles a confirm click in an item editing bottom sheet, with the kind fixed at construction
 * choosing among three behaviours. Kinds 0 and 1 pass the dialog, both inputs, the map, the old
 * key, the check box, the label and the clicked view to static handlers in MainActivity. Any other
 * kind does the edit itself: it dismisses the dialog, builds the new name from the inputs, re-keys
 * the map entry, and rebinds the check box and label to that name.
 */
package com.pellato.weeklymealplanner;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pellato.weeklymealplanner.views.MyEditText;

import java.util.HashMap;
import java.util.Map;

public final class EditItemDialogListener implements android.view.View.OnClickListener {

    public final int kind;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final MyEditText nameInput;
    public final MyEditText suffixInput;
    /**
     * Map from item names to checked state; the default branch casts it to HashMap, so any other
     * Map type fails there with a ClassCastException.
     */
    public final Map map;
    /**
     * Key of the entry before editing; the default branch removes it from the map when the edit is
     * applied.
     */
    public final String oldKey;
    public final CheckBox checkBox;
    public final TextView textView;

    public EditItemDialogListener(com.google.android.material.bottomsheet.BottomSheetDialog dialog, MyEditText nameInput,
            MyEditText suffixInput, Map map, String str, CheckBox checkBox, TextView textView,
            int i) {

        this.kind = i;
        this.dialog = dialog;
        this.nameInput = nameInput;
        this.suffixInput = suffixInput;
        this.map = map;
        this.oldKey = str;
        this.checkBox = checkBox;
        this.textView = textView;

    }

    @Override
    public final void onClick(View view) {

        switch (this.kind) {
            case 0:
            {
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = this.dialog;
                MyEditText myEditText = this.nameInput;
                MyEditText myEditText2 = this.suffixInput;
                String str = this.oldKey;
                MainActivity.runEditPopupConfirm(dialog, myEditText, myEditText2,
                        this.map, str, this.checkBox,
                        textView, view);
                break;
            }

            case 1:
            {
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = this.dialog;
                MyEditText myEditText = this.nameInput;
                MyEditText myEditText2 = this.suffixInput;
                String str = this.oldKey;
                MainActivity.runCopyPopupConfirm(dialog, myEditText, myEditText2,
                        this.map, str, this.checkBox,
                        textView, view);
                break;
            }
            default:
            {
                this.dialog.dismiss();
                String text = this.nameInput.getText().toString();
                String text2 = this.suffixInput.getText().toString();
                // The suffix is appended only when MealUtils accepts it; concat receives the name,
                // " (", the suffix and ")" in that order, so name Soup and suffix Tomato pass the
                // parts Soup, " (", Tomato and ")".
                if (app.popup.MealUtils.isValidValue(text2)) {
                    text = app.callbacks.TextFormatter.concat(text, " (", text2, ")");
                }
                HashMap map1 = (HashMap) this.map;
                // The old key is removed before the new one is put, so an unchanged name stays a
                // single entry; a new name equal to another existing key overwrites that entry's
                // value.
                map1.remove(this.oldKey);
                map1.put(text, this.checkBox.isChecked());
                // A new CheckedStateSaver bound to the map and the new name replaces the previous
                // listener, so later toggles refer to the new key instead of the removed one.
                this.checkBox.setOnCheckedChangeListener(new app.listeners.CheckedStateSaver(map1, text, 3));
                TextView itemLabel = this.textView;
                itemLabel.setText(text);
                break;
            }

        }
    }
}
