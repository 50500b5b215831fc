/*
 * Serves two separate clicks, chosen by the constructor. Kind 0 deletes one suggestion from a
 * DetailActivity's item picker. The item leaves the adapter and the backing list, and its stored
 * spelling leaves the full list and one app-level name collection. It is then appended to the
 * blackListedPrefs preference, and Dataservice is started with the suggestions extra. Kind 1 opens
 * a MonthlyOverview sheet with a four-option spinner whose confirm button gets an
 * AddEntryClickListener for the next position.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import app.messages.AddEntryClickListener;
import kotlin.jvm.internal.Ref;
import app.util.StringJoiner;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.Dataservice;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.detailactivity.ItemPickerAdapterC;
import com.pellato.weeklymealplanner.monthlyView.MonthlyOverview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SuggestionDeleteClickListener implements View.OnClickListener {
    public final int kind;

    public final int position;

    public final Object owner;

    public final Object items;

    public final Serializable list;

    public SuggestionDeleteClickListener(ItemPickerAdapterC owner, int position, List items, ArrayList list) {
        this.kind = 0;
        this.owner = owner;
        this.position = position;
        this.items = items;
        this.list = list;
    }

    public SuggestionDeleteClickListener(MonthlyOverview owner, BottomSheetDialog items, Ref.LongRef list, int position) {
        this.kind = 1;
        this.owner = owner;
        this.items = items;
        this.list = list;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Object itemsObject = this.items;
        Object ownerObject = this.owner;
        int position = this.position;
        Serializable listObject = this.list;
        switch (this.kind) {
            case 0:
                ItemPickerAdapterC itemPickerAdapter = (ItemPickerAdapterC) ownerObject;
                // The item is read before removal, because afterwards position points at a
                // different entry.
                String item = (String) itemPickerAdapter.getItem(position);
                itemPickerAdapter.remove(item);
                List itemList = (List) itemsObject;
                itemList.remove(item);
                itemPickerAdapter.notifyDataSetChanged();
                itemPickerAdapter.notifyDataSetInvalidated();
                DetailActivity detailActivity = itemPickerAdapter.activity;
                detailActivity.dishNameInput.dismissDropDown();
                ArrayList arrayList = (ArrayList) listObject;
                Iterator it = arrayList.iterator();
                // find the stored spelling of the removed suggestion
                while (it.hasNext()) {
                    String candidate = (String) it.next();
                    if (candidate.trim().equalsIgnoreCase(item.trim())) {
                        item = candidate;
                        break;
                    }
                }
                arrayList.remove(item);
                // The app-level collection to clean depends on context: tagNames when categoryKey
                // is set, else mealNames when slotIndex is a multiple of 3 (0 included), else
                // shoppingItems when slotIndex is positive. Slot 4 gives shoppingItems, slot 6
                // gives mealNames, and a null slot removes from none.
                if (detailActivity.categoryKey != null) {
                    ((MealPlannerApp) detailActivity.getApplication()).tagNames.remove(item);
                } else {
                    Integer slot = detailActivity.slotIndex;
                    if (slot == null || slot.intValue() % 3 != 0) {
                        Integer slot2 = detailActivity.slotIndex;
                        if (slot2 != null && slot2.intValue() > 0) {
                            ((MealPlannerApp) detailActivity.getApplication()).shoppingItems.remove(item);
                        }
                    } else {
                        ((MealPlannerApp) detailActivity.getApplication()).mealNames.remove(item);
                    }
                }
                // The blacklist is read as a '#'-separated list, the item is added, and the list
                // is written back; an item already present is added a second time.
                ArrayList blacklist = new ArrayList(StringJoiner.readList(detailActivity.preferences, "blackListedPrefs", "", "#"));
                blacklist.add(item);
                SharedPreferences.Editor edit = detailActivity.preferences.edit();
                StringBuilder sb = new StringBuilder();
                Iterator it2 = blacklist.iterator();
                if (it2.hasNext()) {
                    while (true) {
                        // Separators go only between items, so [a, b] is stored as "a#b" with no
                        // trailing '#'.
                        sb.append((CharSequence) it2.next());
                        if (!it2.hasNext()) {
                            break;
                        } else {
                            sb.append((CharSequence) "#");
                        }
                    }
                }
                edit.putString("blackListedPrefs", sb.toString()).apply();
                Intent intent = new Intent(detailActivity, Dataservice.class);
                ((MealPlannerApp) detailActivity.getApplication()).ingredientNames = arrayList;
                intent.putExtra("suggestions", true);
                detailActivity.startService(intent);
                return;
            default:
                int defaultInt = MonthlyOverview.DEFAULT_INT;
                // Kind 1: the LongRef's value is read once at click time, and the confirm listener
                // gets it with position + 1.
                long refValue = ((Ref.LongRef) listObject).element;
                int nextPosition = position + 1;
                MonthlyOverview monthlyOverview = (MonthlyOverview) ownerObject;
                monthlyOverview.getClass();
                BottomSheetDialog entryDialog = new BottomSheetDialog(monthlyOverview);
                entryDialog.setContentView(2131427647);
                Spinner spinner = (Spinner) entryDialog.findViewById(2131231798);
                String[] options = new String[4];
                options[0] = monthlyOverview.getString(2131820787);
                options[1] = monthlyOverview.getString(2131820864);
                options[2] = monthlyOverview.getString(2131822798);
                options[3] = monthlyOverview.getString(2131820595);
                ArrayAdapter arrayAdapter = new ArrayAdapter(monthlyOverview, 2131427641, options);
                arrayAdapter.setDropDownViewResource(2131427640);
                spinner.setAdapter(arrayAdapter);
                // The second option is preselected.
                spinner.setSelection(1);
                // Buttons are wired and the sheet shown only while the activity is not finishing;
                // the sheet passed in as items goes to the confirm listener as well.
                if (!monthlyOverview.isFinishing()) {
                    View cancelButton = entryDialog.findViewById(2131230937);
                    cancelButton.setOnClickListener(new DialogDismissClickListener2(entryDialog, 2));
                    View confirmButton = entryDialog.findViewById(2131230945);
                    confirmButton.setOnClickListener(new AddEntryClickListener(nextPosition, spinner, monthlyOverview, refValue, (BottomSheetDialog) itemsObject, entryDialog));
                    entryDialog.show();
                    if (monthlyOverview.isFinishing()) {
                        entryDialog.show();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
