/*
 * Handles the remove button on a suggestion row held in a plain ArrayAdapter of strings. A click
 * takes the item out of the adapter and the selected list, then removes the stored suggestion
 * whose text matches ignoring case and outer spaces. It also removes the item from tagNames,
 * mealNames or shoppingItems on the app, depending on the host DetailActivity. Finally it adds the
 * item to the blackListedPrefs preference, shares the suggestion list with the app and starts
 * Dataservice with suggestions set.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import app.util.StringJoiner;
import com.pellato.weeklymealplanner.Dataservice;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

//**********************************************************************************************************************
public final class RemoveSuggestionListener implements View.OnClickListener
{
    public final ArrayAdapter<String> adapter;
    public final int position;
    public final List selectedItems;
    public final AutoCompleteTextView inputView;
    public final ArrayList suggestions;

    public RemoveSuggestionListener(ArrayAdapter<String> adapter, int position, List selectedItems, AutoCompleteTextView inputView, ArrayList suggestions)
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
        ArrayAdapter arrayAdapter = adapter;
        // Read before remove. ArrayAdapter.remove drops the first equal string, which is this row
        // only if no earlier row holds the same text.
        String itemToRemove = (String) arrayAdapter.getItem(position);
        arrayAdapter.remove(itemToRemove);

        selectedItems.remove(itemToRemove);

        arrayAdapter.notifyDataSetChanged();
        arrayAdapter.notifyDataSetInvalidated();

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
            // Matching trims both sides and ignores case, e.g. row "Milk" finds entry "milk ". The
            // stored spelling then replaces itemToRemove, so that exact entry is the one removed.
            if (entryText.trim().equalsIgnoreCase(itemToRemove.trim()))
            {
                itemToRemove = entryText;
                break;
            }
        }
        blacklistEntries.remove(itemToRemove);

        // The adapter's context is cast to DetailActivity, so this listener works only on that
        // screen.
        DetailActivity detailHost = (DetailActivity) adapter.getContext();
        if (detailHost.categoryKey != null)
        {
            ((MealPlannerApp) detailHost.getApplication()).tagNames.remove(itemToRemove);
        }
        else
        {
            int divisor = 3;
            Integer slotIndex = detailHost.slotIndex;
            // A slotIndex divisible by 3 (0, 3, 6...) selects mealNames. Otherwise a positive
            // value selects shoppingItems, and a null or negative non-multiple leaves the app
            // lists alone.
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

        // Reads the current # separated value, appends this item and writes the whole list back
        // with apply, which saves asynchronously.
        ArrayList prefsList = new ArrayList<>(StringJoiner.splitPreference(sharedPreferences, "blackListedPrefs", "", "#"));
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
                // # goes only between items, e.g. [a, b] is stored as "a#b".
                prefsBuilder.append((CharSequence) "#");
            }
        }
        editor.putString("blackListedPrefs", prefsBuilder.toString()).apply();

        Intent serviceIntent = new Intent(detailHost, Dataservice.class);
        MealPlannerApp detailController = (MealPlannerApp) detailHost.getApplication();
        // Assigns the same list object, so later changes to the suggestion list show through
        // ingredientNames.
        detailController.ingredientNames = blacklistEntries;
        serviceIntent.putExtra("suggestions", true);

        detailHost.startService(serviceIntent);
    }
}
