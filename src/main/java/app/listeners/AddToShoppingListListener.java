/*
 * Moves the ingredients checked in the dialog into the activity's pantryItems rows, merging each
 * into a same-named row where the units allow, then hands the list to ShoppingService and saves
 * the meal. onClick reads the checked map and changes activity.pantryItems in place. When at least
 * one item was checked, it publishes the list through the application's dayRows before starting
 * the service. It then calls updateShoppingList and saveMeal whether or not anything was checked.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.popup.QuantityParser;
import app.util.MathUtils;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AddToShoppingListListener implements View.OnClickListener {
    public final DetailActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;
    /**
     * Keys are the item texts as shown, possibly ending in "(quantity)"; values are Boolean
     * checked flags.
     */
    public final HashMap checkedItems;
    public final String recipeName;
    public final String source;
    public final boolean replaceExisting;
    /**
     * Passed on unchanged to saveMeal at the end of onClick, together with recipeName, source and
     * replaceExisting.
     */
    public final DetailActivity.CompletionCallback listener;

    public AddToShoppingListListener(DetailActivity activity, androidx.appcompat.app.AlertDialog dialog, HashMap checkedItems, String recipeName, String source, boolean replaceExisting, DetailActivity.CompletionCallback listener) {
        this.activity = activity;
        this.dialog = dialog;
        this.checkedItems = checkedItems;
        this.recipeName = recipeName;
        this.source = source;
        this.replaceExisting = replaceExisting;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        DetailActivity activity = this.activity;
        androidx.appcompat.app.AlertDialog dialog = this.dialog;
        HashMap checkedItems = this.checkedItems;

        dialog.dismiss();
        boolean z = false;
        // Only entries whose value is true are processed; unchecked ones are skipped entirely.
        for (Map.Entry entry : (Set<Map.Entry>) checkedItems.entrySet()) {
            if (((Boolean) entry.getValue()).booleanValue()) {
                String str = (String) entry.getKey();
                String quantity;
                // A trailing "(...)" holds the quantity of the item
                if (str.contains("(") && str.endsWith(")")) {
                    try {
                        // Example: "Flour (200 g)" gives quantity "200 g" and name "Flour",
                        // because the name cut also drops the one character before "(". If "(" is
                        // the first character, substring(0, -1) throws and the full key is kept as
                        // the name.
                        int lastIndexOf = str.lastIndexOf("(");
                        quantity = str.substring(lastIndexOf + 1, str.length() - 1);
                        try {
                            str = str.substring(0, lastIndexOf - 1);
                        } catch (Exception e) {
                            str = (String) entry.getKey();
                        }
                    } catch (Exception e2) {
                        quantity = "";
                        str = (String) entry.getKey();
                    }
                } else {
                    quantity = "";
                }
                String section;
                String nullSection;
                // A known section is stored as "null;" plus the mapped value. nullSection is the
                // section value an existing row may carry and still count as the same section; it
                // is plain "null" when the item has no mapping.
                if (activity.sectionMapping.containsKey(str)) {
                    section = "null;" + ((String) activity.sectionMapping.get(str));
                    nullSection = "null;" + ((String) activity.sectionMapping.get(str));
                } else {
                    nullSection = "null";
                    section = "";
                }
                // Row layout: index 0 name, 1 left null, 2 quantity, 3 section. This row is
                // appended only if no existing row absorbs it.
                String[] strArr = new String[]{str, null, quantity, section};
                Iterator it2 = activity.pantryItems.iterator();
                // Existing rows are tried in order: break ends after a merge, continue moves to
                // the next row, and running out of rows appends the new one.
                while (true) {
                    if (!it2.hasNext()) {
                        activity.pantryItems.add(strArr);
                        break;
                    }
                    String[] strArr2 = (String[]) it2.next();
                    // Any exception while comparing or parsing skips only this existing row and
                    // the search goes on.
                    try {
                        if (!strArr[0].equalsIgnoreCase(strArr2[0])) {
                            continue;
                        }
                        // A same-named row that sits in a different, non-empty section is never
                        // merged into.
                        if (strArr2.length >= 4 && strArr2[3] != null && !strArr2[3].equals("") && !strArr2[3].equals(nullSection) && !section.equals(strArr2[3]) && strArr2[3].length() != 0) {
                            continue;
                        }
                        String str2 = strArr2[2];
                        // An empty quantity on either side counts as one, so adding "Eggs" to an
                        // existing "Eggs" sums to 2.
                        if (str2 == null || str2.length() == 0) {
                            str2 = "1";
                        }
                        String substring = quantity.length() == 0 ? "1" : quantity;
                        QuantityParser parser = new QuantityParser();
                        double existingAmount = parser.parse(str2);
                        double addedAmount = parser.parse(substring);
                        double a = existingAmount + addedAmount;
                        // Units are compared as strings. With a slash, the text from the first
                        // slash on is taken; otherwise digits, commas, dots and spaces are
                        // removed, so "200 g" gives "g".
                        String replaceAll = str2.contains("/") ? str2.substring(str2.indexOf("/")) : str2.replaceAll("[0-9,. ]+", "");
                        String replaceAll2 = substring.contains("/") ? substring.substring(substring.indexOf("/")) : substring.replaceAll("[0-9,. ]+", "");
                        if (replaceAll.equals(replaceAll2)) {
                            // Equal units: the sum is written into the existing row with the new
                            // item's unit, and the new row is dropped.
                            strArr2[2] = parser.format(a) + replaceAll2;
                            break;
                        }
                        // Different units: merge only weights with weights and volumes with volumes
                        String lowerCase = replaceAll.toLowerCase().trim();
                        String lowerCase2 = replaceAll2.toLowerCase().trim();
                        List asList = Arrays.asList(new String[]{"g", "mg", "kg"});
                        List asList2 = Arrays.asList(new String[]{"l", "ml", "dl", "cl"});
                        if (lowerCase.equals(lowerCase2) && (asList.contains(lowerCase) || asList2.contains(lowerCase))) {
                            // Same known unit written in different letter case: the summed
                            // amount is kept with the existing row's unit.
                        } else if (asList.contains(lowerCase) && asList.contains(lowerCase2)) {
                            // Mixed weights convert to the smaller unit: mg if either side is mg,
                            // else g. Example: existing "1 kg" plus "250 g" takes the else branch
                            // and gives 1 × 1000 + 250 = 1250 g.
                            if (lowerCase.equals("mg") || lowerCase2.equals("mg")) {
                                if (lowerCase.equals("mg")) {
                                    // Any kg amount goes to mg through MathUtils.multiplyAdd
                                    // with two factors of 1000.
                                    a = lowerCase2.equals("g") ? addedAmount * 1000.0d + existingAmount : MathUtils.multiplyAdd(addedAmount, 1000.0d, 1000.0d, existingAmount);
                                } else {
                                    a = lowerCase.equals("g") ? existingAmount * 1000.0d + addedAmount : MathUtils.multiplyAdd(existingAmount, 1000.0d, 1000.0d, addedAmount);
                                }
                                replaceAll = "mg";
                            } else {
                                a = lowerCase.equals("g") ? addedAmount * 1000.0d + existingAmount : existingAmount * 1000.0d + addedAmount;
                                replaceAll = "g";
                            }
                        } else if (asList2.contains(lowerCase) && asList2.contains(lowerCase2)) {
                            // Volumes likewise convert to the smallest unit present, checked as
                            // ml, then cl, then dl, at a factor of 10 per step. Example: existing
                            // "1 l" plus "5 dl" reaches the last branch and gives 1 × 10 + 5 = 15
                            // dl.
                            if (lowerCase.equals("ml") || lowerCase2.equals("ml")) {
                                a = lowerCase.equals("ml")
                                        ? (lowerCase2.equals("cl") ? addedAmount * 10.0d : lowerCase2.equals("dl") ? addedAmount * 100.0d : addedAmount * 1000.0d) + existingAmount
                                        : (lowerCase.equals("cl") ? existingAmount * 10.0d : lowerCase.equals("dl") ? existingAmount * 100.0d : existingAmount * 1000.0d) + addedAmount;
                                replaceAll = "ml";
                            } else if (lowerCase.equals("cl") || lowerCase2.equals("cl")) {
                                a = lowerCase.equals("cl")
                                        ? (lowerCase2.equals("dl") ? addedAmount * 10.0d : addedAmount * 100.0d) + existingAmount
                                        : (lowerCase.equals("dl") ? existingAmount * 10.0d : existingAmount * 100.0d) + addedAmount;
                                replaceAll = "cl";
                            } else {
                                a = lowerCase.equals("dl") ? addedAmount * 10.0d + existingAmount : existingAmount * 10.0d + addedAmount;
                                replaceAll = "dl";
                            }
                        } else {
                            // Incompatible units, such as g against ml, leave this row untouched
                            // and keep searching; if no row merges, the item becomes its own row.
                            continue;
                        }
                        // The converted sum goes into the existing row, and break prevents the new
                        // row from also being appended.
                        strArr2[2] = parser.format(a) + replaceAll;
                        break;
                    } catch (Exception e4) {
                    }
                }
                // Set for every checked item, merged or appended, so one checked item is enough to
                // notify the service.
                z = true;
            }
        }
        if (z) {
            // The service reads the list from the application's dayRows field. The
            // intent carries only the "shoppingList" flag.
            activity.triggerMessages(activity.pantryItems);
            Intent intent = new Intent(activity, ShoppingService.class);
            ((MealPlannerApp) activity.getApplication()).dayRows = activity.pantryItems;
            intent.putExtra("shoppingList", true);
            activity.startService(intent);
        }
        // The dialog was already dismissed on entry, so the second dismiss only repeats it.
        activity.updateShoppingList(checkedItems);
        dialog.dismiss();
        activity.saveMeal(this.recipeName, this.source, this.replaceExisting, this.listener);
    }
}
