/*
 * Saves an ingredient entered in a bottom sheet into the owning FilterDialogFragment's rows. It
 * either adds the amount to a matching row or appends a new row. onClick records a new name,
 * builds a four- or five-slot array, and scans owner.rows while holding a lock on the owner. A new
 * row can also get an inflated view wired to RowActionClickListener, RowEditClickListener and
 * RowDeleteClickListener. Those listeners hold the same array that goes into rows, so a later
 * merge into that row changes what they see. The list is refreshed every time.
 */
package app.ingredients;

import app.listeners.CallbackDispatcher;
import app.callbacks.NutritionLookup;
import app.popup.QuantityParser;
import app.util.StringJoiner;
import app.util.MathUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.R;

import java.util.Arrays;
import java.util.List;

public final class IngredientSaveListener2 implements View.OnClickListener {
    public final FilterDialogFragment owner;
    public final BottomSheetDialog dialog;
    public final android.widget.AutoCompleteTextView nameInput;
    public final String quantityText;
    public final String extraInfo;
    public final String ingredientName;
    public final String unitText;
    public final boolean showList;
    public final int position;

    /**
     * Captures the sheet's values when the save button is wired. extraInfo may be null. position
     * is the preferred index for a new row view.
     */
    public IngredientSaveListener2(
        FilterDialogFragment owner, BottomSheetDialog dialog,
        android.widget.AutoCompleteTextView nameInput, String quantityText, String extraInfo, String ingredientName, String unitText, boolean showList, int position) {
        this.owner = owner;
        this.dialog = dialog;
        this.nameInput = nameInput;
        this.quantityText = quantityText;
        this.extraInfo = extraInfo;
        this.ingredientName = ingredientName;
        this.unitText = unitText;
        this.showList = showList;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        FilterDialogFragment owner = this.owner;
        BottomSheetDialog dialog = this.dialog;
        android.widget.EditText nameInput = this.nameInput;
        String quantityText = this.quantityText;
        String extraInfo = this.extraInfo;
        String ingredientName = this.ingredientName;
        String unitText = this.unitText;
        boolean showList = this.showList;
        int position = this.position;

        dialog.dismiss();
        String name = nameInput.getText().toString();
        // A name is stored trimmed, and only once, in both knownNames and addedNames. Blank names
        // and the literal text "null" are not stored.
        if (name.trim().length() > 0 && !owner.knownNames.contains(name.trim()) && !"null".equals(name.trim())) {
            owner.knownNames.add(name.trim());
            owner.addedNames.add(name.trim());
        }
        String extra = owner.extraMap.get("");
        // A non-empty quantityText is joined onto the extraMap entry with ';', unless it equals
        // the placeholder string resource. A null result becomes "" so the merge loop can call
        // equals on it.
        if (quantityText.length() > 0 && !quantityText.equals(owner.getString(R.string.activity_recipe_details_3))) {
            extra = NutritionLookup.joinWith(extra, ";", quantityText);
        }
        if (extra == null) {
            extra = "";
        }
        // Slots: 0 ingredientName, 1 name, 2 unitText (the amount summed on a merge), 3 extra.
        // Slot 4, extraInfo, is added only when it is non-null.
        String[] item = extraInfo != null
            ? new String[]{ingredientName, name, unitText, extra, extraInfo}
            : new String[]{ingredientName, name, unitText, extra};
        boolean foundExisting = false;
        // Merge the quantity into a matching row, converting between related mass or volume units.
        synchronized (owner) {
            // A row matches when slots 0 and 1 are equal ignoring case and slot 3 is exactly
            // equal. The first match whose units can be combined takes the sum.
            for (String[] row : owner.rows) {
                // Any exception skips that row and the scan goes on. Examples are an array shorter
                // than four slots or a failure inside QuantityParser.
                try {
                    if (!item[0].equalsIgnoreCase(row[0])) continue;
                    String name2 = row[1];
                    if (!name.equalsIgnoreCase(name2)) continue;
                    String extra2 = row[3];
                    if (!extra.equals(extra2)) continue;
                    String quantity = row[2];
                    // An empty amount on either side counts as "1".
                    if (quantity == null || quantity.length() == 0) {
                        quantity = "1";
                    }
                    String quantity2 = unitText;
                    if (quantity2 == null || quantity2.length() == 0) {
                        quantity2 = "1";
                    }
                    QuantityParser parser = new QuantityParser();
                    double quantityValue = parser.parse(quantity);
                    double quantityValue2 = parser.parse(quantity2);
                    double totalValue = quantityValue + quantityValue2;
                    // The unit part is the text from the first '/' onward if there is one.
                    // Otherwise it is what is left after removing digits, commas, dots and spaces,
                    // so "1,5 kg" gives "kg".
                    String unitPart = quantity.contains("/") ? quantity.substring(quantity.indexOf("/")) : quantity.replaceAll("[0-9,. ]+", "");
                    String newUnitPart = quantity2.contains("/") ? quantity2.substring(quantity2.indexOf("/")) : quantity2.replaceAll("[0-9,. ]+", "");
                    if (unitPart.equalsIgnoreCase(newUnitPart)) {
                        // Unit parts that match ignoring case are summed as they stand. If the parser reads 200
                        // and 300, "200 g" plus "300 g" gives "500g".
                        row[2] = parser.format(totalValue) + newUnitPart;
                    } else {
                        // Only pairs from the mass list or the volume list are converted, after
                        // lower-casing and trimming.
                        String unitA = unitPart.toLowerCase().trim();
                        String unitB = newUnitPart.toLowerCase().trim();
                        List mass = Arrays.asList("g", "mg", "kg");
                        List volume = Arrays.asList("l", "ml", "dl", "cl");
                        if (mass.contains(unitA) && mass.contains(unitB)) {
                            double massResult;
                            String massUnit;
                            // Without mg the pair is g and kg, and the result is in grams. Reading
                            // 500 g and 1 kg gives 500 + 1 × 1000 = 1500g.
                            if (!unitA.equals("mg") && !unitB.equals("mg")) {
                                massUnit = "g";
                                massResult = unitA.equals("g") ? quantityValue + (quantityValue2 * 1000.0) : quantityValue2 + (quantityValue * 1000.0);
                            } else {
                                // With mg on either side the result is in mg, and a g side is
                                // multiplied by 1000. 250 mg and 2 g give 2250mg. A kg side goes
                                // through MathUtils.convert.
                                massUnit = "mg";
                                massResult = unitA.equals("mg") ? (unitB.equals("g") ? quantityValue + (quantityValue2 * 1000.0) : MathUtils.convert(quantityValue2, 1000.0, 1000.0, quantityValue)) : (unitA.equals("g") ? quantityValue2 + (quantityValue * 1000.0) : MathUtils.convert(quantityValue, 1000.0, 1000.0, quantityValue2));
                            }
                            row[2] = parser.format(massResult) + massUnit;
                        } else if (volume.contains(unitA) && volume.contains(unitB)) {
                            double volumeResult;
                            String volumeUnit;
                            // Without ml or cl the pair is dl and l. 3 dl and 1 l give 3 + 10 =
                            // 13dl.
                            if (!unitA.equals("ml") && !unitB.equals("ml")) {
                                if (!unitA.equals("cl") && !unitB.equals("cl")) {
                                    volumeUnit = "dl";
                                    volumeResult = unitA.equals("dl") ? quantityValue + (quantityValue2 * 10.0) : quantityValue2 + (quantityValue * 10.0);
                                } else {
                                    // With cl present, dl is multiplied by 10 and l by 100. 5 cl
                                    // and 2 dl give 25cl.
                                    volumeUnit = "cl";
                                    volumeResult = unitA.equals("cl") ? quantityValue + (unitB.equals("dl") ? quantityValue2 * 10.0 : quantityValue2 * 100.0) : quantityValue2 + (unitA.equals("dl") ? quantityValue * 10.0 : quantityValue * 100.0);
                                }
                            } else {
                                // With ml present, cl is multiplied by 10, dl by 100 and l by
                                // 1000. 200 ml and 1 dl give 300ml.
                                volumeUnit = "ml";
                                volumeResult = unitA.equals("ml") ? quantityValue + (unitB.equals("cl") ? quantityValue2 * 10.0 : unitB.equals("dl") ? quantityValue2 * 100.0 : quantityValue2 * 1000.0) : quantityValue2 + (unitA.equals("cl") ? quantityValue * 10.0 : unitA.equals("dl") ? quantityValue * 100.0 : quantityValue * 1000.0);
                            }
                            row[2] = parser.format(volumeResult) + volumeUnit;
                        } else {
                            // Unrelated units, such as g and ml, leave this row unchanged and the
                            // scan moves on.
                            continue;
                        }
                    }
                    foundExisting = true;
                    break;
                } catch (Exception ignored) {
                }
            }
        }
        // A view is built only for a new item, and only when the list is shown.
        if (showList && !foundExisting) {
            View itemView = owner.inflater.inflate(R.layout.list_item_4, null, false);
            TextView primaryText = (TextView) itemView.findViewById(R.id.text);
            TextView secondaryText = (TextView) itemView.findViewById(R.id.text2);
            String label = ingredientName.trim();
            primaryText.setText(!(item[2] != null && item[2].length() > 0) ? label : StringJoiner.join(CallbackDispatcher.newBuilderOf(label, " ("), item[2], ")"));
            secondaryText.setText(name.trim());
            // A position at or past the end appends, so addView is never given an index beyond the
            // child count.
            if (position >= owner.rowContainer.getChildCount()) {
                owner.rowContainer.addView(itemView);
            } else {
                owner.rowContainer.addView(itemView, position);
            }
            ((ImageView) itemView.findViewById(R.id.edit)).setOnClickListener(new RowActionClickListener(owner, item, itemView, 4));
            // Mode 4 on the edit icon reaches toggleRow through RowActionClickListener's default
            // branch. Mode 3 on both texts reaches editRow.
            primaryText.setOnClickListener(new RowEditClickListener(owner, item, itemView, 3));
            secondaryText.setOnClickListener(new RowDeleteClickListener(owner, item, itemView, 3));
            owner.bindRow(item, itemView, false);
            owner.setupRow(item, itemView);
        }
        if (!foundExisting) {
            // The item is added under the same lock on the owner that the scan above holds.
            synchronized (owner) {
                owner.rows.add(item);
            }
        }
        // After refreshList, the filter is reapplied only after a merge or when no view was added.
        owner.refreshList();
        if (showList && !foundExisting) {
            return;
        }
        owner.applyFilter(owner.filterInput.getText());
    }
}
