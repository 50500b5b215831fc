package app.recipes.detail;

import android.view.View;
import android.view.ViewGroup;

import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import java.util.ArrayList;

/**
 * Delete icon of a row; mode picks what the row belongs to.
 * Mode 0 removes an ingredient row of RecipeDetailActivity, known by its ingredient text.
 * The three-argument form (mode 1) removes an added row of the shopping list's trash editor from
 * its container and from the list of rows.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object key;
    public final View row;

    public DeleteClickListener(Object target, Object key, View row, int mode) {
        this.mode = mode;
        this.target = target;
        this.key = key;
        this.row = row;
    }

    public DeleteClickListener(View row, ArrayList rows, View container) {
        this(container, rows, row, 1);
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((RecipeDetailActivity) this.target).removeIngredient(new String[]{(String) this.key}, this.row);
                return;
            default: {
                ViewGroup parent = (ViewGroup) this.row.getParent();
                if (parent != null) {
                    parent.removeView(this.row);
                }
                ((ArrayList) this.key).remove(this.row);
                return;
            }
        }
    }
}
