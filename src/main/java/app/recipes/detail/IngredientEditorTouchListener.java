/*
 * Touch handler that opens the ingredient editor bottom sheet on the recipe detail screen. It
 * builds the sheet, fills the autocomplete field with the keys of calorieMap, and attaches the
 * cancel, save and dismiss listeners. It shows the sheet only while the activity's persistOnly
 * flag is clear, and sets the flag when it does.
 */
package app.recipes.detail;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import app.listeners.IngredientRowClickListener;

import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

@SuppressWarnings("all")
public final class IngredientEditorTouchListener implements View.OnTouchListener {
    public final RecipeDetailActivity activity;

    public IngredientEditorTouchListener(RecipeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        RecipeDetailActivity act = activity;
        v.requestFocus();
        // The persistOnly test and set run while holding the activity's monitor.
        synchronized(act) {
            com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(act);
            dialog.setContentView(R.layout.ingredient_edit_dialog_layout);
            AutoCompleteTextView input = dialog.findViewById(R.id.calories);
            // Suggestions are a snapshot of calorieMap's keys at touch time; keys added later
            // appear only on a later touch.
            ArrayAdapter adapter = new ArrayAdapter(act, R.layout.ingredient_row, R.id.callCal, act.calorieMap.keySet().toArray(new String[act.calorieMap.size()]));
            input.setAdapter(adapter);
            EditText name = dialog.findViewById(R.id.mealName);
            EditText amount = dialog.findViewById(R.id.mealAmount);
            View cancel = dialog.findViewById(R.id.cancel);
            cancel.setOnClickListener(new DismissSheetListener(act, dialog, 1));
            View save = dialog.findViewById(R.id.save);
            IngredientRowClickListener saveListener = new IngredientRowClickListener(act, dialog, input, name, amount, 1);
            save.setOnClickListener(saveListener);
            dialog.setOnDismissListener(new DismissListener(act, 0));
            // Only one editor sheet is shown at a time
            if (!act.isFinishing() && !act.persistOnly) {
                dialog.show();
                act.persistOnly = true;
                input.requestFocus();
            }

            // The event is consumed in every case, including when the sheet is not shown.
            return true;
        }
    }
}
