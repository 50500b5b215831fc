/*
 * Deletes a photo card when clicked. The card is removed from mediaContainer, its key from
 * photoViews and photoList, and the card itself from photoUrlsByView. Both kind values run
 * identical steps.
 */
package app.recipes.detail;

import android.view.View;

import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

public final class RecipeViewRemoveListener implements View.OnClickListener {
    public final int kind;
    public final RecipeDetailActivity activity;
    public final View card;
    public final String key;

    public RecipeViewRemoveListener(RecipeDetailActivity recipeDetailActivity, View view, String key, int kind) {
        this.kind = kind;
        this.activity = recipeDetailActivity;
        this.card = view;
        this.key = key;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // photoViews and photoList are cleared by key and photoUrlsByView by the card
                // view.
                this.activity.mediaContainer.removeView(this.card);
                this.activity.photoViews.remove(this.key);
                this.activity.photoUrlsByView.remove(this.card);
                this.activity.photoList.remove(this.key);
                return;
            default:
                this.activity.mediaContainer.removeView(this.card);
                this.activity.photoViews.remove(this.key);
                this.activity.photoUrlsByView.remove(this.card);
                this.activity.photoList.remove(this.key);
                return;
        }
    }
}
