/*
 * An EditText for numbers in which a suffix string serves as the hint and as placeholder text
 * while the field is focused. Focus changes attach or detach the watcher and swap between empty
 * text and the suffix. While attached, the watcher keeps the text at least as long as the suffix
 * and restores the cursor after rewriting the text.
 */
package com.pellato.weeklymealplanner.views;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.pellato.weeklymealplanner.R;

public class WeightEditText extends AppCompatEditText {
    private final String suffix;

    private final WeightTextWatcher currencyTextWatcher;

    public WeightEditText(Context context, String suffix) {
        this(context, null, suffix);
    }

    public WeightEditText(Context context, AttributeSet attrs, String suffix) {
        this(context, attrs, R.attr.editTextStyle, suffix);
    }

    /**
     * All constructors end here; the input type is numeric, and the watcher is created once and
     * reused for every focus cycle.
     */
    public WeightEditText(Context context, AttributeSet attrs, int defStyleAttr, String suffix) {
        super(context, attrs, defStyleAttr);
        this.suffix = suffix;
        this.setInputType(InputType.TYPE_CLASS_NUMBER);
        this.setHint(suffix);
        currencyTextWatcher = new WeightTextWatcher(this, suffix);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // On focus gain the watcher is attached before handleCaseEmpty, so setting the suffix
        // passes through it and returns early; on focus loss it is detached first, so clearing the
        // text is not turned back into the suffix.
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            this.addTextChangedListener(currencyTextWatcher);
        } else {
            this.removeTextChangedListener(currencyTextWatcher);
        }
        handleCaseEmpty(focused);
    }

    /**
     * Focus gain puts the suffix into an empty field; focus loss empties a field that holds only
     * the suffix, so the hint shows again.
     */
    private void handleCaseEmpty(boolean focused) {
        if (focused) {
            if (this.getText().toString().isEmpty()) {
                this.setText(suffix);
            }
        } else {
            if (this.getText().toString().equals(suffix)) {
                this.setText("");
            }
        }
    }

    private static class WeightTextWatcher implements TextWatcher {
        private final EditText editText;
        private final String suffix;

        WeightTextWatcher(EditText editText, String suffix) {
            this.editText = editText;
            this.suffix = suffix;
        }

        @Override
        public void afterTextChanged(Editable s) {
            String value = s.toString();
            // Deleting into the suffix, for example backspacing it to a shorter string, resets the
            // whole text to the suffix with the cursor at 0.
            if (value.length() < suffix.length()) {
                editText.setText(suffix);
                editText.setSelection(0);
                return;
            }
            // The bare suffix needs no rewrite; returning here also ends the nested pass that the
            // reset above triggers.
            if (value.equals(suffix)) return;
            // Detached before setText so that the rewrite does not call back into this method.
            editText.removeTextChangedListener(this);

            int selection = editText.getSelectionStart();
            // Unless the cursor sits two characters before the end, it is shifted by the
            // difference in non-digit counts before it between the field's text and value, then
            // capped at the text length.
            if (selection != (value.length() - 2)) {
                try {
                    int defaultCount = (editText.getText().toString().substring(0, selection)
                            .replaceAll("[0-9]", "")).length();
                    int myCount = value.substring(0, selection).replaceAll("[0-9]", "").length();
                    selection += myCount - defaultCount;
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
                if (selection > value.length()) selection = value.length();
            }

            editText.setText(value);
            editText.setSelection(selection);
            // Reattached so that the next edit is checked again.
            editText.addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
