/*
 * Removes an entry from a category picker on click and keeps it from returning as a suggestion.
 * The source filter is cast to CategoryPickerAdapterA in mode 0 or CategoryPickerAdapterE
 * otherwise, and the item at the stored position is removed from it, from the given list and from
 * the shared suggestion list. The item is then dropped from one application name list picked by
 * categoryKey and slotIndex and appended to the "#"-joined "blackListedPrefs" preference.
 * Dataservice is then started with the updated suggestions placed on the application. Both
 * branches repeat these steps with different adapter types.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.pellato.weeklymealplanner.Dataservice;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.detailactivity.CategoriesFilter;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.detailactivity.CategoryPickerAdapterA;
import com.pellato.weeklymealplanner.detailactivity.CategoryPickerAdapterE;

import app.util.StringJoiner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RemoveItemClickListener implements View.OnClickListener {
  /**
   * The CategoriesFilter given to the constructor must really be the adapter class that matches
   * mode, or the cast throws on click.
   */
  public @Override void onClick(View view) {switch(mode){case 0: CategoryPickerAdapterA adapter=(CategoryPickerAdapterA) source;
  // Read before removal, since the removal shifts later items down one position.
  String removedItem =  adapter.getItem(position);
  adapter.remove(removedItem);
  list.remove(removedItem);
  adapter.notifyDataSetChanged();
  adapter.notifyDataSetInvalidated();
  // The adapter's activity field supplies preferences, state and the dropdown, which is closed
  // here.
  DetailActivity activity =adapter.activity;
  (activity.dishNameInput).dismissDropDown();
  ArrayList <String> suggestions=suggestionList;
  // Case and outer spaces are ignored, e.g. "Rice " matches "rice", and the matched suggestion's
  // own spelling then replaces the item for every later step; with no match the adapter's text is
  // kept.
  for (String item : suggestions) {if (item.trim().equalsIgnoreCase(removedItem.trim())) {removedItem = item;break; }  }
  suggestions.remove(removedItem);
  // Worked through: a non-null categoryKey sends the item to tagNames; otherwise slotIndex 0 or 3
  // sends it to mealNames and 1, 2 or 4 to shoppingItems.
  if (activity.categoryKey != null) {((MealPlannerApp)activity.getApplication()).tagNames.remove(removedItem); }
  else if (activity.slotIndex!= null && activity.slotIndex %3== 0) {((MealPlannerApp)activity.getApplication()).mealNames.remove(removedItem); }
  else if (activity.slotIndex!= null && activity.slotIndex>0) {((MealPlannerApp)activity.getApplication()).shoppingItems.remove(removedItem); }
  // The stored string is split on "#" and wrapped in a new ArrayList so the add below has a
  // mutable list.
  ArrayList <String> items= new ArrayList(StringJoiner.splitPref(activity.preferences, "blackListedPrefs", "", "#"));
  items.add(removedItem);
  SharedPreferences.Editor editor = activity.preferences.edit();
  StringBuilder builder = new StringBuilder();
  Iterator iterator = items.iterator();
  // Writes "#" only between entries, e.g. two stored entries x and y plus the new z become
  // "x#y#z".
  if (iterator.hasNext()) {
     while (true) {
        builder.append((CharSequence) iterator.next());
        if (!iterator.hasNext()) {
           break;
        }
        builder.append("#");
     }
  }
  // The whole joined string replaces the previous value.
  editor.putString("blackListedPrefs", builder.toString()).apply();
  // The list reaches the service through the application's ingredientNames field, set before the
  // start; the intent holds only the boolean flag.
  Intent intent = new Intent(activity, Dataservice.class);
  ((MealPlannerApp)activity.getApplication()).ingredientNames = suggestions;
  intent.putExtra("suggestions", true);
  activity.startService(intent);        break;
     // Identical steps, against a CategoryPickerAdapterE.
     default:          CategoryPickerAdapterE adapter1=(CategoryPickerAdapterE) source;
                       String removedItem1 =  adapter1.getItem(position);
                       adapter1.remove(removedItem1);
                       list.remove(removedItem1);
                       adapter1.notifyDataSetChanged();
                       adapter1.notifyDataSetInvalidated();
                       DetailActivity activity1 =adapter1.activity;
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
   * 0 selects CategoryPickerAdapterA; any other value selects CategoryPickerAdapterE.
   */
  public final int mode ;

  /**
   * Typed as CategoriesFilter and cast to a concrete adapter only inside onClick.
   */
  public final CategoriesFilter source;
  /**
   * Changed in place by a click and then stored on the application.
   */
  public final ArrayList suggestionList;
  public final List list ;
  /**
   * Fixed at construction and read only when the click happens.
   */
  public final int position;
  public RemoveItemClickListener(CategoriesFilter source, int position, List list, ArrayList suggestionList,int mode) {
     super();
      this.mode=mode;
     this.source=source;
     this.position = position;
     this.list = list;
     this.suggestionList = suggestionList;
    }
}
