/*
 * Action 0 flips the connections button between showing connections and returning to the recipe.
 * Any other value opens a system chooser to pick a PDF. The button's current label is the only
 * record of which of the two states the screen is in.
 */
package app.recipes.detail;

import android.content.Intent;
import android.view.View;

import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

public final class RecipeDetailToggleListener implements View.OnClickListener {
    public final int action;
    public final RecipeDetailActivity activity;

    public RecipeDetailToggleListener(RecipeDetailActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RecipeDetailActivity context = this.activity;
        switch (this.action) {
            case 0:
                // The label is compared with the watch_connections string stripped of its
                // underline tags. A match means connections are not yet shown, so the content and
                // bottom layouts are hidden and the button becomes back_view with the single-meal
                // icon.
                if (context.connectionsButton.getText().toString().equals(context.getString(R.string.watch_connections).replace("</u>", "").replace("<u>", ""))) {
                    context.connectionsButton.setText(R.string.back_view);
                    context.connectionsButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    context.connectionsButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_meal_single, 0, 0, 0);
                    context.contentLayout.setVisibility(View.GONE);
                    context.bottomLayout.setVisibility(View.GONE);
                } else {
                    context.connectionsButton.setText(R.string.watch_connections);
                    context.connectionsButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    context.connectionsButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_connect, 0, 0, 0);
                    context.contentLayout.setVisibility(View.VISIBLE);
                    context.bottomLayout.setVisibility(View.VISIBLE);
                }
                break;
            default:
                // No picker opens while the activity is finishing. The chosen document comes back
                // to the activity with request code 2001.
                if (context.isFinishing()) return;
                Intent photoPickerIntent = new Intent();
                photoPickerIntent.setType("application/pdf");
                photoPickerIntent.setAction("android.intent.action.GET_CONTENT");
                context.startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Picture"), 2001);
                break;
        }
    }
}
