/*
 * Handles drag events for two reorderable lists, chosen by mode. Mode 0 works on a
 * RecipeDetailActivity's ingredient rows; every other mode works on a ShoppingFragment's item
 * table. Each handler is attached to one row view together with that row's data. The dragged row
 * itself is recorded on the activity or fragment by LongClickDragStarter before the drag begins.
 * When the pointer enters another row, the two backing list entries are swapped and one row's
 * parent view is moved, so the screen follows the list. A flag is set on start and reset on drop
 * or end to gate scrolling: editing for the activity, hasLoadedItems for the fragment.
 */
package app.recipes.detail;

import android.graphics.Point;
import android.view.DragEvent;
import android.view.View;

import app.dispatch.DispatchRunnable;
import app.ingredients.ShoppingFragment;
import app.drag.DragLocator;
import app.runnables.RefreshRunnable;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

public final class DragHandler implements View.OnDragListener {
    /**
     * 0 selects the recipe ingredient behaviour; any other value selects the shopping list
     * behaviour.
     */
    public final int mode;
    /**
     * Either a RecipeDetailActivity or a ShoppingFragment, cast according to mode; a mismatch
     * fails at the cast.
     */
    public final Object target;
    /**
     * The data of the row this listener belongs to: a String in mode 0, a String array otherwise.
     */
    public final Serializable data;
    /**
     * The row view this listener is attached to; its parent is the row that gets moved inside the
     * container.
     */
    public final View view;

    public DragHandler(int mode, View view, Serializable data, Object target) {
        this.mode = mode;
        this.target = target;
        this.data = data;
        this.view = view;
    }

