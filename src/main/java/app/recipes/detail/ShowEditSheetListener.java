/*
 * Click handler that builds and shows a new bottom sheet for editing one ingredient row, creating
 * a fresh sheet on every click. It prefills a number-input field from noteView. One button closes
 * the sheet, and another goes to an ItemClickListener that receives the sheet, the four row views
 * and the field.
 */
package app.recipes.detail;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

public final class ShowEditSheetListener implements View.OnClickListener {
    public final RecipeDetailActivity activity;

    public final TextView nameView;

    public final TextView quantityView;

    public final TextView unitView;

    public final TextView noteView;

    public ShowEditSheetListener(final RecipeDetailActivity activity, final TextView nameView,
                                 final TextView quantityView, final TextView unitView, final TextView noteView) {
        this.activity = activity;
        this.nameView = nameView;
        this.quantityView = quantityView;
        this.unitView = unitView;
        this.noteView = noteView;
    }

    // android.view.View.OnClickListener
    @Override
    public void onClick(final View ignored) {
        final int errorState = RecipeDetailActivity.DEFAULT_STATE;
        final RecipeDetailActivity activity = this.activity;

        // Show sheet
        final BottomSheetDialog sheet = new BottomSheetDialog(activity);
        sheet.setContentView(2131427455);
        // Get views
        final EditText input = sheet.findViewById(2131231902);
        // Set listeners
        sheet.findViewById(2131230937).setOnClickListener(
                new BottomSheetDismissListener(activity, sheet, 0));
        sheet.findViewById(2131230945).setOnClickListener(
                new ItemClickListener(activity, sheet, nameView, quantityView, unitView, noteView, input));
        // Populate
        input.setText(noteView.getText().toString());
        // TYPE_CLASS_NUMBER selects a numeric keyboard for further typing; it does not alter the
        // text already set.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Display
        if (!activity.isFinishing()) {
            sheet.show();
        }
    }
}
