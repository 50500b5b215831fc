/*
 * Click handler for the remove button on a category row. It drops the row's item from the adapter
 * and the selected list. It then finds the matching suggestion ignoring case and outer spaces, and
 * removes it from the suggestion list and from one app-wide list chosen by the host
 * DetailActivity's state. Finally it appends the item to the # separated blackListedPrefs
 * preference, gives the suggestion list to the app as ingredientNames and starts Dataservice with
 * the suggestions extra.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AutoCompleteTextView;

import app.util.StringJoiner;
import com.pellato.weeklymealplanner.Dataservice;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.detailactivity.CategoriesFilter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

//**********************************************************************************************************************
public final class RemoveCategoryListener implements View.OnClickListener
{
    public final CategoriesFilter adapter;
    public final int position;
    public final List selectedItems;
    public final AutoCompleteTextView inputView;
    public final ArrayList suggestions;

    public RemoveCategoryListener(CategoriesFilter adapter, int position, List selectedItems, AutoCompleteTextView inputView, ArrayList suggestions)
    {
        this.adapter = adapter;
        this.position = position;
        this.selectedItems = selectedItems;
        this.inputView = inputView;
        this.suggestions = suggestions;
    }

    @Override
    public final void onClick(View view)
    {
        CategoriesFilter categoryAdapter = adapter;
        // The item is read before removal, while position still points at this row.
        String itemToRemove = categoryAdapter.getItem(position);
        categoryAdapter.remove(itemToRemove);

        selectedItems.remove(itemToRemove);

        categoryAdapter.notifyDataSetChanged();
        categoryAdapter.notifyDataSetInvalidated();

        inputView.dismissDropDown();

        // Remove from the master list
        ArrayList blacklistEntries = suggestions;
        Iterator entryIterator = blacklistEntries.iterator();
        while (true)
        {
            if (!entryIterator.hasNext())
            {
                break;
            }

            Object entry = entryIterator.next();
            String entryText = (String) entry;
            // Replaces the row text with the stored spelling, e.g. "Salt" matching entry " salt ",
            // so later removals and the preference use the exact entry. With no match, the row
            // text is kept.
            if (entryText.trim().equalsIgnoreCase(itemToRemove.trim()))
            {
                itemToRemove = entryText;
                break;
            }
        }
        blacklistEntries.remove(itemToRemove);

        // The adapter's context must be the DetailActivity, or this cast throws
        // ClassCastException.
        DetailActivity detailHost = (DetailActivity) categoryAdapter.getContext();
        // A set categoryKey selects tagNames. Otherwise slotIndex selects mealNames when divisible
        // by 3 (0, 3, 6...) and shoppingItems when positive and not divisible by 3. A null
        // slotIndex touches no app list.
        if (detailHost.categoryKey != null)
        {
            ((MealPlannerApp) detailHost.getApplication()).tagNames.remove(itemToRemove);
        }
        else
        {
            int divisor = 3;
            Integer slotIndex = detailHost.slotIndex;
            if (slotIndex != null && slotIndex % divisor == 0)
            {
                ((MealPlannerApp) detailHost.getApplication()).mealNames.remove(itemToRemove);
            }
            else
            {
                slotIndex = detailHost.slotIndex;
                if (slotIndex != null && slotIndex > 0)
                {
                    ((MealPlannerApp) detailHost.getApplication()).shoppingItems.remove(itemToRemove);
                }
            }
        }

        // prefs
        SharedPreferences sharedPreferences = detailHost.preferences;

        ArrayList prefsList = new ArrayList<>(StringJoiner.splitPreference(sharedPreferences, "blackListedPrefs", "", "#"));
        // The item is appended without a duplicate check, so removing the same text twice stores
        // it twice.
        prefsList.add(itemToRemove);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        StringBuilder prefsBuilder = new StringBuilder();
        Iterator prefsIterator = prefsList.iterator();
        if (prefsIterator.hasNext())
        {
            while (true)
            {
                prefsBuilder.append((CharSequence) prefsIterator.next());
                if (!prefsIterator.hasNext())
                {
                    break;
                }
                // The separator goes only between items, e.g. [a, b] is written as "a#b".
                prefsBuilder.append((CharSequence) "#");
            }
        }
        editor.putString("blackListedPrefs", prefsBuilder.toString()).apply();

        Intent serviceIntent = new Intent(detailHost, Dataservice.class);
        MealPlannerApp detailController = (MealPlannerApp) detailHost.getApplication();
        // The app gets this same list object rather than a copy, set before the service starts.
        detailController.ingredientNames = blacklistEntries;
        serviceIntent.putExtra("suggestions", true);

        detailHost.startService(serviceIntent);
    }
}
