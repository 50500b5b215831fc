/*
 * Long-press handler that starts dragging one row of a FilterDialogFragment list. It hides the row
 * and records it as draggedView, with its data as dragSourceItem, both of which DragHandler reads
 * during the drag. It then starts a system drag that shows a shadow of the row.
 */
package app.ingredients;

import android.content.ClipData;
import android.os.Build;
import android.view.View;

public final class DragStartListener implements View.OnLongClickListener {
    public final FilterDialogFragment fragment;
    public final View view;
    public final String[] item;

    public DragStartListener(FilterDialogFragment fragment, View view, String[] item) {
        this.fragment = fragment;
        this.view = view;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        FilterDialogFragment fragment = this.fragment;
        // A drag starts only while the activity is alive and not finishing and dragMode is 0.
        // Otherwise the long press is still consumed.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() && fragment.dragMode == 0) {
            this.view.setVisibility(View.INVISIBLE);
            View v = this.view;
            fragment.draggedView = v;
            fragment.dragSourceItem = this.item;
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            try {
                // Before API 24 no drag flags are passed; from API 24 the flag value 512 is
                // passed.
                if (Build.VERSION.SDK_INT < 24) {
                    v.startDrag(data, shadowBuilder, v, 0);
                } else {
                    v.startDrag(data, shadowBuilder, v, 512);
                }
            } catch (Exception ignored) {
            }
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
