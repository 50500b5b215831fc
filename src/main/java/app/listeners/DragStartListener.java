/*
 * Starts a drag of a view on long press. The listener records the dragged view and its text on the
 * activity, then hides the view so only the drag shadow shows. It then starts a system drag that
 * carries the view as local state.
 */
package app.listeners;

import android.content.ClipData;
import android.os.Build;
import android.view.View;

import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

public final class DragStartListener implements View.OnLongClickListener {
    public final DetailActivity activity;
    public final View view;
    public final String text;


    public DragStartListener(DetailActivity detailActivity, View view, String text) {
        this.activity = detailActivity;
        this.view = view;
        this.text = text;
    }

    @Override
    public final boolean onLongClick(View view) {
        View draggedView = this.view;
        String dragText= this.text;
        String mealKey = DetailActivity.EXTRA_MEAL;
        DetailActivity detailActivity= this.activity;
        detailActivity.getClass();
        try {
            // Nothing is recorded or dragged once the activity is finishing, but the long press is
            // still reported as handled.
            if (!detailActivity.isFinishing()) {
                detailActivity.hoveredView = draggedView;
                draggedView.setVisibility(View.INVISIBLE);
                detailActivity.hoveredName = dragText;
                
                ClipData clipData = ClipData.newPlainText("", "");
                View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(draggedView);
                
                // DRAG_FLAG_OPAQUE is available only from API 24.
                if (Build.VERSION.SDK_INT >= 24) {
                    // The view itself is the local state, so drag events can hand it back through
                    // getLocalState; the clip data is empty text.
                    draggedView.startDrag(clipData, dragShadowBuilder, draggedView, View.DRAG_FLAG_OPAQUE);
                } else {
                    draggedView.startDrag(clipData, dragShadowBuilder, draggedView, 0);
                }
            }
            // True is returned on every path, failures included, so the long press is always
            // consumed.
            return true;
        } catch (Exception e) {
            return true;
        }
    }
}
