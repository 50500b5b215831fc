/*
 * Drag listener attached to each row of a FilterDialogFragment list. item is the row's data and
 * view is its draggable view. Drag state is shared through fields on the fragment:
 * DragStartListener sets draggedView and dragSourceItem, dropTargetItem tracks the row under the
 * pointer, and dragEnded stops edge auto-scroll. Entering a row of the same type (element 3) swaps
 * the data in fragment.rows and moves row wrappers in itemContainer, so the list reorders live
 * during the drag. Near the top or bottom edge of the scroll container, a daemon thread is started
 * to scroll.
 */
package app.ingredients;

import android.graphics.Point;
import android.view.DragEvent;
import android.view.View;

import app.dispatch.DispatchRunnable;
import app.drag.DragLocator;
import app.runnables.RefreshRunnable;

import java.util.Collections;

public final class DragHandler implements View.OnDragListener {
    public final FilterDialogFragment fragment;
    public final String[] item;
    public final View view;

    public DragHandler(FilterDialogFragment fragment, View view, String[] item) {
        this.fragment = fragment;
        this.item = item;
        this.view = view;
    }

    @Override
    public final boolean onDrag(final View v, final DragEvent event) {
        final FilterDialogFragment fragment = this.fragment;
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_EXITED: {
                fragment.dropTargetItem = null;
                break;
            }
            case DragEvent.ACTION_DRAG_STARTED: {
                // Reset at the start of each drag so that location events can start auto-scrolling
                // again.
                fragment.dragEnded = false;
                break;
            }
            case DragEvent.ACTION_DROP: {
                fragment.dragEnded = true;
                break;
            }
            case DragEvent.ACTION_DRAG_ENDED: {
                // Whether or not the drop landed, the hidden dragged view is shown again.
                // refreshList then runs with rows already reordered by any swaps made while
                // dragging.
                fragment.dragEnded = true;
                View view = fragment.draggedView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                    fragment.refreshList();
                    break;
                }
                break;
            }
            case DragEvent.ACTION_DRAG_ENTERED: {
                String[] dropped = this.item;
                fragment.dropTargetItem = dropped;
                String altSrc = "";
                // Element 3 of a row is its type. A missing, short or null entry counts as an
                // empty string, so two rows that both lack a type still match.
                String sourceType = fragment.dragSourceItem != null && fragment.dragSourceItem.length > 3
                        && fragment.dragSourceItem[3] != null
                        ? fragment.dragSourceItem[3] : altSrc;
                String dropType = dropped != null && dropped.length > 3 && dropped[3] != null ? dropped[3] : altSrc;
                // Over a row of the same type, the dragged view stays hidden because it is moved
                // into place by the swap. Over a row of another type, the branch below shows it
                // again.
                if (fragment.draggedView != null && sourceType.equals(dropType)) {
                    fragment.draggedView.setVisibility(View.INVISIBLE);
                }
                // Only items of the same type swap places
                if (fragment.draggedView != null && !fragment.draggedView.equals(this.view) && sourceType.equals(dropType)) {
                    if (fragment.dropTargetItem != null && fragment.dragSourceItem != null) {
                        // indexOf uses equals, which for String[] is identity. So these must be
                        // the same array objects held in rows. A result of -1 skips the swap.
                        int firstIdx = fragment.rows.indexOf(fragment.dropTargetItem);
                        int secondIdx = fragment.rows.indexOf(fragment.dragSourceItem);
                        if (firstIdx >= 0 && secondIdx >= 0) {
                            Collections.swap(fragment.rows, firstIdx, secondIdx);
                            // Each row view sits inside a wrapper that is a direct child of
                            // itemContainer, so the wrappers are moved rather than the row views.
                            int draggedIndex = fragment.itemContainer.indexOfChild((View) fragment.draggedView.getParent());
                            int targetIndex = fragment.itemContainer.indexOfChild((View) this.view.getParent());
                            // Only one wrapper moves: the later one is reinserted at the earlier
                            // index. Example: dragged at 2 and target at 3 removes the target and
                            // inserts it at 2, placing it above the dragged row.
                            if (draggedIndex < targetIndex) {
                                fragment.itemContainer.removeView((View) this.view.getParent());
                                fragment.itemContainer.addView((View) this.view.getParent(), draggedIndex);
                            } else {
                                fragment.itemContainer.removeView((View) fragment.draggedView.getParent());
                                fragment.itemContainer.addView((View) fragment.draggedView.getParent(), targetIndex);
                            }
                        }
                    }
                } else if (fragment.draggedView != null && !sourceType.equals(dropType)) {
                    fragment.draggedView.setVisibility(View.VISIBLE);
                }
                break;
            }
            case DragEvent.ACTION_DRAG_LOCATION: {
                // Auto-scroll while the item is dragged near the top or bottom edge
                try {
                    // Each location event interrupts any scroll thread already running and sets
                    // autoScrollCancelled. This tells an earlier thread to stop before a new one
                    // may start.
                    if (fragment.autoScrollThread != null) {
                        fragment.autoScrollThread.interrupt();
                        fragment.autoScrollCancelled = true;
                    }
                    if (!fragment.dragEnded) {
                        // touch.y is compared below with bounds taken from getLocationInWindow, so
                        // both are in window coordinates.
                        Point touch = DragLocator.locate(v, event);
                        int[] scrollViewLocation = new int[2];
                        fragment.scrollContainer.getLocationInWindow(scrollViewLocation);
                        int scrollBottom = scrollViewLocation[1] + fragment.scrollContainer.getHeight() - 80;
                        // The top zone is the first 80 pixels of the scroll view. The bottom zone
                        // is its last 80 pixels.
                        int scrollTop = scrollViewLocation[1] + 80;
                        // Example: a scroll view starting at y 300 and 1000 pixels tall scrolls up
                        // for touches above 380 and down for touches below 1220. Between those
                        // values, no new thread starts.
                        if (touch.y < scrollTop) {
                            fragment.autoScrollCancelled = false;
                            // The top zone runs DispatchRunnable with 8 and the bottom zone runs
                            // RefreshRunnable with 6. Daemon threads do not keep the process
                            // alive.
                            fragment.autoScrollThread = new Thread(new DispatchRunnable(fragment, 8));
                            fragment.autoScrollThread.setDaemon(true);
                            fragment.autoScrollThread.start();
                        } else if (touch.y > scrollBottom) {
                            fragment.autoScrollThread = new Thread(new RefreshRunnable(fragment, 6));
                            fragment.autoScrollCancelled = false;
                            fragment.autoScrollThread.setDaemon(true);
                            fragment.autoScrollThread.start();
                        }
                    }
                } catch (Exception ignored) {
                }
                break;
            }
        }
        // Returning true for every event, including ACTION_DRAG_STARTED, keeps this row receiving
        // the rest of the drag events.
        return true;
    }

}
