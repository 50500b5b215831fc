/*
 * Handles a click on a snack-suggestion row. It removes the entry from the adapter and the item
 * list, closes the dropdown, and drops the stored spelling from the activity's suggestions and
 * snackSuggestions. The entry is appended to the "#"-joined blacklist in preferences. The
 * suggestions list is then placed on the application object and Dataservice is started with the
 * "suggestions" extra set to true.
 */
package com.pellato.weeklymealplanner;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.pellato.weeklymealplanner.views.CapAutoCompleteTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class SnackSuggestionRemoveClickListener implements View.OnClickListener {

    public final MainActivity.SnackSuggestionAdapter adapter;
    public final int position;
    public final List items;
    public final CapAutoCompleteTextView dropdown;

    public SnackSuggestionRemoveClickListener(MainActivity.SnackSuggestionAdapter adapter, int position, List items, CapAutoCompleteTextView dropdown) {
        this.adapter = adapter;
        this.position = position;
        this.items = items;
        this.dropdown = dropdown;
    }

    @Override
    public final void onClick(View v) {
        MainActivity.SnackSuggestionAdapter adapter = this.adapter;
        String item;
        // The entry is read before removal, so position must still point at the clicked row.
        item = adapter.getItem(position);
        adapter.remove(item);
        items.remove(item);
        adapter.notifyDataSetChanged();
        adapter.notifyDataSetInvalidated();
        dropdown.dismissDropDown();
        MainActivity activity = adapter.activity;
        String unnumberedItem = item;
        // A trimmed, case-insensitive match recovers the stored spelling, e.g. " Nuts" finds
        // "nuts", so the following removals compare equal strings; with no match, the clicked text
        // is kept.
        for (String suggestion : activity.suggestions) {
            if (suggestion.trim().equalsIgnoreCase(unnumberedItem.trim())) {
                unnumberedItem = suggestion;
                break;
            }
        }
        activity.suggestions.remove(unnumberedItem);
        activity.snackSuggestions.remove(unnumberedItem);
        item = unnumberedItem;
        List<String> mblackListedPrefs;
        SharedPreferences mPreferences = MainActivity.getSharedPrefs(activity);
        String mblackListedPrefsString = mPreferences.getString("blackListedPrefs", "");
        // Nothing stored yet splits into one empty element, so the first save writes "#nuts"; an
        // entry already in the list is appended again.
        mblackListedPrefs = new ArrayList<>(Arrays.asList(mblackListedPrefsString.split("#")));
        mblackListedPrefs.add(item);
        SharedPreferences editor = MainActivity.getSharedPrefs(activity);
        SharedPreferences.Editor edited = editor.edit();
        StringBuilder stBuild = new StringBuilder();
        Iterator iterator = mblackListedPrefs.iterator();
        String name;
        // Puts "#" only between elements: ["x", "y"] becomes "x#y".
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
