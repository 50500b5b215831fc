package app.tooltip;

import android.graphics.Typeface;

/**
 * What a tooltip shows: its text, drawn in the given typeface and text colour.
 */
public final class ColorState {
    public final CharSequence text;
    public final Typeface typeface;
    public final int color;

    public ColorState(CharSequence text, Typeface typeface, int color) {
        this.text = text;
        this.typeface = typeface;
        this.color = color;
    }
}
