/*
 * Reorders the ingredient rows of a DetailActivity by drag and drop, with one listener per row
 * view that knows its row's name and view, while all listeners share the drag state kept in the
 * activity's fields. Starting a drag unlocks the activity's auto-scroll, location events drive
 * autoScroll, and a drop or drag end locks it again. Entering another row swaps the dragged and
 * hovered names in ingredientEntries and moves the matching rows of ingredientTable. hoveredView
 * and hoveredName are only read here.
 */
package app.listeners;

import android.view.DragEvent;
import android.view.View;

import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

import java.util.Collections;

public final class IngredientDragListener implements View.OnDragListener {
    /**
     * The view this listener belongs to; its parent is the table row that moves on a reorder.
     */
    public final View itemView;
    public final String itemName;
    public final DetailActivity detailActivity;

    public IngredientDragListener(DetailActivity detailAct, String nameStr, View viewRef) {
        detailActivity = detailAct;
        itemName = nameStr;
        itemView = viewRef;
    }

    @Override
    public final boolean onDrag(View srcView, DragEvent dragEvent) {

        String TAG = DetailActivity.EXTRA_MEAL;
        View srcView0 = itemView;

        // Any exception in the switch is swallowed and the method still returns true, so one
        // failing event does not stop later ones.
        try {
            switch (dragEvent.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                    detailActivity.autoScrollLocked = false;
                    break;

                // Each position update is passed to autoScroll together with the view under the
                // pointer.
                case DragEvent.ACTION_DRAG_LOCATION:
                    detailActivity.autoScroll(srcView, dragEvent);
                    break;

                case DragEvent.ACTION_DROP:
                    detailActivity.autoScrollLocked = true;
                    break;

                // Ending the drag makes the hovered view visible again, undoing the hiding done on
                // entry.
                case DragEvent.ACTION_DRAG_ENDED:
                    detailActivity.autoScrollLocked = true;
                    if (detailActivity.hoveredView != null)
                        detailActivity.hoveredView.setVisibility(View.VISIBLE);
                    break;

                // Entering records this row's name as the dragged name before the hovered view is
                // hidden.
                case DragEvent.ACTION_DRAG_ENTERED:
                    detailActivity.draggedName = itemName;

                    detailActivity.hoveredView.setVisibility(View.INVISIBLE);

                    if (detailActivity.hoveredView != null) {
                        // Nothing moves while the pointer is over this listener's own view.
                        if (!detailActivity.hoveredView.equals(srcView0)) {
                            if (detailActivity.draggedName != null && detailActivity.hoveredName != null) {
                                int dragPosition = detailActivity.ingredientEntries.indexOf(detailActivity.draggedName);
                                int hoverPosition = detailActivity.ingredientEntries.indexOf(detailActivity.hoveredName);

                                // A name missing from ingredientEntries leaves the order unchanged.
                                if (dragPosition < 0 || hoverPosition < 0)
                                    return true;

                                Collections.swap(detailActivity.ingredientEntries, dragPosition, hoverPosition);

                                /** switch position in ingredient table */
                                int hoverRow = detailActivity.ingredientTable.indexOfChild((View) detailActivity.hoveredView.getParent());
                                int positionRow = detailActivity.ingredientTable.indexOfChild((View) srcView0.getParent());
                                // Moves the later of the two rows to the earlier one's index: with
                                // the hovered row at 1 and this row at 3, this row goes to 1 and
                                // the rows between shift down by one; adjacent rows simply swap.
                                if (hoverRow < positionRow) {
                                    detailActivity.ingredientTable.removeView((View) srcView0.getParent());
                                    detailActivity.ingredientTable.addView((View) srcView0.getParent(), hoverRow);
                                } else {
                                    detailActivity.ingredientTable.removeView((View) detailActivity.hoveredView.getParent());
                                    detailActivity.ingredientTable.addView((View) detailActivity.hoveredView.getParent(), positionRow);
                                }
                            }
                        }
                    }
                    break;

                // Leaving a row clears draggedName until another row is entered.
                case DragEvent.ACTION_DRAG_EXITED:
                    detailActivity.draggedName = null;
                    break;

                default:
                    break;
            }
        } catch (Exception err) {
        }

        // Returning true for every event, ACTION_DRAG_STARTED included, keeps the listener
        // receiving the rest of the drag.
        return true;
    }
}
