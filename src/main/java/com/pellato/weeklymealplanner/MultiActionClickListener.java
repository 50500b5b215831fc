/*
 * Serves two kinds of click, chosen by mode. Mode 0 removes a suggestion from its dropdown, drops
 * the stored spelling from the activity's suggestions and snackSuggestions, and appends it to the
 * "#"-joined blacklist in preferences. It then places the suggestions list on the application
 * object and starts Dataservice with the "suggestions" extra set to true. Any other mode passes
 * the activity, position, spinner, sheet and clicked view to MainActivity.onAddSnackClick.
 */
package com.pellato.weeklymealplanner;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Spinner;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.views.CapAutoCompleteTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Fields change meaning with mode. In mode 0, owner is a MealSuggestionAdapter, target the item
 * list and dropdownOrSheet a CapAutoCompleteTextView. In any other mode, owner is the
 * MainActivity, target a Spinner and dropdownOrSheet a BottomSheetDialog. Wrong types throw ClassCastException.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final int mode;

    public final Object owner;
    /**
     * In mode 0 this is the adapter index of the clicked row; in other modes it is passed through
     * unchanged to onAddSnackClick.
     */
    public final int position;
    public final Object target;
    /**
     * Views and dialogs both implement KeyEvent.Callback, so one field can hold either the
     * dropdown view or the bottom sheet.
     */
    public final KeyEvent.Callback dropdownOrSheet;

    public MultiActionClickListener(Object owner,
                                    int position,
                                    Object target,
                                    KeyEvent.Callback dropdownOrSheet,
                                    int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
        this.target = target;
        this.dropdownOrSheet = dropdownOrSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MainActivity.MealSuggestionAdapter adapter = (MainActivity.MealSuggestionAdapter) owner;
                String item;
                // The entry is read before it is removed from the adapter, so position must still
                // match the clicked row.
                item = adapter.getItem(position);
                adapter.remove(item);
                ((List) target).remove(item);
                adapter.notifyDataSetChanged();
                adapter.notifyDataSetInvalidated();
                ((CapAutoCompleteTextView) dropdownOrSheet).dismissDropDown();
                MainActivity activity = adapter.activity;
                String unnumberedItem = item;
                // A trimmed, case-insensitive match finds the stored spelling, e.g. "Apple "
                // matches "apple", so the removals below find an equal string; with no match, the
                // clicked text is used as is.
                for (String suggestion : activity.suggestions) {
                    if (suggestion.trim().equalsIgnoreCase(unnumberedItem.trim())) {
                        unnumberedItem = suggestion;
                        break;
                    }
                }
                activity.suggestions.remove(unnumberedItem);
                // Unlike BlacklistSuggestionClickListener, this path removes the entry from
                // snackSuggestions, not from the breakfast or lunch/dinner lists.
                activity.snackSuggestions.remove(unnumberedItem);
                item = unnumberedItem;
                List<String> mblackListedPrefs;
                SharedPreferences mPreferences = MainActivity.getSharedPrefs(activity);
                String mblackListedPrefsString = mPreferences.getString("blackListedPrefs", "");
                // An empty stored value splits into one empty element, so the first entry is saved
                // as "#Apple"; duplicates are not checked.
                mblackListedPrefs = new ArrayList(Arrays.asList(mblackListedPrefsString.split("#")));
                mblackListedPrefs.add(item);
                SharedPreferences editor = MainActivity.getSharedPrefs(activity);
                SharedPreferences.Editor edited = editor.edit();
                StringBuilder stBuild = new StringBuilder();
                Iterator iterator = mblackListedPrefs.iterator();
                String name;
                // Writes "#" only between elements, e.g. ["a", "b", "c"] becomes "a#b#c".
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
                Intent intent = new Intent(activity, Dataservice.class);
                ((MealPlannerApp) activity.getApplication()).ingredientNames = activity.suggestions;
                intent.putExtra("suggestions", true);
                activity.startService(intent);
                break;
            default:
                MainActivity activity1 = (MainActivity) this.owner;
                Spinner spinner = (Spinner) target;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dropdownOrSheet;
                MainActivity.onAddSnackClick(activity1, position, spinner, bottomSheetDialog, view);
                break;
        }
    }
}
