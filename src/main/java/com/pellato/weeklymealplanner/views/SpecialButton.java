package com.pellato.weeklymealplanner.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewStructure;

import androidx.appcompat.widget.AppCompatButton;

import app.compat2.ReceiverAutofillHelper;

/**
 * Button of the detail and week screens. Like MyButton it survives a failing autofill structure:
 * on API 26 and above the button is excluded from autofill and the structure built again,
 * otherwise only its text is given.
 */
public class SpecialButton extends AppCompatButton {

    public SpecialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onProvideStructure(ViewStructure structure) {
        try {
            super.onProvideStructure(structure);
        } catch (Exception e) {
            try {
                if (Build.VERSION.SDK_INT >= 26) {
                    ReceiverAutofillHelper.excludeFromAutofill(this);
                    super.onProvideStructure(structure);
                } else {
                    structure.setText(getText());
                }
            } catch (Exception ex) {
                structure.setText(getText());
            }
        }
    }
}
