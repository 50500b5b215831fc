/*
 * Two fixed integer id arrays: swatchIds with five entries and cursorIds with one.
 */
package ui.colorpicker;

public final class ColorPickerIds {

    public static final int[] swatchIds = new int[]{
        2130903362,
        2130903363,
        2130903364,
        2130903365,
        2130903366,
    };

    public static final int[] cursorIds = new int[]{
        2130904102,
    };
}
