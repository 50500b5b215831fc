/*
 * Handles a click on one row of a suggestion dropdown: it takes the row's entry out of the adapter
 * and the shared item list, then removes the stored spelling of that entry from the activity's
 * suggestions. The entry also leaves either the breakfast list or the lunch/dinner list, chosen by
 * the slot this dropdown belongs to. It is then appended to a "#"-joined blacklist string in
 * shared preferences. Finally the activity's suggestions list is placed on the application object
 * and Dataservice is started with the "suggestions" extra set to true.
 */
package com.pellato.weeklymealplanner;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.pellato.weeklymealplanner.views.CapAutoCompleteTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class BlacklistSuggestionClickListener implements View.OnClickListener {
    public final MainActivity.SuggestionAdapter adapter;
    public final int position;
    public final List items;
    public final CapAutoCompleteTextView dropdown;
    public final TextView slotView;

    public BlacklistSuggestionClickListener(MainActivity.SuggestionAdapter adapter, int position, List items, CapAutoCompleteTextView dropdown, TextView slotView) {
        this.adapter = adapter;
        this.position = position;
        this.items = items;
        this.dropdown = dropdown;
        this.slotView = slotView;
    }

    @Override
    public final void onClick(View v) {
        MainActivity.SuggestionAdapter adapter = this.adapter;
        String item;
        // The entry is read from the adapter before it is removed, so position must still point at
        // the clicked row at click time.
        item = adapter.getItem(position);
        adapter.remove(item);
        items.remove(item);
        adapter.notifyDataSetChanged();
        adapter.notifyDataSetInvalidated();
        dropdown.dismissDropDown();
        MainActivity activity = adapter.activity;
        String unnumberedItem = item;
        // A trimmed, case-insensitive match recovers the exact stored spelling, e.g. a clicked "
        // pasta" finds the stored "Pasta", so the list removals below compare equal strings; with
        // no match, the clicked text is used unchanged.
        for (String suggestion : activity.suggestions) {
            if (suggestion.trim().equalsIgnoreCase(unnumberedItem.trim())) {
                unnumberedItem = suggestion;
                break;
            }
        }
        activity.suggestions.remove(unnumberedItem);
        item = unnumberedItem;
        // Slot indices that are multiples of three count as breakfast, e.g. 0, 3, 6; index 4 gives
        // 4 % 3 = 1 and goes to lunch/dinner.
        if (activity.indexMapping.get(slotView) % 3 == 0) {
            activity.breakfastSuggestions.remove(unnumberedItem);
        } else {
            activity.lunchDinnerSuggestions.remove(unnumberedItem);
        }
        List<String> mblackListedPrefs;
        SharedPreferences mPreferences = MainActivity.getSharedPrefs(activity);
        String mblackListedPrefsString = mPreferences.getString("blackListedPrefs", "");
        // With nothing stored, split returns one empty string, so the first save writes "#Pasta".
        // The entry is appended even if it is already in the list.
        mblackListedPrefs = new ArrayList<>(Arrays.asList(mblackListedPrefsString.split("#")));
        mblackListedPrefs.add(item);
        SharedPreferences editor = MainActivity.getSharedPrefs(activity);
        SharedPreferences.Editor edited = editor.edit();
        StringBuilder stBuild = new StringBuilder();
        Iterator iterator = mblackListedPrefs.iterator();
        String name;
        // Joins with "#" between elements and no trailing separator, e.g. ["a", "b"] becomes
        // "a#b".
        if (iterator.hasNext()) {
            while (true) {
                name = (String) iterator.next();
                stBuild.append(name);
                if (!iterator.hasNext()) {
                    break;
                }
                stBuild.append("#");
            }
        }
        edited = edited.putString("blackListedPrefs", stBuild.toString());
        edited.apply();
        Intent intent = new Intent(adapter.activity, Dataservice.class);
        ((MealPlannerApp) adapter.activity.getApplication()).ingredientNames = adapter.activity.suggestions;
        intent.putExtra("suggestions", true);
        adapter.activity.startService(intent);
    }
}
