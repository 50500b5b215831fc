/*
 * Keeps an EditText and a shared ColorState in sync both ways: typed hex updates the state's HSV
 * and alpha and notifies other listeners, and a state change rewrites the text. Alpha is part of
 * the text unless the field uses the rgbFilters array. update detaches itself while setting the
 * text so that its own write does not loop back.
 */
package ui.colorpicker;

import colormodel.ColorState;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * A watcher listening for both color updates and text input changes.
 *
 */
public final class HexColorWatcher implements ColorListener, TextWatcher {
    public final EditText editText;
    public final ColorState colorState;

    public HexColorWatcher(EditText editText, ColorState colorState) {
        this.editText = editText;
        this.colorState = colorState;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int color;
        try {
            // Parsing as a long lets eight digits with the top bit set, such as 'ff336699', fit
            // after the cast; bad or empty text falls back to 0xFF888888.
            color = (int) Long.parseLong(s.toString(), 16);
        } catch (NumberFormatException e) {
            color = 0xFF888888;
        }
        if (editText.getFilters() == HexInputFilters.rgbFilters) {
            // Otherwise six-digit input would leave alpha at 0.
            color |= 0xFF000000;  // Set alpha component.
        }
        Color.colorToHSV(color, (float[]) colorState.hsv);
        colorState.alpha = Color.alpha(color);
        colorState.notifyListeners(this);  // Notify other color listeners.
    }

    @Override
    public void update(ColorState colorState) {
        int color = Color.HSVToColor(colorState.alpha, (float[]) colorState.hsv);
        String hex;
        if (editText.getFilters() == HexInputFilters.rgbFilters) {
            // If the text is no-alpha, we ignore the alpha byte.
            hex = String.format("%06x", color & 0xFFFFFF);
        } else {
            hex = String.format("%08x", color);
        }
        editText.removeTextChangedListener(this);
        editText.setText(hex);
        editText.addTextChangedListener(this);
    }
}
