/*
 * Removes the suggestion at the stored position from a dropdown and adds it to a blacklist kept in
 * preferences. onClick reads the item from the adapter, then removes it from the adapter, the
 * shared item list and the activity's suggestion collections. It then appends the item to the
 * '#'-joined blackListedPrefs string and starts Dataservice with the updated suggestions set on
 * the application. The item is read before adapter.remove, because after removal the stored
 * position no longer points to it.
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

public final class SuggestionRemoveClickListener
        implements android.view.View.OnClickListener {

    public final MainActivity.SuggestionArrayAdapter adapter;
    public final int position;
    public final List items;
    public final CapAutoCompleteTextView autoCompleteView;
    public final TextView labelView;

    public SuggestionRemoveClickListener(
            final MainActivity.SuggestionArrayAdapter arrayAdapter, final int position,
            final List items,
            final CapAutoCompleteTextView autoCompleteTextView,
            final TextView textView) {
        this.adapter = arrayAdapter;
        this.position = position;
        this.items = items;
        this.autoCompleteView = autoCompleteTextView;
        this.labelView = textView;
    }

    @Override
    public final void onClick(final View view) {
        SuggestionRemoveClickListener listener = this;
        MainActivity.SuggestionArrayAdapter adapter = listener.adapter;
        int position = listener.position;
        String itemVal = adapter.getItem(position);
        adapter.remove(itemVal);
        listener.items.remove(itemVal);
        adapter.notifyDataSetChanged();
        adapter.notifyDataSetInvalidated();
        listener.autoCompleteView.dismissDropDown();
        MainActivity mainActivity = adapter.mainActivity;
        // The adapter's text may differ from the stored entry in case or surrounding spaces, so a
        // trimmed, case-insensitive match finds the stored entry: " pasta" matches "Pasta". If
        // nothing matches, the adapter's text is used as is.
        Iterator it = mainActivity.suggestions.iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                if (((String) next).trim().equalsIgnoreCase(itemVal.trim())) {
                    itemVal = (String) next;
                    break;
                }
            } else break;
        }
        mainActivity.suggestions.remove(itemVal);
        int indexMappingVal = mainActivity.indexMapping.get(listener.labelView).intValue();
        // indexMapping gives the label's slot number: multiples of 3 (0, 3, 6) use the breakfast
        // list, and others such as 1, 2 or 4 use the lunch and dinner list. A label missing from
        // indexMapping makes intValue throw NullPointerException.
        if (indexMappingVal % 3 == 0) {
            mainActivity.breakfastSuggestions.remove(itemVal);
        } else {
            mainActivity.lunchDinnerSuggestions.remove(itemVal);
        }

        String string = MainActivity.getSharedPrefs(mainActivity)
                .getString("blackListedPrefs", "");
        // The stored string is split on '#' and the item is appended, so with "Soup" stored,
        // removing Pasta saves "Soup#Pasta"; an item that is already listed is added again.
        ArrayList arrayList = new ArrayList(Arrays.asList(string.split("#")));
        arrayList.add(itemVal);
        SharedPreferences.Editor edit = MainActivity.getSharedPrefs(mainActivity).edit();
        StringBuilder sb = new StringBuilder();
        Iterator it2 = arrayList.iterator();
        // Joins the elements with '#' between them and none after the last one.
        if (it2.hasNext()) {
            while (true) {
                sb.append((CharSequence) it2.next());
                if (!it2.hasNext()){
                    break;
                }
                sb.append((CharSequence) "#");
            }
        }
        SharedPreferences.Editor putString = edit.putString("blackListedPrefs", sb.toString());
        putString.apply();

        Intent intent = new Intent(mainActivity,
                Dataservice.class);
        MealPlannerApp app = (MealPlannerApp) mainActivity.getApplication();
        // The application's ingredientNames field is pointed at the activity's suggestions
        // collection before startService, so it holds the reduced set when the intent is sent.
        app.ingredientNames = mainActivity.suggestions;
        intent.putExtra("suggestions", true);
        mainActivity.startService(intent);
    }
}
