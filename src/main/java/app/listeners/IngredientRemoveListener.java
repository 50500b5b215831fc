/*
 * Handles the remove button on a dish name suggestion. The item leaves the adapter, its backing
 * list and the shared suggestions, then one app-level list chosen by the activity's category or
 * slot, and it is appended to a #-separated blacklist preference. Finally the app's
 * ingredientNames is set to the updated suggestions and Dataservice is started with the
 * suggestions extra.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.pellato.weeklymealplanner.Dataservice;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.detailactivity.CategoryPickerAdapterB;

import app.util.StringJoiner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class IngredientRemoveListener implements View.OnClickListener {
    public final CategoryPickerAdapterB adapter;
    public final int position;
    public final List list;
    public final ArrayList suggestions;

    public IngredientRemoveListener(CategoryPickerAdapterB adapter, int position, List list2, ArrayList list3) {
        this.adapter = adapter;
        this.position = position;
        this.list = list2;
        this.suggestions = list3;
    }

    @Override
    public final void onClick(View view) {
        CategoryPickerAdapterB adapter2 = this.adapter;
        // The name is read before removal, so position must still index the adapter's current
        // contents.
        String itemName = adapter2.getItem(position);
        adapter2.remove(itemName);
        this.list.remove(itemName);
        adapter2.notifyDataSetChanged();
        adapter2.notifyDataSetInvalidated();
        DetailActivity activity = adapter2.activity;
        activity.dishNameInput.dismissDropDown();
        for (String suggest : (ArrayList<String>) this.suggestions) {
            // Matching ignores case and surrounding spaces, so Rice finds a stored rice, and the
            // stored spelling is then used for the removals and the blacklist. With no match the
            // adapter's text is used.
            if (suggest.trim().equalsIgnoreCase(itemName.trim())) {
                itemName = suggest;
                break;
            }
        }
        this.suggestions.remove(itemName);
        // A category key sends the removal to tagNames. Otherwise slots 0, 3, 6 and other
        // multiples of three use mealNames, other positive slots use shoppingItems, and a null
        // slot or a negative non-multiple removes from neither.
        if (activity.categoryKey != null) {
            ((MealPlannerApp) activity.getApplication()).tagNames.remove(itemName);
        } else {
            Integer num_2 = activity.slotIndex;
            if (num_2 == null || num_2.intValue() % 3 != 0) {
                Integer num_3 = activity.slotIndex;
                if (num_3 != null && num_3.intValue() > 0) {
                    ((MealPlannerApp) activity.getApplication()).shoppingItems.remove(itemName);
                }
            } else {
                ((MealPlannerApp) activity.getApplication()).mealNames.remove(itemName);
            }
        }
        // The blacklist is read as a #-separated list, the name is appended, and the list is
        // written back joined with #; apply saves without blocking the click.
        ArrayList listItems = new ArrayList(StringJoiner.readList(activity.preferences, "blackListedPrefs", "", "#"));
        listItems.add(itemName);
        SharedPreferences.Editor editor = activity.preferences.edit();
        StringBuilder builder = new StringBuilder();
        Iterator iterator = listItems.iterator();
        while (iterator.hasNext()) {
            builder.append((CharSequence) iterator.next());
            if (iterator.hasNext()) {
                builder.append("#");
            }
        }
        editor.putString("blackListedPrefs", builder.toString()).apply();
        Intent intent = new Intent(activity, Dataservice.class);
        Intent intent_1 = intent;
        ((MealPlannerApp) activity.getApplication()).ingredientNames = this.suggestions;
        intent_1.putExtra("suggestions", true);
        activity.startService(intent_1);
    }
}