    @Override
    public final boolean onDrag(View view, DragEvent event) {
        View targetView = this.view;
        Serializable data = this.data;
        Object target = this.target;
        switch (mode) {
            case 0: {
                String item = (String) data;
                RecipeDetailActivity activity = (RecipeDetailActivity) target;
                try {
                    switch (event.getAction()) {
                        case DragEvent.ACTION_DRAG_STARTED:
                            // editing stays false for the whole drag; the scroll loop in
                            // RecipeDetailRunnable ends as soon as it reads true.
                            activity.editing = false;
                            return true;
                        case DragEvent.ACTION_DRAG_LOCATION:
                            activity.autoScroll(view, event);
                            return true;
                        case DragEvent.ACTION_DROP:
                            activity.editing = true;
                            return true;
                        case DragEvent.ACTION_DRAG_ENDED: {
                            activity.editing = true;
                            // The hidden source row is shown again whether or not a drop happened;
                            // the null check covers an end event with no recorded row.
                            View draggedView = activity.draggedView;
                            if (draggedView != null) {
                                draggedView.setVisibility(View.VISIBLE);
                            }
                            return true;
                        }
                        case DragEvent.ACTION_DRAG_ENTERED: {
                            // The row under the pointer becomes the drop target;
                            // ACTION_DRAG_EXITED sets it back to null.
                            activity.dropTargetItem = item;
                            activity.draggedView.setVisibility(View.INVISIBLE);
                            View draggedView = activity.draggedView;
                            // Entering the dragged row's own view makes no swap, and both items
                            // must be known.
                            if (draggedView != null && !draggedView.equals(targetView)
                                    && activity.dropTargetItem != null && activity.draggedItem != null) {
                                ArrayList rows = activity.ingredientRows;
                                // indexOf compares Strings with equals, so when two ingredient
                                // strings are equal the first match is used.
                                int targetIndex = rows.indexOf(activity.dropTargetItem);
                                int draggedIndex = rows.indexOf(activity.draggedItem);
                                if (targetIndex >= 0 && draggedIndex >= 0) {
                                    // swapping two datapoints
                                    Collections.swap(rows, targetIndex, draggedIndex);
                                    // moving the views
                                    int draggedRow = activity.ingredientsContainer.indexOfChild((View) activity.draggedView.getParent());
                                    int targetRow = activity.ingredientsContainer.indexOfChild((View) targetView.getParent());
                                    // For neighbouring rows this acts as a swap. Example: dragged
                                    // at 2 and target at 3; the target is removed and reinserted
                                    // at 2, which pushes the dragged row to 3.
                                    if (draggedRow < targetRow) {
                                        activity.ingredientsContainer.removeView((View) targetView.getParent());
                                        activity.ingredientsContainer.addView((View) targetView.getParent(), draggedRow);
                                    } else {
                                        activity.ingredientsContainer.removeView((View) activity.draggedView.getParent());
                                        activity.ingredientsContainer.addView((View) activity.draggedView.getParent(), targetRow);
                                    }
                                }
                            }
                            return true;
                        }
                        case DragEvent.ACTION_DRAG_EXITED:
                            activity.dropTargetItem = null;
                            return true;
                        default:
                            return true;
                    }
                } catch (Exception e) {
                    // Exceptions from the casts or view calls are swallowed, and the event still
                    // reports true.
                    return true;
                }
            }
            default: {
                ShoppingFragment fragment = (ShoppingFragment) target;
                switch (event.getAction()) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        // hasLoadedItems stays false while the drag runs; the location branch
                        // starts scroll threads only in that state.
                        fragment.hasLoadedItems = false;
                        break;
                    case DragEvent.ACTION_DRAG_LOCATION:
                        try {
                            Thread syncThread = fragment.syncThread;
                            if (syncThread != null) {
                                // Cancel a running scroll thread before deciding on a new one
                                syncThread.interrupt();
                                // pendingSync becomes true after an interrupt and goes back to
                                // false only when a new thread is started below.
                                fragment.pendingSync = true;
                            }
                            if (!fragment.hasLoadedItems) {
                                // p.y is compared with the scroll view's position from
                                // getLocationInWindow, so both are in window coordinates.
                                Point p = DragLocator.locate(view, event);
                                int[] location = new int[2];
                                fragment.scrollView.getLocationInWindow(location);
                                int bottomEdge = location[1] + fragment.scrollView.getHeight() - 80;
                                // Example: scroll view top at y=200 and height 1000 give a top
                                // zone of y < 280 and a bottomEdge of 1120, in window pixels.
                                int topEdge = location[1] + 80;
                                // Within 80 px of the top a DispatchRunnable with code 4 starts;
                                // within 80 px of the bottom a RefreshRunnable with code 4 starts;
                                // in between no thread starts. As daemon threads, neither keeps
                                // the process alive.
                                if (p.y < topEdge) {
                                    fragment.pendingSync = false;
                                    (fragment.syncThread = new Thread(new DispatchRunnable(fragment, 4))).setDaemon(true);
                                    fragment.syncThread.start();
                                    // break leaves the switch, so the bottom check is skipped once
                                    // a top thread has started.
                                    break;
                                }
                                if (p.y > bottomEdge) {
                                    Thread thread = fragment.syncThread = new Thread(new RefreshRunnable(fragment, 4));
                                    fragment.pendingSync = false;
                                    thread.setDaemon(true);
                                    fragment.syncThread.start();
                                }
                            }
                        } catch (Exception e) {
                        }
                        // Errors from locating the point or starting threads are swallowed, so the
                        // drag goes on.
                        break;
                    case DragEvent.ACTION_DROP:
                        // Setting hasLoadedItems back to true stops any further scroll decisions
                        // until the next drag starts.
                        fragment.hasLoadedItems = true;
                        break;
                    case DragEvent.ACTION_DRAG_ENDED: {
                        fragment.hasLoadedItems = true;
                        // The row is shown again and the list persisted only if a row was actually
                        // picked up.
                        View selectedView = fragment.selectedView;
                        if (selectedView != null) {
                            selectedView.setVisibility(View.VISIBLE);
                            // Update the sequence in the shopping list
                            fragment.persistShoppingList(null);
                        }
                        break;
                    }
                    case DragEvent.ACTION_DRAG_ENTERED: {
                        String[] enteredItem = (String[]) data;
                        fragment.previousItem = enteredItem;
                        String[] sectionNames = fragment.currentItem;
                        String enteredGroup = "";
                        String draggedGroup;
                        // Arrays of length 3 or less, or a null entry at index 3, fall back to the
                        // empty group, so such rows match each other.
                        if (sectionNames == null || sectionNames.length <= 3 || (draggedGroup = sectionNames[3]) == null) {
                            draggedGroup = "";
                        }
                        if (enteredItem.length > 3) {
                            String group = enteredItem[3];
                            if (group != null) {
                                enteredGroup = group;
                            }
                        }
                        View selectedView = fragment.selectedView;
                        // Only items of the same group can swap places
                        if (selectedView != null && !selectedView.equals(targetView) && draggedGroup.equals(enteredGroup)) {
                            // previousItem was set to this row's data just above, so it is null
                            // only if data was.
                            String[] unitNames = fragment.previousItem;
                            if (unitNames != null && fragment.currentItem != null) {
                                // indexOf on arrays compares identity, so these must be the same
                                // array instances held in fridgeItems.
                                int targetIndex = fragment.fridgeItems.indexOf(unitNames);
                                int draggedIndex = fragment.fridgeItems.indexOf(fragment.currentItem);
                                if (targetIndex >= 0 && draggedIndex >= 0) {
                                    // swapping two datapoints
                                    Collections.swap(fragment.fridgeItems, targetIndex, draggedIndex);
                                    // moving the views
                                    int draggedRow = fragment.itemTable.indexOfChild((View) fragment.selectedView.getParent());
                                    int targetRow = fragment.itemTable.indexOfChild((View) targetView.getParent());
                                    // Same one-row move as in mode 0, but here break exits the
                                    // switch right after the target row is moved.
                                    if (draggedRow < targetRow) {
                                        fragment.itemTable.removeView((View) targetView.getParent());
                                        fragment.itemTable.addView((View) targetView.getParent(), draggedRow);
                                        break;
                                    }
                                    fragment.itemTable.removeView((View) fragment.selectedView.getParent());
                                    fragment.itemTable.addView((View) fragment.selectedView.getParent(), targetRow);
                                }
                            }
                            break;
                        }
                        // Entering a row of another group makes the hidden dragged row visible
                        // again.
                        if (fragment.selectedView != null && !draggedGroup.equals(enteredGroup)) {
                            fragment.selectedView.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    case DragEvent.ACTION_DRAG_EXITED:
                        // previousItem holds the entered row only between ACTION_DRAG_ENTERED and
                        // ACTION_DRAG_EXITED.
                        fragment.previousItem = null;
                        break;
                    default:
                        break;
                }
                return true;
            }
        }
    }
}
