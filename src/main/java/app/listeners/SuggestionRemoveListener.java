/*
 * Deletes one entry from the category picker's dropdown when its remove control is clicked, and
 * keeps it from coming back. The entry is removed from the adapter, its backing list and the
 * suggestion list, where it is matched ignoring case and surrounding spaces. It is also removed
 * from one app-wide name set chosen by the activity's state and appended to a "#"-joined blacklist
 * in preferences. Dataservice is then started to persist the updated suggestions.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.pellato.weeklymealplanner.Dataservice;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.detailactivity.CategoryPickerAdapterD;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.StringJoiner;

public final class SuggestionRemoveListener implements View.OnClickListener {

    public final CategoryPickerAdapterD adapter;
    public final int position;
    public final List items;
    public final AutoCompleteTextView input;
    public final ArrayList suggestions;

    public SuggestionRemoveListener(CategoryPickerAdapterD adapter,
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
        CategoryPickerAdapterD adapter = this.adapter;
        // The item is read before removal, so position must still be valid in the adapter.
        String selected = adapter.getItem(this.position);
        adapter.remove(selected);
        List items = this.items;
        items.remove(selected);
        adapter.notifyDataSetChanged();
        adapter.notifyDataSetInvalidated();
        this.input.dismissDropDown();
        ArrayList suggestions = this.suggestions;
        Iterator iterator = suggestions.iterator();
        // match starts as the selected text and becomes the stored spelling that matches after
        // trimming and ignoring case, so " Rice" finds "rice " and that stored string is removed.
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
        // Only one set loses the entry: tagNames when a category key exists, else mealNames for a
        // slot divisible by 3 (including 0), else shoppingItems for other positive slots; with no
        // key and no slot none changes.
        if (categoryKey != null) {
            ((MealPlannerApp) activity.getApplication()).tagNames.remove(match);
        } else if (activity.slotIndex != null && activity.slotIndex % 3 == 0) {
            ((MealPlannerApp) activity.getApplication()).mealNames.remove(match);
        } else if (activity.slotIndex != null && activity.slotIndex > 0) {
            ((MealPlannerApp) activity.getApplication()).shoppingItems.remove(match);
        }
        // The stored blacklist is read and the entry appended even if it is already there, so
        // "a#b" becomes "a#b#rice".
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
