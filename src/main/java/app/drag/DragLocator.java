package app.drag;

import android.graphics.Point;
import android.view.DragEvent;
import android.view.View;

/**
 * Where a drag is, in window coordinates: the drag listeners compare it with a scroll view's
 * getLocationInWindow to start auto-scrolling near its edges.
 */
public final class DragLocator {

    private DragLocator() {
    }

    /** The event's position (relative to view) moved by view's position in its window. */
    public static Point locate(View view, DragEvent event) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new Point(location[0] + (int) event.getX(), location[1] + (int) event.getY());
    }
}
