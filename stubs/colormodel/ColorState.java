// Stand-in for the colour model of the rarepebble colour picker library (not served), whose
// decompiled views sit in src/main/java/ui/colorpicker: one colour as hue/saturation/value plus
// alpha, shared by the picker's views, each told when another one changes it.
package colormodel;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import ui.colorpicker.ColorListener;

public final class ColorState {
    public final float[] hsv = {0f, 0f, 1f};
    public int alpha = 0xff;
    public final List<ColorListener> listeners = new ArrayList<>();

    public void addListener(ColorListener listener) {
        listeners.add(listener);
    }

    /** Tells every listener but source (null: all of them) that the colour changed. */
    public void notifyListeners(ColorListener source) {
        for (ColorListener listener : listeners) {
            if (listener != source) {
                listener.update(this);
            }
        }
    }

    public int getColor() {
        return Color.HSVToColor(alpha, hsv);
    }

    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color);
        notifyListeners(null);
    }
}
