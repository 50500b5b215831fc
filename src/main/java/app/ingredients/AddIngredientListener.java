/*
 * Click handler that dismisses a bottom sheet dialog and then either folds a new quantity into a
 * matching row of the fragment's list or adds a new row. It builds a row array from the captured
 * name, quantity, section and note. It then scans fragment.rows, under a lock on the fragment, for
 * a row with the same name and suffix. A match has its quantity rewritten with the sum, converting
 * between metric weight or volume units where needed. Without a match the row is appended, and
 * shown at the given index if asked, before totals and the filter are refreshed.
 */
package app.ingredients;

import app.listeners.CallbackDispatcher;
import app.callbacks.NutritionLookup;
import app.util.MathUtils;
import app.util.StringJoiner;
import app.popup.QuantityParser;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Arrays;
import java.util.List;

public final class AddIngredientListener implements View.OnClickListener {
    public final FilterDialogFragment fragment;
    public final BottomSheetDialog dialog;
    public final String section;
    public final String note;
    public final String name;
    public final String quantity;
    public final boolean showRow;
    public final int index;

    public AddIngredientListener(FilterDialogFragment fragment, BottomSheetDialog dialog, String section, String note, String name, String quantity, boolean showRow, int index) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.section = section;
        this.note = note;
        this.name = name;
        this.quantity = quantity;
        this.showRow = showRow;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        FilterDialogFragment fragment = this.fragment;
        BottomSheetDialog dialog = this.dialog;
        String section = this.section;
        String note = this.note;
        String name = this.name;
        String quantity = this.quantity;
        boolean showRow = this.showRow;
        int index = this.index;
        // getClass() is called only for its side effect: a null fragment throws
        // NullPointerException here, before the dialog is touched.
        fragment.getClass();
        dialog.dismiss();

        // Start from the entry stored under the empty key and append the chosen section.
        String noteSuffix = fragment.notes.get("");
        // A section is appended with a ';' separator only when it is non-empty and differs from
        // string resource 2131821029; otherwise the suffix stays as read from the map.
        if (section.length() > 0 && !section.equals(fragment.getString(2131821029))) {
            noteSuffix = NutritionLookup.joinWith(noteSuffix, ";", section);
        }
        // Null becomes "" so the suffix can be stored in the row and compared with equals below
        // without a null check.
        if (noteSuffix == null) noteSuffix = "";
        String[] newItem;
        // Row layout: index 0 name, 1 an empty field, 2 quantity, 3 the suffix, and a fifth slot
        // for the note only when one was given.
        if (note == null) {
            newItem = new String[]{name, "", quantity, noteSuffix};
        }
        else {
            newItem = new String[]{name, "", quantity, noteSuffix, note};
        }

