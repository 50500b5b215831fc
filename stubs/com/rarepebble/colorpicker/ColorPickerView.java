// Stand-in for com.rarepebble.colorpicker.ColorPickerView (the rarepebble colour picker
// library, not served). Built on that library's pieces decompiled into src/main/java/ui/colorpicker:
// a swatch of the colour, hue, saturation and brightness sliders (AbstractColorSlider) and a hex
// field (HexColorWatcher, six digits), all sharing one ColorState. No alpha. Only the members
// the app calls: the constructors, getColor and setColor.
package com.rarepebble.colorpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import colormodel.ColorState;
import ui.colorpicker.AbstractColorSlider;
import ui.colorpicker.ColorListener;
import ui.colorpicker.HexColorWatcher;
import ui.colorpicker.HexInputFilters;

public class ColorPickerView extends LinearLayout {
    public final ColorState state = new ColorState();

    public ColorPickerView(Context context) {
        this(context, null);
    }

    /**
     * Passes attrs only to LinearLayout and builds no alpha slider, so the hex field takes six
     * digits; the library's view reads its own XML attributes and, by default, also shows alpha
     * with an eight-digit hex field.
     */
    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int gap = dp(16);
        setPadding(gap, gap, gap, gap);

        View swatch = new View(context);
        addView(swatch, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));
        state.addListener(colorState -> swatch.setBackgroundColor(colorState.getColor()));
        for (int component = 0; component < 3; component++) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, dp(32));
            params.topMargin = gap;
            addView(new Slider(context, state, component), params);
        }
        EditText hex = new EditText(context);
        hex.setFilters(HexInputFilters.rgbFilters);
        HexColorWatcher watcher = new HexColorWatcher(hex, state);
        hex.addTextChangedListener(watcher);
        state.addListener(watcher);
        addView(hex, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        state.setColor(Color.GRAY);
    }

    public int getColor() {
        return state.getColor();
    }

    public void setColor(int color) {
        state.setColor(color);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Slides one HSV component: 0 hue, 1 saturation, 2 brightness. */
    public static final class Slider extends AbstractColorSlider implements ColorListener {
        public final ColorState state;
        public final int component;

        public Slider(Context context, ColorState state, int component) {
            super(context, null);
            this.state = state;
            this.component = component;
            state.addListener(this);
        }

        @Override
        public Bitmap createBitmap(int w, int h) {
            // One row of colours, stretched over the slider when drawn.
            int[] colors = new int[w];
            for (int x = 0; x < w; x++) {
                colors[x] = colorAt(w > 1 ? (float) x / (w - 1) : 0f);
            }
            return Bitmap.createBitmap(colors, w, 1, Bitmap.Config.ARGB_8888);
        }

        @Override
        public int colorAt(float pos) {
            float[] hsv = component == 0 ? new float[]{0f, 1f, 1f} : state.hsv.clone();
            hsv[component] = component == 0 ? pos * 360f : pos;
            return Color.HSVToColor(hsv);
        }

        @Override
        public void onPositionChanged(float pos) {
            state.hsv[component] = component == 0 ? pos * 360f : pos;
            state.notifyListeners(this);
        }

        @Override
        public void update(ColorState colorState) {
            setPos(component == 0 ? colorState.hsv[0] / 360f : colorState.hsv[component]);
            updateBitmap();
            invalidate();
        }
    }
}
