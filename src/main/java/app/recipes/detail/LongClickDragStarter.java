/*
 * Starts a drag when a row is long-pressed, either in the recipe ingredient list (mode 0, target a
 * RecipeDetailActivity) or in the shopping list (any other mode, target a ShoppingFragment). It
 * records the pressed row's view and data on the target, hides the view, and starts a system drag
 * with that view as both shadow and local state. DragHandler reads the recorded fields during the
 * drag and makes the view visible again when the drag ends.
 */
package app.recipes.detail;

import android.content.ClipData;
import android.os.Build;
import android.view.View;

import app.ingredients.ShoppingFragment;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import java.io.Serializable;

public final class LongClickDragStarter implements View.OnLongClickListener {
    public final int mode;
    public final Object target;
    public final View view;
    public final Serializable data;

    public LongClickDragStarter(int mode, View view, Serializable data, Object target) {
        this.mode = mode;
        this.target = target;
        this.view = view;
        this.data = data;
    }

    @Override
    public final boolean onLongClick(View clickedView) {
        Serializable data = this.data;
        View dragView = this.view;
        Object target = this.target;
        switch (mode) {
            case 0: {
                String item = (String) data;
                RecipeDetailActivity activity = (RecipeDetailActivity) target;
                try {
                    if (!activity.isFinishing()) {
                        activity.draggedView = dragView;
                        dragView.setVisibility(View.INVISIBLE);
                        activity.draggedItem = item;
                        // The clip holds empty text; the row's data reaches DragHandler through
                        // the fields set above.
                        ClipData dataClip = ClipData.newPlainText("", "");
                        View.DragShadowBuilder shadowBuilderObj = new View.DragShadowBuilder(dragView);
                        // On API level 24 and later, DRAG_FLAG_OPAQUE makes the drag shadow
                        // opaque; older levels pass no flags.
                        if (Build.VERSION.SDK_INT >= 24) {
                            dragView.startDrag(dataClip, shadowBuilderObj, dragView, View.DRAG_FLAG_OPAQUE);
                        } else {
                            dragView.startDrag(dataClip, shadowBuilderObj, dragView, 0);
                        }
                    }
                } catch (Exception e) {
                }
                // Returns true so the long press counts as handled, even when the activity is
                // finishing and no drag starts.
                return true;
            }
            default: {
                ShoppingFragment fragment = (ShoppingFragment) target;
                // Nothing happens when the fragment has no activity or its activity is finishing.
                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                    fragment.selectedView = dragView;
                    dragView.setVisibility(View.INVISIBLE);
                    fragment.currentItem = (String[]) data;
                    ClipData dataClip = ClipData.newPlainText("", "");
                    View.DragShadowBuilder shadowBuilderObj = new View.DragShadowBuilder(dragView);
                    try {
                        if (Build.VERSION.SDK_INT >= 24) {
                            dragView.startDrag(dataClip, shadowBuilderObj, dragView, View.DRAG_FLAG_OPAQUE);
                        } else {
                            dragView.startDrag(dataClip, shadowBuilderObj, dragView, 0);
                        }
                    } catch (Exception e) {
                    }
                }
                return true;
            }
        }
    }
}
