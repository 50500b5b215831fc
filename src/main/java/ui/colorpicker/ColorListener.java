/*
 * Callback interface notified with the shared ColorState when the color changes.
 */
package ui.colorpicker;

import colormodel.ColorState;

public interface ColorListener {
    void update(ColorState colorState);
}