        boolean merged = false;
        // The scan holds the fragment's monitor, the same one used when a new row is appended
        // below, and matching rows are edited in place.
        synchronized (fragment) {
            for (String[] existing : fragment.rows) {
                // Any exception while examining a row, for example an array shorter than four
                // elements, skips that row and the scan continues.
                try {
                    // A row matches when its name is equal ignoring case, its second field is
                    // empty (a null there never matches) and its suffix is exactly equal.
                    if (newItem[0].equalsIgnoreCase(existing[0]) && "".equalsIgnoreCase(existing[1])
                            && ((String) noteSuffix).equals(existing[3])) {
                        String qty1;
                        String qty2;
                        qty1 = existing[2];
                        // An empty or missing quantity counts as "1", so adding the same name
                        // twice without quantities stores the formatted sum of 2.
                        if (qty1 == null || qty1.length() == 0) {
                            qty1 = "1";
                        }
                        qty2 = quantity;
                        if (qty2 == null || qty2.length() == 0) {
                            qty2 = "1";
                        }
                        QuantityParser parser = new QuantityParser();
                        double num1 = parser.parse(qty1);
                        double num2 = parser.parse(qty2);
                        double newNum = num1 + num2;
                        String unit1 = "";
                        // With a slash the unit is everything from the first '/' on ("1/2" gives
                        // "/2"); otherwise digits, commas, dots and spaces are stripped, so "250
                        // g" gives "g" and "3" gives "".
                        if (qty1.contains("/")) {
                            unit1 = qty1.substring(qty1.indexOf("/"));
                        }
                        else {
                            unit1 = qty1.replaceAll("[0-9,. ]+", "");
                        }
                        String unit2 = "";
                        if (qty2.contains("/")) {
                            unit2 = qty2.substring(qty2.indexOf("/"));
                        }
                        else {
                            unit2 = qty2.replaceAll("[0-9,. ]+", "");
                        }
                        // Units equal ignoring case: the numbers are summed and the new quantity's
                        // unit is kept, e.g. "200g" plus "300 g" becomes the formatted 500
                        // followed by "g".
                        if (unit1.equalsIgnoreCase(unit2)) {
                            existing[2] = parser.format(newNum) + unit2;
                        }
                        else {
                            String low1 = unit1.toLowerCase().trim();
                            String low2 = unit2.toLowerCase().trim();
                            // Different units are combined only if both are metric weights or both
                            // metric volumes, and the result is expressed in the smaller unit of
                            // the pair.
                            List<String> weightUnits = Arrays.asList("g", "mg", "kg");
                            List<String> volumeUnits = Arrays.asList("l", "ml", "dl", "cl");
                            if (weightUnits.contains(low1) && weightUnits.contains(low2)) {
                                String resultUnit;
                                double resultNum;
                                // If either side is mg the total is in mg; a g partner is
                                // multiplied by 1000 directly, while a kg partner goes through
                                // MathUtils.scale. Example: existing "500mg" plus new "1g" gives 1
                                // * 1000 + 500 = 1500 mg.
                                if (low1.equals("mg") || low2.equals("mg")) {
                                    resultUnit = "mg";
                                    if (low1.equals("mg")) {
                                        resultNum = low2.equals("g") ? num2 * 1000.0 + num1
                                                : MathUtils.scale(num2, 1000.0, 1000.0, num1);
                                    }
                                    else {
                                        resultNum = low1.equals("g") ? num1 * 1000.0 + num2
                                                : MathUtils.scale(num1, 1000.0, 1000.0, num2);
                                    }
                                }
                                else {
                                    // Neither side is mg and the units differ, so the pair is g
                                    // and kg and the kg side is multiplied by 1000: "200g" plus
                                    // "1kg" gives 1200 g.
                                    resultUnit = "g";
                                    resultNum = low1.equals("g") ? num2 * 1000.0 + num1
                                            : num1 * 1000.0 + num2;
                                }
                                existing[2] = parser.format(resultNum) + resultUnit;
                            }
                            else if (!volumeUnits.contains(low1) || !volumeUnits.contains(low2)) {
                                continue;
                            }
                            else {
                                String resultUnit;
                                double resultNum;
                                // ml result: the other side is scaled by 10 for cl, 100 for dl and
                                // 1000 otherwise (l); "250ml" plus "2dl" gives 250 + 200 = 450 ml.
                                if (low1.equals("ml") || low2.equals("ml")) {
                                    resultUnit = "ml";
                                    if (low1.equals("ml")) {
                                        if (low2.equals("cl")) {
                                            resultNum = num1 + num2 * 10.0;
                                        }
                                        else if (low2.equals("dl")) {
                                            resultNum = num1 + num2 * 100.0;
                                        }
                                        else {
                                            resultNum = num1 + num2 * 1000.0;
                                        }
                                    }
                                    else {
                                        if (low1.equals("cl")) {
                                            resultNum = num1 * 10.0 + num2;
                                        }
                                        else if (low1.equals("dl")) {
                                            resultNum = num1 * 100.0 + num2;
                                        }
                                        else {
                                            resultNum = num1 * 1000.0 + num2;
                                        }
                                    }
                                }
                                else if (low1.equals("cl") || low2.equals("cl")) {
                                    resultUnit = "cl";
                                    if (low1.equals("cl")) {
                                        if (low2.equals("dl")) {
                                            resultNum = num1 + num2 * 10.0;
                                        }
                                        else {
                                            resultNum = num1 + num2 * 100.0;
                                        }
                                    }
                                    else {
                                        if (low1.equals("dl")) {
                                            resultNum = num1 * 10.0 + num2;
                                        }
                                        else {
                                            resultNum = num1 * 100.0 + num2;
                                        }
                                    }
                                }
                                else {
                                    // Only dl and l remain, giving dl with the l side times 10:
                                    // "1l" plus "5dl" gives 15 dl.
                                    resultUnit = "dl";
                                    resultNum = low1.equals("dl") ? num1 + num2 * 10.0
                                            : num1 * 10.0 + num2;
                                }
                                existing[2] = parser.format(resultNum) + resultUnit;
                            }
                        }
                        // Only the first row that absorbed the quantity is changed, and the new
                        // array is then not added to the list.
                        merged = true;
                        break;
                    }
                } catch (Exception ignored) {}
            }
        }

        // A row view is built only when the caller asked for one and nothing was merged.
        if (showRow && !merged) {
            View inflate = fragment.inflater.inflate(2131427634, null, false);
            TextView title = (TextView) inflate.findViewById(2131231357);
            TextView action = (TextView) inflate.findViewById(2131231838);
            String display = name.trim();
            // The title shows the trimmed name, followed by the quantity in parentheses when one
            // is set, such as "Milk (2 l)".
            if (newItem[2] != null && newItem[2].length() > 0) {
                display = StringJoiner.join(CallbackDispatcher.newBuilderOf(display, " ("), newItem[2], ")");
            }
            title.setText(display);
            // An index at or past the current child count appends at the end; a smaller index
            // inserts at that position.
            if (index >= fragment.rowContainer.getChildCount()) {
                fragment.rowContainer.addView(inflate);
            }
            else {
                fragment.rowContainer.addView(inflate, index);
            }
            ((ImageView) inflate.findViewById(2131231117)).setOnClickListener(new ShoppingItemClickListener(fragment, newItem, inflate, 1));
            title.setOnClickListener(new ListItemClickListener(fragment, newItem, inflate, 2));
            action.setOnClickListener(new ListItemActionListener(fragment, newItem, inflate, 3));
            fragment.bindRow(newItem, inflate, false);
            fragment.attachRowListeners(newItem, inflate);
        }

        // The list receives the same array object the view listeners hold, added under the
        // fragment's monitor.
        if (!merged) {
            synchronized (fragment) {
                fragment.rows.add(newItem);
            }
        }

        // Totals are refreshed in every case.
        fragment.refreshTotals();
        // After inserting a fresh view the filter is left alone; after a merge, or when no view
        // was requested, it is reapplied with the current filter text.
        if (showRow && !merged) {
            return;
        }
        fragment.applyFilter(fragment.filterInput.getText());
    }
}
