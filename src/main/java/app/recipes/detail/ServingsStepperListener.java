/*
 * Handles two clicks on a recipe detail screen, chosen by mode. Mode 0 lowers the portions count
 * by one, and any other mode calls addTagFromInput.
 */
package app.recipes.detail;

import android.view.View;

import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

public final class ServingsStepperListener implements View.OnClickListener {
    public final int mode;
    public final RecipeDetailActivity activity;

    public ServingsStepperListener(RecipeDetailActivity recipeDetailActivity, int mode) {
        this.mode = mode;
        this.activity = recipeDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int current;
        switch (this.mode) {
            case 0:
                // Blank text counts as 0. Non-numeric text makes parseInt throw
                // NumberFormatException.
                String trim = this.activity.portionsView.getText().toString().trim();
                if (trim.isEmpty()) {
                    current = 0;
                } else {
                    current = Integer.parseInt(trim);
                }
                int next = current - 1;
                // Clamps at zero, and zero is written back as a single space, which the blank
                // check reads as 0 again. Example: "1" becomes " ", and " " stays " ".
                if (next < 0) {
                    next = 0;
                }
                this.activity.portionsView.setText(next == 0 ? " " : String.valueOf(next));
                return;
            default:
                int state = RecipeDetailActivity.DEFAULT_STATE;
                this.activity.addTagFromInput();
                return;
        }
    }
}
