/*
 * Opens a bottom sheet for editing an entry shown by the given text views, pre-filling a name
 * field and a quantity field from the title text. Save hands the dialog, both inputs and all four
 * text views to CalorieUpdateClickListener, and close dismisses the sheet through
 * DismissClickListener2.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

public final class EditDialogClickListener implements View.OnClickListener {
    public final DetailActivity activity;
    public final TextView titleText;
    public final TextView quantityText;
    public final TextView unitText;
    public final TextView noteText;

    public EditDialogClickListener(DetailActivity activity, TextView titleText, TextView quantityText, TextView unitText, TextView noteText) {
        this.activity = activity;
        this.titleText = titleText;
        this.quantityText = quantityText;
        this.unitText = unitText;
        this.noteText = noteText;
    }

    @Override
    public final void onClick(View view) {
        String tag = DetailActivity.TAG;
        this.activity.getClass();
        BottomSheetDialog dialog = new BottomSheetDialog(this.activity);
        dialog.setContentView(R.layout.layout_edit_dialog);
        EditText nameInput = dialog.findViewById(R.id.full_name);
        EditText quantityInput = dialog.findViewById(R.id.quantity);
        // The layout's index field is hidden for this dialog.
        dialog.findViewById(R.id.index).setVisibility(View.GONE);
        // Input type 1 is InputType.TYPE_CLASS_TEXT, so the quantity field accepts free text such
        // as "2 cups" and not only digits.
        quantityInput.setInputType(1);
        String title = this.titleText.getText().toString();
        // A trailing "(...)" holds the quantity
        if (title.contains("(") && title.endsWith(")")) {
            try {
                // Example: "Rice (2 cups)" gives quantity "2 cups" and name "Rice". A space just
                // before the last "(" is dropped along with it. If "(" is the first
                // character, the name substring throws, so the whole title becomes the name while
                // the quantity stays filled.
                int lastIndexOf = title.lastIndexOf("(");
                quantityInput.setText(title.substring(lastIndexOf + 1, title.length() - 1));
                nameInput.setText(title.substring(0, title.charAt(lastIndexOf - 1) == ' ' ? lastIndexOf - 1 : lastIndexOf));
            } catch (Exception e) {
                nameInput.setText(title);
            }
        } else {
            // A title without trailing parentheses, such as "Rice" or "Rice (2 cups) mix", leaves
            // the quantity empty and puts the whole title in the name field.
            nameInput.setText(title);
        }
        dialog.findViewById(R.id.btnClose).setOnClickListener(new DismissClickListener2(dialog, 0));
        dialog.findViewById(R.id.btn_save).setOnClickListener(new CalorieUpdateClickListener(this.activity, dialog, nameInput, this.quantityText, quantityInput, this.unitText, this.titleText, this.noteText));
        // The sheet is shown only if the activity is not finishing.
        if (!this.activity.isFinishing()) {
            dialog.show();
        }
    }
}
