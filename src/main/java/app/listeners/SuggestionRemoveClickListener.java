/*
 * Deletes one suggestion from a detail screen's dropdown and remembers it as blacklisted. It
 * removes the item from the adapter and the given list. It then removes the matching spelling from
 * the suggestion list and from the app-wide tag, meal or shopping list. Finally it appends the
 * name to the '#'-joined blackListedPrefs preference and starts Dataservice, with the trimmed list
 * placed on the application object.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.util.StringJoiner;

import com.pellato.weeklymealplanner.Dataservice;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.detailactivity.ItemPickerAdapterB;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SuggestionRemoveClickListener implements View.OnClickListener {
    public final ItemPickerAdapterB adapter;
    public final int position;
    public final List list;
    public final ArrayList suggestions;

    public SuggestionRemoveClickListener(ItemPickerAdapterB adapter, int position, List list, ArrayList suggestions) {
        this.adapter = adapter;
        this.position = position;
        this.list = list;
        this.suggestions = suggestions;
    }

    @Override
    public final void onClick(View view) {
        final ItemPickerAdapterB itemPickerAdapter = this.adapter;
        // position is fixed at construction, so it must still point at this item in the adapter
        // when the click arrives.
        String item = itemPickerAdapter.getItem(this.position);
        itemPickerAdapter.remove(item);
        this.list.remove(item);
        itemPickerAdapter.notifyDataSetChanged();
        itemPickerAdapter.notifyDataSetInvalidated();
        final DetailActivity activity = itemPickerAdapter.activity;
        activity.dishNameInput.dismissDropDown();
        final ArrayList<String> list = this.suggestions;
        String str = item;
        // The first suggestion equal to the item when case and surrounding spaces are ignored is
        // removed, keeping its stored spelling; with no match, the adapter text is used.
        for (String mealName : list) {
            if (mealName.trim().equalsIgnoreCase(str.trim())) {
                str = mealName;
                break;
            }
        }
        final String item2 = str;
        list.remove(item2);
        // Tags are edited when categoryKey is set. Otherwise a slotIndex that is a multiple of 3
        // (0, 3, 6) picks mealNames, other positive values pick shoppingItems, and null changes
        // neither.
        if (activity.categoryKey != null) {
            ((MealPlannerApp) activity.getApplication()).tagNames.remove(item2);
        } else {
            Integer index;
            if ((index = activity.slotIndex) != null && index % 3 == 0)
                ((MealPlannerApp) activity.getApplication()).mealNames.remove(str);
            else if ((index = activity.slotIndex) != null && index > 0) {
                ((MealPlannerApp) activity.getApplication()).shoppingItems.remove(item2);
            }
        }
        // the removed entry is added to the "#"-separated blacklist
        ArrayList<String> array = new ArrayList<>(StringJoiner.splitPref(activity.preferences, "blackListedPrefs", "", "#"));
        array.add(item2);
        final SharedPreferences.Editor editor = activity.preferences.edit();
        final StringBuilder sb = new StringBuilder();
        // Joins with '#' between entries only; for example, stored "x#y" plus "z" becomes "x#y#z".
        final Iterator iterator = array.iterator();
        if (iterator.hasNext()) {
            sb.append((CharSequence) iterator.next());
            Iterator iterator2 = iterator;
            while (iterator2.hasNext()) {
                sb.append((CharSequence) "#");
                sb.append((CharSequence) iterator2.next());
                iterator2 = iterator;
            }
        }
        editor.putString("blackListedPrefs", sb.toString()).apply();
        // The service reads its refresh request from the suggestions extra and the list from the
        // application object.
        final Intent intent = new Intent(activity, Dataservice.class);
        ((MealPlannerApp) activity.getApplication()).ingredientNames = list;
        intent.putExtra("suggestions", true);
        activity.startService(intent);
    }
}
