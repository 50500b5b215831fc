/*
 * Removes the dropdown item at a fixed position from the adapter and from the activity's
 * ingredient suggestions. It then places the updated list in the application's historyKeys and
 * starts Dataservice with the "categories" extra. The suggestion is matched ignoring case and
 * surrounding spaces, so " Salt" is removed for the item "salt". If no suggestion matches,
 * removing the item text itself is attempted.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pellato.weeklymealplanner.Dataservice;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.detailactivity.DropdownItemAdapterB;

public final class RemoveCategoryListener2 implements View.OnClickListener
{
    public final DropdownItemAdapterB adapter;
    public final int position;
    public RemoveCategoryListener2(DropdownItemAdapterB adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        final DropdownItemAdapterB adapter = this.adapter;
        final String item = adapter.getItem(position);
        adapter.remove(item);
        adapter.notifyDataSetChanged();
        adapter.notifyDataSetInvalidated();

        DetailActivity activity = adapter.activity;
        // The open dropdown is dismissed after the adapter changes, so it does not keep showing
        // the removed entry.
        activity.ingredientInput.dismissDropDown();
        String value = item;
        for (String string : activity.ingredientSuggestions)
        {
            if (string.trim().equalsIgnoreCase(item.trim()))
            {
                value = string;
                break;
            }
        }

        activity.ingredientSuggestions.remove(value);
        Intent i = new Intent(activity, Dataservice.class);
        MealPlannerApp application = (MealPlannerApp) activity.getApplication();
        application.historyKeys = activity.ingredientSuggestions;
        i.putExtra("categories", true);
        activity.startService(i);
    }
}
