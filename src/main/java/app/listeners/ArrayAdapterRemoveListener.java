/*
 * Removes one entry from a picker's dropdown when its remove control is tapped, and records the
 * removal so the entry stays out of later suggestions. The click takes the item at the stored
 * position out of the adapter, the given list and the shared suggestion list, then out of one
 * application name list chosen by the activity's state. It appends the item to the "#"-joined
 * "blackListedPrefs" preference, places the updated suggestions on the application object and
 * starts Dataservice with a "suggestions" flag. The two switch branches run the same steps and
 * differ only in the adapter type they cast to.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ArrayAdapter;

import com.pellato.weeklymealplanner.Dataservice;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.detailactivity.ItemPickerAdapterA;
import com.pellato.weeklymealplanner.detailactivity.ItemPickerAdapterE;

import app.util.StringJoiner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Each instance is bound to one position, read only at click time, so that position must still
 * point at the intended item when the tap happens.
 */
public final class ArrayAdapterRemoveListener implements View.OnClickListener {
  /**
   * Mode 0 casts the adapter to ItemPickerAdapterA and every other value to ItemPickerAdapterE, so
   * a mode that disagrees with the adapter's real type throws ClassCastException on the click.
   */
  public @Override void onClick(View view) {switch(mode){
    case 0: ItemPickerAdapterA pickerAdapter=(ItemPickerAdapterA) adapter;
            // The item is fetched before it is removed, because after remove() the same position
            // refers to the following item.
            String removedItem =  pickerAdapter.getItem(position);
            pickerAdapter.remove(removedItem);
            list.remove(removedItem);
            // Both the changed and the invalidated notifications go out after the removal so any
            // view bound to the adapter redraws from the shortened data.
            pickerAdapter.notifyDataSetChanged();
            pickerAdapter.notifyDataSetInvalidated();
            // The activity comes from the adapter's own field, so the adapter must belong to a
            // DetailActivity; its dish name dropdown is closed so the removed entry is not left
            // showing.
            DetailActivity activity =pickerAdapter.activity;
            (activity.dishNameInput).dismissDropDown();
            ArrayList <String> suggestions=suggestionList;
            // Finds the suggestion that matches ignoring case and surrounding spaces and switches
            // to its exact spelling, e.g. a picked " Tomato" matches "tomato", so "tomato" is what
            // gets removed and blacklisted below; with no match the picked text is used unchanged.
            for (String item : suggestions) {if (item.trim().equalsIgnoreCase(removedItem.trim())) {removedItem = item;break; }  }
            suggestions.remove(removedItem);
            // At most one application list is touched: a non-null categoryKey wins; otherwise a
            // slotIndex divisible by 3 (0, 3, 6) goes to mealNames and other positive slots (1, 2,
            // 4, 5) to shoppingItems; a null slot or a negative one not divisible by 3 touches
            // none.
            if (activity.categoryKey != null) {((MealPlannerApp)activity.getApplication()).tagNames.remove(removedItem); }
            else if (activity.slotIndex!= null && activity.slotIndex %3== 0) {((MealPlannerApp)activity.getApplication()).mealNames.remove(removedItem); }
            else if (activity.slotIndex!= null && activity.slotIndex>0) {((MealPlannerApp)activity.getApplication()).shoppingItems.remove(removedItem); }
            // The stored blacklist is split on "#" and copied into a new ArrayList so the add
            // below works on a mutable list.
            ArrayList <String> items= new ArrayList(StringJoiner.splitPref(activity.preferences, "blackListedPrefs", "", "#"));
            items.add(removedItem);
            SharedPreferences.Editor editor = activity.preferences.edit();
            StringBuilder builder = new StringBuilder();
            // Joins with "#" between entries but not after the last, e.g. ["a", "b", "c"] becomes
            // "a#b#c"; the list holds at least the item just added, so the loop runs at least
            // once.
            Iterator iterator = items.iterator();
            if (iterator.hasNext()) {
                while (true) {
                    builder.append((CharSequence) iterator.next());
                    if (!iterator.hasNext()) {
                        break;
                    }
                    builder.append("#");
                }
            }
            // The joined string replaces the stored value as a whole; apply() writes it
            // asynchronously.
            editor.putString("blackListedPrefs", builder.toString()).apply();
            // The intent carries only the boolean "suggestions" extra; the updated suggestion list
            // itself is placed on the application's ingredientNames field just before the service
            // is started.
            Intent intent = new Intent(activity, Dataservice.class);
            ((MealPlannerApp)activity.getApplication()).ingredientNames = suggestions;
            intent.putExtra("suggestions", true);
            activity.startService(intent);        break;
    // Same steps as mode 0, against an ItemPickerAdapterE, which must also expose an activity
    // field.
    default:    ItemPickerAdapterE pickerAdapter1=(ItemPickerAdapterE) adapter;
                String removedItem1 =  pickerAdapter1.getItem(position);
                pickerAdapter1.remove(removedItem1);
                list.remove(removedItem1);
                pickerAdapter1.notifyDataSetChanged();
                pickerAdapter1.notifyDataSetInvalidated();
                DetailActivity activity1 =pickerAdapter1.activity;
                (activity1.dishNameInput).dismissDropDown();
                ArrayList <String> suggestions1=suggestionList;
                for (String item : suggestions1) {if (item.trim().equalsIgnoreCase(removedItem1.trim())) {removedItem1 = item;break; }  }
                suggestions1.remove(removedItem1);
                if (activity1.categoryKey != null) {((MealPlannerApp)activity1.getApplication()).tagNames.remove(removedItem1); }
                else if (activity1.slotIndex!= null && activity1.slotIndex %3== 0) {((MealPlannerApp)activity1.getApplication()).mealNames.remove(removedItem1); }
                else if (activity1.slotIndex!= null && activity1.slotIndex>0) {((MealPlannerApp)activity1.getApplication()).shoppingItems.remove(removedItem1); }
                ArrayList <String> items1= new ArrayList(StringJoiner.splitPref(activity1.preferences, "blackListedPrefs", "", "#"));
                items1.add(removedItem1);
                SharedPreferences.Editor editor1 = activity1.preferences.edit();
                StringBuilder builder1 = new StringBuilder();
                Iterator iterator1 = items1.iterator();
                if (iterator1.hasNext()) {
                    while (true) {
                        builder1.append((CharSequence) iterator1.next());
                        if (!iterator1.hasNext()) {
                            break;
                        }
                        builder1.append("#");
                    }
                }
                editor1.putString("blackListedPrefs", builder1.toString()).apply();
                Intent intent1 = new Intent(activity1, Dataservice.class);
                ((MealPlannerApp)activity1.getApplication()).ingredientNames = suggestions1;
                intent1.putExtra("suggestions", true);
                activity1.startService(intent1);         break; } }
  /**
   * Kept as a plain ArrayAdapter; onClick casts it according to mode.
   */
  public final ArrayAdapter adapter;
  /**
   * Shared with the caller and changed in place; after a click the same object is also stored as
   * the application's ingredientNames.
   */
  public final ArrayList suggestionList;
  /**
   * Receives the same removal as the adapter so the two stay in step.
   */
  public final List list ;
  public final int position;
  /**
   * 0 selects ItemPickerAdapterA; any other value selects ItemPickerAdapterE.
   */
  public final int mode ;
  /**
   * Only references are stored; the lists are used as given, not copied.
   */
  public ArrayAdapterRemoveListener(ArrayAdapter adapter, int position, List list, ArrayList suggestionList,int mode) {
    super();
      this.mode=mode;
    this.adapter=adapter;
    this.position = position;
    this.list = list;
    this.suggestionList = suggestionList;
  }
}
