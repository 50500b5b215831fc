/*
 * Click listener with two behaviours chosen by mode. Mode 0 removes the item at the given position
 * from a CategoryArrayAdapter and closes the activity's name suggestion drop-down. It then removes
 * the matching ingredient name, publishes the list to the application's historyKeys and starts
 * Dataservice with the categories extra. Any other mode moves a NewOnboardingActivity to the page
 * at the given position.
 */
package app.recipes.detail;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;

import com.pellato.weeklymealplanner.Dataservice;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.NewOnboardingActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity.CategoryArrayAdapter;

import java.util.Iterator;

public final class RemoveItemClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final int position;

    public RemoveItemClickListener(Object target, int position, int mode) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                CategoryArrayAdapter adapter = (CategoryArrayAdapter) target;
                // The item is read before removal, because once remove runs the same position
                // would hold the next entry.
                String item = adapter.getItem(this.position);
                adapter.remove(item);
                adapter.notifyDataSetChanged();
                adapter.notifyDataSetInvalidated();
                RecipeDetailActivity activity = adapter.outer;
                // The drop-down is dismissed only while the activity is not finishing.
                if (!activity.isFinishing()) {
                    activity.nameSuggestions.dismissDropDown();
                }
                // Finds the list's own spelling of the removed item by comparing trimmed,
                // case-insensitive text, so " Salt" in the list matches "salt" from the adapter.
                // The first match wins. If nothing matches, the adapter's text is removed as is,
                // which leaves the list unchanged.
                Iterator it = activity.ingredientNames.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    String next = (String) it.next();
                    if (next.trim().equalsIgnoreCase(item.trim())) {
                        item = next;
                        break;
                    }
                }
                activity.ingredientNames.remove(item);
                Intent intent = new Intent(activity, Dataservice.class);
                ((MealPlannerApp) activity.getApplication()).historyKeys = activity.ingredientNames;
                intent.putExtra("categories", true);
                activity.startService(intent);
                return;
            default:
                int position = this.position;
                NewOnboardingActivity context = (NewOnboardingActivity) target;
                context.currentPage = position;
                context.showPage();
                return;
        }
    }
}
