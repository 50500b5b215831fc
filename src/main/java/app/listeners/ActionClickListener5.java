/*
 * Handles clicks for the ingredient and meal-plan controls of the recipe and meal detail screens,
 * with one class serving every action through a switch on an action code fixed at construction.
 * The removal actions hand the stored objects straight to removal methods on the activity. The
 * meal-slot action builds a dialog and wires its buttons to other listeners. The two shopping-list
 * actions walk the ticked entries of a label-to-boolean map and either add each amount onto a
 * matching row of the activity's selectedItems, converting between metric units where needed, or
 * append a new row, then publish the list and start ShoppingService.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.popup.QuantityParser;
import app.ui.handlers.MainMenuClickListener;
import app.util.MathUtils;

import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingService;

import java.lang.ref.Reference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One click listener shared by several screens. The action picks the branch, and each branch casts
 * target, firstArg and secondArg to its own types, so a wrong pairing only fails with a
 * ClassCastException at click time. Branches: 0 removes a detail-screen ingredient row, 1 opens
 * the meal-slot dialog, 2 and 5 merge ticked ingredients into the shopping list, 3 and 4 remove a
 * recipe ingredient.
 */
public final class ActionClickListener5 implements View.OnClickListener {
    /**
     * Branch selector read by onClick; a code outside 0 to 5 matches no case, so the click does
     * nothing.
     */
    public final int action;
    /**
     * The object acted on: a DetailActivity for 0 and 1, a RecipeDetailActivity for 2 to 4, and a
     * RecipeDetailActivity.PlannerLoadTask for 5.
     */
    public final Object target;
    /**
     * A String[] row for 0 and 4, the slot TextView for 1, the chooser AlertDialog for 2 and 5,
     * and a bare ingredient String for 3.
     */
    public final Object firstArg;
    /**
     * A View for 0, 3 and 4, a Locale for 1, and for 2 and 5 a HashMap from displayed ingredient
     * label to whether its box is ticked.
     */
    public final Object secondArg;

