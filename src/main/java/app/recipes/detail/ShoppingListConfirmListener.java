/*
 * Confirms the add-to-shopping-list dialog on the recipe detail screen. For each checked entry it
 * splits a "name (amount)" key and scales the amount. It then either merges the amount into a
 * same-named row of activity.selectedItems, converting metric units where needed, or appends a new
 * row. If anything was checked, the list goes to the application object and ShoppingService
 * starts. Fridge stock is then adjusted from the full selections map, and suggested recipes are
 * saved.
 */
package app.recipes.detail;

import androidx.appcompat.app.AlertDialog;

import android.content.Intent;
import android.view.View;

import app.popup.QuantityParser;
import app.util.MathUtils;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ShoppingListConfirmListener implements View.OnClickListener {
    public final RecipeDetailActivity activity;
    public final AlertDialog dialog;
    /**
     * Multiplier for amounts. Values of zero or below, and exactly 1.0, leave amounts as written.
     */
    public final double scale;
    /**
     * Maps each entry key to its checked state. Values must be non-null Booleans, since they are
     * unboxed in the loop.
     */
    public final HashMap selections;

    public ShoppingListConfirmListener(RecipeDetailActivity activity, AlertDialog dialog, HashMap selections, double scale) {
        this.activity = activity;
        this.dialog = dialog;
        this.selections = selections;
        this.scale = scale;
    }

    @Override
    public final void onClick(View view) {
        int i = RecipeDetailActivity.DEFAULT_STATE;
        RecipeDetailActivity activity = this.activity;
        boolean added = false;
        boolean finishing = activity.isFinishing();
        AlertDialog dialog = this.dialog;
        // Only a visible dialog of a live activity is dismissed; the same check repeats at the end
        // of the method.
        if (!finishing && dialog.isShowing()) {
            dialog.dismiss();
        }


        HashMap selections = this.selections;
        for (Map.Entry entry : (Set<Map.Entry>) selections.entrySet()) {

            if ((Boolean) entry.getValue()) {

                String value;
                String name = (String) entry.getKey();
                // keys of the form "name (amount)" carry the amount in the trailing brackets
                if (name.contains("(") && name.endsWith(")")) {
                    try {
                        // Trace for "Flour (200 g)": the last "(" is at 6, value is "200 g", and
                        // name becomes "Flour", with the space before the bracket cut off. For
                        // "(2)" the cut at -1 throws, so the name stays "(2)" and the value is
                        // "2".
                        int i1 = name.lastIndexOf("(");
                        value = name.substring(i1 + 1, name.length() - 1);
                        try {
                            name = name.substring(0, i1 - 1);
                        } catch (Exception unused) {
                            name = (String) entry.getKey();
                        }

                    } catch (Exception unused) {
                        value = "";
                    }
                } else {
                    value = "";
                }
                double scale = this.scale;

                // An entry without an amount becomes the rounded scale, so scale 2.5 gives "3".
                if (scale > 0.0 && scale != 1.0) {

                    try {
                        if (value.equals("")) {
                            value = String.valueOf(Math.round(scale));
                        } else {
                            double d;
                            QuantityParser formatter = new QuantityParser();
                            try {
                                // An amount that cannot be parsed is scaled as if it were 1.
                                d = formatter.parse(value);
                            } catch (Exception unused) {
                                d = 1.0;
                            }
                            try {
                                String unit;
                                // Without a slash, the unit is what is left after removing digits,
                                // commas, dots and spaces, so "200 g" gives "g". With a slash,
                                // everything from the first "/" onward is kept as the suffix.
                                if (value.contains("/")) {
                                    unit = value.substring(value.indexOf("/"));
                                } else {
                                    unit = value.replaceAll("[0-9,. ]+", "");
                                }
                                // If "200 g" parses to 200 and scale is 1.5, r is 300 and the
                                // value becomes the formatted 300 followed by "g".
                                double r = d * scale;
                                try {
                                    if (formatter.style.equals(QuantityParser.DecimalStyle.INTEGER)) {
                                        formatter.style = QuantityParser.DecimalStyle.DOT;
                                    }

                                    value = formatter.format(r);
                                    value = value + unit;

                                } catch (Exception unused2) {
                                }
                            } catch (Exception unused2) {
                            }
                        }

                    } catch (Exception unused2) {
                    }
                }


                HashMap<String, String> imageLookup = activity.imageLookup;
                // Without an image, a new row carries "" and also matches rows whose image key is
                // "null". With an image, both keys become "null;" plus the looked-up value.
                String key1 = "", key2 = "null";
                if (imageLookup != null && imageLookup.containsKey(name)) {
                    key1 = "null;" + activity.imageLookup.get(name);
                    key2 = "null;" + activity.imageLookup.get(name);

                }
                // Row layout: name, an unused null slot, amount, image key.
                String[] strArrayE = {name, null, value, key1};
                // Looks for a row to merge into. Only if the iterator runs out is the new row
                // appended.
                final Iterator it2 = activity.selectedItems.iterator();
                // merge with an existing entry of the same item, converting between metric units
                while (true) {
                    if (!it2.hasNext()) {
                        activity.selectedItems.add(strArrayE);
                        break;
                    }
                    String[] split = (String[]) it2.next();

                    // Any exception in this block, such as an amount that cannot be parsed, skips
                    // only this row, and the search goes on.
                    try {
                        String str = strArrayE[0];
                        // Names match regardless of case.
                        if (!str.equalsIgnoreCase(split[0])) {
                            continue;
                        }

                        // A row with a non-empty image key that matches neither key is skipped, so
                        // same-named items with different images stay separate. Rows with fewer
                        // than four elements can still merge.
                        if (split.length >= 4) {
                            String str1 = split[3];
                            if (str1 != null && !str1.equals("") && !split[3].equals(key2) && !key1.equals(split[3]) && split[3].length() != 0) {
                                continue;
                            }
                        }
                        String str2 = split[2];
                        // A missing amount on either side counts as "1", so two bare entries merge
                        // to 2.
                        if (str2 == null || str2.length() == 0) {
                            str2 = "1";
                        }
                        String amount = value.length() == 0 ? "1" : value;
                        QuantityParser formatter = new QuantityParser();
                        double d = formatter.parse(str2);
                        double d2 = formatter.parse(amount);
                        double r2 = d + d2;

                        String string2;
                        if (str2.contains("/")) {
                            string2 = str2.substring(str2.indexOf("/"));
                        } else {
                            string2 = str2.replaceAll("[0-9,. ]+", "");
                        }
                        String string3;
                        if (amount.contains("/")) {
                            string3 = amount.substring(amount.indexOf("/"));
                        } else {
                            string3 = amount.replaceAll("[0-9,. ]+", "");
                        }

                        // Same unit, e.g. "200 g" plus "100 g", stores the formatted sum followed
                        // by the new row's unit text.
                        if (string2.equals(string3)) {
                            split[2] = formatter.format(r2) + string3;
                            break;
                        }

                        String lowerCase = string2.toLowerCase().trim();
                        String lowerCase2 = string3.toLowerCase().trim();

                        // Case-only unit differences such as "G" and "g" also add directly.
                        if (lowerCase.equals(lowerCase2)) {
                            split[2] = formatter.format(r2) + string3;
                            break;
                        }

                        List weights = Arrays.asList("g", "mg", "kg");
                        List volumes = Arrays.asList("l", "ml", "dl", "cl");
                        double v0;
                        String unit;
                        // Weights convert to the smaller unit. Existing "500 g" plus new "1 kg"
                        // gives 1000 + 500 = 1500 g. With mg on either side the result is in mg,
                        // and a kg amount goes through MathUtils.scaleAndAdd with two 1000
                        // factors.
                        if (weights.contains(lowerCase) && weights.contains(lowerCase2)) {
                            if (!lowerCase.equals("mg") && !lowerCase2.equals("mg")) {
                                v0 = lowerCase.equals("g") ? d2 * 1000.0 + d : d * 1000.0 + d2;
                                unit = "g";
                            } else if (lowerCase.equals("mg")) {
                                v0 = lowerCase2.equals("g") ? d2 * 1000.0 + d : MathUtils.scaleAndAdd(d2, 1000.0, 1000.0, d);
                                unit = "mg";
                            } else {
                                v0 = lowerCase.equals("g") ? d * 1000.0 + d2 : MathUtils.scaleAndAdd(d, 1000.0, 1000.0, d2);
                                unit = "mg";
                            }
                        } else if (volumes.contains(lowerCase) && volumes.contains(lowerCase2)) {
                            // Volumes also convert to the smaller unit. Existing "2 dl" plus new
                            // "1 l" gives 10 + 2 = 12 dl. Existing "5 cl" plus "1 dl" gives 15 cl.
                            // With ml on either side, cl, dl and l scale by 10, 100 and 1000.
                            if (!lowerCase.equals("ml") && !lowerCase2.equals("ml")) {
                                if (!lowerCase.equals("cl") && !lowerCase2.equals("cl")) {
                                    v0 = lowerCase.equals("dl") ? d2 * 10.0 + d : d * 10.0 + d2;
                                    unit = "dl";
                                } else {
                                    v0 = lowerCase.equals("cl")
                                            ? (lowerCase2.equals("dl") ? d2 * 10.0 : d2 * 100.0) + d
                                            : (lowerCase.equals("dl") ? d * 10.0 : d * 100.0) + d2;
                                    unit = "cl";
                                }
                            } else {
                                v0 = lowerCase.equals("ml")
                                        ? (lowerCase2.equals("cl") ? d2 * 10.0
                                        : lowerCase2.equals("dl") ? d2 * 100.0 : d2 * 1000.0) + d
                                        : (lowerCase.equals("cl") ? d * 10.0
                                        : lowerCase.equals("dl") ? d * 100.0 : d * 1000.0) + d2;
                                unit = "ml";
                            }
                        } else {
                            // Unrelated unit pairs, such as "g" with "ml", do not merge. If no
                            // other row matches, the entry is appended as its own row.
                            continue;
                        }
                        // Updates the shared row array in place, then leaves the loop so the new
                        // row is not also appended.
                        split[2] = formatter.format(v0) + unit;
                        break;

                    } catch (Exception unused14) {
                    }
                }
                // Set for every checked entry, whether it was merged or appended.
                added = true;

            }
        }

        if (added) {
            // Only runs when at least one entry was checked. The updated list goes to the service
            // through the application object, and the intent carries just the flag.
            activity.triggerMessages(activity.selectedItems);
            Intent intent = new Intent(activity, ShoppingService.class);
            MealPlannerApp app = (MealPlannerApp) activity.getApplication();
            app.dayRows = activity.selectedItems;
            intent.putExtra("shoppingList", true);
            activity.startService(intent);

        }
        // Runs even when nothing was checked, and receives unchecked entries as well.
        activity.subtractFridgeStock(selections);

        if (!activity.isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }

        // Suggested recipes are saved after the list is updated.
        if (activity.isSuggested) {
            activity.saveData(null);
        }

    }
}
