/*
 * Click listener for an entry form shown in a bottom sheet: it captures the sheet, its two
 * MyEditText fields, a check box and a label, together with a map and a string key, and on click
 * forwards all of them plus the clicked view to one of four static MainActivity handlers. The
 * action code given at construction picks the handler, so one class can serve several buttons of
 * the same form. All fields are final, so each listener stays tied to the widgets and entry it was
 * created with.
 */
package com.pellato.weeklymealplanner;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pellato.weeklymealplanner.views.MyEditText;

import java.util.Map;

public final class EntryDialogClickListener implements View.OnClickListener {

    public final int action;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;
    public final MyEditText nameField;
    public final MyEditText detailField;
    /**
     * Raw Map as received; no type check happens here, the handler's casts decide what it must
     * hold.
     */
    public final Map items;
    /**
     * Passed through unchanged to the handler together with items.
     */
    public final String key;
    public final CheckBox checkBox;
    public final TextView label;

    public EntryDialogClickListener(com.google.android.material.bottomsheet.BottomSheetDialog sheet, MyEditText nameField,
                                    MyEditText detailField, Map items, String key,
                                    CheckBox checkBox, TextView label, int action) {
        this.action = action;
        this.sheet = sheet;
        this.nameField = nameField;
        this.detailField = detailField;
        this.items = items;
        this.key = key;
        this.checkBox = checkBox;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                MainActivity.invokeOnWeekShoppingPopupSave(this.sheet, nameField, detailField, items, key, checkBox, label, view);
                return;
            }
            case 1: {
                MainActivity.onWeekShoppingButton(this.sheet, nameField, detailField, items, key, checkBox, label, view);
                return;
            }
            case 2: {
                MainActivity.onShoppingDetailPopupShow(this.sheet, nameField, detailField, items, key, checkBox, label, view);
                return;
            }
            // Any action other than 0, 1 and 2 reaches this handler.
            default: {
                MainActivity.onWeekShoppingPopupSave(this.sheet, nameField, detailField, items, key, checkBox, label, view);
            }
        }
    }
}
