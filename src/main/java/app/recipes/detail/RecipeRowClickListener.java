/*
 * Removes one row from the recipe detail screen when its view is clicked. Kinds 1 and 2 pass the
 * string to removeIngredient as a one-element array, together with the row view. Kind 0 and any
 * other value detach the view from mediaContainer and drop its entries from photoViews,
 * photoUrlsByView and photoList.
 */
package app.recipes.detail;

import android.view.View;

import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

public final class RecipeRowClickListener implements View.OnClickListener {

    public final int kind;
    public final RecipeDetailActivity activity;
    public final View view;
    public final String recipeName;

    /**
     * Same fields as the second constructor; only the order of the string and view arguments
     * differs.
     */
    public RecipeRowClickListener(RecipeDetailActivity target, View second, String first, int kindId) {
        this.kind = kindId;
        this.activity = target;
        this.view = second;
        this.recipeName = first;
    }

    @Override public final void onClick(View view) {
        String er = recipeName;
        View item = this.view;
        RecipeDetailActivity self = this.activity;
        switch (kind) {
            case 0:
                self.mediaContainer.removeView(item);
                // photoUrlsByView is keyed by the view object, while photoViews and photoList are
                // cleared by the string.
                self.photoViews.remove(er);
                self.photoUrlsByView.remove(item);
                self.photoList.remove(er);
                return;
            case 1:
                self.removeIngredient(new String[]{er}, item);
                return;
            case 2:
                self.removeIngredient(new String[]{er}, item);
                return;
            default:
                self.mediaContainer.removeView(item);
                self.photoViews.remove(er);
                self.photoUrlsByView.remove(item);
                self.photoList.remove(er);
                return;
        }
    }

    /**
     * Mirrors the first constructor with string and view swapped, so either argument order builds
     * the same listener.
     */
    public RecipeRowClickListener(RecipeDetailActivity target, String first, View second, int kindId) {
        this.kind = kindId;
        this.activity = target;
        this.recipeName = first;
        this.view = second;
    }
}
