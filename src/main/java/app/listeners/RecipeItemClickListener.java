/*
 * Click handler that removes either an ingredient row or an attachment card from a DetailActivity,
 * depending on which constructor created it.
 */
package app.listeners;

import android.view.View;

import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

public final class RecipeItemClickListener implements View.OnClickListener {
  /**
   * Mode 0 passes the item as a one-element array together with its view to removeIngredientRow;
   * mode 1 removes the view from ingredientsLayout directly.
   */
  @Override
  public void onClick(View v) {switch (mode){ case 0:
          String tag = DetailActivity.TAG;
          activity.removeIngredientRow(
                  new String[]{item},
                  view
          );
          break;
     default:
          activity.ingredientsLayout.removeView(view);
          // The card leaves both lookup maps, keyed by path and by view, and its path leaves
          // photoUrls, so all three stay consistent.
          activity.attachmentCards.remove(item);
          activity.attachmentKeys.remove(view);
          activity.photoUrls.remove(item);
          break; }}
    public final DetailActivity activity ;

    public final View view;

    public final  String item;
    public final int mode;
    /**
     * Only the argument order picks the mode: view before item gives mode 1, item before view
     * gives mode 0.
     */
    public RecipeItemClickListener(DetailActivity activity, View view, String item) {
        super();
        this.mode = 1;
        this.activity = activity;
        this.view = view;
        this.item = item;
    }
    public RecipeItemClickListener(DetailActivity activity, String item, View view) {
        super();
        this.mode = 0;
        this.activity = activity;
        this.view = view;
        this.item = item;
    }
}
