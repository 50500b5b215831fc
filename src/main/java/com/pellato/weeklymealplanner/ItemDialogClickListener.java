/*
 * Routes a dialog click to one of two static MainActivity handlers, depending on which constructor
 * built the listener. The first constructor sets kind 0 and stores the activity, input, list,
 * spinner, dialog, switch and view list; the second sets kind 1 and stores the dialog, two inputs,
 * map, key string, check box and label. The fields use broad types (Object, KeyEvent.Callback,
 * CompoundButton) so that both sets of arguments fit, and onClick casts them back to what each
 * constructor stored.
 */
package com.pellato.weeklymealplanner;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.pellato.weeklymealplanner.views.MyEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ItemDialogClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final MyEditText editText;
    /**
     * Holds the MainActivity for kind 0 and the second MyEditText for kind 1; both are
     * KeyEvent.Callback implementations, which is why this type fits either.
     */
    public final KeyEvent.Callback target;
    public final Object list;
    public final Object text;
    public final CompoundButton checkBox;
    public final Object textView;

    public ItemDialogClickListener(MainActivity activity, MyEditText editText, ArrayList list,
            Spinner spinner, com.google.android.material.bottomsheet.BottomSheetDialog dialog, SwitchMaterial checkBox, List textView) {
        this.kind = 0;
        this.target = activity;
        this.editText = editText;
        this.list = list;
        this.text = spinner;
        this.dialog = dialog;
        this.checkBox = checkBox;
        this.textView = textView;

    }

    public ItemDialogClickListener(com.google.android.material.bottomsheet.BottomSheetDialog dialog, MyEditText editText, MyEditText target,
            Map list, String str, CheckBox checkBox, TextView textView) {
        this.kind = 1;
        this.dialog = dialog;
        this.editText = editText;
        this.target = target;
        this.list = list;
        this.text = str;
        this.checkBox = checkBox;
        this.textView = textView;
    }


    @Override
    public final void onClick(View view) {
        // Every kind other than 0 takes the copy path, so its casts hold only for objects built by
        // the second constructor.
        switch (kind) {
            case 0:
                // The clicked view is passed last, after the values stored at construction.
                MainActivity.invokeOnCreateAction(
                        (MainActivity) this.target, this.editText, (ArrayList) this.list,
                        (Spinner) this.text, this.dialog, (SwitchMaterial) this.checkBox, (List) this.textView, view);
                break;
            default:
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = this.dialog;
                MyEditText myEditText = this.editText;
                MyEditText myEditText2 = (MyEditText) this.target;
                String str = (String) this.text;
                Map map = (Map) this.list;
                com.pellato.weeklymealplanner.MainActivity.invokeMealCopyAction(dialog, myEditText, myEditText2, map, str,
                        (CheckBox) this.checkBox,
                        (TextView) this.textView,
                        view);
                break;
        }
    }

}
