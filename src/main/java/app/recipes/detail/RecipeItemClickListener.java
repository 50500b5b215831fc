/*
 * Handles a click on a recipe detail row. Type 0 asks the activity to remove the stored ingredient
 * text together with its view. Any other type removes the text from the activity's categories,
 * takes the view out of tagsLayout and sets hasChanges2.
 */
package app.recipes.detail;

import android.view.View;

import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

public final class RecipeItemClickListener implements View.OnClickListener {
   public final int type;
   public final RecipeDetailActivity activity;
   public final String text;
   public final View view;

   public RecipeItemClickListener(RecipeDetailActivity activity, String text, View view, int type) {
      this.type = type;
      this.activity = activity;
      this.text = text;
      this.view = view;
   }

   @Override
   public final void onClick(View clicked) {
      View view = this.view;
      String text = this.text;
      RecipeDetailActivity activity = this.activity;
      switch (this.type) {
      case 0:
         activity.removeIngredient(new String[]{text}, view);
         return;
      default:
         activity.categories.remove(text);
         activity.tagsLayout.removeView(view);
         activity.hasChanges2 = true;
      }
   }
}
