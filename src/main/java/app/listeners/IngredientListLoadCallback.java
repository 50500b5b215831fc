/*
 * When a list of strings arrives, fills a table with one checkable row per string and then shows
 * the dialog that holds it. A row's checkbox is unchecked when its name matches a pantry item or a
 * shopping item, ignoring case and surrounding spaces. The state of every box is kept in the
 * shared map under the full item text, and a listener keeps that entry updated as the box is
 * toggled. Each row's text view also gets a click handler that is given the map and the checkbox.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TableLayout;
import android.widget.TextView;

import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

import app.gemini.StringListCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The fields are the activity, progress dialog, check-state map, content view and dialog.
 */
public final class IngredientListLoadCallback implements StringListCallback {
    public final Object activity, progressDialog, dialog;
    public final Serializable cache;
    public final Object view;

    public IngredientListLoadCallback(
            Object activity,
            Object progressDialog,
            Serializable cache,
            Object view,
            Object dialog
    ) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.cache = cache;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onStringsReady(List strings) {
        String extra = DetailActivity.EXTRA_MEAL;
        DetailActivity activity = (DetailActivity) this.activity;
        activity.getClass();
        ((ProgressDialog) progressDialog).dismiss();
        HashMap hashMap = (HashMap) this.cache;
        // The map and the table are cleared first, so a repeated callback replaces the earlier
        // rows and states instead of adding to them.
        hashMap.clear();
        View view = (View) this.view;
        TableLayout tableLayout = (TableLayout) view.findViewById(2131231870);
        tableLayout.removeAllViews();
        for (String item : (List<String>) strings) {
            // Each item has its own try, so a row that fails to build is skipped and the loop goes
            // on with the next item.
            try {
                View row = LayoutInflater.from(activity).inflate(2131427504, (ViewGroup) null, false);
                TextView textView = (TextView) row.findViewById(2131231918);
                textView.setText(item);
                String displayText = item;
                if (item.contains("(") && item.endsWith(")")) {
                    try {
                        int parenIndex = item.lastIndexOf("(");
                        String count = item.substring(parenIndex + 1, item.length() - 1);
                        // The name drops the "(...)" part and the single character before "(":
                        // "Eggs (2)" gives "Eggs". When "(" is the first character, the substring
                        // throws and the whole text is used for matching.
                        displayText = item.substring(0, parenIndex - 1);
                    } catch (Exception ignored) {
                    }
                }
                // Items already on either list start unchecked
                CheckBox checkBox = (CheckBox) row.findViewById(2131230981);
                for (String[] pantryItem : (ArrayList<String[]>) activity.pantryItems) {
                    if (displayText.trim().equalsIgnoreCase(pantryItem[0].trim())) {
                        checkBox.setChecked(false);
                        break;
                    }
                }
                // The shopping list is searched only while the box is still checked, since a box
                // the pantry loop already cleared needs no further change.
                if (checkBox.isChecked()) {
                    for (String[] shoppingItem : (Iterable<String[]>) activity.items) {
                        if (displayText.trim().equalsIgnoreCase(shoppingItem[0].trim())) {
                            checkBox.setChecked(false);
                            break;
                        }
                    }
                }
                // The state is stored before the change listener is attached, so the setChecked
                // calls above never reach that listener.
                hashMap.put(item, checkBox.isChecked());
                checkBox.setOnCheckedChangeListener(new CheckedStateSaver(hashMap, item, 0));
                tableLayout.addView(row);
                row.findViewById(2131231201).setOnClickListener(new ClickDispatcher2(activity, textView, hashMap, checkBox, 0));
            } catch (Exception ignored) {
            }
        }
        // The dialog is shown only if the activity is not finishing; the progress dialog was
        // dismissed at the start either way.
        if (!activity.isFinishing()) {
            ((androidx.appcompat.app.AlertDialog) dialog).show();
        }
    }
}
