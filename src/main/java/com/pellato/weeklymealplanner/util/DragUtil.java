/*
 * Converts a drag event's coordinates into window coordinates of a target view, giving two values
 * per axis that differ by the dragged view's size.
 */
package com.pellato.weeklymealplanner.util;

import android.graphics.Point;
import android.view.DragEvent;
import android.view.View;

public class DragUtil {
    /**
     * Point.x is the view's window top plus the dragged height plus the event y, and Point.y is
     * the top plus the event y; for example, top 100, height 40 and y 12.4 give (152, 112).
     */
    public static Point getTouchXPositionFromDragEvent(View item, DragEvent event) {
        int[] location = new int[2];
        item.getLocationInWindow(location);
        View eventView = (View) event.getLocalState();
        return new Point(
                location[1] + eventView.getHeight() + Math.round(event.getY()),
                location[1] + Math.round(event.getY()));
    }

    /**
     * Same pattern on the horizontal axis: left 20, width 30 and x 5.6 give (26, 56).
     */
    public static Point getTouchYPositionFromDragEvent(View item, DragEvent event) {
        int[] location = new int[2];
        item.getLocationInWindow(location);
        View eventView = (View) event.getLocalState();
        return new Point(
                location[0] + Math.round(event.getX()),
                location[0] + eventView.getWidth() + Math.round(event.getX()));
    }
}