    /**
     * Stores the arguments without checks; callers must pass objects of the types the chosen
     * branch casts them to, with the action last.
     */
    public ActionClickListener5(Object target, Object firstArg, Object secondArg, int action) {
        this.action = action;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void onClick(View view) {

        // Each case ends in break, so exactly one branch runs per click.
        switch (action) {
            case 0:
                String TAG = DetailActivity.EXTRA_MEAL;

                ((DetailActivity) target).removeIngredientRow((String[]) firstArg, (View) secondArg);
                break;

            case 1:

                String TAG1 = DetailActivity.EXTRA_MEAL;
                // Fixed order of breakfast, lunch, dinner and others, so a label's spinner
                // position equals its index in this array.
                String[] slotLabels = new String[4];
                final DetailActivity detailActivity = (DetailActivity) target;
                AlertDialog.Builder builder1 = new AlertDialog.Builder(detailActivity);
                // The popup layout is inflated without a parent and then given to the builder as
                // the dialog's whole content.
                final View dialogView = View.inflate(detailActivity, R.layout.popup_edit_meal, null);

                ((TextView) dialogView.findViewById(R.id.adjustTextView)).setHeight(0);
                final TextView replaceIngredField = dialogView.findViewById(R.id.replaceIngredLabel);
                replaceIngredField.setHeight(0);
                // Together with the zero heights set above, hiding these two labels leaves the
                // shared layout showing just the slot picker and its buttons.
                dialogView.findViewById(R.id.adjustTextView).setVisibility(View.INVISIBLE);
                dialogView.findViewById(R.id.replaceIngredLabel).setVisibility(View.INVISIBLE);
                final Spinner mealSlotPicker = dialogView.findViewById(R.id.planToSelect);
                slotLabels[0] = detailActivity.getString(R.string.check_breakfast);
                slotLabels[1] = detailActivity.getString(R.string.meal_lunch);
                slotLabels[2] = detailActivity.getString(R.string.meal_dinner);
                slotLabels[3] = detailActivity.getString(R.string.meal_others);

                // Closed spinner items use spinner_item and the opened list uses
                // spinner_dropdown_item.
                ArrayAdapter<String> slotAdapter = new ArrayAdapter<>(detailActivity, R.layout.spinner_item, slotLabels);
                slotAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                mealSlotPicker.setAdapter(slotAdapter);
                List<String> slotListRef = Arrays.asList(slotLabels);
                // Preselects the slot whose label equals the TextView's current text; a text equal
                // to the lunch label gives index 1, and a text matching no label gives indexOf's
                // -1.
                mealSlotPicker.setSelection(slotListRef.indexOf(((TextView) firstArg).getText().toString()));

                builder1.setView(dialogView);
                // show() builds, displays and returns the dialog, so the handle the button
                // listeners need exists only after this call.
                AlertDialog mealPopup = builder1.show();

                // Cancel gets a MainMenuClickListener holding this dialog and code 1.
                dialogView.findViewById(R.id.subCancel).setOnClickListener(new MainMenuClickListener(mealPopup, 1));
                // Confirm gets the activity, the dialog, the slot TextView, the spinner and the
                // Locale from secondArg, so the chosen slot is read from the spinner when the
                // button is pressed.
                dialogView.findViewById(R.id.subConfirm).setOnClickListener(new MealSlotClickListener(detailActivity, mealPopup, (TextView) firstArg, mealSlotPicker, (Locale) secondArg));

                break;

            case 2:

                final int DEFAULT_STATE1 = RecipeDetailActivity.DEFAULT_STATE;
                final RecipeDetailActivity recipeActivity1 = (RecipeDetailActivity) target;

                // The chooser dialog is closed first, but only while the activity is not finishing
                // and the dialog still shows.
                if (!recipeActivity1.isFinishing() && ((AlertDialog) firstArg).isShowing()) {
                    ((AlertDialog) firstArg).dismiss();
                }

                // Stays true until one ticked entry is seen; it alone decides whether the list is
                // published and the service started.
                boolean noneSelected = true;
                boolean forParsing;
                // HashMap iteration order is unspecified, so ticked items are merged or appended
                // in no fixed order.
                for (final Map.Entry<String, Boolean> option : ((HashMap<String, Boolean>) secondArg).entrySet()) {
                    if (option.getValue()) {
                        noneSelected = false;
                        String itemName = option.getKey();
                        String quantityPart = "";
                        // Labels of the form "name (quantity)" are split at the last "(": "Flour
                        // (200 g)" gives quantityPart "200 g" and itemName "Flour", the extra
                        // minus one dropping the space before the bracket.
                        if (itemName.contains("(") && itemName.endsWith(")")) {
                            int idx = itemName.lastIndexOf("(");
                            try {
                                quantityPart = itemName.substring(idx + 1, itemName.length() - 1);
                                itemName = itemName.substring(0, idx - 1);
                            } catch (Exception e) {
                                // the full name is kept when it can't be split
                            }
                        }
                        String tailStr;
                        String nullTail;
                        // A row's fourth field holds "null;" plus the looked-up image value when
                        // the activity has one for this name, else it stays empty; nullTail is the
                        // same text, or "null" without a lookup, and serves only as a second
                        // accepted form when matching.
                        if (recipeActivity1.imageLookup != null && recipeActivity1.imageLookup.containsKey(itemName)) {
                            tailStr = "null;" + recipeActivity1.imageLookup.get(itemName);
                            nullTail = "null;" + recipeActivity1.imageLookup.get(itemName);
                        } else {
                            tailStr = "";
                            nullTail = "null";
                        }
                        // New rows hold the name at 0, a null at 1, the raw quantity text at 2 and
                        // the tail at 3; the merge reads and writes fields 0 and 2.
                        String[] fullRow = new String[]
                                {itemName, null, quantityPart, tailStr};
                        // Reset for each ticked item; set true only when this item's amount was
                        // written into an existing row.
                        forParsing = false;
                        String[] checkRow;
                        // Scans the current selection for a row this item can merge into; every
                        // merge ends in break, so at most one row changes per item.
                        for (Iterator<String[]> selIterator = recipeActivity1.selectedItems.iterator(); selIterator.hasNext(); ) {

                            checkRow = selIterator.next();
                            try {
                                // Names are compared ignoring case, so "flour" merges into
                                // "Flour".
                                if (!fullRow[0].equalsIgnoreCase(checkRow[0])) {
                                    continue;
                                }
                                // A row whose fourth field holds some other non-empty tail belongs
                                // to a different entry and is passed over; rows with a null, empty
                                // or matching tail, or with fewer than four fields, stay
                                // candidates.
                                if (checkRow.length >= 4) {
                                    if (checkRow[3] != null && !checkRow[3].equals("")
                                            && !checkRow[3].equals(nullTail) && !tailStr.equals(checkRow[3]) && checkRow[3].length() != 0) {
                                        continue;
                                    }
                                }
                                // A missing or empty stored quantity counts as "1", as does an
                                // item without a quantity, so two bare "Egg" entries sum to 2.
                                String freshRes = checkRow[2];
                                if (freshRes == null) {
                                    freshRes = "1";
                                } else if (freshRes.length() == 0) {
                                    freshRes = "1";
                                }
                                String itemUnit;
                                if (quantityPart.length() == 0) {
                                    itemUnit = "1";
                                } else {
                                    itemUnit = quantityPart;
                                }
                                QuantityParser srcIngredeint = new QuantityParser();
                                double targRatio = srcIngredeint.parse(freshRes);
                                double effectiveUnit = srcIngredeint.parse(itemUnit);
                                // Both amounts are added regardless of unit; the plain sum is used
                                // only when the units turn out to be equal.
                                double qtSum = targRatio + effectiveUnit;
                                // The unit is what remains after removing digits, commas, dots and
                                // spaces, so "200 g" gives "g" and "3" gives ""; a quantity with
                                // "/" keeps everything from the slash, so "1/2 cup" gives "/2
                                // cup".
                                String unity1 = freshRes.contains("/") ? freshRes.substring(freshRes.indexOf("/")) : freshRes.replaceAll("[0-9,. ]+", "");
                                String unity2 = itemUnit.contains("/") ? itemUnit.substring(itemUnit.indexOf("/")) : itemUnit.replaceAll("[0-9,. ]+", "");
                                // Identical unit text lets the plain sum go back with the new
                                // item's unit: "200 g" plus "100 g" gives the formatted 300
                                // followed by "g".
                                if (unity1.equals(unity2)) {
                                    checkRow[2] = srcIngredeint.format(qtSum) + unity2;
                                    forParsing = true;
                                    break;
                                }
                                // Comparing again after lowering case and trimming catches forms
                                // such as "G" against "g"; units that still differ merge only when
                                // both are metric mass or both are metric volume.
                                unity1 = unity1.toLowerCase().trim();
                                String srcRatio = unity2.toLowerCase().trim();
                                List<String> massUnit = Arrays.asList("g", "mg", "kg");
                                List<String> volumeUnit = Arrays.asList("l", "ml", "dl", "cl");
                                // Equal units outside these lists, such as "Cup" and "cup", reach
                                // neither conversion branch, so the scan moves on and the item can
                                // end up as its own row.
                                if (unity1.equals(srcRatio) && (massUnit.contains(unity1) || volumeUnit.contains(unity1))) {
                                    checkRow[2] = srcIngredeint.format(qtSum) + srcRatio;
                                    forParsing = true;
                                    break;
                                }
                                double effectiveWeight;
                                // The two mass units differ here, and the total takes the smallest
                                // unit present: mg when either side uses it, otherwise g.
                                if (massUnit.contains(unity1) && massUnit.contains(srcRatio)) {
                                    // With mg present, a gram amount is scaled by 1000 before
                                    // adding: existing "500 mg" plus new "2 g" gives 2 × 1000 +
                                    // 500 = 2500 mg; a kilogram side goes through
                                    // MathUtils.multiplyAdd with two factors of 1000.
                                    if (unity1.equals("mg") || srcRatio.equals("mg")) {
                                        if (unity1.equals("mg")) {
                                            if (srcRatio.equals("g")) {
                                                effectiveWeight = effectiveUnit * 1000.0 + targRatio;
                                            } else {
                                                effectiveWeight = MathUtils.multiplyAdd(effectiveUnit, 1000.0, 1000.0, targRatio);
                                            }
                                        } else {
                                            if (unity1.equals("g")) {
                                                effectiveWeight = targRatio * 1000.0 + effectiveUnit;
                                            } else {
                                                effectiveWeight = MathUtils.multiplyAdd(targRatio, 1000.0, 1000.0, effectiveUnit);
                                            }
                                        }
                                        unity1 = "mg";
                                    } else {
                                        // Only g and kg remain, so the kilogram side is scaled by
                                        // 1000: existing "250 g" plus new "1 kg" gives 1 × 1000 +
                                        // 250 = 1250 g.
                                        if (unity1.equals("g")) {
                                            effectiveWeight = effectiveUnit * 1000.0 + targRatio;
                                        } else {
                                            effectiveWeight = targRatio * 1000.0 + effectiveUnit;
                                        }
                                        unity1 = "g";
                                    }
                                    // The row's quantity is replaced by the formatted total and
                                    // its unit, and the item is not appended.
                                    checkRow[2] = srcIngredeint.format(effectiveWeight) + unity1;
                                    forParsing = true;
                                    break;
                                }
                                // Volume follows the same smallest-unit rule over ml, cl, dl and
                                // l.
                                if (volumeUnit.contains(unity1) && volumeUnit.contains(srcRatio)) {
                                    // With ml present the other side is scaled to ml: existing
                                    // "200 ml" plus new "1 dl" gives 1 × 100 + 200 = 300 ml, and
                                    // existing "1 l" plus new "250 ml" gives 1 × 1000 + 250 = 1250
                                    // ml.
                                    if (unity1.equals("ml") || srcRatio.equals("ml")) {
                                        if (unity1.equals("ml")) {
                                            if (srcRatio.equals("cl")) {
                                                effectiveWeight = effectiveUnit * 10.0 + targRatio;
                                            } else if (srcRatio.equals("dl")) {
                                                effectiveWeight = effectiveUnit * 100.0 + targRatio;
                                            } else {
                                                effectiveWeight = effectiveUnit * 1000.0 + targRatio;
                                            }
                                        } else {
                                            if (unity1.equals("cl")) {
                                                effectiveWeight = targRatio * 10.0 + effectiveUnit;
                                            } else if (unity1.equals("dl")) {
                                                effectiveWeight = targRatio * 100.0 + effectiveUnit;
                                            } else {
                                                effectiveWeight = targRatio * 1000.0 + effectiveUnit;
                                            }
                                        }
                                        srcRatio = "ml";
                                    } else {
                                        // Without ml or cl the pair is dl and l, totalled in dl:
                                        // existing "2 dl" plus new "1 l" gives 1 × 10 + 2 = 12 dl.
                                        if (!unity1.equals("cl") && !srcRatio.equals("cl")) {
                                            if (unity1.equals("dl")) {
                                                effectiveWeight = effectiveUnit * 10.0 + targRatio;
                                            } else {
                                                effectiveWeight = targRatio * 10.0 + effectiveUnit;
                                            }
                                            srcRatio = "dl";
                                        } else {
                                            // With cl present a dl side counts 10 and an l side
                                            // counts 100: existing "30 cl" plus new "1 dl" gives 1
                                            // × 10 + 30 = 40 cl.
                                            if (unity1.equals("cl")) {
                                                if (srcRatio.equals("dl")) {
                                                    effectiveWeight = effectiveUnit * 10.0 + targRatio;
                                                } else {
                                                    effectiveWeight = effectiveUnit * 100.0 + targRatio;
                                                }
                                            } else {
                                                if (unity1.equals("dl")) {
                                                    effectiveWeight = targRatio * 10.0 + effectiveUnit;
                                                } else {
                                                    effectiveWeight = targRatio * 100.0 + effectiveUnit;
                                                }
                                            }
                                            srcRatio = "cl";
                                        }
                                    }
                                    // Each branch above overwrote srcRatio with the result unit,
                                    // so the row gets that unit rather than the new item's.
                                    checkRow[2] = srcIngredeint.format(effectiveWeight) + srcRatio;
                                    forParsing = true;
                                    break;
                                }
                            } catch (Exception e) {
                                // rows that can't be merged are skipped
                            }
                        }//End of for-checkRow loop
                        // No row took the amount, so the item joins the selection as a fresh row.
                        if (!forParsing) {
                            recipeActivity1.selectedItems.add(fullRow);
                        }
                    }
                }//End of for-ingredients loop

                // Runs only after every ticked item is processed, so the messages and the service
                // see the whole merged list at once.
                if (!noneSelected) {
                    recipeActivity1.triggerMessages(recipeActivity1.selectedItems);
                    Intent serviceIntent = new Intent(recipeActivity1, ShoppingService.class);
                    ((MealPlannerApp) recipeActivity1.getApplication()).dayRows = recipeActivity1.selectedItems;
                    // The list itself travels through the application object's dayRows field; the
                    // intent carries only the shoppingList flag.
                    serviceIntent.putExtra("shoppingList", true);
                    recipeActivity1.startService(serviceIntent);
                }

                // The same guarded check runs again once the merge is done, and does nothing if
                // the dialog is no longer showing.
                if (!recipeActivity1.isFinishing() && ((AlertDialog) firstArg).isShowing()) {
                    ((AlertDialog) firstArg).dismiss();
                }

                break;

            case 3:

                final int DEFAULT_STATE = RecipeDetailActivity.DEFAULT_STATE;

                // Wraps the single name in a one-element array, the row shape that
                // removeIngredient takes and that action 4 passes directly.
                String[] ingredientRow = {(String) firstArg};

                ((RecipeDetailActivity) target).removeIngredient(ingredientRow, (View) secondArg);
                break;

            case 4:

                final int DEFAULT_STATE0 = RecipeDetailActivity.DEFAULT_STATE;

                ((RecipeDetailActivity) target).removeIngredient((String[]) firstArg, (View) secondArg);
                break;


            case 5:

                // This action runs for a PlannerLoadTask and reaches the activity through the
                // task's activityRef, calling get() at every use.
                RecipeDetailActivity.PlannerLoadTask plannerTask = (RecipeDetailActivity.PlannerLoadTask) target;
                final Reference<RecipeDetailActivity> recipeActivity0 = plannerTask.activityRef;

                // Same guarded dismissal as action 2, with the activity taken from the reference.
                if (!recipeActivity0.get().isFinishing() && ((AlertDialog) firstArg).isShowing()) {
                    ((AlertDialog) firstArg).dismiss();
                }

                // isSelected plays the role of action 2's noneSelected with the sense inverted,
                // and isPresent the role of forParsing.
                boolean isSelected = false;
                boolean isPresent;

                // Same per-item loop as action 2; it differs in where the tail comes from, how
                // rows are matched, and the task completion at the end.
                for (final Map.Entry<String, Boolean> option : ((HashMap<String, Boolean>) secondArg).entrySet()) {
                    if (option.getValue()) {
                        isSelected = true;

                        String ingredName = option.getKey();

                        String quantityStr = "";
                        isPresent = false;

                        if (ingredName.contains("(") && ingredName.endsWith(")")) {
                            int idx = ingredName.lastIndexOf("(");
                            try {
                                quantityStr = ingredName.substring(idx + 1, ingredName.length() - 1);
                                ingredName = ingredName.substring(0, idx - 1);
                            } catch (Exception e) {
                                // the full name is kept when it can't be split
                            }
                        }

                        // The tail comes from ingredientUnits here, and there is no "null"
                        // variant: a name without an entry gets an empty tail.
                        String tailStr = "";
                        if (recipeActivity0.get().ingredientUnits.containsKey(ingredName)) {
                            tailStr = "null;" + recipeActivity0.get().ingredientUnits.get(ingredName);
                        }

                        String[] rowRef = new String[]
                                {ingredName, null, quantityStr, tailStr};
                        Iterator<String[]> targUnit = recipeActivity0.get().selectedItems.iterator();
                        String[] targRows;
                        String proxUnit;
                        while (targUnit.hasNext()) {
                            targRows = targUnit.next();
                            try {
                                if (!rowRef[0].equalsIgnoreCase(targRows[0])) {
                                    continue;
                                }
                                // A row is skipped when its tail differs from this item's and is
                                // not null, empty or the text "null"; a row shorter than four
                                // fields met with a non-empty item tail throws on the index and is
                                // passed over by the catch below.
                                if ((!tailStr.equals("") || targRows.length >= 4) && !tailStr.equals(targRows[3])) {
                                    if (targRows[3] != null && targRows[3].length() != 0 && !targRows[3].equals("null")) {
                                        continue;
                                    }
                                }

                                String freshRes = targRows[2];
                                if (freshRes == null) {
                                    freshRes = "1";
                                } else if (freshRes.length() == 0) {
                                    freshRes = "1";
                                }
                                String itemUnit;
                                if (quantityStr.length() == 0) {
                                    itemUnit = "1";
                                } else {
                                    itemUnit = quantityStr;
                                }

                                // Parsing, unit extraction and the mass and volume rules below
                                // follow action 2 step for step, with the same worked totals.
                                QuantityParser parser = new QuantityParser();
                                double worthPerg = parser.parse(freshRes);
                                double gramVal = parser.parse(itemUnit);
                                double rawSum = worthPerg + gramVal;

                                String unitStr0, unitStr1;
                                if (freshRes.contains("/")) {
                                    unitStr0 = freshRes.substring(freshRes.indexOf("/"));
                                } else {
                                    unitStr0 = freshRes.replaceAll("[0-9,. ]+", "");
                                }
                                if (itemUnit.contains("/")) {
                                    unitStr1 = itemUnit.substring(itemUnit.indexOf("/"));
                                } else {
                                    unitStr1 = itemUnit.replaceAll("[0-9,. ]+", "");
                                }

                                double prospect;
                                if (unitStr0.equals(unitStr1)) {
                                    String qtySum = parser.format(rawSum) + unitStr1;
                                    targRows[2] = qtySum;

                                    isPresent = true;
                                    break;
                                } else {
                                    unitStr0 = unitStr0.toLowerCase().trim();
                                    unitStr1 = unitStr1.toLowerCase().trim();

                                    List<String> massUnit = Arrays.asList("g", "mg", "kg");
                                    List<String> volUnit = Arrays.asList("l", "ml", "dl", "cl");
                                    if (unitStr0.equals(unitStr1) && (massUnit.contains(unitStr0) || volUnit.contains(unitStr0))) {
                                        targRows[2] = parser.format(rawSum) + unitStr1;
                                        isPresent = true;
                                        break;
                                    }

                                    // The mass result unit is kept in unitStr0: mg when either
                                    // side is mg, otherwise g.
                                    if (massUnit.contains(unitStr0) && massUnit.contains(unitStr1)) {
                                        if (unitStr0.equals("mg") || unitStr1.equals("mg")) {
                                            if (unitStr0.equals("mg")) {
                                                if (unitStr1.equals("g")) {
                                                    prospect = gramVal * 1000.0 + worthPerg;
                                                } else {
                                                    prospect = MathUtils.multiplyAdd(gramVal, 1000.0, 1000.0, worthPerg);
                                                }
                                            } else {
                                                if (unitStr0.equals("g")) {
                                                    prospect = worthPerg * 1000.0 + gramVal;
                                                } else {
                                                    prospect = MathUtils.multiplyAdd(worthPerg, 1000.0, 1000.0, gramVal);
                                                }
                                            }
                                            unitStr0 = "mg";
                                        } else {
                                            if (unitStr0.equals("g")) {
                                                prospect = gramVal * 1000.0 + worthPerg;
                                            } else {
                                                prospect = worthPerg * 1000.0 + gramVal;
                                            }
                                            unitStr0 = "g";
                                        }
                                        String srcRatio = parser.format(prospect);
                                        targRows[2] = srcRatio + unitStr0;
                                        isPresent = true;
                                        break;
                                    } else if (volUnit.contains(unitStr0) && volUnit.contains(unitStr1)) {
                                        if (unitStr0.equals("ml") || unitStr1.equals("ml")) {
                                            if (unitStr0.equals("ml")) {
                                                if (unitStr1.equals("cl")) {
                                                    prospect = gramVal * 10.0 + worthPerg;
                                                } else if (unitStr1.equals("dl")) {
                                                    prospect = gramVal * 100.0 + worthPerg;
                                                } else {
                                                    prospect = gramVal * 1000.0 + worthPerg;
                                                }
                                            } else {
                                                if (unitStr0.equals("cl")) {
                                                    prospect = worthPerg * 10.0 + gramVal;
                                                } else if (unitStr0.equals("dl")) {
                                                    prospect = worthPerg * 100.0 + gramVal;
                                                } else {
                                                    prospect = worthPerg * 1000.0 + gramVal;
                                                }
                                            }
                                            proxUnit = "ml";
                                        } else {
                                            // Without ml, a cl side makes the total cl; otherwise
                                            // the pair is dl and l and the total is dl.
                                            if (unitStr0.equals("cl") || unitStr1.equals("cl")) {
                                                if (unitStr0.equals("cl")) {
                                                    if (unitStr1.equals("dl")) {
                                                        prospect = gramVal * 10.0 + worthPerg;
                                                    } else {
                                                        prospect = gramVal * 100.0 + worthPerg;
                                                    }
                                                } else {
                                                    if (unitStr0.equals("dl")) {
                                                        prospect = worthPerg * 10.0 + gramVal;
                                                    } else {
                                                        prospect = worthPerg * 100.0 + gramVal;
                                                    }
                                                }
                                                proxUnit = "cl";
                                            } else {
                                                if (unitStr0.equals("dl")) {
                                                    prospect = gramVal * 10.0 + worthPerg;
                                                } else {
                                                    prospect = worthPerg * 10.0 + gramVal;
                                                }
                                                proxUnit = "dl";
                                            }
                                        }
                                        String srcRatio = parser.format(prospect);
                                        targRows[2] = srcRatio + proxUnit;
                                        isPresent = true;
                                        break;
                                    }
                                }
                            } catch (Exception eIn) {
                                // rows that can't be merged are skipped
                            }
                        }//end of for-ingred-in-dataset loop
                        // No existing row absorbed the amount, so the new row is appended.
                        if (!isPresent) {
                            recipeActivity0.get().selectedItems.add(rowRef);
                        }
                    }
                }//end of for-item-in-options loop

                // Publishing matches action 2: messages first, then dayRows on the application
                // object, then the service start with the shoppingList flag.
                if (isSelected) {
                    recipeActivity0.get().triggerMessages(recipeActivity0.get().selectedItems);

                    Intent serviceIntent = new Intent(recipeActivity0.get(), ShoppingService.class);
                    ((MealPlannerApp) recipeActivity0.get().getApplication()).dayRows = recipeActivity0.get().selectedItems;
                    serviceIntent.putExtra("shoppingList", true);
                    recipeActivity0.get().startService(serviceIntent);
                }

                // Marks the task cancelled and reports completion after the list work, whether or
                // not any box was ticked.
                plannerTask.cancelled = true;
                plannerTask.completionCallback.onComplete();

                break;
        }
    }

}
