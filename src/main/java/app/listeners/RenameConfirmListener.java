/*
 * Applies an edit made in a bottom sheet. It closes the sheet, rebuilds the label text from the
 * name field plus an optional bracketed part, and moves the checked state in the shared map from
 * the old key to the new one. It then rebinds the checkbox and label to the new key. Every kind
 * runs these steps and differs only in the listener type and kind given to the checkbox
 * afterwards.
 */
package app.listeners;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.popup.MealUtils;
import app.recipes.detail.CheckStateListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.views.MyEditText;

import java.util.HashMap;

public final class RenameConfirmListener implements View.OnClickListener {
    public final int kind;
    public final BottomSheetDialog dialog;
    public final MyEditText nameEdit;
    public final MyEditText subEdit;
    public final HashMap map;
    /**
     * Label text as it was when the sheet opened, including any bracketed part. This is the key
     * removed from map.
     */
    public final String oldKey;
    public final CheckBox checkBox;
    public final TextView label;

    public RenameConfirmListener(BottomSheetDialog dialog, MyEditText nameEdit, MyEditText subEdit, HashMap map, String str, CheckBox checkBox, TextView textView, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.nameEdit = nameEdit;
        this.subEdit = subEdit;
        this.map = map;
        this.oldKey = str;
        this.checkBox = checkBox;
        this.label = textView;
    }

    @Override
    public void onClick(View v) {
        TextView textView = this.label;
        CompoundButton checkBox = this.checkBox;
        String oldKey = this.oldKey;
        HashMap map = this.map;
        MyEditText subEdit = this.subEdit;
        MyEditText nameEdit = this.nameEdit;
        BottomSheetDialog dialog = this.dialog;
        switch (this.kind) {
            case 0:
                String DEFAULT_MEAL = DetailActivity.EXTRA_MEAL;
                dialog.dismiss();
                String name = nameEdit.getText().toString();
                String sub = subEdit.getText().toString();
                // The bracketed part is appended only if MealUtils.isValidValue accepts it. Name
                // "Milk" with sub "2 l" becomes "Milk (2 l)", the form the opening click split
                // apart.
                if (MealUtils.isValidValue(sub)) {
                    name += " (" + sub + ")";
                }
                // Remove comes before put. If the new name equals oldKey, the entry is just
                // rewritten. If another entry already had the new name, its value is overwritten
                // with this checkbox's state.
                map.remove(oldKey);
                map.put(name, checkBox.isChecked());
                // Each kind rebinds a different listener type. CheckedStateSaver is used with
                // kind 1 here and kind 2 in the default branch.
                checkBox.setOnCheckedChangeListener(new CheckedStateSaver(map, name, 1));
                // The label is updated last, so an edit sheet opened from it later starts from the
                // new text.
                textView.setText(name);
                return;
            case 1:
                dialog.dismiss();
                String name2 = nameEdit.getText().toString();
                String sub2 = subEdit.getText().toString();
                if (MealUtils.isValidValue(sub2)) {
                    name2 += " (" + sub2 + ")";
                }
                map.remove(oldKey);
                map.put(name2, checkBox.isChecked());
                // A fresh listener bound to the new name is set, so later toggles write under that
                // name rather than oldKey.
                checkBox.setOnCheckedChangeListener(new CheckStateListener(map, name2, 2));
                textView.setText(name2);
                return;
            case 2:
                dialog.dismiss();
                String name3 = nameEdit.getText().toString();
                String sub3 = subEdit.getText().toString();
                if (MealUtils.isValidValue(sub3)) {
                    name3 += " (" + sub3 + ")";
                }
                map.remove(oldKey);
                map.put(name3, checkBox.isChecked());
                checkBox.setOnCheckedChangeListener(new CheckChangeListener2(1, map, name3));
                textView.setText(name3);
                return;
            default:
                dialog.dismiss();
                String name4 = nameEdit.getText().toString();
                String sub4 = subEdit.getText().toString();
                if (MealUtils.isValidValue(sub4)) {
                    name4 += " (" + sub4 + ")";
                }
                map.remove(oldKey);
                map.put(name4, checkBox.isChecked());
                checkBox.setOnCheckedChangeListener(new CheckedStateSaver(map, name4, 2));
                textView.setText(name4);
                return;
        }
    }
}
