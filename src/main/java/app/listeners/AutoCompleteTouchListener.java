/*
 * Opens a bottom sheet for adding an item when a DetailActivity field is touched, but only once
 * that activity's gramsMap is non-null. The sheet's suggestion list is filled from the map's keys.
 * Its two buttons get a DismissClickListener and an AddItemClickListener, and dismissal is handled
 * by DismissFlagReset. The activity's loaded flag decides whether a built sheet is shown, and this
 * listener sets it when a sheet appears.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import app.ui.handlers.DismissClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

public final class AutoCompleteTouchListener implements View.OnTouchListener {
    public final DetailActivity activity;

    public AutoCompleteTouchListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        DetailActivity activity = this.activity;

        // With a null gramsMap no sheet is built and onTouch returns false, so the touch is not
        // consumed and goes on to the view's own handling.
        boolean result = activity.gramsMap != null;

        if (result) {
            v.requestFocus();
            // Locking the activity keeps the loaded check and set together.
            synchronized (activity) {
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
                bottomSheetDialog.setContentView(2131427383);

                AutoCompleteTextView autoComplete = bottomSheetDialog.findViewById(2131231539);

                // Keys are copied into an array in the map's iteration order, so the suggestion
                // order follows the map. An empty map gives an empty suggestion list.
                String[] entries = (String[]) activity.gramsMap.keySet().toArray(new String[activity.gramsMap.size()]);

                ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, 2131427387, 2131230899, entries);
                autoComplete.setAdapter(adapter);

                EditText measureEdit = bottomSheetDialog.findViewById(2131231545);
                EditText quantityEdit = bottomSheetDialog.findViewById(2131231547);

                bottomSheetDialog.findViewById(2131230937)
                        .setOnClickListener(new DismissClickListener(bottomSheetDialog, 5));

                bottomSheetDialog.findViewById(2131230945).setOnClickListener(
                        new AddItemClickListener(activity, bottomSheetDialog, autoComplete, measureEdit, quantityEdit));

                bottomSheetDialog.setOnDismissListener(new DismissFlagReset(activity));

                // The sheet is built on every touch but shown only while loaded is false.
                // Setting it stops later touches from stacking sheets.
                if (!activity.isFinishing() && !activity.loaded) {
                    bottomSheetDialog.show();
                    activity.loaded = true;
                    autoComplete.requestFocus();
                }
            }
        }

        return result;
    }
}
