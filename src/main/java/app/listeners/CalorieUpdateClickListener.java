/*
 * Handles the confirm action of an ingredient edit sheet. It closes the sheet, rebuilds the
 * ingredient's label and calorie text from the edited fields, and writes the result to the
 * on-screen row, the activity's ingredientEntries list and its ingredient details. The calorie
 * figure comes from getCalories, which converts the typed amount against a unit chosen for that
 * ingredient, with each gramsMap value taken as an amount per 100 units. The old row text must be
 * read before the views are overwritten, because the matching entry is found by joining the
 * current view texts with '#'.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.callbacks.RatioCalculator;
import app.callbacks.StateCallbacks;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

public final class CalorieUpdateClickListener implements View.OnClickListener {
    public final DetailActivity activity;
    public final BottomSheetDialog dialog;
    public final EditText nameEdit;
    /**
     * Row view whose text is the third '#' field of the entry; onClick replaces it with the
     * computed "<n> cals" text when conversion succeeds.
     */
    public final TextView amountView;
    public final EditText amountEdit;
    public final TextView unitView;
    public final TextView nameView;
    public final TextView keyView;

    public CalorieUpdateClickListener(DetailActivity detailActivity, BottomSheetDialog bottomSheetDialog, EditText editText, TextView textView, EditText editText2, TextView textView2, TextView textView3, TextView textView4) {
        this.activity = detailActivity;
        this.dialog = bottomSheetDialog;
        this.nameEdit = editText;
        this.amountView = textView;
        this.amountEdit = editText2;
        this.unitView = textView2;
        this.nameView = textView3;
        this.keyView = textView4;
    }

    @Override
    public final void onClick(View view) {
        EditText editText = this.nameEdit;
        TextView textView = this.amountView;
        EditText editText2 = this.amountEdit;
        TextView textView2 = this.nameView;
        TextView textView3 = this.keyView;
        String str = DetailActivity.EXTRA_MEAL;
        DetailActivity detailActivity = this.activity;
        detailActivity.getClass();
        dialog.dismiss();
        // Captured at the start so that portions are refreshed at the end only when the portions
        // field holds non-blank text.
        detailActivity.portionsSet = detailActivity.portionsText.getText().toString().trim().length() > 0;
        try {
            String obj = editText.getText().toString();
            String obj2 = textView.getText().toString();
            // With a blank amount the label is the name as typed and the calorie text stays as it
            // was. Example: name "Rice" and amount "200 g" give the label "Rice (200 g)".
            if (editText2.getText().toString().length() > 0) {
                obj = obj + " (" + editText2.getText().toString() + ")";
                // Conversion errors are swallowed here, inside the outer try, so the new label is
                // still saved when the calorie figure can't be computed.
                try {
                    String calories = getCalories(detailActivity, editText, editText2);
                    // Keep the previous value when the amount can't be converted
                    if (calories != null) {
                        obj2 = calories + " cals";
                    }
                } catch (Exception unused) {
                }
            }
            // Uses the view texts as they are before setText below replaces them. If no entry
            // matches, indexOf gives -1 and set throws, so the outer catch leaves the list, the
            // views and the details unchanged.
            int indexOf = detailActivity.ingredientEntries.indexOf(textView2.getText() + "#" + unitView.getText() + "#" + textView.getText() + "#" + textView3.getText());
            detailActivity.ingredientEntries.set(indexOf, obj + "#" + unitView.getText() + "#" + obj2 + "#" + textView3.getText());
            // The views are updated only after the list entry has been replaced, so the next edit
            // of this row can find the new entry.
            textView2.setText(obj);
            textView.setText(obj2);
            // Reads back the values just written to the views, so the stored details match the row
            // on screen.
            detailActivity.putIngredientDetails(textView2.getText().toString(), unitView.getText().toString(), textView.getText().toString(), textView3.getText().toString());
        } catch (Exception unused2) {
        }
        if (detailActivity.portionsSet) {
            detailActivity.refreshPortions();
        }
    }

    /** Calories for the entered amount, or null when the amount or unit can't be converted. */
    public final String getCalories(DetailActivity detailActivity, EditText editText, EditText editText2) {
        String str;
        double parseDouble27;
        double parseDouble28;
        String obj = editText2.getText().toString();
        TextView textView = this.unitView;
        String obj2 = textView.getText().toString();
        // The unit in unitView only decides between the two cases. For any text other than "null"
        // or "-1", the unit is "ounce" under a purchase, otherwise the sortedSides entry for the
        // trimmed name, otherwise "g". For "null" or "-1" it is empty, and then no branch below
        // matches unless a purchase resets it to "g".
        if (!obj2.equals("null") && !obj2.equals("-1")) {
            obj2 = detailActivity.hasPurchase ? "ounce" : detailActivity.sortedSides.containsKey(editText.getText().toString().trim()) ? (String) detailActivity.sortedSides.get(editText.getText().toString().trim()) : "g";
        } else {
            obj2 = "";
        }
        try {
            // Under a purchase, an amount in ounces is multiplied straight by the gramsMap value.
            // Example: "1,2 ounce" loses the word, spaces and comma to become "12", and 12 × 50
            // gives "600".
            if (detailActivity.hasPurchase && obj.contains("ounce")) {
                return String.valueOf(Math.round(Double.parseDouble(obj.replace("ounce", "").replace(" ", "").replace(",", "")) * ((Integer) detailActivity.gramsMap.get(editText.getText().toString().trim())).intValue()));
            }
            // A name missing from gramsMap makes this unboxing throw, and the catch below turns
            // that into null.
            double intValue = ((Integer) detailActivity.gramsMap.get(editText.getText().toString().trim())).intValue();
            if (detailActivity.hasPurchase) {
                // Under a purchase, the base value is multiplied by this constant and the unit is
                // then treated as grams for all the branches below.
                intValue *= 3.5273961980686726d;
                obj2 = "g";
            }
            // Suffixes are tested longest first: "mg" and "kg" both contain "g", so they must be
            // checked before the plain "g" branch, or "150 mg" would be parsed as grams.
            if (obj.contains("mg")) {
                str = obj.replace("mg", "").replace(" ", "");
                if (obj2.equals("mg")) {
                    // Same unit as the amount, so the result is value × amount / 100. Example:
                    // value 400 and "50 mg" give 400 × 50 / 100 = 200.
                    return String.valueOf(Math.round((intValue * Double.parseDouble(str)) / 100.0d));
                }
                if (obj2.equals("g")) {
                    return String.valueOf(Math.round(RatioCalculator.ratio(intValue, Double.parseDouble(str), 100.0d, 1000.0d)));
                } else if (obj2.equals("kg")) {
                    return String.valueOf(Math.round((((intValue * Double.parseDouble(str)) / 100.0d) / 1000.0d) / 1000.0d));
                }
                return null;
            }
            if (obj.contains("kg")) {
                str = obj.replace("kg", "").replace(" ", "");
                if (obj2.equals("mg")) {
                    parseDouble28 = intValue * Double.parseDouble(str) * 1000.0d;
                    // Kilograms against a milligram unit: the amount is scaled by 1000 twice
                    // before dividing by 100.
                    return String.valueOf(Math.round((parseDouble28 * 1000.0d) / 100.0d));
                } else if (obj2.equals("g")) {
                    return String.valueOf(Math.round(StateCallbacks.proportion(intValue, Double.parseDouble(str), 1000.0d, 100.0d)));
                } else {
                    if (obj2.equals("kg")) {
                        return String.valueOf(Math.round((intValue * Double.parseDouble(str)) / 100.0d));
                    }
                }
                return null;
            }
            // Example for a "g" unit: value 250 and "150 g" give the digits "150", and 250 × 150 /
            // 100 = 375, returned as "375".
            if (obj.contains("g")) {
                str = obj.replace("g", "").replace(" ", "");
                if (obj2.equals("mg")) {
                    return String.valueOf(Math.round(StateCallbacks.proportion(intValue, Double.parseDouble(str), 1000.0d, 100.0d)));
                } else if (obj2.equals("g")) {
                    return String.valueOf(Math.round((intValue * Double.parseDouble(str)) / 100.0d));
                } else {
                    if (obj2.equals("kg")) {
                        return String.valueOf(Math.round(RatioCalculator.ratio(intValue, Double.parseDouble(str), 100.0d, 1000.0d)));
                    }
                }
                return null;
            }
            // "ml" and "cl" both contain "l", so both are tested before the plain "l" branch.
            if (obj.contains("ml")) {
                str = obj.replace("ml", "").replace(" ", "");
                if (obj2.equals("ml")) {
                    return String.valueOf(Math.round((intValue * Double.parseDouble(str)) / 100.0d));
                } else if (obj2.equals("cl")) {
                    return String.valueOf(Math.round(RatioCalculator.ratio(intValue, Double.parseDouble(str), 100.0d, 10.0d)));
                } else {
                    if (obj2.equals("l")) {
                        return String.valueOf(Math.round(RatioCalculator.ratio(intValue, Double.parseDouble(str), 100.0d, 1000.0d)));
                    }
                }
                return null;
            }
            if (obj.contains("cl")) {
                str = obj.replace("cl", "").replace(" ", "");
                if (obj2.equals("ml")) {
                    return String.valueOf(Math.round(StateCallbacks.proportion(intValue, Double.parseDouble(str), 10.0d, 100.0d)));
                } else if (obj2.equals("cl")) {
                    return String.valueOf(Math.round((intValue * Double.parseDouble(str)) / 100.0d));
                } else {
                    if (obj2.equals("l")) {
                        // 100 cl make 1 l, and the value is given per 100 l
                        parseDouble27 = intValue * Double.parseDouble(str) / 100.0d / 100.0d;
                        return String.valueOf(Math.round(parseDouble27));
                    }
                }
                return null;
            }
            // Reached only by amounts without any of the earlier suffixes; a unit other than ml,
            // cl or l falls through to the null below.
            if (obj.contains("l")) {
                str = obj.replace("l", "").replace(" ", "");
                if (obj2.equals("ml")) {
                    return String.valueOf(Math.round(StateCallbacks.proportion(intValue, Double.parseDouble(str), 1000.0d, 100.0d)));
                } else if (obj2.equals("cl")) {
                    parseDouble27 = intValue * Double.parseDouble(str);
                    return String.valueOf(Math.round(parseDouble27));
                } else if (obj2.equals("l")) {
                    return String.valueOf(Math.round((intValue * Double.parseDouble(str)) / 100.0d));
                }
            }
            // An amount with no known suffix yields null, so the caller keeps the previous calorie
            // text.
            return null;
        } catch (Exception e) {
            return null;
        }
    }
}
