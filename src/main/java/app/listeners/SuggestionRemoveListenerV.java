/*
 * Removes one entry from the item picker's dropdown on a click on its remove control, and makes
 * the removal persist. The entry leaves the adapter, its backing list, and the suggestion list,
 * where it is matched after trimming and ignoring case. It also leaves one of the app-wide name
 * sets, picked by the activity's state, and is appended to the "#"-joined blacklist in
 * preferences. Dataservice is then started to store the suggestions.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.pellato.weeklymealplanner.Dataservice;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.detailactivity.ItemPickerAdapterD;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.StringJoiner;

public final class SuggestionRemoveListenerV implements View.OnClickListener {

    public final ItemPickerAdapterD adapter;
    public final int position;
    public final List items;
    public final AutoCompleteTextView input;
    public final ArrayList suggestions;

    public SuggestionRemoveListenerV(ItemPickerAdapterD adapter,
                                     int position,
                                                   List items,
                                                   AutoCompleteTextView input,
                                                   ArrayList suggestions) {
        this.adapter = adapter;
        this.position = position;
        this.items = items;
        this.input = input;
        this.suggestions = suggestions;
    }

    @Override
    public final void onClick(View v) {
        ItemPickerAdapterD adapter = this.adapter;
        // The entry is fetched before removal; position must still index a valid adapter item.
        String selected = adapter.getItem(this.position);
        adapter.remove(selected);
        List items = this.items;
        items.remove(selected);
        adapter.notifyDataSetChanged();
        adapter.notifyDataSetInvalidated();
        this.input.dismissDropDown();
        ArrayList suggestions = this.suggestions;
        Iterator iterator = suggestions.iterator();
        // If no suggestion equals the selected text after trimming and ignoring case, match stays
        // the selected text itself; otherwise the stored spelling, e.g. "rice " for " Rice", is
        // what gets removed everywhere below.
        String match = selected;
        while (iterator.hasNext()) {
            String candidate = (String) iterator.next();
            String candidateTrimmed = candidate.trim();
            String selectedTrimmed = match.trim();
            if (candidateTrimmed.equalsIgnoreCase(selectedTrimmed)) {
                match = candidate;
                break;
            }
        }
        suggestions.remove(match);
        DetailActivity activity = adapter.activity;
        String categoryKey = activity.categoryKey;
        // Category key present: tagNames; slot divisible by 3 (0 too): mealNames; any other
        // positive slot: shoppingItems; no key and no slot: no set is touched.
        if (categoryKey != null) {
            ((MealPlannerApp) activity.getApplication()).tagNames.remove(match);
        } else if (activity.slotIndex != null && activity.slotIndex % 3 == 0) {
            ((MealPlannerApp) activity.getApplication()).mealNames.remove(match);
        } else if (activity.slotIndex != null && activity.slotIndex > 0) {
            ((MealPlannerApp) activity.getApplication()).shoppingItems.remove(match);
        }
        // The entry is added to the stored blacklist without a duplicate check, so "a#b" becomes
        // "a#b#rice".
        ArrayList blackList = new ArrayList(StringJoiner.readPrefList(activity.preferences, "blackListedPrefs", "", "#"));
        blackList.add(match);
        SharedPreferences.Editor editor = activity.preferences.edit();
        // Join the blacklist entries with "#" as separator
        StringBuilder builder = new StringBuilder();
        Iterator blackListIterator = blackList.iterator();
        if (blackListIterator.hasNext()) {
            while (true) {
                builder.append((CharSequence) blackListIterator.next());
                if (!blackListIterator.hasNext()) {
                    break;
                }
                builder.append((CharSequence) "#");
            }
        }
        editor.putString("blackListedPrefs", builder.toString()).apply();
        Intent intent = new Intent(activity, Dataservice.class);
        ((MealPlannerApp) activity.getApplication()).ingredientNames = suggestions;
        intent.putExtra("suggestions", true);
        activity.startService(intent);
    }
}
