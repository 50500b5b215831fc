/*
 * Builds the checklist of ingredient rows once a list of strings arrives, or passes the strings to
 * MainActivity when kind is not 0. For kind 0 it dismisses the progress dialog and resets the
 * shared checked map and the table. It then adds one row per string, with a checkbox whose state
 * is recorded in the map under the full string, trailing "(quantity)" included. Finally it shows
 * the dialog.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TableLayout;
import android.widget.TextView;

import app.gemini.StringListCallback;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * For kind 0, fills the checklist dialog in DetailActivity. Any other kind delegates to
 * MainActivity.
 */
public final class CheckListPopulator implements StringListCallback {
    /**
     * Each Object field is cast at use, to DetailActivity or MainActivity, ProgressDialog,
     * HashMap, View and AlertDialog, so the creator must pass matching types for the chosen kind.
     */
    public final int kind;
    public final Object context;
    public final Object dialog;
    public final Object checkedMap;
    public final Object view;
    public final Object alertDialog;

    public CheckListPopulator(Object context, Object dialog, Object checkedMap, Object view, Object alertDialog, int kind) {
        this.kind = kind;
        this.context = context;
        this.dialog = dialog;
        this.checkedMap = checkedMap;
        this.view = view;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onStringsReady(List list) {
        switch (this.kind) {
            case 0: {
                DetailActivity activity = (DetailActivity) this.context;
                ((ProgressDialog) this.dialog).dismiss();
                HashMap checkedItems = (HashMap) this.checkedMap;
                // Cleared first so entries from a previous load do not linger; the table is
                // emptied for the same reason.
                checkedItems.clear();
                View appCompatImageView = (View) this.view;
                ((TableLayout) appCompatImageView.findViewById(R.id.manageFreePromoDialogTableLayout)).removeAllViews();
                for (String str : (List<String>) list) {
                    // A failure while building one row is swallowed, and only that row is left out
                    // of the table and the map.
                    try {
                        View textView = LayoutInflater.from(activity).inflate(R.layout.activity_shopping_list_row, null, false);
                        TextView textView1 = (TextView) textView.findViewById(R.id.quiz_title);
                        textView1.setText(str);
                        String substring;
                        // The name used for matching drops a trailing "(...)" and the character
                        // before it, so "Milk (1 l)" is matched as "Milk"; the label and map key
                        // keep the full text.
                        if (str.contains("(") && str.endsWith(")")) {
                            try {
                                int lastIndexOf = str.lastIndexOf("(");
                                str.substring(lastIndexOf + 1, str.length() - 1);
                                substring = str.substring(0, lastIndexOf - 1);
                            } catch (Exception ignored) {
                                substring = str;
                            }
                        } else {
                            substring = str;
                        }
                        CheckBox checkBox = (CheckBox) textView.findViewById(R.id.contentEdittext);
                        // Items that are already listed start unchecked
                        for (String[] strArr : (ArrayList<String[]>) activity.pantryItems) {
                            if (substring.trim().equalsIgnoreCase(strArr[0].trim())) {
                                checkBox.setChecked(false);
                                break;
                            }
                        }
                        // The box also starts unchecked if the name matches a row in
                        // activity.items; this second scan is skipped once the box is already
                        // unchecked.
                        if (checkBox.isChecked()) {
                            Iterator it = activity.items.iterator();
                            while (it.hasNext()) {
                                String[] strArr2 = (String[]) it.next();
                                if (substring.trim().equalsIgnoreCase(strArr2[0].trim())) {
                                    checkBox.setChecked(false);
                                    break;
                                }
                            }
                        }
                        // The map records the state the box shows at this point, so matched items
                        // begin as false.
                        checkedItems.put(str, checkBox.isChecked());
                        checkBox.setOnCheckedChangeListener(new CheckChangeListener(0, checkedItems, str));
                        ((TableLayout) appCompatImageView.findViewById(R.id.manageFreePromoDialogTableLayout)).addView(textView);
                        textView.findViewById(R.id.ylDashedLine).setOnClickListener(new EditNameDialogListener(activity, textView1, checkedItems, checkBox, 0));
                    } catch (Exception ignored) {
                    }
                }
                // Shown only while the activity is not finishing, since showing a window for a
                // closing activity can fail.
                if (!activity.isFinishing()) {
                    ((androidx.appcompat.app.AlertDialog) this.alertDialog).show();
                }
                return;
            }
            default: {
                // Any kind other than 0 hands every field and the list to
                // MainActivity.onShoppingListDetailLoaded.
                MainActivity.onShoppingListDetailLoaded((MainActivity) this.context, (ProgressDialog) this.dialog, (HashMap) this.checkedMap, (View) this.view, (androidx.appcompat.app.AlertDialog) this.alertDialog, list);
                return;
            }
        }
    }
}
