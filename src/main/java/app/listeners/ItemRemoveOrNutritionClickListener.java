/*
 * Handles two unrelated clicks, picked by mode. Mode 0 deletes a suggestion from a
 * CategoryPickerAdapterC dropdown. It drops the item from the adapter, the list in extra, the
 * suggestion list in view and one app-wide name list. It then appends the item to a '#'-joined
 * blacklist in preferences and starts Dataservice to rebuild suggestions. Any other mode opens an
 * EditPopup on one note of a MonthlyOverview day. holder, extra and view hold different types per
 * mode and are cast on use.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.pellato.weeklymealplanner.Dataservice;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.detailactivity.CategoryPickerAdapterC;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.monthlyView.MonthlyOverview;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.calendar.DayItem;
import app.messages.DailyNoteCallback;
import app.popup.EditPopup;
import app.util.StringJoiner;

public final class ItemRemoveOrNutritionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object holder;
    public final int position;
    public final Object extra;
    public final Object view;

    public ItemRemoveOrNutritionClickListener(Object holder, int position, Object extra, Object view, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.position = position;
        this.extra = extra;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {

        switch (mode) {
            case 0:
                CategoryPickerAdapterC itemPickerAdapter = (CategoryPickerAdapterC) this.holder;
                // The item is read by position before anything is removed, so the stored position
                // must still index the adapter's current contents.
                String item = itemPickerAdapter.getItem(this.position);
                itemPickerAdapter.remove(item);
                ((List) this.extra).remove(item);
                itemPickerAdapter.notifyDataSetChanged();
                itemPickerAdapter.notifyDataSetInvalidated();
                final DetailActivity activity = itemPickerAdapter.activity;
                activity.dishNameInput.dismissDropDown();
                final ArrayList<String> list = (ArrayList<String>) this.view;
                String str = item;
                // Stored names may differ in case or surrounding spaces, so the first suggestion
                // that matches when both are ignored is used for the later removals. If none
                // matches, the adapter's text is used.
                for (String mealName : list) {
                    if (mealName.trim().equalsIgnoreCase(str.trim())) {
                        str = mealName;
                        break;
                    }
                }
                final String item2 = str;
                list.remove(item2);
                // A non-null categoryKey means tags are being edited. Otherwise slotIndex picks
                // the list: a multiple of 3, including 0, uses mealNames; any other positive value
                // uses shoppingItems; null or a negative value touches neither. For example,
                // slotIndex 4 removes from shoppingItems.
                if (activity.categoryKey != null) {
                    ((MealPlannerApp) activity.getApplication()).tagNames.remove(item2);
                } else {
                    Integer index;
                    if ((index = activity.slotIndex) != null && index % 3 == 0)
                        ((MealPlannerApp) activity.getApplication()).mealNames.remove(str);
                    else if ((index = activity.slotIndex) != null && index > 0) {
                        ((MealPlannerApp) activity.getApplication()).shoppingItems.remove(item2);
                    }
                }
                // the removed entry is added to the "#"-separated blacklist
                ArrayList<String> array = new ArrayList<>(StringJoiner.splitPref(activity.preferences, "blackListedPrefs", "", "#"));
                // The name is appended without checking whether it is already blacklisted.
                array.add(item2);
                final SharedPreferences.Editor editor = activity.preferences.edit();
                final StringBuilder sb = new StringBuilder();
                // Joins the entries with '#' and no trailing separator; the list is never empty
                // here because one item was just added. For example, saved "a#b" plus "c" becomes
                // "a#b#c".
                final Iterator iterator = array.iterator();
                if (iterator.hasNext()) {
                    sb.append((CharSequence) iterator.next());
                    Iterator iterator2 = iterator;
                    while (iterator2.hasNext()) {
                        sb.append((CharSequence) "#");
                        sb.append((CharSequence) iterator2.next());
                        iterator2 = iterator;
                    }
                }
                editor.putString("blackListedPrefs", sb.toString()).apply();
                // The service is flagged to refresh suggestions, and the trimmed list reaches it
                // through the application object, not the intent.
                final Intent intent = new Intent(activity, Dataservice.class);
                ((MealPlannerApp) activity.getApplication()).ingredientNames = list;
                intent.putExtra("suggestions", true);
                activity.startService(intent);
                break;

            default:
                MonthlyOverview monthlyActivity = (MonthlyOverview) this.holder;
                DayItem dayItem = (DayItem) this.extra;
                final int DEFAULT_STATE = MonthlyOverview.DEFAULT_STATE;
                try {
                    // dayKey selects the day's notes array, and position selects the note within
                    // it.
                    long j = dayItem.dayKey;
                    Map<Long, String[]> dailyNotes = monthlyActivity.dailyNotes;
                    EditPopup editPopup;
                    // With no dailyNotes map loaded, no popup is shown.
                    if (dailyNotes == null) {
                        editPopup = null;
                    } else {
                        String[] notes = dailyNotes.get(j);
                        // A missing day gives an empty note; a null array slot becomes the text
                        // "null" through String.valueOf, which the next line maps back to empty.
                        String note = notes != null ? String.valueOf(notes[this.position]) : "";
                        editPopup = new EditPopup(monthlyActivity, !note.equals("null") ? note : "", new DailyNoteCallback(monthlyActivity, j, this.position));
                    }
                    if (editPopup != null) {
                        // The popup is anchored to the clicked view, not the view stored at
                        // construction.
                        editPopup.showAt(view);
                    }
                } catch (Exception ex) {
                    ((View) this.view).setVisibility(View.INVISIBLE);
                    // Any failure, such as a position past the end of the notes array, hides the
                    // stored view and shows the warning.
                    Toast.makeText(monthlyActivity, R.string.warningNoteAccessGone, Toast.LENGTH_LONG).show();
                }
        }
    }
}
