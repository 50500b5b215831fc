/*
 * Saves a recipe to the plan and, when asked, builds a buy-list dialog from the recipe's
 * ingredient rows. It dismisses the bottom sheet, starts a RecipeDetailActivity.PlanSaveTask, and
 * then may rescale each ingredient's bracketed amount by the servings typed into servingsInput. A
 * row's checkbox is cleared when stored selectedItems already cover the needed amount in the same
 * unit, or when the name appears in fridgeItems. The checked states live in one map, which the row
 * listeners, the cancel and save listeners and ShareMenuItemListener all receive. When at least
 * one row was added, a spinner is shown and requestShoppingList gets the list of ingredient texts.
 */
package app.recipes.detail;

import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.gemini.GeminiKt;
import app.listeners.ActionClickListener3;
import app.popup.MealUtils;
import app.popup.QuantityParser;
import app.ui.handlers.MultiActionClickListener;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class IngredientDialogPopulator {
    public final RecipeDetailActivity activity;
    public final BottomSheetDialog dialog;
    /**
     * recipeName, recipeId, ingredientChecks, selectedIngredients and allIngredients are only
     * handed on to PlanSaveTask.
     */
    public final String recipeName;
    public final String recipeId;
    public final HashMap ingredientChecks;
    public final ArrayList selectedIngredients;
    public final ArrayList allIngredients;
    /**
     * Servings the recipe was written for; zero or less turns off scaling.
     */
    public final int originalServings;
    /**
     * Holds the servings the user typed; it is read once, when the buy list is built.
     */
    public final TextView servingsInput;

    public IngredientDialogPopulator(RecipeDetailActivity activity, BottomSheetDialog dialog, String recipeName, String recipeId, HashMap ingredientChecks, ArrayList selectedIngredients, ArrayList allIngredients, int originalServings, TextView servingsInput) {
        this.activity = activity;
        this.dialog = dialog;
        this.recipeName = recipeName;
        this.recipeId = recipeId;
        this.ingredientChecks = ingredientChecks;
        this.selectedIngredients = selectedIngredients;
        this.allIngredients = allIngredients;
        this.originalServings = originalServings;
        this.servingsInput = servingsInput;
    }

    public final void populateIngredientDialog(boolean showBuyDialog) {
        // The sheet is dismissed only while the activity is alive and the sheet is showing; the
        // save task is started in either case.
        if (!this.activity.isFinishing()) {
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
        }
        new RecipeDetailActivity.PlanSaveTask(this.recipeName, this.recipeId, this.ingredientChecks, this.selectedIngredients, this.allIngredients, this.activity).execute(new Void[0]);
        // With showBuyDialog false, the method ends once the save task has started.
        if (!showBuyDialog) {
            return;
        }
        try {
            // The base factor is the size of localeList, at least 1. It is multiplied by the
            // servings scale before it goes to ShoppingListConfirmListener.
            double factor = this.activity.localeList.size();
            if (factor < 1.0d) {
                factor = 1.0d;
            }
            double scale = 1.0d;
            if (this.originalServings > 0) {
                String servingsText = this.servingsInput.getText().toString().trim();

                // An empty field gives 0, which keeps scale at 1. Non-numeric text throws, and the
                // outer catch ends the method without a dialog.
                int newS = servingsText.isEmpty() ? 0 : Integer.parseInt(servingsText);

                if (newS > 0 && newS != this.originalServings) {
                    if (newS > 0 && newS != this.originalServings) {
                        this.activity.skipSync = true;
                        // Example: originalServings 4 with 6 typed gives scale 1.5; with a
                        // localeList of size 2 the factor becomes 3.0. skipSync is set whenever
                        // scaling happens.
                        scale = (double) newS * 1.0d / ((double) this.originalServings * 1.0d);
                        factor = factor * scale;
                    }
                }
            }

            // The buy list is built only when the select_all preference holds 1 and data has
            // loaded; otherwise a suggested recipe is saved and the method ends.
            if (this.activity.prefs.getInt(this.activity.getString(R.string.select_all), 0) != 1 || !this.activity.dataLoaded) {
                if (this.activity.isSuggested) {
                    this.activity.saveData(null);
                }
                return;
            }

            final HashMap itemsMap = new HashMap();
            final AlertDialog dialogObj = new AlertDialog.Builder(this.activity).create();
            View buyListView = LayoutInflater.from(this.activity).inflate(R.layout.dialog_buy_list, null);
            final ArrayList updatedIngreList = new ArrayList();
            Iterator itreator = this.activity.ingredientRows.iterator();
            boolean hasRows = false;

            while (itreator.hasNext()) {
                String indeItem = (String) itreator.next();
                String itemName;
                View buyListView2;
                TextView deplayedNameTV;
                try {
                    // The text before the first '#' is the display name; a failure here skips the
                    // row.
                    itemName = indeItem.split("#")[0];
                    buyListView2 = LayoutInflater.from(this.activity).inflate(R.layout.buy_list_row, null, false);
                    deplayedNameTV = (TextView) buyListView2.findViewById(R.id.dishName);
                    deplayedNameTV.setText(itemName);
                } catch (Exception e) {
                    continue;
                }

                // Split "name (quantity)" into the name and the quantity in brackets
                String qtyString = null;
                String baseName = itemName;
                // Example: "Flour (200 g)" gives qtyString "200 g" and baseName "Flour". wIdx - 1
                // also cuts the character just before '('. When '(' is first, that substring
                // throws and baseName stays the whole name.
                if (itemName.contains("(") && itemName.endsWith(")")) {
                    try {
                        int wIdx = itemName.lastIndexOf("(");
                        qtyString = itemName.substring(wIdx + 1, itemName.length() - 1);
                        baseName = itemName.substring(0, wIdx - 1);
                    } catch (Exception e) {
                    }
                }

                if (scale != 1d) {
                    // Take ingredient amount in brackets "()" and show scaled amounts
                    try {
                        // When isValidValue rejects qtyString, the rounded scale alone becomes the
                        // amount; for example, scale 1.5 gives "2".
                        if (!MealUtils.isValidValue(qtyString)) {
                            qtyString = String.valueOf(Math.round(scale));
                        } else {
                            QuantityParser qParser = new QuantityParser();
                            double fromNo = 1d;
                            try {
                                // If parsing fails, the amount stays 1.
                                fromNo = qParser.parse(qtyString);
                            } catch (Exception e) {
                            }

                            String fromUnit;
                            // The unit is everything from the first '/' on; otherwise it is the
                            // text with digits, commas, dots and spaces removed, so "200 g" gives
                            // "g".
                            if (qtyString.contains("/")) {
                                fromUnit = qtyString.substring(qtyString.indexOf("/"));
                            } else {
                                fromUnit = qtyString.replaceAll("[0-9,. ]+", "");
                            }

                            // Example: 200 at scale 1.5 gives 300; the formatted 300 is then
                            // followed directly by "g", with no space.
                            double toNo = fromNo * scale;
                            // If the parse left the parser in INTEGER style, it is switched to DOT
                            // before formatting.
                            if (qParser.style.equals(QuantityParser.DecimalStyle.INTEGER)) {
                                qParser.style = QuantityParser.DecimalStyle.DOT;
                            }
                            qtyString = qParser.format(toNo) + fromUnit;
                        }
                        deplayedNameTV.setText(baseName + " (" + qtyString + ")");
                        // Scaled rows go to requestShoppingList with their new amounts.
                        updatedIngreList.add(baseName + " (" + qtyString + ")");
                    } catch (Exception e) {
                        // A failure while scaling skips the row entirely: it is neither shown nor
                        // sent.
                        continue;
                    }
                }
                // Unscaled rows are sent with their original text, bracketed quantity included.
                if (scale == 1d) updatedIngreList.add(itemName);

                CheckBox checkR;
                Iterator fridgeItt;
                try {
                    checkR = (CheckBox) buyListView2.findViewById(R.id.createCheck);
                    fridgeItt = this.activity.selectedItems.iterator();
                } catch (Exception e) {
                    continue;
                }
                try {
                    // The first matching stored item with the same unit decides whether to buy
                    while (fridgeItt.hasNext()) {
                        String[] fridgeI = (String[]) fridgeItt.next();
                        // Names are compared trimmed and ignoring case.
                        if (!baseName.trim().equalsIgnoreCase(fridgeI[0].trim())) {
                            continue;
                        }
                        try {
                            String fridgeQty;
                            // A stored quantity that is missing or empty counts as "1". Without a
                            // bracketed quantity, qtyString is null and the need also counts as
                            // "1".
                            if (fridgeI.length >= 3) {
                                fridgeQty = fridgeI[2];
                            } else {
                                fridgeQty = null;
                            }
                            String requiredQty = "1";
                            if ((fridgeQty == null) || (fridgeQty.length() == 0)) fridgeQty = "1";
                            if (qtyString != null && qtyString.length() != 0) requiredQty = qtyString;
                            QuantityParser qParser = new QuantityParser();
                            double fridgeAmount = qParser.parse(fridgeQty);
                            double requiredAmount = qParser.parse(requiredQty);

                            String fridgeUnitName = fridgeQty.contains("/") ? fridgeQty.substring(fridgeQty.indexOf("/"))
                                    : fridgeQty.replaceAll("[0-9,. ]+", "");
                            String requiredUnit;
                            if (requiredQty.contains("/")) {
                                requiredUnit = requiredQty.substring(requiredQty.indexOf("/"));
                            } else {
                                requiredUnit = requiredQty.replaceAll("[0-9,. ]+", "");
                            }

                            // Amounts in different units aren't compared, so the search moves on
                            // to the next stored item.
                            if (!fridgeUnitName.equals(requiredUnit)) {
                                continue;
                            }
                            // Example: stored "500 g" and needed "200 g" share the unit "g", and
                            // 200 ≤ 500 clears the box.
                            if (requiredAmount <= fridgeAmount) {
                                // No need to buy
                                checkR.setChecked(false);
                            }
                        } catch (Exception e) {
                            // A parse error clears the box as well; both this path and the one
                            // above end the search at the break.
                            checkR.setChecked(false);
                        }
                        break;
                    }
                } catch (Exception e) {
                    continue;
                }

                try {
                    // A row that is still checked is cleared if its name appears in fridgeItems at
                    // all, whatever the amount.
                    if (checkR.isChecked()) {
                        Iterator fridgeIterator = this.activity.fridgeItems.iterator();
                        while (fridgeIterator.hasNext()) {
                            String[] fridgeI2 = (String[]) fridgeIterator.next();

                            if (baseName.trim().equalsIgnoreCase(fridgeI2[0].trim())) {
                                // Mark not to buy
                                checkR.setChecked(false);
                                break;
                            }
                        }
                    }
                    // The map is keyed by the original row text, so rows with equal text share one
                    // entry and the later row's state is kept. The listener receives the same map
                    // and key.
                    itemsMap.put(itemName, checkR.isChecked());
                    checkR.setOnCheckedChangeListener(new CheckStateListener(itemsMap, itemName, 0));
                    ((TableLayout) buyListView.findViewById(R.id.ingredientsTable)).addView(buyListView2);
                } catch (Exception e) {
                    continue;
                }
                try {
                    buyListView2.findViewById(2131231201).setOnClickListener(new MultiActionClickListener(1, deplayedNameTV, this.activity, itemsMap, checkR));
                } catch (Exception e) {
                }
                // Only rows that reached the table and have their listeners set count toward
                // showing the spinner.
                hasRows = true;
            }

            dialogObj.setView(buyListView);
            buyListView.findViewById(R.id.cancelBtn).setOnClickListener(new ActionClickListener3(this.activity, dialogObj, itemsMap, 4));
            buyListView.findViewById(R.id.saveBtn).setOnClickListener(new ShoppingListConfirmListener(this.activity, dialogObj, itemsMap, factor));
            // While requestShoppingList runs, a spinner that can't be cancelled by an outside
            // touch is shown. ShareMenuItemListener receives that spinner, the map, the list view and
            // the dialog.
            if (hasRows) {
                if (!this.activity.isFinishing()) {
                    ProgressDialog progressD = new ProgressDialog(this.activity);
                    progressD.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressD.setTitle(this.activity.getString(R.string.ai_buylist));
                    progressD.setMessage(this.activity.getString(R.string.retrieving_data));
                    progressD.setIndeterminate(true);
                    progressD.setCanceledOnTouchOutside(false);
                    progressD.show();
                    GeminiKt.requestShoppingList(this.activity, updatedIngreList, new ShareMenuItemListener(this.activity, progressD, itemsMap, buyListView, dialogObj));
                }
                // With rows present, the method returns here, so the saveData call below runs only
                // when no row was added.
                return;
            }
            if (this.activity.isSuggested) {
                this.activity.saveData(null);
            }
        } catch (Exception e) {
        }
    }
}
